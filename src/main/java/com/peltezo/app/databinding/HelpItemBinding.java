/*
 * Binds help_item's single image view. inflate loads the layout without attaching, adds it to the
 * parent only when asked, and hands the root to bind, which looks up the child by id.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

/**
 * Binds the help_item layout: one tutorial page image under a RelativeLayout root.
 */
public final class HelpItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tutorialImageView;

  private HelpItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tutorialImageView) {
    this.rootView = rootView;
    this.tutorialImageView = tutorialImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that bind gets the inflated root; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemBinding bind(@NonNull View rootView) {
    // With one required view no labelled block is needed, and a single null check leads straight
    // to the error path.
    ImageView tutorialImageView = ViewBindings.findChildViewById(rootView, R.id.tutorialImageView);
    if (tutorialImageView != null) {
      // The cast assumes the layout root is a RelativeLayout.
      return new HelpItemBinding((RelativeLayout) rootView, tutorialImageView);
    }

    // The missing view is named by its resource name, and the failure happens at bind time instead
    // of on a later use of the field.
    String missingId = rootView.getResources().getResourceName(R.id.tutorialImageView);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header layout's views by id and exposes them as final fields. Both inflate methods
 * load the layout and then defer to bind, which looks up each required child in turn and fails
 * fast on the first one that is absent. Instances come only from bind, through the private
 * constructor.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

/**
 * Binds the header layout: back button, title and logo under a RelativeLayout root. It is mostly
 * reached through the includes of other layouts.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtTerminalName;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageView imgLogo, @NonNull TextView txtTerminalName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgLogo = imgLogo;
    this.txtTerminalName = txtTerminalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root and not the parent. Attaching,
    // when asked, is done by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id holds the lookup
    // tried last, so if btnBack is found but imgLogo is not, id is R.id.imgLogo and the message
    // names that view.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtTerminalName;
      TextView txtTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminalName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and any other root type throws
      // ClassCastException.
      return new HeaderBinding((RelativeLayout) rootView, btnBack, imgLogo, txtTerminalName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

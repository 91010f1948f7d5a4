/*
 * Binds the fragment_more layout to six LinearLayout fields under a RelativeLayout root: inflate
 * builds the hierarchy and passes its root to bind, and bind can also wrap an existing one. The
 * lookups run in a fixed order, and the instance is built only when all six succeed. Otherwise
 * bind throws NullPointerException naming the first id not found.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, after all
 * lookups have returned views.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutContactContent;

  @NonNull
  public final LinearLayout layoutSupport;

  @NonNull
  public final LinearLayout layoutTerminal1;

  @NonNull
  public final LinearLayout layoutTerminal2;

  @NonNull
  public final LinearLayout layoutTerminal3;

  @NonNull
  public final LinearLayout layoutTerminal4;

  private FragmentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutContactContent, @NonNull LinearLayout layoutSupport,
      @NonNull LinearLayout layoutTerminal1, @NonNull LinearLayout layoutTerminal2,
      @NonNull LinearLayout layoutTerminal3, @NonNull LinearLayout layoutTerminal4) {
    this.rootView = rootView;
    this.layoutContactContent = layoutContactContent;
    this.layoutSupport = layoutSupport;
    this.layoutTerminal1 = layoutTerminal1;
    this.layoutTerminal2 = layoutTerminal2;
    this.layoutTerminal3 = layoutTerminal3;
    this.layoutTerminal4 = layoutTerminal4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root belongs to no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params here; attaching happens through addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so a break leaves it holding the id that failed.
    int id;
    missingId: {
      id = R.id.layout_contact_content;
      LinearLayout layoutContactContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactContent == null) {
        break missingId;
      }

      id = R.id.layout_support;
      LinearLayout layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }

      // The four terminal layouts are separate required lookups. If, say, layout_terminal1 and
      // layout_terminal2 exist but layout_terminal3 does not, the error names layout_terminal3 and
      // layout_terminal4 is never searched.
      id = R.id.layout_terminal1;
      LinearLayout layoutTerminal1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminal1 == null) {
        break missingId;
      }

      id = R.id.layout_terminal2;
      LinearLayout layoutTerminal2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminal2 == null) {
        break missingId;
      }

      id = R.id.layout_terminal3;
      LinearLayout layoutTerminal3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminal3 == null) {
        break missingId;
      }

      id = R.id.layout_terminal4;
      LinearLayout layoutTerminal4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminal4 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentMoreBinding((RelativeLayout) rootView, layoutContactContent, layoutSupport,
          layoutTerminal1, layoutTerminal2, layoutTerminal3, layoutTerminal4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

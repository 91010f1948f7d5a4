/*
 * Binds the main-page app tab layout to typed view fields. inflate builds the view tree and passes
 * it to bind. bind looks up each required child by id and only then calls the private constructor,
 * so all public fields are set once an instance exists. The RelativeLayout root is kept both as
 * getRoot() and as InnerRelativeLayout.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class ComponentMainPageAppTabAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, not a child; bind casts rootView into it.
   */
  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final RecyclerView appIconListView;

  @NonNull
  public final TextView tvOpenOtherApp;

  private ComponentMainPageAppTabAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull RecyclerView appIconListView,
      @NonNull TextView tvOpenOtherApp) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.appIconListView = appIconListView;
    this.tvOpenOtherApp = tvOpenOtherApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMainPageAppTabAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMainPageAppTabAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only lends layout parameters; when
    // attachToParent is true, addView below does the attaching.
    View root = inflater.inflate(R.layout.component_main_page__app_tab_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMainPageAppTabAppBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here.
      RelativeLayout InnerRelativeLayout = (RelativeLayout) rootView;

      id = R.id.appIconListView;
      RecyclerView appIconListView = ViewBindings.findChildViewById(rootView, id);
      if (appIconListView == null) {
        break missingId;
      }

      id = R.id.tv_open_other_app;
      TextView tvOpenOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOtherApp == null) {
        break missingId;
      }

      return new ComponentMainPageAppTabAppBinding((RelativeLayout) rootView, InnerRelativeLayout,
          appIconListView, tvOpenOtherApp);
    }
    // id still holds the lookup that failed, so the message names the first missing view in search
    // order: appIconListView before tv_open_other_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

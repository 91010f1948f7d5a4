/*
 * Binds the activity_main layout, rooted in a RelativeLayout, to three fragment container views
 * and one image view. inflate builds the view tree and hands it to bind. bind finds each child by
 * id in turn and returns a binding only when all four are present. Otherwise it throws with the
 * resource name of the first missing id.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FragmentContainerView is a FrameLayout subclass meant to hold fragments; this binding only
   * exposes the view itself.
   */
  @NonNull
  public final FragmentContainerView fragmentLanding;

  @NonNull
  public final FragmentContainerView fragmentLeftMenu;

  @NonNull
  public final FragmentContainerView fragmentPop;

  @NonNull
  public final ImageView sidebarShadow;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentLanding,
      @NonNull FragmentContainerView fragmentLeftMenu,
      @NonNull FragmentContainerView fragmentPop, @NonNull ImageView sidebarShadow) {
    this.rootView = rootView;
    this.fragmentLanding = fragmentLanding;
    this.fragmentLeftMenu = fragmentLeftMenu;
    this.fragmentPop = fragmentPop;
    this.sidebarShadow = sidebarShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters. addView attaches the view when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The first missing view in this order stops the search, and only its id is reported.
      id = R.id.fragment_landing;
      FragmentContainerView fragmentLanding = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLanding == null) {
        break missingId;
      }

      id = R.id.fragment_left_menu;
      FragmentContainerView fragmentLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLeftMenu == null) {
        break missingId;
      }

      id = R.id.fragment_pop;
      FragmentContainerView fragmentPop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPop == null) {
        break missingId;
      }

      id = R.id.sidebar_shadow;
      ImageView sidebarShadow = ViewBindings.findChildViewById(rootView, id);
      if (sidebarShadow == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, as at the root of activity_main.
      return new ActivityMainBinding((RelativeLayout) rootView, fragmentLanding, fragmentLeftMenu,
          fragmentPop, sidebarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

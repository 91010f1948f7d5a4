/*
 * Binds the fragment_left_menu layout: a RecyclerView plus two included layouts, each found by its
 * include id and then wrapped in its own binding object. inflate creates the hierarchy and passes
 * its root to bind, and bind can also wrap an existing hierarchy. The three lookups run in a fixed
 * order, and the first one that finds nothing ends bind with NullPointerException naming that id.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentLeftMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the included view, not the included view itself.
   */
  @NonNull
  public final ComponentMainPageAppTabAppBinding includeLayoutLeftMenuAppTab;

  @NonNull
  public final ComponentMainPageUserInfoBinding includeLayoutLeftMenuUserInfo;

  @NonNull
  public final RecyclerView leftMenuRecyclerView;

  private FragmentLeftMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentMainPageAppTabAppBinding includeLayoutLeftMenuAppTab,
      @NonNull ComponentMainPageUserInfoBinding includeLayoutLeftMenuUserInfo,
      @NonNull RecyclerView leftMenuRecyclerView) {
    this.rootView = rootView;
    this.includeLayoutLeftMenuAppTab = includeLayoutLeftMenuAppTab;
    this.includeLayoutLeftMenuUserInfo = includeLayoutLeftMenuUserInfo;
    this.leftMenuRecyclerView = leftMenuRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches here, so parent only supplies layout params; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeftMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_layout_left_menu_app_tab;
      View includeLayoutLeftMenuAppTab = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutLeftMenuAppTab == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before leftMenuRecyclerView is
      // looked up.
      ComponentMainPageAppTabAppBinding binding_includeLayoutLeftMenuAppTab = ComponentMainPageAppTabAppBinding.bind(includeLayoutLeftMenuAppTab);

      id = R.id.include_layout_left_menu_user_info;
      View includeLayoutLeftMenuUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutLeftMenuUserInfo == null) {
        break missingId;
      }
      ComponentMainPageUserInfoBinding binding_includeLayoutLeftMenuUserInfo = ComponentMainPageUserInfoBinding.bind(includeLayoutLeftMenuUserInfo);

      id = R.id.leftMenuRecyclerView;
      RecyclerView leftMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentLeftMenuBinding((RelativeLayout) rootView, binding_includeLayoutLeftMenuAppTab, binding_includeLayoutLeftMenuUserInfo, leftMenuRecyclerView);
    }
    // id still holds the failing lookup's id, for example R.id.leftMenuRecyclerView when both
    // includes were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

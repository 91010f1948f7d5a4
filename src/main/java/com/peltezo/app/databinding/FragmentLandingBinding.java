/*
 * Turns the fragment_landing layout into a typed holder of its views: inflate creates the
 * hierarchy and passes its root to bind, and bind can also wrap a hierarchy that already exists.
 * bind looks up nine children by id in a fixed order. Two of them are included layouts, and each
 * is wrapped in its own binding object. Only when every lookup succeeds does it build the instance
 * through the private constructor. A missing view ends the lookups at once and raises
 * NullPointerException naming that view's resource id.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

/**
 * Instances come only from bind, because the constructor is private, so each public field holds a
 * found, non-null view or nested binding for the life of the object.
 */
public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hotEnquiry;

  @NonNull
  public final RecyclerView hotEnquiryListViewMenu;

  @NonNull
  public final ComponentMainPageAppTabAppBinding includeLayoutLandingAppTab;

  @NonNull
  public final ComponentMainPageUserInfoBinding includeLayoutLandingUserInfo;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout terminalInfo;

  @NonNull
  public final RecyclerView terminalInfoListViewMenu;

  @NonNull
  public final LinearLayout terminalService;

  @NonNull
  public final RecyclerView terminalServiceListViewMenu;

  private FragmentLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hotEnquiry, @NonNull RecyclerView hotEnquiryListViewMenu,
      @NonNull ComponentMainPageAppTabAppBinding includeLayoutLandingAppTab,
      @NonNull ComponentMainPageUserInfoBinding includeLayoutLandingUserInfo,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout terminalInfo,
      @NonNull RecyclerView terminalInfoListViewMenu, @NonNull LinearLayout terminalService,
      @NonNull RecyclerView terminalServiceListViewMenu) {
    this.rootView = rootView;
    this.hotEnquiry = hotEnquiry;
    this.hotEnquiryListViewMenu = hotEnquiryListViewMenu;
    this.includeLayoutLandingAppTab = includeLayoutLandingAppTab;
    this.includeLayoutLandingUserInfo = includeLayoutLandingUserInfo;
    this.layoutHeader = layoutHeader;
    this.terminalInfo = terminalInfo;
    this.terminalInfoListViewMenu = terminalInfoListViewMenu;
    this.terminalService = terminalService;
    this.terminalServiceListViewMenu = terminalServiceListViewMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached nowhere and gets no layout
    // params from a container; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching fixed at false, so parent only supplies layout params and attaching
    // is done by addView below; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the lines after the block turn into the message.
    int id;
    missingId: {
      id = R.id.hotEnquiry;
      LinearLayout hotEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (hotEnquiry == null) {
        break missingId;
      }

      id = R.id.hotEnquiryListViewMenu;
      RecyclerView hotEnquiryListViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (hotEnquiryListViewMenu == null) {
        break missingId;
      }

      id = R.id.include_layout_landing_app_tab;
      View includeLayoutLandingAppTab = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutLandingAppTab == null) {
        break missingId;
      }
      // An exception thrown by the nested bind leaves this method before the lookups after it run.
      ComponentMainPageAppTabAppBinding binding_includeLayoutLandingAppTab = ComponentMainPageAppTabAppBinding.bind(includeLayoutLandingAppTab);

      id = R.id.include_layout_landing_user_info;
      View includeLayoutLandingUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutLandingUserInfo == null) {
        break missingId;
      }
      ComponentMainPageUserInfoBinding binding_includeLayoutLandingUserInfo = ComponentMainPageUserInfoBinding.bind(includeLayoutLandingUserInfo);

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.terminalInfo;
      LinearLayout terminalInfo = ViewBindings.findChildViewById(rootView, id);
      if (terminalInfo == null) {
        break missingId;
      }

      id = R.id.terminalInfoListViewMenu;
      RecyclerView terminalInfoListViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (terminalInfoListViewMenu == null) {
        break missingId;
      }

      id = R.id.terminalService;
      LinearLayout terminalService = ViewBindings.findChildViewById(rootView, id);
      if (terminalService == null) {
        break missingId;
      }

      id = R.id.terminalServiceListViewMenu;
      RecyclerView terminalServiceListViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (terminalServiceListViewMenu == null) {
        break missingId;
      }

      // The cast expects the root of the layout to be a RelativeLayout; any other root type throws
      // ClassCastException here even though every lookup succeeded.
      return new FragmentLandingBinding((RelativeLayout) rootView, hotEnquiry,
          hotEnquiryListViewMenu, binding_includeLayoutLandingAppTab,
          binding_includeLayoutLandingUserInfo, layoutHeader, terminalInfo,
          terminalInfoListViewMenu, terminalService, terminalServiceListViewMenu);
    }
    // Reached only through a break. For example, if hotEnquiry is found but hotEnquiryListViewMenu
    // is not, id still equals R.id.hotEnquiryListViewMenu, so that resource name is the one
    // reported. Only the first missing view in lookup order is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_terminal_notice_notice layout: a RelativeLayout root with an included header
 * and a zoomable network image view. bind finds the header, wraps it in a HeaderBinding, then
 * finds the image view. It builds the object only if both exist; otherwise it throws, naming the
 * missing id. The inflate overloads create the layout and delegate to bind.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.volleyextensions.view.MultiLevelSingleTapZoomNetworkImageView;
import com.peltezo.app.R;

public final class FragmentTerminalNoticeNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the header's binding, so the header's child views are reached through this field rather
   * than by id.
   */
  @NonNull
  public final HeaderBinding includeLayoutTerminalNoticeNoticeHeader;

  @NonNull
  public final MultiLevelSingleTapZoomNetworkImageView zoomNetworkimageview;

  private FragmentTerminalNoticeNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBinding includeLayoutTerminalNoticeNoticeHeader,
      @NonNull MultiLevelSingleTapZoomNetworkImageView zoomNetworkimageview) {
    this.rootView = rootView;
    this.includeLayoutTerminalNoticeNoticeHeader = includeLayoutTerminalNoticeNoticeHeader;
    this.zoomNetworkimageview = zoomNetworkimageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalNoticeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalNoticeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held false in the inflater call, so the layout root, not the parent, is returned
    // and bound. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_terminal_notice_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalNoticeNoticeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.include_layout_terminal_notice_notice_header;
      View includeLayoutTerminalNoticeNoticeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutTerminalNoticeNoticeHeader == null) {
        break missingId;
      }
      HeaderBinding binding_includeLayoutTerminalNoticeNoticeHeader = HeaderBinding.bind(includeLayoutTerminalNoticeNoticeHeader);

      id = R.id.zoom_networkimageview;
      // The generic result is cast to the image view class at this assignment, so a view with this
      // id but of another class fails here with ClassCastException.
      MultiLevelSingleTapZoomNetworkImageView zoomNetworkimageview = ViewBindings.findChildViewById(rootView, id);
      if (zoomNetworkimageview == null) {
        break missingId;
      }

      return new FragmentTerminalNoticeNoticeBinding((RelativeLayout) rootView,
          binding_includeLayoutTerminalNoticeNoticeHeader, zoomNetworkimageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_banner layout, whose root is a FrameLayout, to typed fields for a close
 * button and a web view. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id and either returns a filled binding or throws naming the first missing view.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class ActivityBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final WebView webviewBanner;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ActivityBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull WebView webviewBanner) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.webviewBanner = webviewBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still takes layout parameters from parent. addView then attaches
    // the view only when asked, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.webview_banner;
      WebView webviewBanner = ViewBindings.findChildViewById(rootView, id);
      if (webviewBanner == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout.
      return new ActivityBannerBinding((FrameLayout) rootView, btnClose, webviewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_hkspa, a RelativeLayout holding an included header and a WebView, to
 * typed fields. Both inflate overloads funnel into bind. bind resolves the header first, wraps it
 * with HeaderBinding.bind, and then looks up the WebView. Any missing ID ends in an exception
 * rather than a partial binding.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentHkspaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBinding includeLayoutHkspaHeader;

  @NonNull
  public final WebView webView;

  private FragmentHkspaBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBinding includeLayoutHkspaHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeLayoutHkspaHeader = includeLayoutHkspaHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHkspaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHkspaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root for bind; attaching, when requested, is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hkspa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHkspaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The include's ID locates the included header's root inside this layout, and that view is
      // then handed to HeaderBinding.bind.
      id = R.id.include_layout_hkspa_header;
      View includeLayoutHkspaHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutHkspaHeader == null) {
        break missingId;
      }
      // Runs before the web_view lookup, so any failure raised inside HeaderBinding.bind surfaces
      // before a missing WebView could be reported.
      HeaderBinding binding_includeLayoutHkspaHeader = HeaderBinding.bind(includeLayoutHkspaHeader);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new FragmentHkspaBinding((RelativeLayout) rootView, binding_includeLayoutHkspaHeader,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

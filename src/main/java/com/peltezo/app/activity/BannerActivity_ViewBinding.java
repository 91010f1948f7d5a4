/*
 * Binds a BannerActivity to its layout by storing the web view and close button in the activity's
 * fields and sending taps on the close button to onCloseBtnClicked. The constructor does all
 * lookups at once. unbind later clears those fields and the click listener so the retained view no
 * longer calls into the activity.
 */
package com.peltezo.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltezo.app.R;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  private View viewBtnClose;

  /**
   * Looks up views from the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public BannerActivity_ViewBinding(BannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerActivity_ViewBinding(final BannerActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_banner, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseBtnClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    viewBtnClose = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the main thread
    // re-enables clicks after the first one, so a fast double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BannerActivity target = this.target;
    // Clearing target first makes unbind single-use; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnClose = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}

/*
 * Binds a PscRemarkDialogFragment to its views: it looks up the message text and two buttons in
 * the source view, connects their clicks to the fragment's handlers, and loads a remark string
 * into the fragment. unbind reverses this and may be called only once.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltezo.app.R;

public class PscRemarkDialogFragment_ViewBinding implements Unbinder {
  private PscRemarkDialogFragment target;

  private View viewNextStep;

  private View viewNotAgree;

  /**
   * Each required lookup fails, quoting its description string, if the id is missing from source
   * or the view has the wrong type.
   */
  public PscRemarkDialogFragment_ViewBinding(final PscRemarkDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStepButtonClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    // Kept here so unbind can detach the listener after the fragment's own field is cleared.
    viewNextStep = view;
    // The debouncing listener ignores a rapid second tap, so the handler does not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStepButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_agree, "field 'btnNotAgree' and method 'onNotAgreeButtonClicked'");
    target.btnNotAgree = Utils.castView(view, R.id.btn_not_agree, "field 'btnNotAgree'", Button.class);
    viewNotAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotAgreeButtonClicked();
      }
    });

    // The string comes from the source view's context, so it follows that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.PSC_NOMINATION_REMARK = res.getString(R.string.login_remark);
  }

  @Override
  public void unbind() {
    PscRemarkDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the guard above and throws.
    this.target = null;

    target.tvMessage = null;
    target.btnNextStep = null;
    target.btnNotAgree = null;

    // The listeners hold the fragment, and removing them lets the views stop referencing it.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewNotAgree.setOnClickListener(null);
    viewNotAgree = null;
  }
}

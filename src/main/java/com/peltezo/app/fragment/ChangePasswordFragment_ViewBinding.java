/*
 * Binds a ChangePasswordFragment to its layout. It stores three TextInputLayouts, the three
 * password fields they hold, the company and user code texts and an error text, sends submit and
 * cancel taps to the fragment, and loads two strings. unbind nulls all eleven view fields and
 * removes the two click listeners.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.peltezo.app.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View viewBtnSubmit;

  private View viewBtnCancel;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each password is bound twice over: the wrapping layout and the inner edit text go into
    // separate fields.
    target.layoutOldPassword = Utils.findRequiredViewAsType(source, R.id.layout_oldPassword, "field 'layoutOldPassword'", TextInputLayout.class);
    target.layoutNewPassword = Utils.findRequiredViewAsType(source, R.id.layout_newPassword, "field 'layoutNewPassword'", TextInputLayout.class);
    target.layoutRetypeNewPassword = Utils.findRequiredViewAsType(source, R.id.layout_retype_new_password, "field 'layoutRetypeNewPassword'", TextInputLayout.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etRetypeNewPassword = Utils.findRequiredViewAsType(source, R.id.et_retype_new_password, "field 'etRetypeNewPassword'", EditText.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
    // These ids are camelCase, such as btnSubmit and errorMsg, unlike the snake_case ids
    // elsewhere, so they must match the layout exactly or the lookup throws.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelButtonClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only cancel passes the tapped view on, so onCancelButtonClicked receives the button
        // itself.
        target.onCancelButtonClicked(v);
      }
    });
    // OK and the required-field message are read once from the source view's resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.OK = res.getString(R.string.ok);
    target.ERROR_MESSAGE_REQUIRED = res.getString(R.string.error_message_required);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutOldPassword = null;
    target.layoutNewPassword = null;
    target.layoutRetypeNewPassword = null;
    target.tvCompanyCode = null;
    target.tvUserCode = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etRetypeNewPassword = null;
    target.errorMsg = null;
    target.btnSubmit = null;
    target.btnCancel = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}

/*
 * Binds a LoginActivity to its login layout by filling its view fields, attaching editor-action
 * and click listeners that forward to the activity, and copying ten string resources into its
 * string fields. All work happens in the constructor, in the order written. unbind nulls every
 * view field and detaches the four listeners; the string fields are left set. The activity's
 * handlers can read any bound field, because binding finishes before the user can interact.
 */
package com.peltezo.app.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peltezo.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewEtUserCode;

  private View viewEtPassword;

  private View viewBtnLogin;

  private View viewBtnCancel;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have run; a
    // missing id or a view of the wrong type makes the Utils lookup throw IllegalStateException
    // with the quoted field description.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tilCompanyCode = Utils.findRequiredViewAsType(source, R.id.til_company_code, "field 'tilCompanyCode'", TextInputLayout.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", TextInputEditText.class);
    target.tilUserCode = Utils.findRequiredViewAsType(source, R.id.til_user_code, "field 'tilUserCode'", TextInputLayout.class);
    // The view is fetched once as a plain View so the same reference can be cast into the field,
    // kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.et_user_code, "field 'etUserCode' and method 'onEditorAction'");
    target.etUserCode = Utils.castView(view, R.id.et_user_code, "field 'etUserCode'", TextInputEditText.class);
    viewEtUserCode = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's return value is passed straight back: true tells the TextView the action
        // was handled, so it skips its own default step such as moving focus.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    // Password and user code share one onEditorAction handler; the activity has to tell them apart
    // by the textView argument.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onEditorAction'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    viewEtPassword = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onSubmitButtonClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelButtonClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClicked();
      }
    });
    target.tvAskForRegister = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_register, "field 'tvAskForRegister'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    // The strings are resolved once, from the context of the source view, and stored as plain
    // values. If the configuration changes while this binding stays alive, the fields keep the old
    // text until the activity is bound again.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ASK_FOR_REGISTER = res.getString(R.string.login_ask_for_sign_up);
    target.NETWORK_PROBLEM = res.getString(R.string.network_problem);
    target.OK = res.getString(R.string.ok);
    target.CONFIRM = res.getString(R.string.confirm);
    target.DIALOG_TITLE_PSC = res.getString(R.string.psc_container_nomination);
    target.DIALOG_TITLE_TAS = res.getString(R.string.tractor_appointment);
    target.ERROR_MESSAGE_REQUIRED = res.getString(R.string.error_message_required);
    target.ERROR_NOT_REGISTERED = res.getString(R.string.error_not_registered_service_psc);
    target.DIALOG_NEXT_STEP = res.getString(R.string.login_dialog_button_next_step);
    target.DIALOG_NOT_AGREE = res.getString(R.string.login_dialog_button_not_agree);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilCompanyCode = null;
    target.etCompanyCode = null;
    target.tilUserCode = null;
    target.etUserCode = null;
    target.tilPassword = null;
    target.etPassword = null;
    target.tvErrorMessage = null;
    target.btnLogin = null;
    target.btnCancel = null;
    target.tvAskForRegister = null;
    target.tvForgetPassword = null;

    ((TextView) viewEtUserCode).setOnEditorActionListener(null);
    viewEtUserCode = null;
    ((TextView) viewEtPassword).setOnEditorActionListener(null);
    viewEtPassword = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}

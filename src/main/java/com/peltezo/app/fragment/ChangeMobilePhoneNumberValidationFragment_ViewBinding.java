/*
 * Binds a ChangeMobilePhoneNumberValidationFragment to its layout. It stores the content text,
 * validation-code field and error text, routes editor actions and the submit and back taps to the
 * fragment, and loads three strings. unbind nulls the three view fields and removes all three
 * listeners.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltezo.app.R;

public class ChangeMobilePhoneNumberValidationFragment_ViewBinding implements Unbinder {
  private ChangeMobilePhoneNumberValidationFragment target;

  private View viewEtValidationCode;

  private View viewBtnSubmit;

  private View viewBtnBack;

  public ChangeMobilePhoneNumberValidationFragment_ViewBinding(
      final ChangeMobilePhoneNumberValidationFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_validation_code, "field 'etValidationCode' and method 'onEditorAction'");
    target.etValidationCode = Utils.castView(view, R.id.et_validation_code, "field 'etValidationCode'", EditText.class);
    viewEtValidationCode = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Unlike the mobile-number screen, the fragment's own return value decides whether the
        // editor action counts as consumed.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // Submit and back get a listener only and are not stored on the fragment, so unbind clears
    // just their listeners and the private references kept here.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitButtonClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackButtonClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    // The confirm text and the two messages, one for the change and one for an invalid code, are
    // read once at bind time from the source view's resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.CONFIRM = res.getString(R.string.confirm);
    target.DIALOG_CHANGE_PHONE_NUMBER_AS_ABOVE = res.getString(R.string.change_mobile_number_page__change_as_above);
    target.ERROR_INVALID_VERIFY_CODE = res.getString(R.string.change_mobile_number_page__invalid_verify_code);
  }

  @Override
  public void unbind() {
    ChangeMobilePhoneNumberValidationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.etValidationCode = null;
    target.tvErrorMessage = null;

    ((TextView) viewEtValidationCode).setOnEditorActionListener(null);
    viewEtValidationCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}

/*
 * Binds a ChangeMobilePhoneNumberFragment to its inflated layout by filling its text, edit and
 * button fields, sending mobile-number editor actions and the submit and back taps to the
 * fragment, and loading two strings. The caller supplies the root view, because a fragment has no
 * window. unbind nulls the view fields and removes the three listeners, but leaves the strings in
 * place.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltezo.app.R;

public class ChangeMobilePhoneNumberFragment_ViewBinding implements Unbinder {
  private ChangeMobilePhoneNumberFragment target;

  private View viewEtMobileNumber;

  private View viewBtnSubmit;

  private View viewBtnBack2;

  /**
   * The source must be the fragment's inflated root. Every id below is looked up under it, and a
   * missing or wrongly typed view throws IllegalStateException.
   */
  public ChangeMobilePhoneNumberFragment_ViewBinding(final ChangeMobilePhoneNumberFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_mobile_number, "field 'etMobileNumber' and method 'onMobileNumberEditorAction'");
    target.etMobileNumber = Utils.castView(view, R.id.et_mobile_number, "field 'etMobileNumber'", EditText.class);
    viewEtMobileNumber = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's handler returns nothing here, and the listener always returns true. Every
        // editor action on this field counts as consumed, so the TextView never runs its default
        // handling, such as hiding the keyboard on Done.
        target.onMobileNumberEditorAction(textView, actionId, event);
        return true;
      }
    });
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClicked();
      }
    });
    // The view with id btn_back_2 is stored as btnBack2 and its taps go to onBtnBack2Clicked.
    view = Utils.findRequiredView(source, R.id.btn_back_2, "field 'btnBack2' and method 'onBtnBack2Clicked'");
    target.btnBack2 = Utils.castView(view, R.id.btn_back_2, "field 'btnBack2'", Button.class);
    viewBtnBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack2Clicked();
      }
    });
    // Both strings are taken from the resources of the source view's context at bind time and are
    // not refreshed afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.CONFIRM = res.getString(R.string.confirm);
    target.DIALOG_SEND_VALIDATION_CODE = res.getString(R.string.change_mobile_number_page__we_will_send_validation_code_to_above_phone_number);
  }

  @Override
  public void unbind() {
    ChangeMobilePhoneNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyCode = null;
    target.tvUserCode = null;
    target.etMobileNumber = null;
    target.tvErrorMessage = null;
    target.btnSubmit = null;
    target.btnBack2 = null;

    ((TextView) viewEtMobileNumber).setOnEditorActionListener(null);
    viewEtMobileNumber = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnBack2.setOnClickListener(null);
    viewBtnBack2 = null;
  }
}

/*
 * Binds a ChangeNicknameFragment to its layout by storing the nickname field, submit and back
 * buttons and error text, sending the two button taps to the fragment, and loading four dialog
 * strings. unbind nulls the four view fields and detaches both click listeners.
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

import com.peltezo.app.R;

public class ChangeNicknameFragment_ViewBinding implements Unbinder {
  private ChangeNicknameFragment target;

  private View viewBtnSubmit;

  private View viewBtnBack2;

  public ChangeNicknameFragment_ViewBinding(final ChangeNicknameFragment target, View source) {
    this.target = target;

    View view;
    // The nickname field gets no editor listener, so keyboard actions on it keep the TextView's
    // default behaviour.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClicked();
      }
    });
    // The view with id btn_back_2 is stored as btnBack2, and its taps go to onBackButtonClicked.
    view = Utils.findRequiredView(source, R.id.btn_back_2, "field 'btnBack2' and method 'onBackButtonClicked'");
    target.btnBack2 = Utils.castView(view, R.id.btn_back_2, "field 'btnBack2'", Button.class);
    viewBtnBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // The two dialog messages and the confirm and cancel labels are resolved once, at bind time,
    // and then held as plain strings.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.DIALOG_CONFIRM_NICKNAME = res.getString(R.string.change_nickname_page__confirm_nickname);
    target.DIALOG_SUCCESS_CHANGE_NICKNAME = res.getString(R.string.change_nickname_page__change_nickname_successfully);
    target.CONFIRM = res.getString(R.string.confirm);
    target.CANCEL = res.getString(R.string.cancel);
  }

  @Override
  public void unbind() {
    ChangeNicknameFragment target = this.target;
    // Throws if unbind runs twice, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.btnSubmit = null;
    target.btnBack2 = null;
    target.tvErrorMessage = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnBack2.setOnClickListener(null);
    viewBtnBack2 = null;
  }
}

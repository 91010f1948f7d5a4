/*
 * Binds a ChangePersonalProfileFragment to five ChangePersonalProfileItemView rows. The nickname,
 * mobile-number and password rows get click listeners that route taps to the fragment, while the
 * company and user code rows are stored only. No strings are loaded. unbind nulls all five fields
 * and removes the three listeners.
 */
package com.peltezo.app.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltezo.app.R;
import com.peltezo.app.widget.ChangePersonalProfileItemView;

public class ChangePersonalProfileFragment_ViewBinding implements Unbinder {
  private ChangePersonalProfileFragment target;

  private View viewCppivNickname;

  private View viewCppivMobileNumber;

  private View viewCppivChangePassword;

  public ChangePersonalProfileFragment_ViewBinding(final ChangePersonalProfileFragment target,
      View source) {
    this.target = target;

    View view;
    // The company and user code rows have no listener, so tapping them does nothing through this
    // binding.
    target.cppivCompanyCode = Utils.findRequiredViewAsType(source, R.id.cppiv_company_code, "field 'cppivCompanyCode'", ChangePersonalProfileItemView.class);
    target.cppivUserCode = Utils.findRequiredViewAsType(source, R.id.cppiv_user_code, "field 'cppivUserCode'", ChangePersonalProfileItemView.class);
    view = Utils.findRequiredView(source, R.id.cppiv_nickname, "field 'cppivNickname' and method 'onNicknameRowClicked'");
    target.cppivNickname = Utils.castView(view, R.id.cppiv_nickname, "field 'cppivNickname'", ChangePersonalProfileItemView.class);
    viewCppivNickname = view;
    // Each clickable row has its own debouncing listener, so a rapid double tap on a row calls its
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNicknameRowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cppiv_mobile_number, "field 'cppivMobileNumber' and method 'onMobileNumberRowClicked'");
    target.cppivMobileNumber = Utils.castView(view, R.id.cppiv_mobile_number, "field 'cppivMobileNumber'", ChangePersonalProfileItemView.class);
    viewCppivMobileNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMobileNumberRowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cppiv_change_password, "field 'cppivChangePassword' and method 'onPasswordRowClicked'");
    target.cppivChangePassword = Utils.castView(view, R.id.cppiv_change_password, "field 'cppivChangePassword'", ChangePersonalProfileItemView.class);
    viewCppivChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordRowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePersonalProfileFragment target = this.target;
    // Throws if unbind is called a second time, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cppivCompanyCode = null;
    target.cppivUserCode = null;
    target.cppivNickname = null;
    target.cppivMobileNumber = null;
    target.cppivChangePassword = null;

    // Only the three rows that got listeners need detaching here; the other two rows had none.
    viewCppivNickname.setOnClickListener(null);
    viewCppivNickname = null;
    viewCppivMobileNumber.setOnClickListener(null);
    viewCppivMobileNumber = null;
    viewCppivChangePassword.setOnClickListener(null);
    viewCppivChangePassword = null;
  }
}

/*
 * Binds the fragment_psc_confirm_password layout, a ScrollView root holding two buttons, three
 * EditText fields and two TextViews, to typed fields. inflate builds the view tree and hands its
 * root to bind, which resolves each child in a fixed order and throws, naming the first id not
 * found. The binding is constructed only when all seven children are found.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

/**
 * Fields are public final and filled only through the private constructor, so callers read the
 * views directly but cannot replace them.
 */
public final class FragmentPscConfirmPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCompanyCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserCode;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matches the field order and bind's lookup order; swapping the two Buttons or
   * any two EditTexts would still compile and bind the wrong view.
   */
  private FragmentPscConfirmPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull EditText etCompanyCode,
      @NonNull EditText etPassword, @NonNull EditText etUserCode,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etCompanyCode = etCompanyCode;
    this.etPassword = etPassword;
    this.etUserCode = etUserCode;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPscConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPscConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects;
    // attaching happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_psc_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPscConfirmPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Seven lookups run in order; if et_password is absent, id still holds R.id.et_password when
    // the block is left, so the message names it and et_user_code onward are never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_company_code;
      EditText etCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_code;
      EditText etUserCode = ViewBindings.findChildViewById(rootView, id);
      if (etUserCode == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; any other root type throws
      // ClassCastException here instead of a missing-view message.
      return new FragmentPscConfirmPasswordBinding((ScrollView) rootView, btnCancel, btnSubmit,
          etCompanyCode, etPassword, etUserCode, tvErrorMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

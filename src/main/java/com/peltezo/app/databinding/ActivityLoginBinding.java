/*
 * Binds the activity_login layout, rooted in a ScrollView, to typed fields. These are three
 * TextInputEditText inputs, each with its own TextInputLayout, two buttons and three text views.
 * inflate builds the tree and passes it to bind. bind checks the eleven child ids in a fixed order
 * and throws on the first one absent, so a binding is only built with every field present.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peltezo.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnLogin;

  /**
   * The edit texts are looked up apart from their TextInputLayout fields, so each input and each
   * layout must carry the exact id that bind searches for.
   */
  @NonNull
  public final TextInputEditText etCompanyCode;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserCode;

  @NonNull
  public final TextInputLayout tilCompanyCode;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUserCode;

  @NonNull
  public final TextView tvAskForRegister;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnLogin, @NonNull TextInputEditText etCompanyCode,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUserCode,
      @NonNull TextInputLayout tilCompanyCode, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilUserCode, @NonNull TextView tvAskForRegister,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogin = btnLogin;
    this.etCompanyCode = etCompanyCode;
    this.etPassword = etPassword;
    this.etUserCode = etUserCode;
    this.tilCompanyCode = tilCompanyCode;
    this.tilPassword = tilPassword;
    this.tilUserCode = tilUserCode;
    this.tvAskForRegister = tvAskForRegister;
    this.tvErrorMessage = tvErrorMessage;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the file are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets layout parameters be generated from it. addView
    // attaches only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in id name order. If several views are missing, only the first in this order
      // is named in the error.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_company_code;
      TextInputEditText etCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_code;
      TextInputEditText etUserCode = ViewBindings.findChildViewById(rootView, id);
      if (etUserCode == null) {
        break missingId;
      }

      id = R.id.til_company_code;
      TextInputLayout tilCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyCode == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_user_code;
      TextInputLayout tilUserCode = ViewBindings.findChildViewById(rootView, id);
      if (tilUserCode == null) {
        break missingId;
      }

      id = R.id.tv_ask_for_register;
      TextView tvAskForRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvAskForRegister == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a view of any other type passed to bind fails here.
      return new ActivityLoginBinding((ScrollView) rootView, btnCancel, btnLogin, etCompanyCode,
          etPassword, etUserCode, tilCompanyCode, tilPassword, tilUserCode, tvAskForRegister,
          tvErrorMessage, tvForgetPassword);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the change-password validation dialog to typed fields. inflate creates the LinearLayout
 * tree and hands it to bind, which checks each required child by id in a fixed order. Between the
 * button lookups and the text ones, bind stores the root itself as changePasswordValidationForm.
 * The first missing id ends the labeled block and is raised as a NullPointerException naming it.
 * Otherwise the private constructor receives all ten views, so no public field is null on a built
 * instance.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.peltezo.app.R;

public final class DialogChangePasswordValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * Same object as rootView and getRoot(); it is not a separate child.
   */
  @NonNull
  public final LinearLayout changePasswordValidationForm;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextInputLayout layoutVerifyCode;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * An EditText found under id verify_code; its wrapper layoutVerifyCode is resolved separately
   * under layout_verify_code.
   */
  @NonNull
  public final EditText verifyCode;

  private DialogChangePasswordValidationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull RelativeLayout buttonLayout,
      @NonNull LinearLayout changePasswordValidationForm, @NonNull TextView errorMsg,
      @NonNull TextInputLayout layoutVerifyCode, @NonNull TextView txtContent,
      @NonNull TextView txtTitle, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.buttonLayout = buttonLayout;
    this.changePasswordValidationForm = changePasswordValidationForm;
    this.errorMsg = errorMsg;
    this.layoutVerifyCode = layoutVerifyCode;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout parameters; addView below
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_password_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordValidationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Cast without a lookup and placed after the button checks, so a missing btnCancel is
      // reported before a wrong root type would raise ClassCastException.
      LinearLayout changePasswordValidationForm = (LinearLayout) rootView;

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.layout_verify_code;
      TextInputLayout layoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; both casts see the same object, so this one
      // cannot fail once the earlier one passed.
      return new DialogChangePasswordValidationBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          buttonLayout, changePasswordValidationForm, errorMsg, layoutVerifyCode, txtContent,
          txtTitle, verifyCode);
    }
    // Example: if only txtTitle is missing, id holds R.id.txtTitle after the break, and its
    // resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

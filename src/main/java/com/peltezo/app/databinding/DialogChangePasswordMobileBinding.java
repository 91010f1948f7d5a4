/*
 * Binds the change-password mobile-number dialog layout to typed fields. inflate produces the
 * LinearLayout tree and passes it to bind, which resolves eight child views one after another by
 * id: two buttons and their RelativeLayout, an error TextView, the TextInputLayout and the
 * EditText, and the title and content TextViews. The first id not found stops the search and
 * becomes the exception message. Only when all of them resolve does the private constructor run,
 * so each public field is non-null on any instance that exists.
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

public final class DialogChangePasswordMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView errorMsg;

  /**
   * Looked up by its own id, independently of mobileNumber; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextInputLayout layoutMobileNumber;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private DialogChangePasswordMobileBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull RelativeLayout buttonLayout,
      @NonNull TextView errorMsg, @NonNull TextInputLayout layoutMobileNumber,
      @NonNull EditText mobileNumber, @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.buttonLayout = buttonLayout;
    this.errorMsg = errorMsg;
    this.layoutMobileNumber = layoutMobileNumber;
    this.mobileNumber = mobileNumber;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching, so the root is added at most once, through
    // addView below.
    View root = inflater.inflate(R.layout.dialog_change_password_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordMobileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are missing: with btnCancel and
      // txtTitle both absent, btnCancel is named.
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

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.layout_mobile_number;
      TextInputLayout layoutMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileNumber == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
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

      // The root is cast only after all lookups succeed, so a non-LinearLayout root fails here
      // with ClassCastException rather than with the missing-view message.
      return new DialogChangePasswordMobileBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          buttonLayout, errorMsg, layoutMobileNumber, mobileNumber, txtContent, txtTitle);
    }
    // getResourceName maps the int id left from the failed step back to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

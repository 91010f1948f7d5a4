/*
 * Wraps the login_dialog layout: a LinearLayout root with two EditTexts, a CheckBox and two
 * TextViews, each exposed as a public field. The inflate overloads build the tree and pass it to
 * bind, which finds every child by ID or throws naming the first one missing.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

/**
 * Only bind constructs this class, after every lookup has returned a view.
 */
public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText companyCode;

  @NonNull
  public final EditText driverHkid;

  @NonNull
  public final CheckBox savePasswordCheckbox;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtTitle;

  private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText companyCode,
      @NonNull EditText driverHkid, @NonNull CheckBox savePasswordCheckbox,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.companyCode = companyCode;
    this.driverHkid = driverHkid;
    this.savePasswordCheckbox = savePasswordCheckbox;
    this.txtErrorMsg = txtErrorMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_* attributes on the root are ignored until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned root is the layout's own
    // LinearLayout. A true attachToParent then calls addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run companyCode, driverHkid, save_password_checkbox, txt_error_msg, txtTitle, and
    // stop at the first one that is absent.
    missingId: {
      id = R.id.companyCode;
      EditText companyCode = ViewBindings.findChildViewById(rootView, id);
      if (companyCode == null) {
        break missingId;
      }

      id = R.id.driverHkid;
      EditText driverHkid = ViewBindings.findChildViewById(rootView, id);
      if (driverHkid == null) {
        break missingId;
      }

      // The checkbox and error-message IDs use snake_case names in the layout while their fields
      // are camelCase. Renaming either ID in the layout means changing these R.id references.
      id = R.id.save_password_checkbox;
      CheckBox savePasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LoginDialogBinding((LinearLayout) rootView, companyCode, driverHkid,
          savePasswordCheckbox, txtErrorMsg, txtTitle);
    }
    // A missing view is reported by its resource name, e.g. package:id/txt_error_msg, rather than
    // by its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

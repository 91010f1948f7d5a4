/*
 * Binds the fragment_psc_login layout, a ScrollView root with fourteen required children: two
 * buttons, three RelativeLayout containers, three EditText fields, a CheckBox, four TextViews and
 * a plain View. inflate produces the tree and always goes through bind, which looks each child up
 * by id in a fixed sequence. The binding exists only if all fourteen are found; otherwise a
 * NullPointerException names the first missing resource. Callers reach the root through getRoot
 * and the children through the public final fields.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentPscLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final RelativeLayout layoutQuickreg;

  @NonNull
  public final EditText pscCompanyCode;

  @NonNull
  public final EditText pscUserCode;

  @NonNull
  public final EditText pscUserPassword;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtPscDetails;

  /**
   * Held as a CheckBox, the only checkable view in this binding.
   */
  @NonNull
  public final CheckBox txtPscDetailsCheckBox;

  @NonNull
  public final TextView txtQuickreg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so only base View members are reachable without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Fifteen parameters in the order bind resolves them; several share a type (three
   * RelativeLayouts, three EditTexts, four TextViews), so a swapped argument compiles and silently
   * binds the wrong view.
   */
  private FragmentPscLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull RelativeLayout buttonLayout,
      @NonNull RelativeLayout layoutDetail, @NonNull RelativeLayout layoutQuickreg,
      @NonNull EditText pscCompanyCode, @NonNull EditText pscUserCode,
      @NonNull EditText pscUserPassword, @NonNull TextView txtErrorMsg,
      @NonNull TextView txtPscDetails, @NonNull CheckBox txtPscDetailsCheckBox,
      @NonNull TextView txtQuickreg, @NonNull TextView txtTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.buttonLayout = buttonLayout;
    this.layoutDetail = layoutDetail;
    this.layoutQuickreg = layoutQuickreg;
    this.pscCompanyCode = pscCompanyCode;
    this.pscUserCode = pscUserCode;
    this.pscUserPassword = pscUserPassword;
    this.txtErrorMsg = txtErrorMsg;
    this.txtPscDetails = txtPscDetails;
    this.txtPscDetailsCheckBox = txtPscDetailsCheckBox;
    this.txtQuickreg = txtQuickreg;
    this.txtTitle = txtTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPscLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPscLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, while a non-null parent still
    // lets the inflater build layout params for it; attaching afterwards requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_psc_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPscLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Fourteen sequential lookups; if the first twelve succeed and txtTitle is absent, id is
    // R.id.txtTitle when the block exits, so the message reports it and view2 is never looked up.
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

      id = R.id.layout_detail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_quickreg;
      RelativeLayout layoutQuickreg = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickreg == null) {
        break missingId;
      }

      id = R.id.pscCompanyCode;
      EditText pscCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (pscCompanyCode == null) {
        break missingId;
      }

      id = R.id.pscUserCode;
      EditText pscUserCode = ViewBindings.findChildViewById(rootView, id);
      if (pscUserCode == null) {
        break missingId;
      }

      id = R.id.pscUserPassword;
      EditText pscUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (pscUserPassword == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_pscDetails;
      TextView txtPscDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPscDetails == null) {
        break missingId;
      }

      id = R.id.txt_pscDetailsCheckBox;
      CheckBox txtPscDetailsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (txtPscDetailsCheckBox == null) {
        break missingId;
      }

      id = R.id.txt_quickreg;
      TextView txtQuickreg = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickreg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      // Looked up as View, so any widget type carrying this id passes the check.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root element fails here with
      // ClassCastException rather than a missing-view message.
      return new FragmentPscLoginBinding((ScrollView) rootView, btnCancel, btnSubmit, buttonLayout,
          layoutDetail, layoutQuickreg, pscCompanyCode, pscUserCode, pscUserPassword, txtErrorMsg,
          txtPscDetails, txtPscDetailsCheckBox, txtQuickreg, txtTitle, view2);
    }
    // Reached only through break missingId, since the successful path returns first; id then holds
    // the last assigned constant, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

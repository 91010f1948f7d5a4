/*
 * Binds R.layout.fragment_hot_enquiry, a form with two buttons, an EditText and two TextViews, to
 * typed fields. Callers reach the views either through the inflate overloads or by calling bind on
 * an existing root. bind checks all five IDs in sequence and only then constructs. The fields are
 * final and set once, so a binding always refers to the views of the single root it was built
 * from.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentHotEnquiryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtxtContainerNo;

  @NonNull
  public final TextView txtContainerNo;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Private, so bind is the only way in, and every argument therefore comes from a successful
   * lookup.
   */
  private FragmentHotEnquiryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull EditText edtxtContainerNo,
      @NonNull TextView txtContainerNo, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.edtxtContainerNo = edtxtContainerNo;
    this.txtContainerNo = txtContainerNo;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root instead of parent, so bind always receives the
    // view it searches under.
    View root = inflater.inflate(R.layout.fragment_hot_enquiry, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; the view is added after inflation so
      // that bind still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotEnquiryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow field-name order: btnReset, btnSearch, edtxt_container_no, txt_container_no,
    // txt_error_msg. A layout missing both btnSearch and txt_error_msg reports btnSearch.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The EditText and the TextView beside it use distinct IDs, edtxt_container_no and
      // txt_container_no, and each is resolved separately.
      id = R.id.edtxt_container_no;
      EditText edtxtContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (edtxtContainerNo == null) {
        break missingId;
      }

      id = R.id.txt_container_no;
      TextView txtContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerNo == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentHotEnquiryBinding((RelativeLayout) rootView, btnReset, btnSearch,
          edtxtContainerNo, txtContainerNo, txtErrorMsg);
    }
    // Reachable only through a break, at which point id identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

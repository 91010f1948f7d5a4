/*
 * Binds the container-result layout, R.layout.fragment_container_result, exposing sixteen views
 * under a RelativeLayout root. These are the container-number EditText and its label, four
 * LinearLayouts, a footer, a vessel-note text, and label/result TextView pairs for height,
 * shipping line, size type and status. inflate builds the tree and bind resolves every child by
 * id, so an instance exists only when all sixteen were found. R.id values are app-wide, so
 * edtxt_container_no and txt_container_no here are the same ints FragmentContainerBinding looks
 * up, even though the views belong to a different layout.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

/**
 * Holds references into one inflated tree; inflating again needs a new instance, as the fields
 * cannot be reassigned.
 */
public final class FragmentContainerResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtxtContainerNo;

  @NonNull
  public final LinearLayout layoutHeight;

  @NonNull
  public final LinearLayout layoutNoteMessageVessel;

  @NonNull
  public final LinearLayout layoutSizeType;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView txtContainerNo;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtHeightResult;

  @NonNull
  public final TextView txtNoteMessageVessel;

  @NonNull
  public final TextView txtShippingLine;

  @NonNull
  public final TextView txtShippingLineResult;

  @NonNull
  public final TextView txtSizeType;

  @NonNull
  public final TextView txtSizeTypeResult;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusResult;

  /**
   * Parameter order must match the call at the end of bind; most parameters are TextViews, so
   * swapping two would still compile but put views in the wrong fields.
   */
  private FragmentContainerResultBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtxtContainerNo, @NonNull LinearLayout layoutHeight,
      @NonNull LinearLayout layoutNoteMessageVessel, @NonNull LinearLayout layoutSizeType,
      @NonNull LinearLayout layoutStatus, @NonNull TextView txtContainerNo,
      @NonNull TextView txtFooter, @NonNull TextView txtHeight, @NonNull TextView txtHeightResult,
      @NonNull TextView txtNoteMessageVessel, @NonNull TextView txtShippingLine,
      @NonNull TextView txtShippingLineResult, @NonNull TextView txtSizeType,
      @NonNull TextView txtSizeTypeResult, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusResult) {
    this.rootView = rootView;
    this.edtxtContainerNo = edtxtContainerNo;
    this.layoutHeight = layoutHeight;
    this.layoutNoteMessageVessel = layoutNoteMessageVessel;
    this.layoutSizeType = layoutSizeType;
    this.layoutStatus = layoutStatus;
    this.txtContainerNo = txtContainerNo;
    this.txtFooter = txtFooter;
    this.txtHeight = txtHeight;
    this.txtHeightResult = txtHeightResult;
    this.txtNoteMessageVessel = txtNoteMessageVessel;
    this.txtShippingLine = txtShippingLine;
    this.txtShippingLineResult = txtShippingLineResult;
    this.txtSizeType = txtSizeType;
    this.txtSizeTypeResult = txtSizeTypeResult;
    this.txtStatus = txtStatus;
    this.txtStatusResult = txtStatusResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its layout_ attributes
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params; when attachToParent is true it must be
   * non-null, since the root is then added with addView.
   */
  @NonNull
  public static FragmentContainerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_container_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerResultBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // Lookups run in the order the fields are declared, and the first failure stops the rest: if
    // layoutSizeType and txtStatus are both missing, only layoutSizeType is reported.
    missingId: {
      id = R.id.edtxt_container_no;
      EditText edtxtContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (edtxtContainerNo == null) {
        break missingId;
      }

      // R.id field names mirror the ids in the layout, here a mix of camelCase and snake_case, so
      // renaming an id in the layout needs the same rename in these lookups.
      id = R.id.layoutHeight;
      LinearLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layoutNoteMessageVessel;
      LinearLayout layoutNoteMessageVessel = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteMessageVessel == null) {
        break missingId;
      }

      id = R.id.layoutSizeType;
      LinearLayout layoutSizeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSizeType == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.txt_container_no;
      TextView txtContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerNo == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      // Each result is cast to its declared type on assignment, so a view with this id that is not
      // a TextView throws ClassCastException instead of reaching the missing-view path.
      TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtHeightResult;
      TextView txtHeightResult = ViewBindings.findChildViewById(rootView, id);
      if (txtHeightResult == null) {
        break missingId;
      }

      id = R.id.txtNoteMessageVessel;
      TextView txtNoteMessageVessel = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteMessageVessel == null) {
        break missingId;
      }

      id = R.id.txtShippingLine;
      TextView txtShippingLine = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingLine == null) {
        break missingId;
      }

      id = R.id.txtShippingLineResult;
      TextView txtShippingLineResult = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingLineResult == null) {
        break missingId;
      }

      id = R.id.txtSizeType;
      TextView txtSizeType = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeType == null) {
        break missingId;
      }

      id = R.id.txtSizeTypeResult;
      TextView txtSizeTypeResult = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeTypeResult == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusResult;
      TextView txtStatusResult = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusResult == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentContainerResultBinding((RelativeLayout) rootView, edtxtContainerNo,
          layoutHeight, layoutNoteMessageVessel, layoutSizeType, layoutStatus, txtContainerNo,
          txtFooter, txtHeight, txtHeightResult, txtNoteMessageVessel, txtShippingLine,
          txtShippingLineResult, txtSizeType, txtSizeTypeResult, txtStatus, txtStatusResult);
    }
    // getResourceName gives the package:type/entry form of id, so the message carries the readable
    // id name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second container-result layout, R.layout.fragment_container_result_v2: twenty-three
 * views under a RelativeLayout root. Compared with FragmentContainerResultBinding it adds an
 * ImageButton and LinearLayouts for tractor appointment, hold condition, location and terminal. It
 * also adds label/result TextView pairs for the last three, and drops the footer and height views.
 * inflate builds the tree and bind resolves all twenty-three ids in field order, returning an
 * instance only when each is found and otherwise throwing with the first absent id.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

/**
 * Every public field is final and non-null once bind returns, so code reading a view needs no null
 * check; a new inflation needs a new instance.
 */
public final class FragmentContainerResultV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nothing in this class sets a listener on the button; wiring its clicks is left to the code
   * that holds the binding.
   */
  @NonNull
  public final ImageButton btnTractorAppointmentInput;

  @NonNull
  public final EditText edtxtContainerNo;

  @NonNull
  public final LinearLayout layoutHoldCondition;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutNoteMessageVessel;

  @NonNull
  public final LinearLayout layoutSizeType;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTerminal;

  @NonNull
  public final LinearLayout layoutTractorAppointment;

  @NonNull
  public final TextView txtContainerNo;

  @NonNull
  public final TextView txtHoldCondition;

  @NonNull
  public final TextView txtHoldConditionResult;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtLocationResult;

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

  @NonNull
  public final TextView txtTerminal;

  @NonNull
  public final TextView txtTerminalResult;

  /**
   * Twenty-four parameters whose order must match the call at the end of bind; nearly all are
   * TextView or LinearLayout, so a swap compiles yet binds the wrong views.
   */
  private FragmentContainerResultV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnTractorAppointmentInput, @NonNull EditText edtxtContainerNo,
      @NonNull LinearLayout layoutHoldCondition, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutNoteMessageVessel, @NonNull LinearLayout layoutSizeType,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutTerminal,
      @NonNull LinearLayout layoutTractorAppointment, @NonNull TextView txtContainerNo,
      @NonNull TextView txtHoldCondition, @NonNull TextView txtHoldConditionResult,
      @NonNull TextView txtLocation, @NonNull TextView txtLocationResult,
      @NonNull TextView txtNoteMessageVessel, @NonNull TextView txtShippingLine,
      @NonNull TextView txtShippingLineResult, @NonNull TextView txtSizeType,
      @NonNull TextView txtSizeTypeResult, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusResult, @NonNull TextView txtTerminal,
      @NonNull TextView txtTerminalResult) {
    this.rootView = rootView;
    this.btnTractorAppointmentInput = btnTractorAppointmentInput;
    this.edtxtContainerNo = edtxtContainerNo;
    this.layoutHoldCondition = layoutHoldCondition;
    this.layoutLocation = layoutLocation;
    this.layoutNoteMessageVessel = layoutNoteMessageVessel;
    this.layoutSizeType = layoutSizeType;
    this.layoutStatus = layoutStatus;
    this.layoutTerminal = layoutTerminal;
    this.layoutTractorAppointment = layoutTractorAppointment;
    this.txtContainerNo = txtContainerNo;
    this.txtHoldCondition = txtHoldCondition;
    this.txtHoldConditionResult = txtHoldConditionResult;
    this.txtLocation = txtLocation;
    this.txtLocationResult = txtLocationResult;
    this.txtNoteMessageVessel = txtNoteMessageVessel;
    this.txtShippingLine = txtShippingLine;
    this.txtShippingLineResult = txtShippingLineResult;
    this.txtSizeType = txtSizeType;
    this.txtSizeTypeResult = txtSizeTypeResult;
    this.txtStatus = txtStatus;
    this.txtStatusResult = txtStatusResult;
    this.txtTerminal = txtTerminal;
    this.txtTerminalResult = txtTerminalResult;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so a caller can
   * use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so code that adds
    // getRoot() to a container later supplies or defaults them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because with true the inflater would
    // return the parent and bind would receive the parent as its root.
    View root = inflater.inflate(R.layout.fragment_container_result_v2, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerResultV2Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // Each failed check skips the remaining lookups, so when several views are missing only the
    // earliest in this order is named: with layoutTerminal and txtLocation both absent, the
    // message names layoutTerminal because it is checked first.
    missingId: {
      id = R.id.btnTractorAppointmentInput;
      // The generic lookup's result is cast on assignment, so a view with this id of another class
      // throws ClassCastException instead of the missing-view exception.
      ImageButton btnTractorAppointmentInput = ViewBindings.findChildViewById(rootView, id);
      if (btnTractorAppointmentInput == null) {
        break missingId;
      }

      id = R.id.edtxt_container_no;
      EditText edtxtContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (edtxtContainerNo == null) {
        break missingId;
      }

      id = R.id.layoutHoldCondition;
      LinearLayout layoutHoldCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutHoldCondition == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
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

      id = R.id.layoutTerminal;
      LinearLayout layoutTerminal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminal == null) {
        break missingId;
      }

      id = R.id.layoutTractorAppointment;
      LinearLayout layoutTractorAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTractorAppointment == null) {
        break missingId;
      }

      // txt_container_no and edtxt_container_no are app-wide R.id values, the same ints the other
      // container bindings use; each binding searches only the tree it was given, so the shared
      // ids do not clash.
      id = R.id.txt_container_no;
      TextView txtContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerNo == null) {
        break missingId;
      }

      id = R.id.txtHoldCondition;
      TextView txtHoldCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtHoldCondition == null) {
        break missingId;
      }

      id = R.id.txtHoldConditionResult;
      TextView txtHoldConditionResult = ViewBindings.findChildViewById(rootView, id);
      if (txtHoldConditionResult == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtLocationResult;
      TextView txtLocationResult = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationResult == null) {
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

      id = R.id.txtTerminal;
      TextView txtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminal == null) {
        break missingId;
      }

      id = R.id.txtTerminalResult;
      TextView txtTerminalResult = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminalResult == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the root must also be a
      // RelativeLayout or the cast throws ClassCastException.
      return new FragmentContainerResultV2Binding((RelativeLayout) rootView,
          btnTractorAppointmentInput, edtxtContainerNo, layoutHoldCondition, layoutLocation,
          layoutNoteMessageVessel, layoutSizeType, layoutStatus, layoutTerminal,
          layoutTractorAppointment, txtContainerNo, txtHoldCondition, txtHoldConditionResult,
          txtLocation, txtLocationResult, txtNoteMessageVessel, txtShippingLine,
          txtShippingLineResult, txtSizeType, txtSizeTypeResult, txtStatus, txtStatusResult,
          txtTerminal, txtTerminalResult);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found; getResourceName turns it into the package:type/entry name, and the local may reuse
    // the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

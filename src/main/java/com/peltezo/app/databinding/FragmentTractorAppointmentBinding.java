/*
 * Binds the fragment_tractor_appointment layout under a RelativeLayout root. It holds two image
 * buttons, two text views named after them, a reset button, a container number edit field with its
 * own text view, and an error message view. bind checks all eight child views in field order and
 * throws on the first one missing, so a built binding always has every field set. Callers get it
 * either from inflate, which creates the layout first, or from bind on a root they already have.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentTractorAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnReserveAppointment;

  /**
   * Declared as a TextView, not a button type, despite the btn prefix in its name.
   */
  @NonNull
  public final TextView btnReserveAppointmentTextView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageButton btnSearchAppointment;

  @NonNull
  public final TextView btnSearchAppointmentTextView;

  /**
   * The EditText for the container number; txtContainerNo below is a separate, plain TextView.
   */
  @NonNull
  public final EditText edtxtContainerNo;

  @NonNull
  public final TextView txtContainerNo;

  @NonNull
  public final TextView txtErrorMsg;

  private FragmentTractorAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnReserveAppointment,
      @NonNull TextView btnReserveAppointmentTextView, @NonNull Button btnReset,
      @NonNull ImageButton btnSearchAppointment,
      @NonNull TextView btnSearchAppointmentTextView, @NonNull EditText edtxtContainerNo,
      @NonNull TextView txtContainerNo, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.btnReserveAppointment = btnReserveAppointment;
    this.btnReserveAppointmentTextView = btnReserveAppointmentTextView;
    this.btnReset = btnReset;
    this.btnSearchAppointment = btnSearchAppointment;
    this.btnSearchAppointmentTextView = btnSearchAppointmentTextView;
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
  public static FragmentTractorAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTractorAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind always receives the layout root; attaching is done
    // by hand below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tractor_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTractorAppointmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and each assigns id first. If btnReset is missing, for
      // example, id keeps btnReset's id and the five later lookups never run.
      id = R.id.btnReserveAppointment;
      ImageButton btnReserveAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveAppointment == null) {
        break missingId;
      }

      id = R.id.btnReserveAppointmentTextView;
      TextView btnReserveAppointmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveAppointmentTextView == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearchAppointment;
      ImageButton btnSearchAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAppointment == null) {
        break missingId;
      }

      id = R.id.btnSearchAppointmentTextView;
      TextView btnSearchAppointmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAppointmentTextView == null) {
        break missingId;
      }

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

      // Reached only after all eight views were found; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentTractorAppointmentBinding((RelativeLayout) rootView,
          btnReserveAppointment, btnReserveAppointmentTextView, btnReset, btnSearchAppointment,
          btnSearchAppointmentTextView, edtxtContainerNo, txtContainerNo, txtErrorMsg);
    }
    // Resolves the id into its resource name for the message. The exception is a
    // NullPointerException, so a caller that wants to handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

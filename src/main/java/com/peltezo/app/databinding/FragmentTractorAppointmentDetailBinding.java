/*
 * Binds the fragment_tractor_appointment_detail layout: an included header plus ten text views
 * under a RelativeLayout root. bind finds the header first and wraps it in a HeaderBinding. It
 * then looks up the text views in field order, throwing on the first one missing, so every field
 * of a built binding is set. inflate creates the layout and passes its root to bind, and getRoot
 * returns that root.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentTractorAppointmentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the header included under the include1 id; the header's own views are reached
   * through it.
   */
  @NonNull
  public final HeaderBinding include1;

  @NonNull
  public final TextView txtContainerNumber;

  @NonNull
  public final TextView txtContainerNumberResult;

  @NonNull
  public final TextView txtMessageSuccess;

  @NonNull
  public final TextView txtMessageTractorAppointment;

  @NonNull
  public final TextView txtPickDate;

  @NonNull
  public final TextView txtPickDateResult;

  @NonNull
  public final TextView txtPickHourResult;

  @NonNull
  public final TextView txtPickLocResult;

  @NonNull
  public final TextView txtPickupHour;

  @NonNull
  public final TextView txtPickupLoc;

  /**
   * Private, so instances come only from bind, after every view passed in has been found.
   */
  private FragmentTractorAppointmentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBinding include1, @NonNull TextView txtContainerNumber,
      @NonNull TextView txtContainerNumberResult, @NonNull TextView txtMessageSuccess,
      @NonNull TextView txtMessageTractorAppointment, @NonNull TextView txtPickDate,
      @NonNull TextView txtPickDateResult, @NonNull TextView txtPickHourResult,
      @NonNull TextView txtPickLocResult, @NonNull TextView txtPickupHour,
      @NonNull TextView txtPickupLoc) {
    this.rootView = rootView;
    this.include1 = include1;
    this.txtContainerNumber = txtContainerNumber;
    this.txtContainerNumberResult = txtContainerNumberResult;
    this.txtMessageSuccess = txtMessageSuccess;
    this.txtMessageTractorAppointment = txtMessageTractorAppointment;
    this.txtPickDate = txtPickDate;
    this.txtPickDateResult = txtPickDateResult;
    this.txtPickHourResult = txtPickHourResult;
    this.txtPickLocResult = txtPickLocResult;
    this.txtPickupHour = txtPickupHour;
    this.txtPickupLoc = txtPickupLoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTractorAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTractorAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tractor_appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTractorAppointmentDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.include1;
      // The include is found as a plain View and null-checked before HeaderBinding.bind receives
      // it, so a missing include is reported with the include1 id.
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // Runs before any text view lookup, so whatever this call does with the header happens
      // before the ten text views are checked.
      HeaderBinding binding_include1 = HeaderBinding.bind(include1);

      // From here each lookup sets id first. If txtPickDate is missing, for example, id keeps that
      // id and the five lookups after it are skipped.
      id = R.id.txtContainerNumber;
      TextView txtContainerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerNumber == null) {
        break missingId;
      }

      id = R.id.txtContainerNumberResult;
      TextView txtContainerNumberResult = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerNumberResult == null) {
        break missingId;
      }

      id = R.id.txtMessageSuccess;
      TextView txtMessageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageSuccess == null) {
        break missingId;
      }

      id = R.id.txtMessageTractorAppointment;
      TextView txtMessageTractorAppointment = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTractorAppointment == null) {
        break missingId;
      }

      id = R.id.txtPickDate;
      TextView txtPickDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPickDate == null) {
        break missingId;
      }

      id = R.id.txtPickDateResult;
      TextView txtPickDateResult = ViewBindings.findChildViewById(rootView, id);
      if (txtPickDateResult == null) {
        break missingId;
      }

      id = R.id.txtPickHourResult;
      TextView txtPickHourResult = ViewBindings.findChildViewById(rootView, id);
      if (txtPickHourResult == null) {
        break missingId;
      }

      id = R.id.txtPickLocResult;
      TextView txtPickLocResult = ViewBindings.findChildViewById(rootView, id);
      if (txtPickLocResult == null) {
        break missingId;
      }

      id = R.id.txtPickupHour;
      TextView txtPickupHour = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupHour == null) {
        break missingId;
      }

      id = R.id.txtPickupLoc;
      TextView txtPickupLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupLoc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed; any other root
      // type fails with ClassCastException.
      return new FragmentTractorAppointmentDetailBinding((RelativeLayout) rootView,
          binding_include1, txtContainerNumber, txtContainerNumberResult, txtMessageSuccess,
          txtMessageTractorAppointment, txtPickDate, txtPickDateResult, txtPickHourResult,
          txtPickLocResult, txtPickupHour, txtPickupLoc);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

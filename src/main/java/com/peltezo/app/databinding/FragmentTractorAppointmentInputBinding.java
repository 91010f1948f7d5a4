/*
 * Gives typed, non-null access to the views of the fragment_tractor_appointment_input layout. Both
 * inflate overloads build that layout and pass its root to bind. bind looks up nine required
 * children by id in a fixed order and wraps the included header view in its own HeaderBinding. It
 * builds the instance only when every lookup succeeds; otherwise it throws, naming the first id it
 * could not find. The constructor is private, so bind is the only way to get an instance, and
 * every public field is therefore set.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentTractorAppointmentInputBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Holds a nested binding, not a raw view: bind passes the found include1 view to
   * HeaderBinding.bind, so the header's own children are reached through this object.
   */
  @NonNull
  public final HeaderBinding include1;

  @NonNull
  public final Spinner spnPickupDate;

  @NonNull
  public final Spinner spnPickupHour;

  @NonNull
  public final TextView txtContainerNumber;

  @NonNull
  public final TextView txtContainerNumberResult;

  @NonNull
  public final TextView txtMessageTractorAppointment;

  @NonNull
  public final TextView txtPickupDate;

  @NonNull
  public final TextView txtPickupHour;

  private FragmentTractorAppointmentInputBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull HeaderBinding include1, @NonNull Spinner spnPickupDate,
      @NonNull Spinner spnPickupHour, @NonNull TextView txtContainerNumber,
      @NonNull TextView txtContainerNumberResult, @NonNull TextView txtMessageTractorAppointment,
      @NonNull TextView txtPickupDate, @NonNull TextView txtPickupHour) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.include1 = include1;
    this.spnPickupDate = spnPickupDate;
    this.spnPickupHour = spnPickupHour;
    this.txtContainerNumber = txtContainerNumber;
    this.txtContainerNumberResult = txtContainerNumberResult;
    this.txtMessageTractorAppointment = txtMessageTractorAppointment;
    this.txtPickupDate = txtPickupDate;
    this.txtPickupHour = txtPickupHour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTractorAppointmentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, so
    // callers that have a parent should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTractorAppointmentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. The parent is passed
    // only so the root gets layout parameters suited to that parent's type, and attaching happens
    // by hand just below.
    View root = inflater.inflate(R.layout.fragment_tractor_appointment_input, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTractorAppointmentInputBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw while id
    // still holds the failed lookup. For example, if btnOk is found but include1 is not, id is
    // R.id.include1 and that name is reported.
    missingId: {
      id = R.id.btnOk;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type, so a view that has this id but a different class throws
      // ClassCastException instead of yielding null.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      HeaderBinding binding_include1 = HeaderBinding.bind(include1);

      id = R.id.spnPickupDate;
      Spinner spnPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (spnPickupDate == null) {
        break missingId;
      }

      id = R.id.spnPickupHour;
      Spinner spnPickupHour = ViewBindings.findChildViewById(rootView, id);
      if (spnPickupHour == null) {
        break missingId;
      }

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

      id = R.id.txtMessageTractorAppointment;
      TextView txtMessageTractorAppointment = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTractorAppointment == null) {
        break missingId;
      }

      id = R.id.txtPickupDate;
      TextView txtPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupDate == null) {
        break missingId;
      }

      id = R.id.txtPickupHour;
      TextView txtPickupHour = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupHour == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. None of the checks above test this,
      // so any other root type fails here with ClassCastException.
      return new FragmentTractorAppointmentInputBinding((RelativeLayout) rootView, btnOk,
          binding_include1, spnPickupDate, spnPickupHour, txtContainerNumber,
          txtContainerNumberResult, txtMessageTractorAppointment, txtPickupDate, txtPickupHour);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the layout element by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the list_tractor_appointment_item layout, a LinearLayout root holding five TextViews, so
 * callers reach each view through a public field. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every child by ID and throws, naming the first one it
 * cannot find. bind can also be called on a view that was inflated elsewhere.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

/**
 * The constructor is private, so bind is the only way to build an instance, and every field refers
 * to a view that bind has already found.
 */
public final class ListTractorAppointmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAppDate;

  @NonNull
  public final TextView txtAppHour;

  @NonNull
  public final TextView txtButton;

  @NonNull
  public final TextView txtContainerNumber;

  @NonNull
  public final TextView txtPickLoc;

  private ListTractorAppointmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAppDate, @NonNull TextView txtAppHour, @NonNull TextView txtButton,
      @NonNull TextView txtContainerNumber, @NonNull TextView txtPickLoc) {
    this.rootView = rootView;
    this.txtAppDate = txtAppDate;
    this.txtAppHour = txtAppHour;
    this.txtButton = txtButton;
    this.txtContainerNumber = txtContainerNumber;
    this.txtPickLoc = txtPickLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTractorAppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root are not applied, because there is
    // no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTractorAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters are generated for it. Attaching is
    // left to addView below, so bind receives the root and not the parent. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_tractor_appointment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTractorAppointmentItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow the field order, and the first null breaks out with id still naming that
    // view. For example, if txtButton is absent, txtContainerNumber and txtPickLoc are never
    // looked up.
    missingId: {
      id = R.id.txtAppDate;
      TextView txtAppDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAppDate == null) {
        break missingId;
      }

      id = R.id.txtAppHour;
      TextView txtAppHour = ViewBindings.findChildViewById(rootView, id);
      if (txtAppHour == null) {
        break missingId;
      }

      id = R.id.txtButton;
      TextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.txtContainerNumber;
      TextView txtContainerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerNumber == null) {
        break missingId;
      }

      id = R.id.txtPickLoc;
      TextView txtPickLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtPickLoc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListTractorAppointmentItemBinding((LinearLayout) rootView, txtAppDate, txtAppHour,
          txtButton, txtContainerNumber, txtPickLoc);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

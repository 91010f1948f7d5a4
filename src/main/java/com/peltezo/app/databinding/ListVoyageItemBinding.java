/*
 * Wraps the list_voyage_item layout, a LinearLayout root with eleven TextViews, and exposes each
 * one as a public final field. The inflate overloads create the tree and hand its root to bind.
 * bind resolves all eleven children in a fixed order. It returns an instance only when every child
 * exists; otherwise it throws a NullPointerException naming the first absent ID. Code that already
 * has an inflated row view can call bind directly and skip inflation.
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
 * Each instance holds references into one inflated tree, so a recycled row reuses the same binding
 * rather than repeating the lookups.
 */
public final class ListVoyageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBerthTML;

  @NonNull
  public final TextView txtBerthingStatus;

  @NonNull
  public final TextView txtBerthingTMLValue;

  @NonNull
  public final TextView txtBerthingTime;

  @NonNull
  public final TextView txtBerthingTimeValue;

  @NonNull
  public final TextView txtDepartureStatus;

  @NonNull
  public final TextView txtDepartureTime;

  @NonNull
  public final TextView txtDepartureTimeValue;

  @NonNull
  public final TextView txtGateInTML;

  @NonNull
  public final TextView txtGateInTMLValue;

  @NonNull
  public final TextView txtVoyage;

  /**
   * Private, and reached only from bind once all eleven lookups have succeeded, so no field can
   * hold null.
   */
  private ListVoyageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBerthTML,
      @NonNull TextView txtBerthingStatus, @NonNull TextView txtBerthingTMLValue,
      @NonNull TextView txtBerthingTime, @NonNull TextView txtBerthingTimeValue,
      @NonNull TextView txtDepartureStatus, @NonNull TextView txtDepartureTime,
      @NonNull TextView txtDepartureTimeValue, @NonNull TextView txtGateInTML,
      @NonNull TextView txtGateInTMLValue, @NonNull TextView txtVoyage) {
    this.rootView = rootView;
    this.txtBerthTML = txtBerthTML;
    this.txtBerthingStatus = txtBerthingStatus;
    this.txtBerthingTMLValue = txtBerthingTMLValue;
    this.txtBerthingTime = txtBerthingTime;
    this.txtBerthingTimeValue = txtBerthingTimeValue;
    this.txtDepartureStatus = txtDepartureStatus;
    this.txtDepartureTime = txtDepartureTime;
    this.txtDepartureTimeValue = txtDepartureTimeValue;
    this.txtGateInTML = txtGateInTML;
    this.txtGateInTMLValue = txtGateInTMLValue;
    this.txtVoyage = txtVoyage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, which is the view to add to a list or
    // container.
    return rootView;
  }

  @NonNull
  public static ListVoyageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's own layout_* attributes are dropped
    // and the caller must supply layout parameters when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVoyageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parameters suited to that parent while
    // keeping the returned view as the root itself. Adding happens only through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_voyage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVoyageItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id set to the
    // ID that failed. When the block finishes without a break, the constructor call returns
    // instead.
    missingId: {
      // txtBerthTML is checked first, so a layout missing several of these views always reports
      // this one ahead of the rest.
      id = R.id.txtBerthTML;
      TextView txtBerthTML = ViewBindings.findChildViewById(rootView, id);
      if (txtBerthTML == null) {
        break missingId;
      }

      id = R.id.txtBerthingStatus;
      TextView txtBerthingStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtBerthingStatus == null) {
        break missingId;
      }

      id = R.id.txtBerthingTMLValue;
      TextView txtBerthingTMLValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBerthingTMLValue == null) {
        break missingId;
      }

      id = R.id.txtBerthingTime;
      TextView txtBerthingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBerthingTime == null) {
        break missingId;
      }

      id = R.id.txtBerthingTimeValue;
      TextView txtBerthingTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBerthingTimeValue == null) {
        break missingId;
      }

      id = R.id.txtDepartureStatus;
      TextView txtDepartureStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureStatus == null) {
        break missingId;
      }

      id = R.id.txtDepartureTime;
      TextView txtDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureTime == null) {
        break missingId;
      }

      id = R.id.txtDepartureTimeValue;
      TextView txtDepartureTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureTimeValue == null) {
        break missingId;
      }

      id = R.id.txtGateInTML;
      TextView txtGateInTML = ViewBindings.findChildViewById(rootView, id);
      if (txtGateInTML == null) {
        break missingId;
      }

      id = R.id.txtGateInTMLValue;
      TextView txtGateInTMLValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGateInTMLValue == null) {
        break missingId;
      }

      // txtVoyage is checked last; reaching its lookup means the ten views before it were all
      // found.
      id = R.id.txtVoyage;
      TextView txtVoyage = ViewBindings.findChildViewById(rootView, id);
      if (txtVoyage == null) {
        break missingId;
      }

      // Casting to LinearLayout means the layout file's root element must stay a LinearLayout, or
      // bind fails with ClassCastException.
      return new ListVoyageItemBinding((LinearLayout) rootView, txtBerthTML, txtBerthingStatus,
          txtBerthingTMLValue, txtBerthingTime, txtBerthingTimeValue, txtDepartureStatus,
          txtDepartureTime, txtDepartureTimeValue, txtGateInTML, txtGateInTMLValue, txtVoyage);
    }
    // The resource name, in package:id/name form, makes the exception say which view the layout
    // lacks rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

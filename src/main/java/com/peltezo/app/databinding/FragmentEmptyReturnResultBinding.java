/*
 * Gives typed access to a result screen laid out in R.layout.fragment_empty_return_result. The
 * screen has two LinearLayout groups, pickup_special and return_special, and fifteen text views.
 * Both inflate overloads end in bind, which finds every child under a RelativeLayout root in a
 * fixed order. bind then either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentEmptyReturnResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * pickupSpecial and returnSpecial are LinearLayout containers, checked like every other child,
   * so a layout that omits either one cannot be bound.
   */
  @NonNull
  public final LinearLayout pickupSpecial;

  @NonNull
  public final LinearLayout returnSpecial;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtPickupLocation;

  /**
   * Pickup and return each have a matching set of texts (special, from, location, to), and bind
   * looks up the pickup set before the return set.
   */
  @NonNull
  public final TextView txtPickupSpecial;

  @NonNull
  public final TextView txtPickupSpecialFrom;

  @NonNull
  public final TextView txtPickupSpecialLocation;

  @NonNull
  public final TextView txtPickupSpecialTo;

  @NonNull
  public final TextView txtReturnLocation;

  @NonNull
  public final TextView txtReturnSpecial;

  @NonNull
  public final TextView txtReturnSpecialFrom;

  @NonNull
  public final TextView txtReturnSpecialLocation;

  @NonNull
  public final TextView txtReturnSpecialTo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSubHeader;

  @NonNull
  public final TextView txtType;

  /**
   * The constructor is private and called only after all seventeen lookups in bind succeed, so
   * none of its fields can be null.
   */
  private FragmentEmptyReturnResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pickupSpecial, @NonNull LinearLayout returnSpecial,
      @NonNull TextView txtFooter, @NonNull TextView txtHeight,
      @NonNull TextView txtPickupLocation, @NonNull TextView txtPickupSpecial,
      @NonNull TextView txtPickupSpecialFrom, @NonNull TextView txtPickupSpecialLocation,
      @NonNull TextView txtPickupSpecialTo, @NonNull TextView txtReturnLocation,
      @NonNull TextView txtReturnSpecial, @NonNull TextView txtReturnSpecialFrom,
      @NonNull TextView txtReturnSpecialLocation, @NonNull TextView txtReturnSpecialTo,
      @NonNull TextView txtSize, @NonNull TextView txtSubHeader, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.pickupSpecial = pickupSpecial;
    this.returnSpecial = returnSpecial;
    this.txtFooter = txtFooter;
    this.txtHeight = txtHeight;
    this.txtPickupLocation = txtPickupLocation;
    this.txtPickupSpecial = txtPickupSpecial;
    this.txtPickupSpecialFrom = txtPickupSpecialFrom;
    this.txtPickupSpecialLocation = txtPickupSpecialLocation;
    this.txtPickupSpecialTo = txtPickupSpecialTo;
    this.txtReturnLocation = txtReturnLocation;
    this.txtReturnSpecial = txtReturnSpecial;
    this.txtReturnSpecialFrom = txtReturnSpecialFrom;
    this.txtReturnSpecialLocation = txtReturnSpecialLocation;
    this.txtReturnSpecialTo = txtReturnSpecialTo;
    this.txtSize = txtSize;
    this.txtSubHeader = txtSubHeader;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyReturnResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyReturnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make matching layout params, since attachToRoot
    // is always false.
    View root = inflater.inflate(R.layout.fragment_empty_return_result, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it and
    // appends the root last.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyReturnResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pickup_special;
      // The generic lookup casts to the local's type, so a view of the wrong class under this id
      // throws ClassCastException instead of the missing-view error.
      LinearLayout pickupSpecial = ViewBindings.findChildViewById(rootView, id);
      if (pickupSpecial == null) {
        break missingId;
      }

      id = R.id.return_special;
      LinearLayout returnSpecial = ViewBindings.findChildViewById(rootView, id);
      if (returnSpecial == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txt_height;
      TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txt_pickup_location;
      TextView txtPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupLocation == null) {
        break missingId;
      }

      id = R.id.txt_pickup_special;
      TextView txtPickupSpecial = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupSpecial == null) {
        break missingId;
      }

      id = R.id.txt_pickup_special_from;
      TextView txtPickupSpecialFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupSpecialFrom == null) {
        break missingId;
      }

      id = R.id.txt_pickup_special_location;
      TextView txtPickupSpecialLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupSpecialLocation == null) {
        break missingId;
      }

      id = R.id.txt_pickup_special_to;
      TextView txtPickupSpecialTo = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupSpecialTo == null) {
        break missingId;
      }

      id = R.id.txt_return_location;
      TextView txtReturnLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnLocation == null) {
        break missingId;
      }

      id = R.id.txt_return_special;
      TextView txtReturnSpecial = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnSpecial == null) {
        break missingId;
      }

      id = R.id.txt_return_special_from;
      TextView txtReturnSpecialFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnSpecialFrom == null) {
        break missingId;
      }

      id = R.id.txt_return_special_location;
      TextView txtReturnSpecialLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnSpecialLocation == null) {
        break missingId;
      }

      id = R.id.txt_return_special_to;
      TextView txtReturnSpecialTo = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnSpecialTo == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_subHeader;
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentEmptyReturnResultBinding((RelativeLayout) rootView, pickupSpecial,
          returnSpecial, txtFooter, txtHeight, txtPickupLocation, txtPickupSpecial,
          txtPickupSpecialFrom, txtPickupSpecialLocation, txtPickupSpecialTo, txtReturnLocation,
          txtReturnSpecial, txtReturnSpecialFrom, txtReturnSpecialLocation, txtReturnSpecialTo,
          txtSize, txtSubHeader, txtType);
    }
    // The numeric id is resolved to its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

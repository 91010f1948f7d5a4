/*
 * Binds the fragment_rotation_zone_list layout, a RelativeLayout root with four LinearLayout
 * buttons, a LinearLayout container named terminals and a TextView. inflate builds the tree and
 * calls bind, which looks up all six children in declared order. The binding is built only when
 * each child is found; otherwise a NullPointerException names the first absent id.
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

public final class FragmentRotationZoneListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four rotationZoneBtn fields are typed LinearLayout, not Button, so only LinearLayout and
   * View members are reachable without a cast.
   */
  @NonNull
  public final LinearLayout rotationZoneBtnHIT4;

  @NonNull
  public final LinearLayout rotationZoneBtnHIT9;

  @NonNull
  public final LinearLayout rotationZoneBtnMTL125;

  @NonNull
  public final LinearLayout rotationZoneBtnMTL9;

  @NonNull
  public final LinearLayout terminals;

  @NonNull
  public final TextView txtSelectTerminal;

  /**
   * Root and children arrive in bind's lookup order; five parameters share the LinearLayout type,
   * so swapping two of them compiles and silently binds the wrong view.
   */
  private FragmentRotationZoneListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rotationZoneBtnHIT4, @NonNull LinearLayout rotationZoneBtnHIT9,
      @NonNull LinearLayout rotationZoneBtnMTL125, @NonNull LinearLayout rotationZoneBtnMTL9,
      @NonNull LinearLayout terminals, @NonNull TextView txtSelectTerminal) {
    this.rootView = rootView;
    this.rotationZoneBtnHIT4 = rotationZoneBtnHIT4;
    this.rotationZoneBtnHIT9 = rotationZoneBtnHIT9;
    this.rotationZoneBtnMTL125 = rotationZoneBtnMTL125;
    this.rotationZoneBtnMTL9 = rotationZoneBtnMTL9;
    this.terminals = terminals;
    this.txtSelectTerminal = txtSelectTerminal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRotationZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRotationZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, while parent still supplies
    // its layout params; attaching by hand requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rotation_zone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRotationZoneListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If the HIT and MTL125 lookups succeed but rotationZoneBtn_MTL9 is absent, id remains
    // R.id.rotationZoneBtn_MTL9 at the break, the message names it, and terminals and
    // txtSelectTerminal are never searched.
    missingId: {
      id = R.id.rotationZoneBtn_HIT4;
      LinearLayout rotationZoneBtnHIT4 = ViewBindings.findChildViewById(rootView, id);
      if (rotationZoneBtnHIT4 == null) {
        break missingId;
      }

      id = R.id.rotationZoneBtn_HIT9;
      LinearLayout rotationZoneBtnHIT9 = ViewBindings.findChildViewById(rootView, id);
      if (rotationZoneBtnHIT9 == null) {
        break missingId;
      }

      id = R.id.rotationZoneBtn_MTL125;
      LinearLayout rotationZoneBtnMTL125 = ViewBindings.findChildViewById(rootView, id);
      if (rotationZoneBtnMTL125 == null) {
        break missingId;
      }

      id = R.id.rotationZoneBtn_MTL9;
      LinearLayout rotationZoneBtnMTL9 = ViewBindings.findChildViewById(rootView, id);
      if (rotationZoneBtnMTL9 == null) {
        break missingId;
      }

      id = R.id.terminals;
      LinearLayout terminals = ViewBindings.findChildViewById(rootView, id);
      if (terminals == null) {
        break missingId;
      }

      id = R.id.txtSelectTerminal;
      TextView txtSelectTerminal = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectTerminal == null) {
        break missingId;
      }

      return new FragmentRotationZoneListBinding((RelativeLayout) rootView, rotationZoneBtnHIT4,
          rotationZoneBtnHIT9, rotationZoneBtnMTL125, rotationZoneBtnMTL9, terminals,
          txtSelectTerminal);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

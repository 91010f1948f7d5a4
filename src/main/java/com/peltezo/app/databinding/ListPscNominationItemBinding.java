/*
 * Exposes the nine TextViews of the list_psc_nomination_item layout, under a RelativeLayout root,
 * as final fields. inflate creates the layout and always routes its root through bind, and bind
 * can also be called on a root built elsewhere. bind checks the ids in the order the fields are
 * declared. It returns a binding only when all nine are found, and otherwise throws with the name
 * of the first absent id.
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

public final class ListPscNominationItemBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view field is assigned once in the constructor and is non-null, because bind throws
   * instead of constructing when any view is missing.
   */
  @NonNull
  public final TextView txtContainer;

  @NonNull
  public final TextView txtContainerValue;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMove;

  @NonNull
  public final TextView txtMoveValue;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtRefNoValue;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusValue;

  /**
   * Reachable only from bind, which passes the nine views in the same order it looked them up.
   */
  private ListPscNominationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtContainer, @NonNull TextView txtContainerValue,
      @NonNull TextView txtDate, @NonNull TextView txtMove, @NonNull TextView txtMoveValue,
      @NonNull TextView txtRefNo, @NonNull TextView txtRefNoValue, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusValue) {
    this.rootView = rootView;
    this.txtContainer = txtContainer;
    this.txtContainerValue = txtContainerValue;
    this.txtDate = txtDate;
    this.txtMove = txtMove;
    this.txtMoveValue = txtMoveValue;
    this.txtRefNo = txtRefNo;
    this.txtRefNoValue = txtRefNoValue;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPscNominationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only shapes the root's layout params during inflation. The root is
   * attached separately when attachToParent is true, so inflate's return value is always the
   * layout root that bind expects. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static ListPscNominationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_psc_nomination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so a break leaves it naming the missing view. Example: if
   * txtMove is absent, txtContainer, txtContainerValue and txtDate are found first, the lookup of
   * txtMove returns null, id stays R.id.txtMove, and the four later ids are never looked up.
   */
  @NonNull
  public static ListPscNominationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtContainer;
      // A null result here means no view with the id was found; a view of a non-TextView class
      // would throw ClassCastException on assignment instead.
      TextView txtContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtContainer == null) {
        break missingId;
      }

      id = R.id.txtContainerValue;
      TextView txtContainerValue = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerValue == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMove;
      TextView txtMove = ViewBindings.findChildViewById(rootView, id);
      if (txtMove == null) {
        break missingId;
      }

      id = R.id.txtMoveValue;
      TextView txtMoveValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMoveValue == null) {
        break missingId;
      }

      id = R.id.txtRefNo;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txtRefNoValue;
      TextView txtRefNoValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNoValue == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusValue;
      TextView txtStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusValue == null) {
        break missingId;
      }

      // Only reached when no break fired. The cast requires the root to be a RelativeLayout.
      return new ListPscNominationItemBinding((RelativeLayout) rootView, txtContainer,
          txtContainerValue, txtDate, txtMove, txtMoveValue, txtRefNo, txtRefNoValue, txtStatus,
          txtStatusValue);
    }
    // The resource name makes the thrown message identify which of the nine ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_nominate_container_details layout, so
 * callers can reach them without repeated lookups. A caller either inflates the layout through one
 * of the inflate overloads or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every required view by id in a fixed order and hands them to the private
 * constructor. Because only bind can call that constructor, an instance exists only when every
 * view was found, so no public field is ever null. The include1 field holds a HeaderBinding built
 * from the included view, not the raw view.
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

public final class FragmentNominateContainerDetailsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind casts the given root to RelativeLayout,
   * so a layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by passing the view with id include1 to HeaderBinding.bind; the header's own views are
   * reached through this object.
   */
  @NonNull
  public final HeaderBinding include1;

  @NonNull
  public final LinearLayout layoutCntrNo;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutMove;

  @NonNull
  public final LinearLayout layoutRefNo;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * Most TextView fields come in pairs, txtX and txtXResult. bind looks each one up on its own, so
   * no pairing is checked beyond each id being present.
   */
  @NonNull
  public final TextView txtCntrNo;

  @NonNull
  public final TextView txtCntrNoResult;

  @NonNull
  public final TextView txtIssueDate;

  @NonNull
  public final TextView txtIssueDateResult;

  @NonNull
  public final TextView txtMove;

  @NonNull
  public final TextView txtMoveResult;

  /**
   * The only TextView field without a Result-suffixed partner.
   */
  @NonNull
  public final TextView txtPscResultMessage;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtRefNoResult;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusResult;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without checks
   * because bind has already rejected every null lookup.
   */
  private FragmentNominateContainerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBinding include1, @NonNull LinearLayout layoutCntrNo,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutMove,
      @NonNull LinearLayout layoutRefNo, @NonNull LinearLayout layoutStatus,
      @NonNull TextView txtCntrNo, @NonNull TextView txtCntrNoResult, @NonNull TextView txtIssueDate,
      @NonNull TextView txtIssueDateResult, @NonNull TextView txtMove,
      @NonNull TextView txtMoveResult, @NonNull TextView txtPscResultMessage,
      @NonNull TextView txtRefNo, @NonNull TextView txtRefNoResult, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusResult) {
    this.rootView = rootView;
    this.include1 = include1;
    this.layoutCntrNo = layoutCntrNo;
    this.layoutDate = layoutDate;
    this.layoutMove = layoutMove;
    this.layoutRefNo = layoutRefNo;
    this.layoutStatus = layoutStatus;
    this.txtCntrNo = txtCntrNo;
    this.txtCntrNoResult = txtCntrNoResult;
    this.txtIssueDate = txtIssueDate;
    this.txtIssueDateResult = txtIssueDateResult;
    this.txtMove = txtMove;
    this.txtMoveResult = txtMoveResult;
    this.txtPscResultMessage = txtPscResultMessage;
    this.txtRefNo = txtRefNo;
    this.txtRefNoResult = txtRefNoResult;
    this.txtStatus = txtStatus;
    this.txtStatusResult = txtStatusResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from and the root is
   * attached nowhere.
   */
  @NonNull
  public static FragmentNominateContainerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate and attaches by hand afterwards, so the new
   * root, never the parent, reaches bind in both cases. Supplying parent still lets the inflater
   * build layout params for the root. A null parent with attachToParent true throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentNominateContainerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nominate_container_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one missing. A full pass leaves
   * through the return inside the labelled block, so the code after the block runs only after a
   * break.
   */
  @NonNull
  public static FragmentNominateContainerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include1;
      View include1;
      include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // Must follow the null check above, because the included view is handed on at once to build
      // its own binding.
      HeaderBinding binding_include1 = HeaderBinding.bind(include1);

      id = R.id.layoutCntrNo;
      LinearLayout layoutCntrNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCntrNo == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutMove;
      LinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layoutRefNo;
      LinearLayout layoutRefNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefNo == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.txtCntrNo;
      TextView txtCntrNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCntrNo == null) {
        break missingId;
      }

      id = R.id.txtCntrNoResult;
      TextView txtCntrNoResult = ViewBindings.findChildViewById(rootView, id);
      if (txtCntrNoResult == null) {
        break missingId;
      }

      id = R.id.txtIssueDate;
      TextView txtIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueDate == null) {
        break missingId;
      }

      id = R.id.txtIssueDateResult;
      TextView txtIssueDateResult = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueDateResult == null) {
        break missingId;
      }

      id = R.id.txtMove;
      TextView txtMove = ViewBindings.findChildViewById(rootView, id);
      if (txtMove == null) {
        break missingId;
      }

      id = R.id.txtMoveResult;
      TextView txtMoveResult = ViewBindings.findChildViewById(rootView, id);
      if (txtMoveResult == null) {
        break missingId;
      }

      id = R.id.txtPscResultMessage;
      TextView txtPscResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPscResultMessage == null) {
        break missingId;
      }

      id = R.id.txtRefNo;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txtRefNoResult;
      TextView txtRefNoResult = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNoResult == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout.
      return new FragmentNominateContainerDetailsBinding((RelativeLayout) rootView,
          binding_include1, layoutCntrNo, layoutDate, layoutMove, layoutRefNo, layoutStatus,
          txtCntrNo, txtCntrNoResult, txtIssueDate, txtIssueDateResult, txtMove, txtMoveResult,
          txtPscResultMessage, txtRefNo, txtRefNoResult, txtStatus, txtStatusResult);
    }
    // id still holds the lookup that failed; getResourceName turns it into a name of the form
    // package:id/txtMove, so if txtMove were the first view missing, the message would end with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

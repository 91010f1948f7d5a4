/*
 * Gives typed access to the views of the fragment_nominate_history_details layout. These are one
 * Button, an included header wrapped in a HeaderBinding, ten LinearLayout rows and twenty
 * TextViews, each row sharing a suffix with one txt/txtResult pair. The layout is either inflated
 * through inflate, which always finishes in bind, or an existing root is passed to bind directly.
 * bind resolves all thirty-two child views in one pass and calls the private constructor only when
 * each is present, so a caller never sees a partly filled binding. When a view is missing, the
 * failure names the first absent id in lookup order.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentNominateHistoryDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the root it is given to RelativeLayout, so another root
   * type fails with a ClassCastException before any instance is made.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Button. bind looks it up before any other view, so if it is missing it is the one
   * named in the error, whatever else is absent.
   */
  @NonNull
  public final Button btnCancelNomination;

  /**
   * Built by passing the view with id include1 to HeaderBinding.bind, so the included layout is
   * reached through its own binding object rather than as a bare View.
   */
  @NonNull
  public final HeaderBinding include1;

  /**
   * Each of the ten LinearLayout fields shares its suffix with a txt/txtResult pair below, for
   * example layoutTerminal with txtTerminal and txtTerminalResult. The binding holds them as
   * separate references and does not check how they nest.
   */
  @NonNull
  public final LinearLayout layoutCntrNo;

  @NonNull
  public final LinearLayout layoutCouponValue;

  @NonNull
  public final LinearLayout layoutIssueDate;

  @NonNull
  public final LinearLayout layoutMove;

  @NonNull
  public final LinearLayout layoutPostDate;

  @NonNull
  public final LinearLayout layoutRefNo;

  @NonNull
  public final LinearLayout layoutSizeType;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTerminal;

  @NonNull
  public final LinearLayout layoutUsedDate;

  /**
   * Twenty TextViews in ten pairs; each txtX has a txtXResult partner. All are looked up
   * independently and required, so renaming either id in the layout breaks bind.
   */
  @NonNull
  public final TextView txtCntrNo;

  @NonNull
  public final TextView txtCntrNoResult;

  @NonNull
  public final TextView txtCouponValue;

  @NonNull
  public final TextView txtCouponValueResult;

  @NonNull
  public final TextView txtIssueDate;

  @NonNull
  public final TextView txtIssueDateResult;

  @NonNull
  public final TextView txtMove;

  @NonNull
  public final TextView txtMoveResult;

  @NonNull
  public final TextView txtPostDate;

  @NonNull
  public final TextView txtPostDateResult;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtRefNoResult;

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

  @NonNull
  public final TextView txtUsedDate;

  @NonNull
  public final TextView txtUsedDateResult;

  /**
   * Private, so every instance comes from bind after each of the thirty-two lookups has succeeded.
   * The arguments are stored as given, with no further checks.
   */
  private FragmentNominateHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelNomination, @NonNull HeaderBinding include1,
      @NonNull LinearLayout layoutCntrNo, @NonNull LinearLayout layoutCouponValue,
      @NonNull LinearLayout layoutIssueDate, @NonNull LinearLayout layoutMove,
      @NonNull LinearLayout layoutPostDate, @NonNull LinearLayout layoutRefNo,
      @NonNull LinearLayout layoutSizeType, @NonNull LinearLayout layoutStatus,
      @NonNull LinearLayout layoutTerminal, @NonNull LinearLayout layoutUsedDate,
      @NonNull TextView txtCntrNo, @NonNull TextView txtCntrNoResult,
      @NonNull TextView txtCouponValue, @NonNull TextView txtCouponValueResult,
      @NonNull TextView txtIssueDate, @NonNull TextView txtIssueDateResult,
      @NonNull TextView txtMove, @NonNull TextView txtMoveResult, @NonNull TextView txtPostDate,
      @NonNull TextView txtPostDateResult, @NonNull TextView txtRefNo,
      @NonNull TextView txtRefNoResult, @NonNull TextView txtSizeType,
      @NonNull TextView txtSizeTypeResult, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusResult, @NonNull TextView txtTerminal,
      @NonNull TextView txtTerminalResult, @NonNull TextView txtUsedDate,
      @NonNull TextView txtUsedDateResult) {
    this.rootView = rootView;
    this.btnCancelNomination = btnCancelNomination;
    this.include1 = include1;
    this.layoutCntrNo = layoutCntrNo;
    this.layoutCouponValue = layoutCouponValue;
    this.layoutIssueDate = layoutIssueDate;
    this.layoutMove = layoutMove;
    this.layoutPostDate = layoutPostDate;
    this.layoutRefNo = layoutRefNo;
    this.layoutSizeType = layoutSizeType;
    this.layoutStatus = layoutStatus;
    this.layoutTerminal = layoutTerminal;
    this.layoutUsedDate = layoutUsedDate;
    this.txtCntrNo = txtCntrNo;
    this.txtCntrNoResult = txtCntrNoResult;
    this.txtCouponValue = txtCouponValue;
    this.txtCouponValueResult = txtCouponValueResult;
    this.txtIssueDate = txtIssueDate;
    this.txtIssueDateResult = txtIssueDateResult;
    this.txtMove = txtMove;
    this.txtMoveResult = txtMoveResult;
    this.txtPostDate = txtPostDate;
    this.txtPostDateResult = txtPostDateResult;
    this.txtRefNo = txtRefNo;
    this.txtRefNoResult = txtRefNoResult;
    this.txtSizeType = txtSizeType;
    this.txtSizeTypeResult = txtSizeTypeResult;
    this.txtStatus = txtStatus;
    this.txtStatusResult = txtStatusResult;
    this.txtTerminal = txtTerminal;
    this.txtTerminalResult = txtTerminalResult;
    this.txtUsedDate = txtUsedDate;
    this.txtUsedDateResult = txtUsedDateResult;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentNominateHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView is called by hand only when
   * attachToParent is true. This keeps the value handed to bind the new root rather than the
   * parent. Passing parent with false still gives the root layout params from that container. A
   * null parent with true throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentNominateHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nominate_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order inside the labelled block, and the first null lookup breaks
   * out. Only a complete walk reaches the return, so the code after the block always ends in an
   * exception.
   */
  @NonNull
  public static FragmentNominateHistoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup, which sets the precedence of error reporting when several views are
      // missing.
      id = R.id.btnCancelNomination;
      Button btnCancelNomination = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNomination == null) {
        break missingId;
      }

      // The include is found as a plain View first; HeaderBinding.bind receives it only after the
      // null check, so a missing include is reported here rather than inside the header binding.
      id = R.id.include1;
      View include1;
      include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      HeaderBinding binding_include1 = HeaderBinding.bind(include1);

      id = R.id.layoutCntrNo;
      LinearLayout layoutCntrNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCntrNo == null) {
        break missingId;
      }

      id = R.id.layoutCouponValue;
      LinearLayout layoutCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponValue == null) {
        break missingId;
      }

      id = R.id.layoutIssueDate;
      LinearLayout layoutIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssueDate == null) {
        break missingId;
      }

      id = R.id.layoutMove;
      LinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layoutPostDate;
      LinearLayout layoutPostDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostDate == null) {
        break missingId;
      }

      id = R.id.layoutRefNo;
      LinearLayout layoutRefNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefNo == null) {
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

      id = R.id.layoutUsedDate;
      LinearLayout layoutUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsedDate == null) {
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

      id = R.id.txtCouponValue;
      TextView txtCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponValue == null) {
        break missingId;
      }

      id = R.id.txtCouponValueResult;
      TextView txtCouponValueResult = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponValueResult == null) {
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

      id = R.id.txtPostDate;
      TextView txtPostDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPostDate == null) {
        break missingId;
      }

      id = R.id.txtPostDateResult;
      TextView txtPostDateResult = ViewBindings.findChildViewById(rootView, id);
      if (txtPostDateResult == null) {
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

      id = R.id.txtUsedDate;
      TextView txtUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedDate == null) {
        break missingId;
      }

      id = R.id.txtUsedDateResult;
      TextView txtUsedDateResult = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedDateResult == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, because several
      // neighbouring parameters share a type and a swap would still compile.
      return new FragmentNominateHistoryDetailsBinding((RelativeLayout) rootView,
          btnCancelNomination, binding_include1, layoutCntrNo, layoutCouponValue, layoutIssueDate,
          layoutMove, layoutPostDate, layoutRefNo, layoutSizeType, layoutStatus, layoutTerminal,
          layoutUsedDate, txtCntrNo, txtCntrNoResult, txtCouponValue, txtCouponValueResult,
          txtIssueDate, txtIssueDateResult, txtMove, txtMoveResult, txtPostDate,
          txtPostDateResult, txtRefNo, txtRefNoResult, txtSizeType, txtSizeTypeResult, txtStatus,
          txtStatusResult, txtTerminal, txtTerminalResult, txtUsedDate, txtUsedDateResult);
    }
    // Example: if layoutCouponValue and txtUsedDate are both absent, the walk breaks at
    // layoutCouponValue, id holds R.id.layoutCouponValue, and only that name, in the form
    // package:id/layoutCouponValue, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

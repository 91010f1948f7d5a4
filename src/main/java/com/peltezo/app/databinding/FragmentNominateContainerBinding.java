/*
 * Binds the fragment_nominate_container layout to twelve typed views under a RelativeLayout root,
 * among them a submit Button, an EditText, a RadioGroup, two RadioButtons and several TextViews.
 * inflate builds the hierarchy and passes its root to bind, and bind can also wrap a hierarchy
 * that already exists. bind looks up each view by id in a fixed order and builds the instance
 * through the private constructor only once all twelve are found. The first id that yields nothing
 * ends bind with NullPointerException naming that id.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentNominateContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtxtContainerNo;

  /**
   * The two RadioButtons and radioGroupMove are separate fields found by separate lookups; bind
   * does not check how they relate in the layout.
   */
  @NonNull
  public final RadioButton inboundLaden;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioButton outboundLaden;

  @NonNull
  public final RadioGroup radioGroupMove;

  @NonNull
  public final TextView tvEbcnIntegration;

  @NonNull
  public final TextView tvMonthlyLimit;

  @NonNull
  public final TextView tvRemainBalance;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtRemark;

  /**
   * Parameter order must match the argument order in bind, since several neighbours share a type
   * and a swap would still compile.
   */
  private FragmentNominateContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText edtxtContainerNo,
      @NonNull RadioButton inboundLaden, @NonNull LinearLayout layoutBalance,
      @NonNull LinearLayout linearLayout, @NonNull RadioButton outboundLaden,
      @NonNull RadioGroup radioGroupMove, @NonNull TextView tvEbcnIntegration,
      @NonNull TextView tvMonthlyLimit, @NonNull TextView tvRemainBalance,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtRemark) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtxtContainerNo = edtxtContainerNo;
    this.inboundLaden = inboundLaden;
    this.layoutBalance = layoutBalance;
    this.linearLayout = linearLayout;
    this.outboundLaden = outboundLaden;
    this.radioGroupMove = radioGroupMove;
    this.tvEbcnIntegration = tvEbcnIntegration;
    this.tvMonthlyLimit = tvMonthlyLimit;
    this.tvRemainBalance = tvRemainBalance;
    this.txtErrorMsg = txtErrorMsg;
    this.txtRemark = txtRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNominateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNominateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nominate_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNominateContainerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtxt_container_no;
      EditText edtxtContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (edtxtContainerNo == null) {
        break missingId;
      }

      id = R.id.inboundLaden;
      RadioButton inboundLaden = ViewBindings.findChildViewById(rootView, id);
      if (inboundLaden == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.outboundLaden;
      RadioButton outboundLaden = ViewBindings.findChildViewById(rootView, id);
      if (outboundLaden == null) {
        break missingId;
      }

      // If the two RadioButtons are found but radioGroup_move is not, the break leaves id at
      // R.id.radioGroup_move and none of the five TextView lookups after it run.
      id = R.id.radioGroup_move;
      RadioGroup radioGroupMove = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMove == null) {
        break missingId;
      }

      id = R.id.tv_ebcn_integration;
      TextView tvEbcnIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvEbcnIntegration == null) {
        break missingId;
      }

      id = R.id.tv_monthly_limit;
      TextView tvMonthlyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyLimit == null) {
        break missingId;
      }

      id = R.id.tv_remain_balance;
      TextView tvRemainBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainBalance == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is some other
      // view type.
      return new FragmentNominateContainerBinding((RelativeLayout) rootView, btnSubmit,
          edtxtContainerNo, inboundLaden, layoutBalance, linearLayout, outboundLaden,
          radioGroupMove, tvEbcnIntegration, tvMonthlyLimit, tvRemainBalance, txtErrorMsg,
          txtRemark);
    }
    // Only the first missing id in lookup order is reported; getResourceName turns the int id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

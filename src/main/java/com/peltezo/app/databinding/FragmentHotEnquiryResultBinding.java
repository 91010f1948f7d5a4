/*
 * Binds R.layout.fragment_hot_enquiry_result to eleven typed fields under a RelativeLayout root: a
 * LinearLayout and ten TextViews. Both inflate overloads inflate the layout without attaching it
 * and then call bind, which checks each ID in turn and constructs only when all are present.
 * Paired names such as txtTerminal and txtTerminalValue are distinct TextViews with separate IDs,
 * so callers set each one on its own. A missing ID raises a NullPointerException naming the
 * resource.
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

public final class FragmentHotEnquiryResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only bound child that is not a TextView; txtNoteMessageHotEnquiry is looked up separately
   * from the root, so this layout and that text are reached through independent fields.
   */
  @NonNull
  public final LinearLayout layoutNoteMessageHotEnquiry;

  /**
   * Uses R.id.txt_container_no, the same ID that FragmentHotEnquiryBinding uses; each lookup is
   * scoped to its own binding's root, so the two do not collide.
   */
  @NonNull
  public final TextView txtContainerNo;

  @NonNull
  public final TextView txtContainerStatus;

  @NonNull
  public final TextView txtContainerStatusValue;

  @NonNull
  public final TextView txtEstimatedTime;

  @NonNull
  public final TextView txtEstimatedTimeValue;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtNoteMessageHotEnquiry;

  @NonNull
  public final TextView txtSearchingContainerNo;

  @NonNull
  public final TextView txtTerminal;

  @NonNull
  public final TextView txtTerminalValue;

  /**
   * Argument order matches both the field order and the lookup order in bind; a new view has to be
   * added consistently in all three places.
   */
  private FragmentHotEnquiryResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoteMessageHotEnquiry, @NonNull TextView txtContainerNo,
      @NonNull TextView txtContainerStatus, @NonNull TextView txtContainerStatusValue,
      @NonNull TextView txtEstimatedTime, @NonNull TextView txtEstimatedTimeValue,
      @NonNull TextView txtFooter, @NonNull TextView txtNoteMessageHotEnquiry,
      @NonNull TextView txtSearchingContainerNo, @NonNull TextView txtTerminal,
      @NonNull TextView txtTerminalValue) {
    this.rootView = rootView;
    this.layoutNoteMessageHotEnquiry = layoutNoteMessageHotEnquiry;
    this.txtContainerNo = txtContainerNo;
    this.txtContainerStatus = txtContainerStatus;
    this.txtContainerStatusValue = txtContainerStatusValue;
    this.txtEstimatedTime = txtEstimatedTime;
    this.txtEstimatedTimeValue = txtEstimatedTimeValue;
    this.txtFooter = txtFooter;
    this.txtNoteMessageHotEnquiry = txtNoteMessageHotEnquiry;
    this.txtSearchingContainerNo = txtSearchingContainerNo;
    this.txtTerminal = txtTerminal;
    this.txtTerminalValue = txtTerminalValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotEnquiryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotEnquiryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; the parent, if one is given,
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_hot_enquiry_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotEnquiryResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Checks go in field-name order whatever the ID style, so camelCase IDs such as
    // txtContainerStatus are interleaved with snake_case ones such as txt_footer. With both
    // txtTerminal and txt_footer absent, txt_footer is reported first.
    missingId: {
      id = R.id.layoutNoteMessageHotEnquiry;
      LinearLayout layoutNoteMessageHotEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteMessageHotEnquiry == null) {
        break missingId;
      }

      id = R.id.txt_container_no;
      TextView txtContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerNo == null) {
        break missingId;
      }

      id = R.id.txtContainerStatus;
      TextView txtContainerStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerStatus == null) {
        break missingId;
      }

      id = R.id.txtContainerStatusValue;
      TextView txtContainerStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerStatusValue == null) {
        break missingId;
      }

      id = R.id.txtEstimatedTime;
      TextView txtEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedTime == null) {
        break missingId;
      }

      id = R.id.txtEstimatedTimeValue;
      TextView txtEstimatedTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedTimeValue == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtNoteMessageHotEnquiry;
      TextView txtNoteMessageHotEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteMessageHotEnquiry == null) {
        break missingId;
      }

      id = R.id.txt_searching_container_no;
      TextView txtSearchingContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchingContainerNo == null) {
        break missingId;
      }

      id = R.id.txtTerminal;
      TextView txtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminal == null) {
        break missingId;
      }

      id = R.id.txtTerminalValue;
      TextView txtTerminalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminalValue == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentHotEnquiryResultBinding((RelativeLayout) rootView,
          layoutNoteMessageHotEnquiry, txtContainerNo, txtContainerStatus, txtContainerStatusValue,
          txtEstimatedTime, txtEstimatedTimeValue, txtFooter, txtNoteMessageHotEnquiry,
          txtSearchingContainerNo, txtTerminal, txtTerminalValue);
    }
    // id here holds the ID of the failed lookup, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

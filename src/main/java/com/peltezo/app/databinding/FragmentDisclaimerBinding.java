/*
 * Gives typed access to the views of the disclaimer screen's layout, so callers use fields instead
 * of repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_disclaimer and hand it to bind, which can also wrap a tree inflated elsewhere.
 * bind looks up the content layout and nine text views in a fixed order. It either builds the
 * binding from all of them or throws, naming the first id it could not find, and the finished
 * binding holds only final references.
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

public final class FragmentDisclaimerBinding implements ViewBinding {
  /**
   * The layout's root is kept private and handed out only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutDisclaimerContent;

  @NonNull
  public final TextView txtDisclaimerApplicableLaws;

  @NonNull
  public final TextView txtDisclaimerBreakdownOfTransmission;

  @NonNull
  public final TextView txtDisclaimerContent;

  @NonNull
  public final TextView txtDisclaimerCopyright;

  @NonNull
  public final TextView txtDisclaimerIntellectualProperty;

  @NonNull
  public final TextView txtDisclaimerLimitationOfLiability;

  @NonNull
  public final TextView txtDisclaimerNoWarranty;

  @NonNull
  public final TextView txtDisclaimerNonRepresentation;

  @NonNull
  public final TextView txtDisclaimerUseOfThisApplication;

  /**
   * The constructor is private, so bind is the only way to build a binding, and every field
   * therefore holds a view that bind has already checked for null.
   */
  private FragmentDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutDisclaimerContent,
      @NonNull TextView txtDisclaimerApplicableLaws,
      @NonNull TextView txtDisclaimerBreakdownOfTransmission,
      @NonNull TextView txtDisclaimerContent, @NonNull TextView txtDisclaimerCopyright,
      @NonNull TextView txtDisclaimerIntellectualProperty,
      @NonNull TextView txtDisclaimerLimitationOfLiability,
      @NonNull TextView txtDisclaimerNoWarranty,
      @NonNull TextView txtDisclaimerNonRepresentation,
      @NonNull TextView txtDisclaimerUseOfThisApplication) {
    this.rootView = rootView;
    this.layoutDisclaimerContent = layoutDisclaimerContent;
    this.txtDisclaimerApplicableLaws = txtDisclaimerApplicableLaws;
    this.txtDisclaimerBreakdownOfTransmission = txtDisclaimerBreakdownOfTransmission;
    this.txtDisclaimerContent = txtDisclaimerContent;
    this.txtDisclaimerCopyright = txtDisclaimerCopyright;
    this.txtDisclaimerIntellectualProperty = txtDisclaimerIntellectualProperty;
    this.txtDisclaimerLimitationOfLiability = txtDisclaimerLimitationOfLiability;
    this.txtDisclaimerNoWarranty = txtDisclaimerNoWarranty;
    this.txtDisclaimerNonRepresentation = txtDisclaimerNonRepresentation;
    this.txtDisclaimerUseOfThisApplication = txtDisclaimerUseOfThisApplication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it.
    // attachToRoot is always false here, so attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_disclaimer, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly, and the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_disclaimer_content;
      // findChildViewById is generic, so the assignment casts the result. A view with this id but
      // another class fails with ClassCastException, not with the missing-view error.
      RelativeLayout layoutDisclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimerContent == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_applicable_laws;
      TextView txtDisclaimerApplicableLaws = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerApplicableLaws == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_breakdown_of_transmission;
      TextView txtDisclaimerBreakdownOfTransmission = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerBreakdownOfTransmission == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_content;
      TextView txtDisclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerContent == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_copyright;
      TextView txtDisclaimerCopyright = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerCopyright == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_intellectual_property;
      TextView txtDisclaimerIntellectualProperty = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerIntellectualProperty == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_limitation_of_liability;
      TextView txtDisclaimerLimitationOfLiability = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerLimitationOfLiability == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_no_warranty;
      TextView txtDisclaimerNoWarranty = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerNoWarranty == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_non_representation;
      TextView txtDisclaimerNonRepresentation = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerNonRepresentation == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_use_of_this_application;
      TextView txtDisclaimerUseOfThisApplication = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerUseOfThisApplication == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root passed to bind fails here with
      // ClassCastException.
      return new FragmentDisclaimerBinding((LinearLayout) rootView, layoutDisclaimerContent,
          txtDisclaimerApplicableLaws, txtDisclaimerBreakdownOfTransmission,
          txtDisclaimerContent, txtDisclaimerCopyright, txtDisclaimerIntellectualProperty,
          txtDisclaimerLimitationOfLiability, txtDisclaimerNoWarranty,
          txtDisclaimerNonRepresentation, txtDisclaimerUseOfThisApplication);
    }
    // getResourceName turns the numeric id left by the break into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

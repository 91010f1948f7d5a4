/*
 * Holds typed references to the views of the fragment_setting layout so callers can read them as
 * fields instead of looking each one up by id. Either inflate overload creates the layout and
 * hands its root to bind, or a caller passes an existing root straight to bind. bind looks up all
 * thirteen child views by id and builds the object only when every one is present. The root itself
 * must be a LinearLayout. After construction the fields never change, and getRoot returns that
 * same root.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the bound layout: the view bind received, cast to LinearLayout, kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEng;

  @NonNull
  public final ImageView imgSC;

  @NonNull
  public final ImageView imgTC;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtCompanyCode;

  @NonNull
  public final TextView txtEng;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtLogInOut;

  @NonNull
  public final TextView txtSC;

  @NonNull
  public final TextView txtTC;

  @NonNull
  public final TextView txtTSA;

  @NonNull
  public final TextView txtTerminal;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEng,
      @NonNull ImageView imgSC, @NonNull ImageView imgTC, @NonNull ToggleButton toggleButton,
      @NonNull TextView txtAccount, @NonNull TextView txtCompanyCode, @NonNull TextView txtEng,
      @NonNull TextView txtLanguage, @NonNull TextView txtLogInOut, @NonNull TextView txtSC,
      @NonNull TextView txtTC, @NonNull TextView txtTSA, @NonNull TextView txtTerminal) {
    this.rootView = rootView;
    this.imgEng = imgEng;
    this.imgSC = imgSC;
    this.imgTC = imgTC;
    this.toggleButton = toggleButton;
    this.txtAccount = txtAccount;
    this.txtCompanyCode = txtCompanyCode;
    this.txtEng = txtEng;
    this.txtLanguage = txtLanguage;
    this.txtLogInOut = txtLogInOut;
    this.txtSC = txtSC;
    this.txtTC = txtTC;
    this.txtTSA = txtTSA;
    this.txtTerminal = txtTerminal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container; this
    // is the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the parent only supplies layout params and the
    // inflater returns the layout's own root rather than the parent. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup stores its id before searching. For example, if imgEng and imgSC are found but
      // imgTC is not, id still holds the imgTC id and the ten lookups after it never run.
      id = R.id.imgEng;
      ImageView imgEng = ViewBindings.findChildViewById(rootView, id);
      if (imgEng == null) {
        break missingId;
      }

      id = R.id.imgSC;
      ImageView imgSC = ViewBindings.findChildViewById(rootView, id);
      if (imgSC == null) {
        break missingId;
      }

      id = R.id.imgTC;
      ImageView imgTC = ViewBindings.findChildViewById(rootView, id);
      if (imgTC == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.txtAccount;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtCompanyCode;
      TextView txtCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyCode == null) {
        break missingId;
      }

      id = R.id.txtEng;
      TextView txtEng = ViewBindings.findChildViewById(rootView, id);
      if (txtEng == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtLogInOut;
      TextView txtLogInOut = ViewBindings.findChildViewById(rootView, id);
      if (txtLogInOut == null) {
        break missingId;
      }

      id = R.id.txtSC;
      TextView txtSC = ViewBindings.findChildViewById(rootView, id);
      if (txtSC == null) {
        break missingId;
      }

      id = R.id.txtTC;
      TextView txtTC = ViewBindings.findChildViewById(rootView, id);
      if (txtTC == null) {
        break missingId;
      }

      id = R.id.txtTSA;
      TextView txtTSA = ViewBindings.findChildViewById(rootView, id);
      if (txtTSA == null) {
        break missingId;
      }

      id = R.id.txtTerminal;
      TextView txtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, imgEng, imgSC, imgTC, toggleButton,
          txtAccount, txtCompanyCode, txtEng, txtLanguage, txtLogInOut, txtSC, txtTC, txtTSA,
          txtTerminal);
    }
    // Turns the numeric id of the first missing view into its resource name, so the exception
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

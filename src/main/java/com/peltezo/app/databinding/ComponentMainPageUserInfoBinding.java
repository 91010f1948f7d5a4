/*
 * Binds the main-page user info layout to typed fields: inflate creates the views, bind finds the
 * two TextViews by id, and the private constructor stores them with the LinearLayout root. bind
 * either returns a holder with every field set or throws, so callers never see a partial binding.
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

public final class ComponentMainPageUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, so it and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout lltUserInfoBox;

  @NonNull
  public final TextView pscCompanyCode;

  @NonNull
  public final TextView pscUserCode;

  private ComponentMainPageUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lltUserInfoBox, @NonNull TextView pscCompanyCode,
      @NonNull TextView pscUserCode) {
    this.rootView = rootView;
    this.lltUserInfoBox = lltUserInfoBox;
    this.pscCompanyCode = pscCompanyCode;
    this.pscUserCode = pscUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMainPageUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMainPageUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_main_page__user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMainPageUserInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any
      // lookup.
      LinearLayout lltUserInfoBox = (LinearLayout) rootView;

      id = R.id.pscCompanyCode;
      TextView pscCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (pscCompanyCode == null) {
        break missingId;
      }

      id = R.id.pscUserCode;
      TextView pscUserCode = ViewBindings.findChildViewById(rootView, id);
      if (pscUserCode == null) {
        break missingId;
      }

      return new ComponentMainPageUserInfoBinding((LinearLayout) rootView, lltUserInfoBox,
          pscCompanyCode, pscUserCode);
    }
    // If both codes are missing, pscCompanyCode is reported, because it is looked up first and the
    // break leaves id at that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

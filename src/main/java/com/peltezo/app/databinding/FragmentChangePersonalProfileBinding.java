/*
 * Gives typed access to the change-personal-profile screen: a RelativeLayout root and five
 * ChangePersonalProfileItemView children. Both inflate overloads build the tree from
 * R.layout.fragment_change_personal_profile and pass its root to bind. bind looks each child up by
 * id and either returns an instance holding all of them or throws naming the first absent id.
 * Fields are final, so an instance always refers to the tree it was bound to.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;
import com.peltezo.app.widget.ChangePersonalProfileItemView;

public final class FragmentChangePersonalProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChangePersonalProfileItemView cppivChangePassword;

  @NonNull
  public final ChangePersonalProfileItemView cppivCompanyCode;

  @NonNull
  public final ChangePersonalProfileItemView cppivMobileNumber;

  @NonNull
  public final ChangePersonalProfileItemView cppivNickname;

  @NonNull
  public final ChangePersonalProfileItemView cppivUserCode;

  /**
   * Private so instances come only through bind, after each lookup has returned a non-null view.
   */
  private FragmentChangePersonalProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ChangePersonalProfileItemView cppivChangePassword,
      @NonNull ChangePersonalProfileItemView cppivCompanyCode,
      @NonNull ChangePersonalProfileItemView cppivMobileNumber,
      @NonNull ChangePersonalProfileItemView cppivNickname,
      @NonNull ChangePersonalProfileItemView cppivUserCode) {
    this.rootView = rootView;
    this.cppivChangePassword = cppivChangePassword;
    this.cppivCompanyCode = cppivCompanyCode;
    this.cppivMobileNumber = cppivMobileNumber;
    this.cppivNickname = cppivNickname;
    this.cppivUserCode = cppivUserCode;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params for
    // that parent while still returning the inflated root, not the parent, for bind.
    View root = inflater.inflate(R.layout.fragment_change_personal_profile, parent, false);
    // True requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePersonalProfileBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // Checks follow field order, so with several views absent the earliest is reported: if
    // cppiv_company_code and cppiv_nickname are both missing, the message names
    // cppiv_company_code.
    missingId: {
      id = R.id.cppiv_change_password;
      ChangePersonalProfileItemView cppivChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (cppivChangePassword == null) {
        break missingId;
      }

      id = R.id.cppiv_company_code;
      ChangePersonalProfileItemView cppivCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (cppivCompanyCode == null) {
        break missingId;
      }

      id = R.id.cppiv_mobile_number;
      ChangePersonalProfileItemView cppivMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (cppivMobileNumber == null) {
        break missingId;
      }

      id = R.id.cppiv_nickname;
      ChangePersonalProfileItemView cppivNickname = ViewBindings.findChildViewById(rootView, id);
      if (cppivNickname == null) {
        break missingId;
      }

      id = R.id.cppiv_user_code;
      ChangePersonalProfileItemView cppivUserCode = ViewBindings.findChildViewById(rootView, id);
      if (cppivUserCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new FragmentChangePersonalProfileBinding((RelativeLayout) rootView,
          cppivChangePassword, cppivCompanyCode, cppivMobileNumber, cppivNickname,
          cppivUserCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

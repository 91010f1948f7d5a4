/*
 * Binds the component_change_user_profile__user_info layout, rooted in a LinearLayout, to two text
 * views. inflate builds the tree and passes it to bind. bind finds both views by id and throws
 * with the resource name of the first one absent.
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

public final class ComponentChangeUserProfileUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyCode;

  @NonNull
  public final TextView tvUserCode;

  /**
   * Private; instances come only from bind once both views exist.
   */
  private ComponentChangeUserProfileUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompanyCode, @NonNull TextView tvUserCode) {
    this.rootView = rootView;
    this.tvCompanyCode = tvCompanyCode;
    this.tvUserCode = tvUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChangeUserProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChangeUserProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. addView attaches the view afterwards when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.component_change_user_profile__user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChangeUserProfileUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // If tv_company_code is missing, the error names it even when tv_user_code is missing too.
      id = R.id.tv_company_code;
      TextView tvCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCode == null) {
        break missingId;
      }

      id = R.id.tv_user_code;
      TextView tvUserCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCode == null) {
        break missingId;
      }

      // Any other root type fails the LinearLayout cast.
      return new ComponentChangeUserProfileUserInfoBinding((LinearLayout) rootView, tvCompanyCode,
          tvUserCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

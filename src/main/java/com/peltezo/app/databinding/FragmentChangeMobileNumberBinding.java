/*
 * Binds the change-mobile-number layout: two buttons, a number EditText, an error TextView, and an
 * included user-info section. The included section is exposed as its own nested
 * ComponentChangeUserProfileUserInfoBinding rather than as a bare View. inflate builds
 * R.layout.fragment_change_mobile_number and passes the root to bind. bind looks up the five
 * children in declaration order, binds the included section as soon as its root is found, and
 * throws a NullPointerException naming the first missing id.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentChangeMobileNumberBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack2;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etMobileNumber;

    /**
     * Typed binding for the included layout; its views are reached through this object, whose root
     * is the view found by the include id.
     */
    @NonNull
    public final ComponentChangeUserProfileUserInfoBinding includeLayoutChangeMobileNumberUserInfo;

    @NonNull
    public final TextView tvErrorMessage;

    private FragmentChangeMobileNumberBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBack2, @NonNull Button btnSubmit, @NonNull EditText etMobileNumber,
            @NonNull ComponentChangeUserProfileUserInfoBinding includeLayoutChangeMobileNumberUserInfo,
            @NonNull TextView tvErrorMessage) {
        this.rootView = rootView;
        this.btnBack2 = btnBack2;
        this.btnSubmit = btnSubmit;
        this.etMobileNumber = etMobileNumber;
        this.includeLayoutChangeMobileNumberUserInfo = includeLayoutChangeMobileNumberUserInfo;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_mobile_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeMobileNumberBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several views are missing: the first
            // absent one in this sequence wins.
            id = R.id.btn_back_2;
            Button btnBack2 = ViewBindings.findChildViewById(rootView, id);
            if (btnBack2 == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_mobile_number;
            EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNumber == null) {
                break missingId;
            }

            // The include tag's id is used to find the included layout's root inside this tree.
            id = R.id.include_layout_change_mobile_number_user_info;
            View includeLayoutChangeMobileNumberUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (includeLayoutChangeMobileNumberUserInfo == null) {
                break missingId;
            }
            // The nested bind runs before tv_error_message is checked, so it is called even if
            // that view later turns out to be missing and this method throws.
            ComponentChangeUserProfileUserInfoBinding binding_includeLayoutChangeMobileNumberUserInfo = ComponentChangeUserProfileUserInfoBinding.bind(includeLayoutChangeMobileNumberUserInfo);

            id = R.id.tv_error_message;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw included View, so the argument matches the
            // field type.
            return new FragmentChangeMobileNumberBinding((RelativeLayout) rootView, btnBack2,
                    btnSubmit, etMobileNumber, binding_includeLayoutChangeMobileNumberUserInfo,
                    tvErrorMessage);
        }
        // Example: without et_mobile_number, id holds R.id.et_mobile_number when the break fires,
        // and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

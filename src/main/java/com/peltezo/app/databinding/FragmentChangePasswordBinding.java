/*
 * Binds the change-password layout and gives typed access to its views. These are the old, new and
 * retype password fields with their TextInputLayout wrappers, cancel and submit buttons with a
 * RelativeLayout, and two TextViews. Two included sections are exposed as nested HeaderBinding and
 * ComponentChangeUserProfileUserInfoBinding objects. inflate builds
 * R.layout.fragment_change_password and passes the root to bind. bind looks up thirteen required
 * children in a fixed order, binds each included section right after finding its root, and throws
 * a NullPointerException naming the first missing id.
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

import com.google.android.material.textfield.TextInputLayout;
import com.peltezo.app.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSubmit;

    /**
     * A RelativeLayout child found by its own id, distinct from the root RelativeLayout held in
     * rootView.
     */
    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final TextView errorMsg;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etOldPassword;

    @NonNull
    public final EditText etRetypeNewPassword;

    /**
     * Nested binding for the included header; only this wrapper is stored, not the raw included
     * View.
     */
    @NonNull
    public final HeaderBinding includeLayoutChangePasswordHeader;

    @NonNull
    public final ComponentChangeUserProfileUserInfoBinding includeLayoutChangePasswordUserInfo;

    /**
     * Each TextInputLayout is held alongside its EditText, and both are looked up separately by
     * their own ids rather than reached through each other.
     */
    @NonNull
    public final TextInputLayout layoutNewPassword;

    @NonNull
    public final TextInputLayout layoutOldPassword;

    @NonNull
    public final TextInputLayout layoutRetypeNewPassword;

    @NonNull
    public final TextView txtContent;

    /**
     * Fourteen arguments, all checked non-null by bind before this private constructor runs.
     */
    private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnSubmit,
            @NonNull RelativeLayout buttonLayout, @NonNull TextView errorMsg,
            @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
            @NonNull EditText etRetypeNewPassword,
            @NonNull HeaderBinding includeLayoutChangePasswordHeader,
            @NonNull ComponentChangeUserProfileUserInfoBinding includeLayoutChangePasswordUserInfo,
            @NonNull TextInputLayout layoutNewPassword,
            @NonNull TextInputLayout layoutOldPassword,
            @NonNull TextInputLayout layoutRetypeNewPassword, @NonNull TextView txtContent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.buttonLayout = buttonLayout;
        this.errorMsg = errorMsg;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.etRetypeNewPassword = etRetypeNewPassword;
        this.includeLayoutChangePasswordHeader = includeLayoutChangePasswordHeader;
        this.includeLayoutChangePasswordUserInfo = includeLayoutChangePasswordUserInfo;
        this.layoutNewPassword = layoutNewPassword;
        this.layoutOldPassword = layoutOldPassword;
        this.layoutRetypeNewPassword = layoutRetypeNewPassword;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that bind receives the layout root, not parent; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        // A non-null parent is required when attaching, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each lookup, so on a break it names the one view that was
        // missing, and the lookups after it never run.
        missingId: {
            // The order of these lookups fixes which id is reported when several are absent:
            // btnCancel is checked first and txt_content last.
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.errorMsg;
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_old_password;
            EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.et_retype_new_password;
            EditText etRetypeNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etRetypeNewPassword == null) {
                break missingId;
            }

            // The include's own id finds the root of the included header layout within this tree.
            id = R.id.include_layout_change_password_header;
            View includeLayoutChangePasswordHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeLayoutChangePasswordHeader == null) {
                break missingId;
            }
            // HeaderBinding.bind is called here, in the middle of the sequence, so it runs before
            // the remaining views of this layout are checked.
            HeaderBinding binding_includeLayoutChangePasswordHeader = HeaderBinding.bind(includeLayoutChangePasswordHeader);

            id = R.id.include_layout_change_password_user_info;
            View includeLayoutChangePasswordUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (includeLayoutChangePasswordUserInfo == null) {
                break missingId;
            }
            // Same pattern for the user-info include; this second nested bind likewise runs before
            // the layout_newPassword lookup.
            ComponentChangeUserProfileUserInfoBinding binding_includeLayoutChangePasswordUserInfo = ComponentChangeUserProfileUserInfoBinding.bind(includeLayoutChangePasswordUserInfo);

            id = R.id.layout_newPassword;
            TextInputLayout layoutNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewPassword == null) {
                break missingId;
            }

            id = R.id.layout_oldPassword;
            TextInputLayout layoutOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutOldPassword == null) {
                break missingId;
            }

            id = R.id.layout_retype_new_password;
            TextInputLayout layoutRetypeNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutRetypeNewPassword == null) {
                break missingId;
            }

            id = R.id.txt_content;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups; the nested bindings, not their root views,
            // go to the constructor, and the cast requires a RelativeLayout root.
            return new FragmentChangePasswordBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
                    buttonLayout, errorMsg, etNewPassword, etOldPassword, etRetypeNewPassword,
                    binding_includeLayoutChangePasswordHeader, binding_includeLayoutChangePasswordUserInfo,
                    layoutNewPassword, layoutOldPassword, layoutRetypeNewPassword, txtContent);
        }
        // Example: with layout_oldPassword missing, both nested binds have already run, id holds
        // R.id.layout_oldPassword, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

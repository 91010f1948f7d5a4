/*
 * Binds the validation-code step of changing a mobile number: back and submit buttons, a code
 * EditText, and title, content and error TextViews. inflate builds
 * R.layout.fragment_change_mobile_number_validation and passes the root to bind. bind requires all
 * six children and throws a NullPointerException naming the first missing id. getRoot yields the
 * RelativeLayout to use as the fragment's view.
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

public final class FragmentChangeMobileNumberValidationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etValidationCode;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvTitle;

    private FragmentChangeMobileNumberValidationBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBack, @NonNull Button btnSubmit,
            @NonNull EditText etValidationCode, @NonNull TextView tvContent,
            @NonNull TextView tvErrorMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.etValidationCode = etValidationCode;
        this.tvContent = tvContent;
        this.tvErrorMessage = tvErrorMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeMobileNumberValidationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the root then has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeMobileNumberValidationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call, and attaching is done by hand below, so the
        // returned view is the layout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_change_mobile_number_validation, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeMobileNumberValidationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves this block with id still set to the id that failed, and the code after
        // the block turns it into a readable name.
        missingId: {
            // Checked first, so if both btn_back and tv_title are missing, the message names
            // btn_back.
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_validation_code;
            EditText etValidationCode = ViewBindings.findChildViewById(rootView, id);
            if (etValidationCode == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_error_message;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All six views were found; the cast assumes the layout root is a RelativeLayout.
            return new FragmentChangeMobileNumberValidationBinding((RelativeLayout) rootView, btnBack,
                    btnSubmit, etValidationCode, tvContent, tvErrorMessage, tvTitle);
        }
        // getResourceName resolves the int id to its package:id/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

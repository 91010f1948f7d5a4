/*
 * Binds the change-nickname layout, holding its RelativeLayout root, back and submit buttons, the
 * nickname EditText and an error TextView. inflate builds R.layout.fragment_change_nickname and
 * delegates to bind. bind finds the four children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class FragmentChangeNicknameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack2;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etNickName;

    @NonNull
    public final TextView tvErrorMessage;

    /**
     * Private; bind is the only path that creates an instance, and it does so only after every
     * view has been found.
     */
    private FragmentChangeNicknameBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBack2, @NonNull Button btnSubmit, @NonNull EditText etNickName,
            @NonNull TextView tvErrorMessage) {
        this.rootView = rootView;
        this.btnBack2 = btnBack2;
        this.btnSubmit = btnSubmit;
        this.etNickName = etNickName;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.fragment_change_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeNicknameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The label lets any failed lookup jump past the constructor call straight to the
        // exception.
        missingId: {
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

            // Each lookup searches the whole subtree under the root, so the first descendant
            // carrying this id is the one taken.
            id = R.id.etNickName;
            EditText etNickName = ViewBindings.findChildViewById(rootView, id);
            if (etNickName == null) {
                break missingId;
            }

            id = R.id.tv_error_message;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            return new FragmentChangeNicknameBinding((RelativeLayout) rootView, btnBack2, btnSubmit,
                    etNickName, tvErrorMessage);
        }
        // Example: if only tv_error_message is missing, the three earlier lookups succeed, id ends
        // as R.id.tv_error_message, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the bookmark fragment layout, exposing its RelativeLayout root and the one ListView with
 * id lv_bookmark. inflate builds R.layout.fragment_bookmark and delegates to bind, which throws a
 * NullPointerException naming lv_bookmark when the list is absent.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentBookmarkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView lvBookmark;

    private FragmentBookmarkBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView lvBookmark) {
        this.rootView = rootView;
        this.lvBookmark = lvBookmark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the layout's own root even when it was attached, never on parent.
        return bind(root);
    }

    @NonNull
    public static FragmentBookmarkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before the search so that the failure path after the block can name it.
            id = R.id.lv_bookmark;
            ListView lvBookmark = ViewBindings.findChildViewById(rootView, id);
            if (lvBookmark == null) {
                break missingId;
            }

            return new FragmentBookmarkBinding((RelativeLayout) rootView, lvBookmark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the single image view in the block yard location map layout. inflate
 * builds the tree from R.layout.fragment_block_yard_location_map and hands the root to bind. bind
 * requires that one child by id and wraps it together with the RelativeLayout root. If the view is
 * absent, bind throws a NullPointerException that names its id.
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

import com.navercorp.volleyextensions.view.MultiLevelSingleTapZoomNetworkImageView;
import com.peltezo.app.R;

public final class FragmentBlockYardLocationMapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MultiLevelSingleTapZoomNetworkImageView zoomNetworkimageview;

    private FragmentBlockYardLocationMapBinding(@NonNull RelativeLayout rootView,
            @NonNull MultiLevelSingleTapZoomNetworkImageView zoomNetworkimageview) {
        this.rootView = rootView;
        this.zoomNetworkimageview = zoomNetworkimageview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlockYardLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlockYardLocationMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params; attachment, if requested, is done by
        // addView, so bind still receives the layout root.
        View root = inflater.inflate(R.layout.fragment_block_yard_location_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBlockYardLocationMapBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, the break path can only ever report R.id.zoom_networkimageview.
        missingId: {
            id = R.id.zoom_networkimageview;
            MultiLevelSingleTapZoomNetworkImageView zoomNetworkimageview = ViewBindings.findChildViewById(rootView, id);
            if (zoomNetworkimageview == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new FragmentBlockYardLocationMapBinding((RelativeLayout) rootView, zoomNetworkimageview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

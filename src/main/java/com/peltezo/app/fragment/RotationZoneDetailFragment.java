/*
 * Gives ZoomImageFragment the rotation zone detail layout. The caller sets the image URL and
 * sender id before showing it.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentRotationZoneDetailBinding;

/**
 * A rotation zone's map image.
 */
public class RotationZoneDetailFragment extends ZoomImageFragment {

    public RotationZoneDetailFragment() {
        super(R.string.landing_menu7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRotationZoneDetailBinding binding = FragmentRotationZoneDetailBinding.inflate(inflater, container, false);
        // Set before onViewCreated runs, which loads the URL into this view.
        imageView = binding.zoomNetworkimageview;
        return binding.getRoot();
    }
}

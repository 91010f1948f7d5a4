/*
 * Supplies the block yard map layout to ZoomImageFragment, which sets up the title bar and loads
 * the image once the view exists.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentBlockYardLocationMapBinding;

/**
 * A block yard's location map.
 */
public class BlockYardLocationMapFragment extends ZoomImageFragment {

    public BlockYardLocationMapFragment() {
        // The title for the title bar. The image URL and sender id come from the inherited
        // setters.
        super(R.string.landing_menu8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBlockYardLocationMapBinding binding = FragmentBlockYardLocationMapBinding.inflate(inflater, container, false);
        // Must be set here because ZoomImageFragment.onViewCreated loads the URL into imageView
        // right after.
        imageView = binding.zoomNetworkimageview;
        return binding.getRoot();
    }
}

/*
 * The caller sets the four strings through the setters before the fragment is shown, and
 * onViewCreated puts them into the title bar and the text views. A click on the image builds a
 * detail fragment carrying the same URL and sender id and pushes it through MainActivity. Any
 * other click goes to the title bar handler.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentRotationZoneMapBinding;
import com.peltezo.app.setting.SettingManager;

/**
 * A rotation zone with its text: the terminal location and the zone, and an image that opens the
 * zone's map in RotationZoneDetailFragment.
 */
public class RotationZoneMapFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each stays null until its setter is called; setText with null shows an empty text.
     */
    private String imageUrl, terminalLocation, senderId, message;
    private FragmentRotationZoneMapBinding binding;

    public RotationZoneMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRotationZoneMapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        // The sender id selects which terminal logo the title bar shows.
        initTitleBar(view, this, R.string.landing_menu7, SettingManager.getInstance().getTerminalLogo(senderId));
        binding.txtTerminalLocation.setText(terminalLocation);
        binding.txtRotationZoneResult.setText(message);
        // The image gets its own listener so onClick can tell it apart from the title bar by
        // identity.
        binding.imageViewRotationZone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by reference to the bound view, so only the zone image opens the detail page.
        if (v == binding.imageViewRotationZone) {
            RotationZoneDetailFragment rotationZoneDetailFragment = new RotationZoneDetailFragment();
            rotationZoneDetailFragment.setImageUrl(imageUrl);
            rotationZoneDetailFragment.setSenderId(senderId);
            ((MainActivity) getActivity()).showNextFragment(rotationZoneDetailFragment);
        } else {
            // Anything else, such as the back button or the root, is handed to the title bar
            // handler.
            onClickTitleBar(v);
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTerminalLocation(String terminalLocation) {
        this.terminalLocation = terminalLocation;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}

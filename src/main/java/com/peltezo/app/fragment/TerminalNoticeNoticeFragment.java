/*
 * Feeds the notice layout to ZoomImageFragment and changes only how clicks are handled. Outside
 * pop-up mode every click goes to the base handler, and in pop-up mode only the back button acts.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentTerminalNoticeNoticeBinding;

/**
 * An image-only terminal notice. In pop-up mode it sits in fragment_pop, and back pops it there.
 */
public class TerminalNoticeNoticeFragment extends ZoomImageFragment {
    private String time;
    /**
     * False by default, so the fragment behaves like any other zoom image page unless
     * setPopUp(true) is called.
     */
    private boolean popUp;

    public TerminalNoticeNoticeFragment() {
        super(R.string.landing_menu9);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTerminalNoticeNoticeBinding binding = FragmentTerminalNoticeNoticeBinding.inflate(inflater, container, false);
        // Must be set before onViewCreated, which loads the image into it.
        imageView = binding.zoomNetworkimageview;
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // In pop-up mode clicks other than back, including those on the root, are swallowed.
        if (!popUp) {
            super.onClick(v);
        } else if (v == btnBack) {
            // Pops one entry from the activity's back stack instead of going through the title
            // bar's handling.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPopUp(boolean popUp) {
        this.popUp = popUp;
    }
}

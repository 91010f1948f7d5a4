package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.SettingManager;

/**
 * A zoomable network image under the title bar, with the sender terminal's logo. Subclasses
 * inflate their layout in onCreateView and set imageView.
 */
abstract class ZoomImageFragment extends BaseFragment implements View.OnClickListener {
    private final int titleId;
    private String imageUrl, senderId;
    protected NetworkImageView imageView;

    ZoomImageFragment(int titleId) {
        this.titleId = titleId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //prevent clicks from reaching the views behind this fragment
        view.setOnClickListener(this);
        initTitleBar(view, this, titleId, SettingManager.getInstance().getTerminalLogo(senderId));
        imageView.setImageUrl(imageUrl, VolleyRequestManager.getInstance(getActivity()).getImageLoader());
    }

    @Override
    public void onClick(View v) {
        onClickTitleBar(v);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
}

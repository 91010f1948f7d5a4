/*
 * Shows a fixed layout under the title bar with no logo, and every click, whether on the title bar
 * or on the page, goes to onClickTitleBar.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentDisclaimerBinding;

/**
 * The disclaimer: its sections are the layout's texts.
 */
public class DisclaimerFragment extends BaseFragment implements View.OnClickListener {
    private FragmentDisclaimerBinding binding;

    public DisclaimerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDisclaimerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A listener on the root takes clicks that would otherwise fall through to the views
        // beneath this fragment.
        view.setOnClickListener(this);
        initTitleBar(view, this, R.string.left_menu_disclaimer, null);
    }

    @Override
    public void onClick(View v) {
        onClickTitleBar(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding stops this fragment from holding on to its views once it is
        // destroyed.
        binding = null;
    }
}

/*
 * Shows a fixed announcements web page inside a WebView, with a header that carries a back button.
 * Links the user follows stay in the same WebView, except links ending in ".pdf", which open in
 * HkspaPdfViewFragment through MainActivity.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentHkspaBinding;

public class HKSPAFragment extends BaseFragment {

    private FragmentHkspaBinding binding;

    private WebView webView;
    private String webUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentHkspaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webUrl = "https://www.portal.example//news/hkspa/announcement.htm";

        binding.includeLayoutHkspaHeader.txtTerminalName.setText(R.string.landing_menu_hkspa);
        // Pops the activity's fragment back stack to return to the previous screen.
        binding.includeLayoutHkspaHeader.btnBack.setOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });

        webView = binding.webView;

        // Passing true also clears the disk cache, so the page is fetched again each time the view
        // is created.
        webView.clearCache(true);

        // this will enable the javascript and zoom in/out buttons
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on, while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The check is a plain suffix match, so a PDF link with a query string or in
                // uppercase is loaded as an ordinary page instead.
                if (url.endsWith(".pdf")) {
                    HkspaPdfViewFragment hkspaPdfViewFragment = HkspaPdfViewFragment.newInstance(url);
                    ((MainActivity)getActivity()).showNextFragment(hkspaPdfViewFragment);
                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from loading the link itself. That is why the
                // else branch must call loadUrl explicitly.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}

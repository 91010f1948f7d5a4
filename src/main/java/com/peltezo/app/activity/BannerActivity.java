/*
 * Decides whether to show a full-screen web banner by first asking the server which notices are
 * flagged, then probing banner URLs one at a time. The flag response picks a starting URL;
 * checkBannerUrl issues a plain GET on a background thread and either shows the page or hands the
 * URL to closeWebView. closeWebView either chains to the next URL or finishes the activity.
 * currentUrl and skipCheckingInfoNotice are the state shared by this chain, so close, back and
 * failed probes all continue from wherever the chain currently is.
 */
package com.peltezo.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.MyApplication;
import com.peltezo.app.R;
import com.peltezo.app.databinding.ActivityBannerBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.util.HandlersUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class BannerActivity extends AppCompatActivity {
    private ActivityBannerBinding binding;

    /**
     * Read once per instance; closeWebView compares URLs against these two with equalsIgnoreCase
     * to choose the next step.
     */
    private final String HKIPORT_INFO_URL = NetworkSetting.getBannerInfoUrl();
    private final String HKIPORT_ERROR_URL = NetworkSetting.getBannerErrorUrl();

    protected WebView webView;
    protected ImageButton btnClose;
    /**
     * Last URL passed to checkBannerUrl; close and back forward it so closeWebView knows which
     * step of the chain the user is leaving.
     */
    private String currentUrl;
    /**
     * Set only by showBanner; used solely to choose the exit animation.
     */
    private boolean isShowBanner = false;
    /**
     * True only when the server marks the info notice active, which makes the error banner the
     * final step.
     */
    private boolean skipCheckingInfoNotice = false;

    public final static String TAG = "BannerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initUi, which uses the webView and btnClose fields assigned here.
        BindViews();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        initUi();

        checkSystemInfoAndErrorNotice();
    }

    // Check whether system notice is active or not
    private void checkSystemInfoAndErrorNotice() {
        // Reset on every check so a value from an earlier run cannot shorten the chain.
        skipCheckingInfoNotice = false;

        String url = NetworkSetting.checkNotificationUrl();

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());

                        try {
                            JSONObject Result = response.getJSONObject("Result");
                            // Any other status, a null ServerSetting, a missing key or a JSON
                            // exception skips the flag branch and falls through to the default
                            // chain below.
                            if (Result.getInt("Status") == 1 &&
                                    !Result.isNull("ServerSetting")) {

                                JSONObject ServerSetting = Result.getJSONObject("ServerSetting");

                                boolean isTruckerErrorNoticeActive = false;
                                boolean isTruckerInfoNoticeActive = false;

                                // A value of 0 means the notice is active; a null or missing flag
                                // leaves it inactive.
                                if (!ServerSetting.isNull("NoticeErrorUrlTrucker") &&
                                        ServerSetting.getInt("NoticeErrorUrlTrucker") == 0) {
                                    isTruckerErrorNoticeActive = true;
                                }

                                if (!ServerSetting.isNull("NoticeInfoUrlTrucker") &&
                                        ServerSetting.getInt("NoticeInfoUrlTrucker") == 0) {
                                    isTruckerInfoNoticeActive = true;
                                }

                                // both error and info notice are active, skip checking web url
                                if (isTruckerErrorNoticeActive && isTruckerInfoNoticeActive) {
                                    // Passing the info URL makes closeWebView finish at once, with
                                    // no network probe and no banner shown.
                                    closeWebView(HKIPORT_INFO_URL);
                                    return;

                                } else if (isTruckerErrorNoticeActive) { // only error notice is active
                                    // check whether website info notice url has content or not
                                    checkBannerUrl(HKIPORT_INFO_URL);
                                    return;

                                } else if (isTruckerInfoNoticeActive) { // only info notice is active
                                    // check whether website error notice url has content or not
                                    skipCheckingInfoNotice = true;
                                    // The flag is set before the probe so that the closeWebView
                                    // call after the error banner finishes instead of moving on to
                                    // the info URL.
                                    checkBannerUrl(HKIPORT_ERROR_URL);
                                    return;
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Default chain: probe the error URL first, then the info URL.
                        checkBannerUrl(HKIPORT_ERROR_URL);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed flag request takes the same default chain.
                        checkBannerUrl(HKIPORT_ERROR_URL);
                    }
                });

        // Adding request to request queue
        request.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(this).addToRequestQueue(request);
    }

    private void BindViews() {
        webView = binding.webviewBanner;

        // btnClose is assigned inside the call, so the field is set before the listener can run.
        HandlersUtil.ApplyOnClickHandler(btnClose = binding.btnClose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseBtnClicked();
            }
        });
    }

    /**
     * If closeWebView chains to the info URL, the button is hidden now and shown again by
     * showBanner if that page answers 200.
     */
    protected void onCloseBtnClicked() {
        closeWebView(currentUrl);
        btnClose.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back leaves only when closeWebView decides to finish.
        onCloseBtnClicked();
    }

    private void initUi() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Kept hidden until a probe returns 200 and showBanner reveals it.
        webView.setVisibility(View.INVISIBLE);
        webView.clearCache(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);

        btnClose.setVisibility(View.INVISIBLE);
    }

    private void checkBannerUrl(String url) {
        currentUrl = url;

        Thread networkThread = new Thread(() -> {
            try {
                URL directUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) directUrl.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();

                int responseCode = connection.getResponseCode();

                Log.i(TAG, "banner url = " + url);
                Log.i(TAG, "banner http response code = " + responseCode);

                // Only exactly 200 counts as content; for example, 204, 404 or 500 all move the
                // chain on as if the banner were empty.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // showBanner touches views, so it is posted to the UI thread.
                    runOnUiThread(() -> showBanner(url));
                } else {
                    closeWebView(url);
                }

                connection.disconnect();
            } catch (IOException e) {
                closeWebView(url);
                Log.e(TAG, e.toString());
            }
        });

        networkThread.start();
    }

    private void showBanner(String url) {
        isShowBanner = true;
        // Loads the same URL that was just probed.
        webView.loadUrl(url);
        webView.setVisibility(View.VISIBLE);
        btnClose.setVisibility(View.VISIBLE);
    }

    private void closeWebView(String url) {
        // After the error banner, the info banner is tried next unless the server already marked
        // the info notice as active; then the error banner is the last one.
        // Before the first check starts the URL is still null, and close and back do nothing.
        if (HKIPORT_ERROR_URL.equalsIgnoreCase(url) && !skipCheckingInfoNotice) {
            checkBannerUrl(HKIPORT_INFO_URL);
        } else if (HKIPORT_INFO_URL.equalsIgnoreCase(url) || skipCheckingInfoNotice) {

            if (skipCheckingInfoNotice) {
                skipCheckingInfoNotice = false;
            }

            ((MyApplication) getApplication()).setShowBanner(false);
            // The app-wide flag stays false until BaseActivity.onStart sets it back to true when
            // the started-activity count rises from zero.
            finish();

            if (isShowBanner) {
                // Slide-down exit only when a banner was visible; with nothing shown, the activity
                // closes without animation.
                overridePendingTransition(0, R.anim.pop_down);
            } else {
                overridePendingTransition(0, 0);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view binding so the destroyed views are not held.
        binding = null;
    }
}

/*
 * Offers four rotation zone buttons, fetches the chosen zone's rotation record over HTTP and opens
 * a screen for it. Each button maps to a terminal id constant and a zone code, which sendRequest
 * turns into a URL and queues through Volley while a loading overlay is shown. On a response,
 * RotationZoneMapFragment opens when the record has rotation zone text, and
 * RotationZoneDetailFragment opens otherwise. On a network error, a dialog is shown and the whole
 * back stack is popped. Both listeners hide the loading overlay.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentRotationZoneListBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONObject;

public class RotationZoneListFragment extends BaseFragment implements View.OnClickListener {


    /**
     * These ids are passed to NetworkSetting.getRotationZoneURL with the zone code: HIT4 and HIT9
     * use the HIT id, while T125 and T9 use the MTL id.
     */
    private static final Integer terminalId_HIT = 1;
    private static final Integer terminalId_MTL = 2;

    private Integer currentTerminalId;

    private FragmentRotationZoneListBinding binding;

    // ========================================
    // Variable
    // ========================================

    private View rotationZoneBtnHIT4;
    private View rotationZoneBtnHIT9;
    private View rotationZoneBtnMTL125;
    private View rotationZoneBtnMTL9;

    // ========================================
    // Initialization
    // ========================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup root,
            Bundle savedInstanceState
    ) {
        binding = FragmentRotationZoneListBinding.inflate(inflater, root, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Clicks on the root view also arrive at onClick; they match no zone button and only reach
        // onClickTitleBar.
        v.setOnClickListener(this);

        initTitleBar(v, this, R.string.landing_menu7, null);

        rotationZoneBtnHIT4 = binding.rotationZoneBtnHIT4;
        rotationZoneBtnHIT9 = binding.rotationZoneBtnHIT9;
        rotationZoneBtnMTL125 = binding.rotationZoneBtnMTL125;
        rotationZoneBtnMTL9 = binding.rotationZoneBtnMTL9;

        rotationZoneBtnHIT4.setOnClickListener(this);
        rotationZoneBtnHIT9.setOnClickListener(this);
        rotationZoneBtnMTL125.setOnClickListener(this);
        rotationZoneBtnMTL9.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    // ========================================
    // OnClickListener
    // ========================================

    @Override
    public void onClick(View v) {
        // The result is ignored, so every click still falls through to the zone checks below.
        onClickTitleBar(v);

        // zone buttons
        if (v == rotationZoneBtnHIT4) {
            sendRequest(terminalId_HIT, "HIT4");
        } else if (v == rotationZoneBtnHIT9) {
            sendRequest(terminalId_HIT, "HIT9");
        } else if (v == rotationZoneBtnMTL125) {
            sendRequest(terminalId_MTL, "T125");
        } else if (v == rotationZoneBtnMTL9) {
            sendRequest(terminalId_MTL, "T9");
        }

    }

    // ========================================
    // SendRequest
    // ========================================

    // send Request
    private void sendRequest(final Integer terminalId, String zoneCode) {
        // The URL comes from the terminal id and zone code; for example, the second button passes
        // terminalId_HIT with "HIT9". How the URL is composed is left to NetworkSetting.
        String url = NetworkSetting.getRotationZoneURL(terminalId, zoneCode, getContext());

        // Request a JSON response from the provided URL.
        // Timeout is 5000 ms with Volley's default of one retry and backoff 1. That makes the
        // second attempt 10000 ms, so the error listener runs after about 15 s.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        // The fields default to empty strings, so a record that is missing, null
                        // or skipped still leads to a screen.
                        String imageUrl = "";
                        String terminalLocation = "";
                        String rotationZone = "";
                        String senderId = "";

                        // Json parse
                        try {
                            JSONObject iportRotationList = response.getJSONObject("IportRotationList");
                            int status = iportRotationList.getInt("Status");
                            int recordCount = iportRotationList.getInt("RecordCount");

                            // The record is read only for status 1 with at least one record.
                            // Otherwise all four fields stay empty, and the detail screen opens
                            // with an empty image URL and sender id.
                            if (status == 1 && recordCount > 0) {

                                // IportRotation is read as a single object, so a response holding
                                // an array there throws, and the catch below opens no screen.
                                JSONObject iportRotation = iportRotationList.getJSONObject("IportRotation");

                                if (!iportRotation.isNull("ImageUrl"))
                                    imageUrl = iportRotation.getString("ImageUrl");

                                if (!iportRotation.isNull("TerminalLocation"))
                                    terminalLocation = iportRotation.getString("TerminalLocation");

                                if (!iportRotation.isNull("RotationZone"))
                                    rotationZone = iportRotation.getString("RotationZone");

                                // The sender id comes from the record's TerminalId field, not from
                                // the id used to build the request.
                                if (!iportRotation.isNull("TerminalId"))
                                    senderId = iportRotation.getString("TerminalId");
                            }

                            // decide to show RotationZoneDetailFragment or RotationZoneMapFragment
                            if (rotationZone == null || rotationZone.isEmpty()) {
                                RotationZoneDetailFragment rotationZoneDetailFragment = new RotationZoneDetailFragment();
                                rotationZoneDetailFragment.setImageUrl(imageUrl);
                                rotationZoneDetailFragment.setSenderId(senderId);
                                ((MainActivity) getActivity()).showNextFragment(rotationZoneDetailFragment);
                            } else {
                                RotationZoneMapFragment rotationZoneMapFragment = new RotationZoneMapFragment();
                                rotationZoneMapFragment.setImageUrl(imageUrl);
                                rotationZoneMapFragment.setTerminalLocation(terminalLocation);
                                rotationZoneMapFragment.setSenderId(senderId);
                                rotationZoneMapFragment.setMessage(rotationZone);
                                ((MainActivity) getActivity()).showNextFragment(rotationZoneMapFragment);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The overlay is hidden before the activity check, so it closes even after the
                // fragment has been detached.
                LoadingView.hideLoading();
                if (getActivity() == null) return;
                DialogHelper.showDialog(RotationZoneListFragment.this.getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry on the
                // back stack, not just this fragment.
                RotationZoneListFragment.this.getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        // show loading > send request > handle and hide loading
        LoadingView.showLoading(getActivity());

        // config
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // send request
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsObjRequest);
    }

}

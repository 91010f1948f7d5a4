/*
 * Shows six yard buttons and, when one is tapped, fetches the block yard location for that
 * button's terminal number and yard code, then opens a map fragment with the returned image URL
 * and terminal id. onCreateView inflates the binding, onViewCreated takes the buttons from it and
 * registers this fragment as their listener, and onClick maps the tapped button to a terminal and
 * code for sendRequest. sendRequest shows a loading overlay, queues a GET on the shared Volley
 * queue, and hides the overlay on both the success and the error path. A network error shows a
 * dialog and clears the whole back stack.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentBlockYardLocationListBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONObject;

public class BlockYardLocationListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Terminal numbers passed to the URL builder; HIT and MTL each back two buttons with different
     * yard codes, so only the pair of terminal and code picks a yard.
     */
    private static final Integer terminalId_HIT = 1;
    private static final Integer terminalId_MTL = 2;
    private static final Integer terminalId_CHT = 3;
    private static final Integer terminalId_ACT = 6;
    /**
     * Set in onCreateView and read in onViewCreated, so the button fields below are valid only
     * after both have run.
     */
    private FragmentBlockYardLocationListBinding binding;

    /**
     * Kept so onClick can match the clicked view by reference.
     */
    private View blockYardBtnHIT4;
    private View blockYardBtnHIT9;
    private View blockYardBtnMTL125;
    private View blockYardBtnMTL9;
    private View blockYardBtnACT;
    private View blockYardBtnCHT;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBlockYardLocationListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view also reports to onClick, where none of the yard branches match it.
        view.setOnClickListener(this);
        initTitleBar(view, this, R.string.landing_menu8, null);

        blockYardBtnHIT4 = binding.blockYardBtnHIT4;
        blockYardBtnHIT9 = binding.blockYardBtnHIT9;
        blockYardBtnMTL125 = binding.blockYardBtnMTL125;
        blockYardBtnMTL9 = binding.blockYardBtnMTL9;
        blockYardBtnACT = binding.blockYardBtnACT;
        blockYardBtnCHT = binding.blockYardBtnCHT;

        blockYardBtnHIT4.setOnClickListener(this);
        blockYardBtnHIT9.setOnClickListener(this);
        blockYardBtnMTL125.setOnClickListener(this);
        blockYardBtnMTL9.setOnClickListener(this);
        blockYardBtnACT.setOnClickListener(this);
        blockYardBtnCHT.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {

        // Runs for every click before the yard checks; a yard button is not matched there and
        // reaches its branch below.
        onClickTitleBar(v);

        // Matching is by view identity; for example, tapping the MTL9 button sends terminal 2 with
        // yard code "T9".
        if (v == blockYardBtnHIT4) {
            sendRequest(terminalId_HIT, "HIT4");

        } else if (v == blockYardBtnHIT9) {
            sendRequest(terminalId_HIT, "HIT9");

        } else if (v == blockYardBtnMTL125) {
            sendRequest(terminalId_MTL, "T125");

        } else if (v == blockYardBtnMTL9) {
            sendRequest(terminalId_MTL, "T9");

        } else if (v == blockYardBtnACT) {
            sendRequest(terminalId_ACT, "ACT");

        } else if (v == blockYardBtnCHT) {
            sendRequest(terminalId_CHT, "CHT");
        }
    }

    private void sendRequest(Integer terminalId, String yardCode) {
        String requestUrl = NetworkSetting.getBlockYardLocationURL(terminalId, yardCode, getContext());
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());

                        try {
                            // A missing key or a wrong type throws a JSONException that the catch
                            // below absorbs, so no map opens but the overlay is still hidden.
                            JSONObject iportBlockListObject = response.getJSONObject("IportBlockList");

                            int status = iportBlockListObject.getInt("Status");
                            int recordCount = iportBlockListObject.getInt("RecordCount");

                            String senderId = "";
                            String imageUrl = "";
                            // When Status is not 1 or RecordCount is 0, both values stay empty
                            // strings and the map fragment is still opened with them.
                            if (status == 1 && recordCount > 0) {
                                JSONObject iportBlockObject = iportBlockListObject.getJSONObject("IportBlock");
                                // The isNull checks stop a JSON null from being read through
                                // getString, which would give the text "null".
                                if (!iportBlockObject.isNull("TerminalId")) {
                                    senderId = iportBlockObject.getString("TerminalId");
                                }
                                if (!iportBlockObject.isNull("ImageUrl")) {
                                    imageUrl = iportBlockObject.getString("ImageUrl");
                                }
                            }

                            BlockYardLocationMapFragment fragment = new BlockYardLocationMapFragment();
                            fragment.setImageUrl(imageUrl);
                            fragment.setSenderId(senderId);
                            ((MainActivity) getActivity()).showNextFragment(fragment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Placed after the try/catch so the overlay is cleared even when parsing
                        // fails.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                // The fragment may be detached by the time the error arrives, and getString would
                // then throw.
                if (getActivity() == null) return;
                // popup
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        // Shown before the request is queued, so the overlay covers the whole request.
        LoadingView.showLoading(getActivity());
        // Timeout from NetworkSetting, with Volley's default retry count and backoff multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsonRequest);
    }
}

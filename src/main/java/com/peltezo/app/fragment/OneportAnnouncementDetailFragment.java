/*
 * Shows one announcement, taken either from a JSON object the caller supplies or, when none is
 * supplied, fetched by contentID. With announcementObj set, onViewCreated renders its
 * IportGeneralNotice fields directly. With it null, the screen marks itself a pop-up and
 * sendRequest loads the notice. The Read link then closes the screen: a pop-up pops the back
 * stack, and otherwise MainActivity is brought up and the host activity finishes.
 */
package com.peltezo.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentOneportAnnouncementDetailBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONException;
import org.json.JSONObject;

public class OneportAnnouncementDetailFragment extends BaseFragment implements View.OnClickListener {
    private TextView txtDate;
    private TextView txtContent;
    private TextView txtRead;
    /**
     * Set before the view is created to show a notice without a network call; null means the
     * notice is fetched by contentID.
     */
    public JSONObject announcementObj = null;
    /**
     * Becomes true only on the fetch path; it decides how the Read link closes the screen.
     */
    public boolean isPopUp = false;
    /**
     * Id sent in the notice URL; it is read only when announcementObj is null.
     */
    public String contentID = "";
    private FragmentOneportAnnouncementDetailBinding binding;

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
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentOneportAnnouncementDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering the root as a click target sends background taps to onClick, which ignores
        // everything except txtRead.
        view.setOnClickListener(this);

        txtDate = binding.txtDate;
        txtContent = binding.txtContent;
        txtRead = binding.txtRead;

        txtRead.setOnClickListener(this);

        if (announcementObj == null) {
            isPopUp = true;
            sendRequest();
        } else {
            try {
                // The supplied object wraps the notice under IportGeneralNotice, the same shape as
                // the fetch reply, but its Status is not checked here.
                JSONObject resultObj = announcementObj.getJSONObject("IportGeneralNotice");

                String content = resultObj.getString("Message");
                // CreateDate and CreateTime are joined with a single space.
                String date = resultObj.getString("CreateDate") + " " + resultObj.getString("CreateTime");

                txtDate.setText(date);
                // Html.fromHtml turns any markup in the read_underline string resource into styled
                // text.
                txtRead.setText(Html.fromHtml(getString(R.string.read_underline)));
                txtContent.setText(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Shown in both modes, so the link is visible even while a fetch is pending or after
        // parsing has failed.
        txtRead.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view == txtRead) {
            // A pop-up closes by popping back. Otherwise MainActivity is started with SINGLE_TOP,
            // which reuses it if it is already on top instead of stacking a new copy, and the
            // activity showing the notice is finished.
            if (isPopUp) {
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                Intent i = new Intent(getActivity(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                getActivity().finish();
            }
        }
    }


    /**
     * Fetches the notice for contentID. Status 1 fills the same views as the supplied-object path;
     * any other Status shows a not-found dialog and pops this fragment.
     */
    private void sendRequest() {
        String url = NetworkSetting.getGeneralNoticeURL(
                contentID, getContext());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        try {
                            JSONObject resultObj = response.getJSONObject("IportGeneralNotice");
                            int status = resultObj.getInt("Status");

                            if (status == 1) {
                                String content = resultObj.getString("Message");
                                String date = resultObj.getString("CreateDate") + " " + resultObj.getString("CreateTime");

                                txtDate.setText(date);
                                txtRead.setText(Html.fromHtml(getString(R.string.read_underline)));
                                txtContent.setText(content);
                            } else {
                                DialogHelper.showDialog(getActivity(),getString(R.string.errorMessage_Notification_Not_Found),getString(R.string.ok),false);
                                getActivity().getSupportFragmentManager().popBackStack();
                            }


                        } catch (Exception e) {
                            // The catch takes any exception, not only JSONException, so a failure
                            // while filling the views still reaches hideLoading.
                            e.printStackTrace();
                        }
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The spinner is hidden before the null check; when the fragment is still
                // attached, the network dialog stays on the activity while every back-stack entry
                // is popped.
                LoadingView.hideLoading();
                if (getActivity() == null) return;
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);

                //Clear all the back stack
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        LoadingView.showLoading(getActivity());
        // Uses the timeout from NetworkSetting with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    public JSONObject getAnnouncementObj() {
        return announcementObj;
    }

    /**
     * Must be called before the view is created, since onViewCreated reads it once to choose
     * between rendering and fetching.
     */
    public void setAnnouncementObj(JSONObject announcementObj) {
        this.announcementObj = announcementObj;
    }

    public String getContentID() {
        return contentID;
    }

    /**
     * Only takes effect when announcementObj is null at view creation, which is when the fetch
     * runs.
     */
    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

}

/*
 * Shows a single terminal notice in one of two modes chosen by popUp. When popUp is false, the
 * caller supplies message, time, image URL and sender through the setters before the fragment is
 * shown, and onViewCreated fills the views directly. When popUp is true, the caller only needs
 * contentID: sendRequest downloads the notice list, finds the entry whose Id equals contentID,
 * records it as read, and either fills this screen or replaces it with a
 * TerminalNoticeNoticeFragment in the pop container when that notice has no message. The fields
 * senderId, imageUrl, message and time are shared by the setters, the response loop and the image
 * touch listeners, which read them when the user lifts a finger.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.database.SQLiteHelper;
import com.peltezo.app.databinding.FragmentTerminalNoticeMapBinding;
import com.peltezo.app.manager.BadgeManager;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.util.BadgeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class TerminalNoticeMapFragment extends BaseFragment implements View.OnClickListener, DialogHelperInterface {

    /**
     * Filled by the setters in list mode, or overwritten by each notice in the response loop in
     * pop-up mode. contentID is only read in pop-up mode, where it must be set before the view is
     * created.
     */
    private String senderId, imageUrl, message, time, contentID;
    private TextView dateText, contentText;
    private ImageView imageView;

    /**
     * False unless setPopUp(true) is called before the view is created. It selects both the header
     * style and whether content comes from the setters or from the network.
     */
    private boolean popUp;

    private FragmentTerminalNoticeMapBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTerminalNoticeMapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //prevent clicks from reaching the views behind this fragment
        view.setOnClickListener(this);

        // Pop-up mode uses the header inside this layout, storing its back button, title and logo
        // in inherited fields. imgLogo is assigned only here and is used later in the response to
        // show the sender's terminal logo.
        if (popUp) {

            btnBack = binding.includeLayoutTerminalNoticeMapHeader.btnBack;
            btnBack.setOnClickListener(this);

            txtHeader = binding.includeLayoutTerminalNoticeMapHeader.txtTerminalName;
            txtHeader.setText(R.string.landing_menu9);

            imgLogo = binding.includeLayoutTerminalNoticeMapHeader.imgLogo;
        } else {
            initTitleBar(view, this, R.string.landing_menu9, null);
        }

        dateText = binding.txtDate;
        contentText = binding.txtContent;

        imageView = binding.imageViewTerminalNotice;
        // Hidden by default and made visible only when a non-blank image URL is known.
        imageView.setVisibility(View.INVISIBLE);

        //not popup? directly show the content and enable the image
        if (!popUp) {
            contentText.setText(message);
            dateText.setText(time);

            // The URL is trimmed before the empty check, so a URL of only spaces leaves the image
            // hidden and untappable.
            if (imageUrl != null && !imageUrl.trim().equals("")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        // Only ACTION_UP opens the full-image screen. Returning true for every
                        // event lets this listener receive the rest of the gesture after
                        // ACTION_DOWN.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            TerminalNoticeNoticeFragment terminalNoticeNoticeFragment = new TerminalNoticeNoticeFragment();

                            terminalNoticeNoticeFragment.setImageUrl(imageUrl);
                            terminalNoticeNoticeFragment.setTime(time);
                            terminalNoticeNoticeFragment.setSenderId(senderId);
                            ((MainActivity) getActivity()).showNextFragment(terminalNoticeNoticeFragment);

                        }

                        return true;
                    }
                });
            }
        } else {
            // In pop-up mode the views stay empty until the response finds the notice with the
            // matching Id.
            sendRequest();
        }
    }

    @Override
    public void onClick(View v) {
        // List mode delegates to the shared title bar; pop-up mode reacts only to its own back
        // button, popping one entry.
        if (!popUp) {
            onClickTitleBar(v);
        } else if (v == btnBack) {
            getActivity().getSupportFragmentManager().popBackStack();
        }

    }

    /**
     * Both dialog callbacks are empty, so implementing DialogHelperInterface adds no behaviour
     * here.
     */
    @Override
    public void positiveAction() {

    }

    @Override
    public void negativeAction() {

    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isPopUp() {
        return popUp;
    }

    public void setPopUp(boolean popUp) {
        this.popUp = popUp;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    /**
     * Scales by the font density. With sp 14 and scaledDensity 2.0 the result is 28.0 pixels.
     */
    public static float spToPixels(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scaledDensity;
    }


    /**
     * Use for request about terminal notice API
     */
    private void sendRequest() {
        String url = NetworkSetting.getTerminalNoticeURL(getContext());

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());

                        try {
                            JSONObject IportTerminalNoticeRoot = response.getJSONObject("IportTerminalNoticeList");

                            int status = IportTerminalNoticeRoot.getInt("Status");
                            int recordCount = IportTerminalNoticeRoot.getInt("RecordCount");

                            //ensure it is eq to 1;
                            if (status == 1 && recordCount > 0) {

                                JSONArray iportNoticesArray = IportTerminalNoticeRoot.getJSONArray("IportTerminalNotices");

                                JSONObject iportNotice;

                                boolean found = false;

                                for (int i = 0; i < iportNoticesArray.length(); i++) {
                                    iportNotice = iportNoticesArray.getJSONObject(i);

                                    // Every iteration overwrites the shared fields, matching or
                                    // not. After a match with a message, break stops the loop so
                                    // these fields keep that notice's values for the touch
                                    // listener.
                                    senderId = iportNotice.getString("TerminalLocation");
                                    message = iportNotice.getString("Message");

                                    imageUrl = iportNotice.getString("ImageUrl");
                                    time = iportNotice.getString("CreateDate") + " " + iportNotice.getString("CreateTime");

                                    // The parentheses make the test (message non-empty or image
                                    // non-empty) and Id equals contentID. For example, message ""
                                    // with imageUrl "a.png" and Id "42" matches when contentID is
                                    // "42", and goes to the image-only branch. A null contentID
                                    // throws here and is caught by the generic catch.
                                    if ((message != null && !message.isEmpty() || imageUrl != null && !imageUrl.isEmpty()) && contentID.equals(iportNotice.getString("Id"))) {

                                        //mark the notice as read
                                        BadgeManager.getInstance().addPushRecord(getActivity(), SQLiteHelper.TABLE_PUSH_RECORD_TYPE_TERMINAL_NOTICE, "msgId", contentID);
                                        // The badge is refreshed after the record is written so
                                        // its count already excludes this notice.
                                        BadgeUtils.updateBadge(getActivity(), false, "", null);

                                        found = true;

                                        // A notice with text stays on this screen; the logo
                                        // resource is looked up from the sender's terminal
                                        // location.
                                        if (message != null && !message.isEmpty()) {
                                            imgLogo.setImageResource(SettingManager.getInstance().getTerminalLogo(senderId));

                                            if (imageUrl != null && !imageUrl.trim().equals("")) {
                                                imageView.setVisibility(View.VISIBLE);
                                                imageView.setOnTouchListener(new View.OnTouchListener() {
                                                    @Override
                                                    public boolean onTouch(View v, MotionEvent motionEvent) {
                                                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                                            TerminalNoticeNoticeFragment terminalNoticeNoticeFragment = new TerminalNoticeNoticeFragment();

                                                            terminalNoticeNoticeFragment.setImageUrl(imageUrl);
                                                            terminalNoticeNoticeFragment.setTime(time);
                                                            terminalNoticeNoticeFragment.setSenderId(senderId);
                                                            // setPopUp(true) makes the child use its pop-up
                                                            // header. Adding the replace in R.id.fragment_pop to
                                                            // the back stack lets Back return to this notice.
                                                            terminalNoticeNoticeFragment.setPopUp(true);

                                                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                            fragmentTransaction.replace(R.id.fragment_pop, terminalNoticeNoticeFragment);
                                                            fragmentTransaction.addToBackStack(null);
                                                            fragmentTransaction.commit();

                                                        }

                                                        return true;
                                                    }
                                                });
                                            }
                                            contentText.setText(message);
                                            dateText.setText(time);

                                            break;
                                        } else {
                                            // Image-only notice: this screen is swapped for the
                                            // full-image screen. There is no break here, so the
                                            // loop keeps scanning the remaining entries.
                                            TerminalNoticeNoticeFragment terminalNoticeNoticeFragment = new TerminalNoticeNoticeFragment();

                                            terminalNoticeNoticeFragment.setImageUrl(imageUrl);
                                            terminalNoticeNoticeFragment.setTime(time);
                                            terminalNoticeNoticeFragment.setSenderId(senderId);
                                            terminalNoticeNoticeFragment.setPopUp(true);

                                            // This fragment's own back-stack entry is popped
                                            // before the new fragment is added in the same
                                            // container, so Back from the image does not return to
                                            // an empty notice screen.
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                                            //remove this fragment
                                            fragmentManager.popBackStack();

                                            //show the new one
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            // The enter/exit animations run forward, and the
                                            // pop_enter/pop_exit pair runs when this transaction
                                            // is popped.
                                            fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                                            fragmentTransaction.replace(R.id.fragment_pop, terminalNoticeNoticeFragment);
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();

                                        }
                                    }
                                }

                                // No entry satisfied the match, for example when the notice is
                                // gone from the server list. The user sees the not-found message
                                // and this screen is popped.
                                if (!found) {
                                    String errorMessage = getString(R.string.errorMessage_Notification_Not_Found);
                                    DialogHelper.showDialog(getActivity(), errorMessage, getString(R.string.ok), false);
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    return;
                                }


                            } else {
                                // Unlike the list fragment's optString, getString throws when
                                // ErrorMessage is absent. The catch then also skips the
                                // popBackStack call on the next line.
                                DialogHelper.showDialog(getActivity(), IportTerminalNoticeRoot.getString("ErrorMessage"), getString(R.string.ok), false);
                                getActivity().getSupportFragmentManager().popBackStack();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                //network errors
                LoadingView.hideLoading();
                // The response may arrive after the fragment has detached, so the dialog and
                // navigation are skipped without an Activity.
                if (getActivity() == null) return;
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // Pops the entire back stack, this entry included.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        LoadingView.showLoading(getActivity());

        int socketTimeout = NetworkSetting.MY_SOCKET_TIMEOUT_MS;//5 seconds
        // Per-attempt timeout from NetworkSetting, with Volley's default retry count and backoff
        // multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsObjRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the view binding when the fragment is destroyed.
        binding = null;
    }
}

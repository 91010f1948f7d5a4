/*
 * Fetches terminal notices from the server, lists them, and opens the tapped one. onViewCreated
 * binds the ListView to an adapter over listArray, empties the list if it already holds items, and
 * calls sendRequest. The Volley callback parses the "IportTerminalNoticeList" JSON, flags notices
 * whose Id is already stored as read, appends them to the same list and notifies the adapter.
 * onItemClick stores the tapped Id as a read record, refreshes the badge, and pushes a
 * TerminalNoticeNoticeFragment when the message is blank or a TerminalNoticeMapFragment when it is
 * not. The list is the state shared by the view setup, the response callback and the click
 * handler.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.adapter.ListViewTerminalNoticeAdapter;
import com.peltezo.app.database.SQLiteHelper;
import com.peltezo.app.databinding.FragmentTerminalNoticeListBinding;
import com.peltezo.app.manager.BadgeManager;
import com.peltezo.app.model.TerminalNoticeItem;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.util.BadgeUtils;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class TerminalNoticeListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListViewTerminalNoticeAdapter adapter;
    /**
     * Null until the first view is created. It lives on the fragment, not the view, so it keeps
     * its items when the view is rebuilt from the back stack. The adapter wraps this same
     * instance, so items added in the response only appear after notifyDataSetChanged.
     */
    private ArrayList<TerminalNoticeItem> listArray = null;

    private FragmentTerminalNoticeListBinding binding;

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
        binding = FragmentTerminalNoticeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //prevent clicks from reaching the views behind this fragment
        view.setOnClickListener(this);

        initTitleBar(view, this, R.string.landing_menu9, null);

        // Created only once per fragment instance; later view creations reuse the existing list.
        if (listArray == null) {
            listArray = new ArrayList<>();
        }

        final ListView lvTerminalNotice = binding.lvTerminalNotice;

        // A new adapter is built on every view creation, but always over the same list object, so
        // the network callback and onItemClick see what the ListView shows.
        lvTerminalNotice.setAdapter(adapter = new ListViewTerminalNoticeAdapter(getActivity(), listArray));
        lvTerminalNotice.setOnItemClickListener(this);

        // Both branches send the request. The else branch clears first so a refresh does not
        // duplicate rows: with 3 items left from an earlier visit, the list drops to 0 and is then
        // refilled from the server.
        if (listArray.size() == 0) {
            //key in new items
            sendRequest();
        } else {
            listArray.clear();
            //update old items
            sendRequest();
        }
    }

    @Override
    public void onClick(View v) {
        onClickTitleBar(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes listArray directly, which works because the adapter renders this list
        // in the same order.
        TerminalNoticeItem terminalNoticeItem = listArray.get(position);
        //record the pushed id as clicked

        BadgeManager.getInstance().addPushRecord(getActivity(), SQLiteHelper.TABLE_PUSH_RECORD_TYPE_TERMINAL_NOTICE, "msgId", terminalNoticeItem.getMsgId().toString());
        // The terminal-notice type with the notice Id must match what sendRequest reads back to
        // mark items as checked. The badge is refreshed after the record is added so its count
        // includes it.
        BadgeUtils.updateBadge(getActivity(), false, "", null);

        // The choice rests on the message after trimming, so a message of only spaces counts as
        // blank and opens the image-only screen. Either way, date and time are joined with one
        // space before being passed on.
        if (terminalNoticeItem.getMessage().trim().isEmpty()) {
            TerminalNoticeNoticeFragment terminalNoticeNoticeFragment = new TerminalNoticeNoticeFragment();

            terminalNoticeNoticeFragment.setImageUrl(terminalNoticeItem.getImageUrl());
            terminalNoticeNoticeFragment.setTime(terminalNoticeItem.getDate() + " " + terminalNoticeItem.getTime());
            terminalNoticeNoticeFragment.setSenderId(terminalNoticeItem.getTerminalLocation());
            ((MainActivity) getActivity()).showNextFragment(terminalNoticeNoticeFragment);
        } else {
            TerminalNoticeMapFragment terminalNoticeMapFragment = new TerminalNoticeMapFragment();

            terminalNoticeMapFragment.setImageUrl(terminalNoticeItem.getImageUrl());

            terminalNoticeMapFragment.setMessage(terminalNoticeItem.getMessage());

            terminalNoticeMapFragment.setTime(terminalNoticeItem.getDate() + " " + terminalNoticeItem.getTime());
            terminalNoticeMapFragment.setSenderId(terminalNoticeItem.getTerminalLocation());

            ((MainActivity) getActivity()).showNextFragment(terminalNoticeMapFragment);
        }

    }

    /**
     * Use for request about terminal notice API
     */
    private void sendRequest() {

        // The same terminal-notice endpoint is used by TerminalNoticeMapFragment.
        String url = NetworkSetting.getTerminalNoticeURL(getContext());

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        try {
                            // getJSONObject and getInt throw JSONException when a key is missing.
                            // The generic catch below takes it, so the adapter is not notified,
                            // but the loading view is still hidden.
                            JSONObject IportTerminalNoticeRoot = response.getJSONObject("IportTerminalNoticeList");

                            // Rows are built only when Status is 1 and RecordCount is positive;
                            // any other pair falls to the error dialog.
                            int status = IportTerminalNoticeRoot.getInt("Status");
                            int recordCount = IportTerminalNoticeRoot.getInt("RecordCount");

                            //ensure it is eq to 1;
                            if (status == 1 && recordCount > 0) {


                                String terminalLocation, imageUrl, message, date, time, details, msgId;
                                JSONArray iportNoticesArray = IportTerminalNoticeRoot.getJSONArray("IportTerminalNotices");

                                JSONObject iportNotice;
                                for (int i = 0; i < iportNoticesArray.length(); i++) {
                                    iportNotice = iportNoticesArray.getJSONObject(i);

                                    // getString throws on any absent key. The catch then ends the
                                    // loop, leaving items added in earlier iterations in the list.
                                    terminalLocation = iportNotice.getString("TerminalLocation");
                                    imageUrl = iportNotice.getString("ImageUrl");
                                    message = iportNotice.getString("Message");
                                    details = iportNotice.getString("Intro");
                                    msgId = iportNotice.getString("Id");
                                    date = iportNotice.getString("CreateDate");
                                    time = iportNotice.getString("CreateTime");

                                    // The raw JSON entry travels with the item alongside the
                                    // parsed fields.
                                    TerminalNoticeItem item = new TerminalNoticeItem(terminalLocation, imageUrl, message, date, time, details, msgId, iportNotice);

                                    //ids already recorded as read
                                    Set<String> msgIdList = BadgeManager.getInstance().getRecordListByType(getActivity(), SQLiteHelper.TABLE_PUSH_RECORD_TYPE_TERMINAL_NOTICE);

                                    //already read (exists in the list)
                                    if (msgIdList.contains(msgId)) {
                                        // The read set holds the Id strings stored by onItemClick
                                        // under the same record type, so a notice opened before
                                        // shows as checked.
                                        item.setChecked(true);
                                    }
                                    listArray.add(item);

                                }
                            } else {
                                // optString returns an empty string instead of throwing when
                                // ErrorMessage is absent, so the dialog still shows.
                                String errorMessage = IportTerminalNoticeRoot.optString("ErrorMessage");
                                DialogHelper.showDialog(getActivity(), errorMessage, getString(R.string.ok), false);

                            }

                            // Also runs on the error branch, so a list cleared in onViewCreated is
                            // redrawn as empty.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Placed after the try/catch so a parse failure still removes the
                        // indicator shown in sendRequest.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                //network errors
                LoadingView.hideLoading();
                // The response can arrive after the fragment has detached. The loading view is
                // hidden first, and only the dialog and navigation need an Activity.
                if (getActivity() == null) return;
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // Pops every back-stack entry, this fragment included, back to the activity's base
                // screen.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        // Shown before the request is queued; each callback path that completes hides it again.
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

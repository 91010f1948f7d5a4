/*
 * Lists saved search records from SearchHistoryManager and replays one when it is tapped.
 * onItemClick adds the tapped record to history again, then dispatches on its type to one of four
 * request methods. Each method shows a loading overlay and sends a GET through the shared Volley
 * queue. On Status 1 it opens a result fragment; otherwise it opens the matching search form,
 * primed with the response. The fields criteria1Name, criteria2Name and terminalId carry values
 * from the click to the asynchronous vessel and empty-return callbacks. A network error in any
 * request shows a dialog and clears the back stack.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.adapter.ListViewBookmarkAdapter;
import com.peltezo.app.databinding.FragmentBookmarkBinding;
import com.peltezo.app.manager.SearchHistoryManager;
import com.peltezo.app.manager.SearchHistoryManager.HistoryType;
import com.peltezo.app.model.Record;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class BookmarkFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private FragmentBookmarkBinding binding;
    /**
     * Refers to the manager's recordList itself, so a ListView position indexes straight into the
     * same list the adapter shows.
     */
    private ArrayList<Record> listArray;
    /**
     * String form of the tapped record's terminal number, set for vessel and empty-return records.
     */
    private String terminalId;
    /**
     * Captured at click time and read later inside the vessel and empty-return fallback callbacks;
     * a second tap before the first response arrives overwrites them.
     */
    private String criteria1Name;
    private String criteria2Name;

    public BookmarkFragment() {
        // Required empty public constructor
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookmarkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        initTitleBar(view, this, R.string.side_menu7, null);

        // Loads history lazily, only while the manager's list is still null, so opening this
        // screen first still shows saved records.
        if (SearchHistoryManager.getInstance().recordList == null) {
            SearchHistoryManager.getInstance().init(getActivity());
        }

        listArray = SearchHistoryManager.getInstance().recordList;

        ListView listView = binding.lvBookmark;
        // Adapter and fragment share one list, which keeps adapter rows aligned with listArray
        // positions in onItemClick.
        ListViewBookmarkAdapter listViewBookmarkAdapter = new ListViewBookmarkAdapter(getActivity(), listArray);
        listView.setAdapter(listViewBookmarkAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        onClickTitleBar(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Record record = listArray.get(position);
        // The record is submitted to history again with all its fields before its lookup is sent.
        SearchHistoryManager.getInstance().addHistoryRecord(getActivity(), record.type, record.criteria1Name,
                record.criteria2Name, record.criteria1Code, record.criteria2Code, record.terminalID);
        // Record types are stored as integers and compared with HistoryType ordinals, so routing
        // depends on the enum order matching the stored values; a type matching none of the four
        // branches sends no request.
        if (record.type == HistoryType.HISTORY_HOTBOX.ordinal()) {
            sendHotBoxRequest(record.criteria1Code);

        } else if (record.type == HistoryType.HISTORY_CONTAINER.ordinal()) {
            sendContainerRequest(record.criteria1Code);

        } else if (record.type == HistoryType.HISTORY_VESSEL.ordinal()) {
            criteria1Name = record.criteria1Name;
            criteria2Name = record.criteria2Name;
            // terminalID is boxed and turned into text, so a terminal number of 3 becomes "3" for
            // the URL builder and the terminal-name lookup.
            terminalId = Integer.valueOf(record.terminalID).toString();
            sendVesselRequest(terminalId, record.criteria1Code, record.criteria2Code);

        } else if (record.type == HistoryType.HISTORY_EMPTY.ordinal()) {
            criteria1Name = record.criteria1Name;
            criteria2Name = record.criteria2Name;
            terminalId = Integer.valueOf(record.terminalID).toString();
            sendEmptyRequest(terminalId, record.criteria1Code, record.criteria2Code);
        }
    }

    private void sendHotBoxRequest(final String containerNo) {
        String requestUrl = NetworkSetting.getHotBoxURL(containerNo, getContext());
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        try {
                            JSONObject hotboxValueObject = response.getJSONObject("hotboxValue");
                            // Status 1 opens the result screen; any other status opens the enquiry
                            // form with the response and container number preset in its recent_
                            // fields.
                            if (hotboxValueObject.getInt("Status") == 1) {
                                String containerNumber = hotboxValueObject.getString("ContainerNumber");
                                HotEnquiryResultFragment hotEnquiryResultFragment = HotEnquiryResultFragment.newInstance(hotboxValueObject, containerNumber);
                                ((MainActivity) getActivity()).showNextFragment(hotEnquiryResultFragment);
                            } else {
                                // ContainerNumber is read on this path too, so a response without
                                // it throws and no screen opens.
                                String containerNumber = hotboxValueObject.getString("ContainerNumber");
                                HotEnquiryFragment hotEnquiryFragment = new HotEnquiryFragment();
                                hotEnquiryFragment.recent_resultObj = hotboxValueObject;
                                hotEnquiryFragment.recent_containerNumber = containerNumber;
                                ((MainActivity) getActivity()).showNextFragment(hotEnquiryFragment);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // After the try/catch, so a parse failure still clears the overlay.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                // Guards against a detached fragment, where getString and the fragment manager
                // calls below would fail.
                if (getActivity() == null) return;
                // popup
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // Pops every back stack entry, returning to the bottom screen after the dialog is
                // shown.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        LoadingView.showLoading(getActivity());
        // Same timeout and Volley default retries as the other lookups.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsonRequest);
    }

    private void sendContainerRequest(final String containerNo) {
        String requestUrl = NetworkSetting.getContainerURL(containerNo, getContext());
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        try {
                            JSONObject containerValueObject = response.getJSONObject("containerValue");
                            // Same split as the hot box lookup: Status 1 shows results, and any
                            // other status returns to the container form preset with this
                            // response.
                            if (containerValueObject.getInt("Status") == 1) {
                                String containerNumber = containerValueObject.getString("ContainerNumber");
                                ContainerResultFragment containerResultFragment = ContainerResultFragment.newInstance(containerValueObject, containerNumber);
                                ((MainActivity) getActivity()).showNextFragment(containerResultFragment);
                            } else {
                                String containerNumber = containerValueObject.getString("ContainerNumber");
                                ContainerFragment containerFragment = new ContainerFragment();
                                containerFragment.recent_resultObj = containerValueObject;
                                containerFragment.recent_containerNumber = containerNumber;
                                ((MainActivity) getActivity()).showNextFragment(containerFragment);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Cleared whether or not the response parsed.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                // Same detach guard as the other error handlers.
                if (getActivity() == null) return;
                // popup
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        LoadingView.showLoading(getActivity());
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsonRequest);
    }

    /**
     * senderId is the terminal id string; the URL builder takes it last, after the vessel and
     * shipping line.
     */
    private void sendVesselRequest(final String senderId, final String vessel, final String shippingLine) {

        String requestUrl = NetworkSetting.getVessel(vessel, shippingLine, senderId, getContext());
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        try {
                            JSONObject vesselValueListObject = response.getJSONObject("VesselValueList");
                            // Status 1 hands the whole list object and the terminal id to the list
                            // screen; otherwise the voyage form is filled from the response and
                            // the names captured in onItemClick.
                            if (vesselValueListObject.getInt("Status") == 1) {
                                VoyageResultListFragment voyageResultListFragment = new VoyageResultListFragment();
                                voyageResultListFragment.resultObj = vesselValueListObject;
                                voyageResultListFragment.senderId = senderId;
                                ((MainActivity) getActivity()).showNextFragment(voyageResultListFragment);
                            } else {
                                VoyageFragment voyageFragment = new VoyageFragment();
                                voyageFragment.recent_resultObj = vesselValueListObject;
                                // Turns the terminal id string back into a display name for the
                                // form.
                                voyageFragment.recent_terminal = SettingManager.getInstance().getTerminalName(senderId);
                                // Read from the field when the response arrives, not when the
                                // request was sent.
                                voyageFragment.recent_vesselName = criteria1Name;
                                voyageFragment.recent_shippingLine = criteria2Name;
                                ((MainActivity) getActivity()).showNextFragment(voyageFragment);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Hidden after parsing, on success and on failure.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                if (getActivity() == null) return;

                // popup
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // Clears the whole back stack after the network dialog.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        LoadingView.showLoading(getActivity());
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsonRequest);
    }

    /**
     * For empty-return records, criteria1 holds the shipping line and criteria2 the container
     * type, matching the order of these parameters and the fallback assignments below.
     */
    private void sendEmptyRequest(final String senderId, final String shippingLine, final String containerType) {
        String requestUrl = NetworkSetting.getEmpty(shippingLine, containerType, senderId, getContext());
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        try {
                            JSONObject emptyValueListObject = response.getJSONObject("EmptyValueList");
                            // Status 1 builds the result list from the response and terminal id;
                            // any other status reopens the empty-return form preset with the
                            // response and the captured names.
                            if (emptyValueListObject.getInt("Status") == 1) {
                                EmptyReturnResultListFragment emptyReturnResultListFragment = EmptyReturnResultListFragment.newInstance(emptyValueListObject, senderId);
                                ((MainActivity) getActivity()).showNextFragment(emptyReturnResultListFragment);
                            } else {
                                EmptyReturnFragment emptyReturnFragment = new EmptyReturnFragment();
                                emptyReturnFragment.recent_resultObj = emptyValueListObject;
                                emptyReturnFragment.recent_terminal = SettingManager.getInstance().getTerminalName(senderId);
                                // Uses the names stored at click time, so they line up with this
                                // request only if no other record was tapped in between.
                                emptyReturnFragment.recent_shippingLine = criteria1Name;
                                emptyReturnFragment.recent_containerType = criteria2Name;
                                ((MainActivity) getActivity()).showNextFragment(emptyReturnFragment);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after the try/catch so the overlay never stays up after a response.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                if (getActivity() == null) return;

                // popup
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // Same full back stack clear as the other lookups.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        LoadingView.showLoading(getActivity());
        // Timeout from NetworkSetting plus Volley's default retries and backoff.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsonRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding so this fragment no longer holds the inflated view tree after it is
        // destroyed.
        binding = null;
    }
}

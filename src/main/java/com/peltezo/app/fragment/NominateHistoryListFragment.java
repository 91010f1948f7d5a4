/*
 * Lists the nomination records returned by a search on the text box and opens the detail screen
 * for a tapped row. The adapter shows listArray. sendRequest normalises the search text, fetches
 * the records, refills listArray and then notifies the adapter. The first request fires when the
 * view is first created, and again on the next view creation after a row tap, because the tap sets
 * firstTime back to true. Each row keeps its raw JSON object, which is passed to
 * NominateHistoryDetailFragment.
 */
package com.peltezo.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.adapter.ListViewNominationAdapter;
import com.peltezo.app.databinding.FragmentNominateHistoryListBinding;
import com.peltezo.app.model.NominationResultItem;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.tool.LoadingView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NominateHistoryListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, DialogHelperInterface {
    public static final String TAG = "NominateHistoryListFragment";

    /**
     * Survives view recreation because it is created only when null; earlier results stay and are
     * reused by the new adapter.
     */
    private ArrayList<NominationResultItem> listArray = null;
    private EditText edtxtSearch;
    private ListViewNominationAdapter adapter;
    private Button btnSubmit;
    private View viewSeparateLine;

    private String containerNumber = null;
    /**
     * True until the automatic search in onViewCreated runs; a row tap sets it back to true so the
     * list reloads when the view is next created.
     */
    private boolean firstTime = true;

    private FragmentNominateHistoryListBinding binding;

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
        binding = FragmentNominateHistoryListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering the root as a click target sends background taps into onClick, which hides
        // the keyboard.
        view.setOnClickListener(this);
        initTitleBar(view, this, R.string.landing_menu11, null);

        if (listArray == null) {
            listArray = new ArrayList<NominationResultItem>();
        }

        btnSubmit = binding.btnSubmit;
        btnSubmit.setOnClickListener(this);

        viewSeparateLine = binding.viewseparatorline2;

        edtxtSearch = binding.txtsearch;

        //Set up listview for nomination history
        ListView lv = binding.lvNominatehistory;

        // The adapter shares listArray, so positions in onItemClick index straight into it, and a
        // change to the list needs only notifyDataSetChanged.
        adapter = new ListViewNominationAdapter(getActivity(), listArray);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(this);

        //If first time come in, send request
        if (firstTime) {
            LoadingView.showLoading(getActivity());
            sendRequest();
            firstTime = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Every click hides the soft keyboard first, including title-bar clicks and background
        // taps.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtxtSearch.getWindowToken(), 0);

        onClickTitleBar(view);

        if (view == btnSubmit) {
            sendRequest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtxtSearch.getWindowToken(), 0);

        // Positions match because the adapter was built on this same list.
        NominationResultItem item = listArray.get(position);
        NominateHistoryDetailFragment fragment = new NominateHistoryDetailFragment();
        fragment.setNominationResultObj(item.getNominationResultObj());
        ((MainActivity)getActivity()).showNextFragment(fragment);
        // Makes onViewCreated search again when this screen's view is created after the detail
        // screen.
        firstTime = true;
    }

    private void sendRequest() {

        // Normalises the search box before building the URL and writes the result back, so the box
        // shows what was sent. The text is upper-cased with spaces removed, so "abcu 123 4567"
        // becomes "ABCU1234567".
        edtxtSearch.setText(edtxtSearch.getText().toString().toUpperCase().replace(" ", ""));

        String url = NetworkSetting.enquiryPscNomination(edtxtSearch.getText().toString(), getContext());

        Log.i(TAG, "url = " + url);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (getActivity() == null) {
                            LoadingView.hideLoading();
                            return;
                        }
                        Log.i("Volley", response.toString());
                        try {
                            // Status 1 with records replaces the list. Status 1 with no records
                            // leaves the previous rows in place and shows ResultMessage when
                            // ResultCode is "200". Any other Status hides the separator, and "901"
                            // also opens login with the ErrorMessage.
                            JSONObject resultObj = response.getJSONObject("PscNominationValueList");
                            int status = resultObj.getInt("Status");

                            if (status == 1) {
                                int recordCount = resultObj.getInt("RecordCount");
                                if (recordCount > 0) {
                                    // The list is cleared only once records are known to exist, so
                                    // an empty result does not wipe the current rows.
                                    listArray.clear();
                                    viewSeparateLine.setVisibility(View.VISIBLE);

                                    JSONArray jsonArray = resultObj.getJSONArray("PscNominationValues");

                                    // A missing key in any record throws out of the loop; the rows
                                    // added so far stay, and notifyDataSetChanged is skipped.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject nominationObj = jsonArray.getJSONObject(i);
                                        String issueDate = nominationObj.getString("IssueDate");
                                        String containerNumber = nominationObj.getString("ContainerNumber");
                                        String nominationNumber = nominationObj.getString("NominationNumber");
                                        String impExp = nominationObj.getString("ImpExp");
                                        String coupounStatus = nominationObj.getString("PscCouponStatus");

                                        // The whole JSON object is stored with the item so the
                                        // detail screen can read every field from it.
                                        NominationResultItem item = new NominationResultItem(issueDate, containerNumber, nominationNumber, impExp, coupounStatus, nominationObj);
                                        listArray.add(item);
                                    }
                                } else {
                                    String resultCode = resultObj.getString("ResultCode");
                                    if (status == 1 && "200".equals(resultCode)) {
                                        String dialogMessage = resultObj.getString("ResultMessage");
                                        LoadingView.hideLoading();

                                        showMessageDialog(dialogMessage);
                                    }
                                }
                            } else {
                                String errorCode = resultObj.getString("ResultCode");

                                if ("901".equals(errorCode)) {
                                    LoadingView.hideLoading();
                                    String errorMessage = resultObj.getString("ErrorMessage");
                                    ((MainActivity) getActivity()).showLoginActivityWithErrorMessage(PscNominationFragment.class.getName(), errorMessage);
                                }

                                viewSeparateLine.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached on both the parsed path and the caught-exception path, so the
                        // spinner is cleared either way.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                if (getActivity() == null) return;
                // The spinner was already hidden before the null check. The network dialog stays
                // on the activity while every back-stack entry is popped.
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                //Clear all the back stack
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        LoadingView.showLoading(getActivity());
        // Allows one retry, with the timeout grown by the default backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(request);
    }

    public String getContainerNumber() {
        return containerNumber;
    }

    public void setContainerNumber(String containerNumber) {
        this.containerNumber = containerNumber;
    }

    /**
     * Informational dialog; OK only dismisses it and leaves the list as it is.
     */
    private void showMessageDialog(String dialogMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(dialogMessage);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        }).show();
    }

    @Override
    public void positiveAction() {
        sendRequest();

    }

    @Override
    public void negativeAction() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

}

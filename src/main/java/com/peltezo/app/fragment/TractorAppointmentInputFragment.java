/*
 * onViewCreated shows the container number and fills two spinners, preselecting the existing
 * appointment's date and hour when one is given. The OK button builds a GET URL through
 * NetworkSetting and queues it with Volley. On a success status the result object goes to the
 * detail fragment. On a failure the returned Resp is kept for the next try and the message is
 * shown. A network error shows a dialog and empties the whole back stack.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentTractorAppointmentInputBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Reserves a tractor appointment for a container, or changes the one in tractorAppointmentObj: the
 * user picks a pick-up date and hour, the service checks the container, and its answer opens
 * TractorAppointmentDetailFragment.
 */
public class TractorAppointmentInputFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Number of selectable pick-up dates counting today, so 3 gives today, tomorrow and the day
     * after.
     */
    private static final int BOOKING_DAYS = 3;
    /**
     * Sent as the action: A when tractorAppointmentObj is null, U when an existing appointment is
     * being changed.
     */
    private static final String ACTION_RESERVE = "A";
    private static final String ACTION_UPDATE = "U";

    /** An appointment from the list, to be changed; null for a new reservation. */
    public JSONObject tractorAppointmentObj = null;

    /**
     * Comes from setContainerNumber, but is overwritten in onViewCreated when an appointment
     * object is given.
     */
    private String containerNumber;
    /**
     * The Resp value sent back to the service. It is empty for a new reservation and is later
     * taken from the appointment or from the last failed reply.
     */
    private String lastResp = "";
    private FragmentTractorAppointmentInputBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTractorAppointmentInputBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        initTitleBar(view, this, R.string.side_menu11, null);

        String appDate = "", appTime = "";
        // optString returns an empty string for a missing key, so an absent AppDate or AppTime
        // simply leaves no preselection.
        if (tractorAppointmentObj != null) {
            containerNumber = tractorAppointmentObj.optString("ContainerNumber");
            appDate = tractorAppointmentObj.optString("AppDate");
            appTime = tractorAppointmentObj.optString("AppTime");
            lastResp = tractorAppointmentObj.optString("Resp");
        }
        binding.txtContainerNumberResult.setText(containerNumber);

        // Locale.US keeps Western digits whatever the device locale, so the strings can match
        // AppDate exactly.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar day = Calendar.getInstance();
        List<String> dates = new ArrayList<>();
        // Each pass records the date and then advances one day. A month end rolls over, so
        // starting on the 31st the list continues with the 1st of the next month.
        for (int i = 0; i < BOOKING_DAYS; i++) {
            dates.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<String> hours = new ArrayList<>();
        // Hours 0 to 23 padded to two digits, so 7 becomes 07 and can match an AppTime written
        // that way.
        for (int hour = 0; hour < 24; hour++) {
            hours.add(String.format(Locale.US, "%02d", hour));
        }
        // An AppDate outside the three-day window leaves the spinner on its first entry, today.
        fill(binding.spnPickupDate, dates, appDate);
        fill(binding.spnPickupHour, hours, appTime);

        binding.btnOk.setOnClickListener(this);
    }

    /**
     * The selection changes only on an exact string match, so a value of 7 against the list's 07
     * falls back to the first item.
     */
    private void fill(Spinner spinner, List<String> values, String selected) {
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.dropdown_item, values));
        if (values.contains(selected)) {
            spinner.setSelection(values.indexOf(selected));
        }
    }

    @Override
    public void onClick(View v) {
        // The title bar handler runs first, and when it consumes the click the OK check is
        // skipped.
        if (onClickTitleBar(v)) {
            return;
        }
        if (v == binding.btnOk) {
            sendRequest();
        }
    }

    private void sendRequest() {
        // The spinners hold String lists, so the casts hold. Eligibility is decided by the
        // service, not here.
        String url = NetworkSetting.checkCntrEligibleTractorAppoint(containerNumber, lastResp,
                (String) binding.spnPickupDate.getSelectedItem(), (String) binding.spnPickupHour.getSelectedItem(),
                tractorAppointmentObj == null ? ACTION_RESERVE : ACTION_UPDATE, getActivity());

        // Volley delivers both callbacks on the main thread, so they can touch dialogs and
        // fragments directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            LoadingView.hideLoading();
            try {
                JSONObject result = response.getJSONObject("TractorAppointValue");
                // Status 1 means success: the result object becomes the detail fragment's
                // appointment, and this screen is left by pushing the next one.
                if (result.getInt("Status") == 1) {
                    TractorAppointmentDetailFragment detailFragment = new TractorAppointmentDetailFragment();
                    detailFragment.tractorAppointmentObj = result;
                    ((MainActivity) getActivity()).showNextFragment(detailFragment);
                    return;
                }
                // Keeping Resp means the next OK press sends the service's latest value.
                lastResp = result.optString("Resp");
                // getString throws JSONException for a missing key, so a reply without
                // ErrorMessage shows no dialog and goes straight to the catch.
                DialogHelper.showDialog(getActivity(), result.getString("ErrorMessage"), getString(R.string.ok), false);
                // ResultCode "901": the session is gone.
                if ("901".equals(result.getString("ResultCode"))) {
                    ((MainActivity) getActivity()).changeToMain();
                }
            } catch (Exception e) {
                // Parse failures, such as a reply without TractorAppointValue, are only logged;
                // the loading view was already hidden above.
                e.printStackTrace();
            }
        }, error -> {
            LoadingView.hideLoading();
            DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back stack,
            // not just this screen.
            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        });

        // Shown before queueing, and each callback hides it as its first step.
        LoadingView.showLoading(getActivity());
        // A retry count of 0 sends the request once and reports an error after NetworkSetting's
        // timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(request);
    }

    public void setContainerNumber(String containerNumber) {
        this.containerNumber = containerNumber;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding so the destroyed fragment no longer refers to its views.
        binding = null;
    }
}

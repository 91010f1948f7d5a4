/*
 * Shows one tractor appointment from a JSONObject that the caller assigns to the public
 * tractorAppointmentObj before the view is created. onViewCreated sets the header (the included
 * one when isPopUp is true, otherwise the shared title bar), binds the four result TextViews and
 * calls parseTractorAppointmentObj. That method fills the views and passes the same object to
 * showAlertDialog, which may show a server message.
 */
package com.peltezo.app.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentTractorAppointmentDetailBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class TractorAppointmentDetailFragment extends BaseFragment implements View.OnClickListener {

    private TextView txtContainerNumberResult;
    private TextView txtPickDateResult;
    private TextView txtPickHourResult;
    private TextView txtPickLocResult;

    /**
     * Both are public and must be set before the view is created; a null object leaves the result
     * fields unset and shows no dialog.
     */
    public JSONObject tractorAppointmentObj = null;
    public boolean isPopUp = false;

    private FragmentTractorAppointmentDetailBinding binding;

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
        binding = FragmentTractorAppointmentDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setOnClickListener(this);

        // Pop-up mode only sets the title on the included header instead of building the full
        // title bar.
        if (isPopUp) {
            txtHeader = binding.include1.txtTerminalName;
            txtHeader.setText(R.string.side_menu11);
        } else {
            initTitleBar(view, this, R.string.side_menu11, null);
        }

        txtContainerNumberResult = binding.txtContainerNumberResult;
        txtPickDateResult = binding.txtPickDateResult;
        txtPickHourResult = binding.txtPickHourResult;
        txtPickLocResult = binding.txtPickLocResult;

        // Population happens once, on view creation; changing the object later does not refresh
        // the views.
        if (tractorAppointmentObj != null)
            parseTractorAppointmentObj();
    }

    @Override
    public void onClick(View v) {
        // Outside pop-up mode every click goes to the title bar handler. In pop-up mode only a
        // click on btnBack pops one back-stack entry.
        if (!isPopUp)
            onClickTitleBar(v);
        else {
            if (v == btnBack) {
                getActivity().getSupportFragmentManager().popBackStack();

            }
        }

    }

    private void parseTractorAppointmentObj() {
        try {

            if (tractorAppointmentObj != null) {

                // All four keys are read before any text is set. If one is missing, getString
                // throws, so no view is filled and no dialog appears.
                String containerNumber = tractorAppointmentObj.getString("ContainerNumber");
                String appDate = tractorAppointmentObj.getString("AppDate");
                String appTime = tractorAppointmentObj.getString("AppTime");
                String pickLoc = tractorAppointmentObj.getString("PickLoc");

                txtContainerNumberResult.setText(containerNumber);
                txtPickDateResult.setText(appDate);
                txtPickHourResult.setText(appTime);
                txtPickLocResult.setText(pickLoc);

                showAlertDialog(tractorAppointmentObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showAlertDialog(final JSONObject object) {

        // Resp and TransactionResponse are optional: a missing key leaves the variable null
        // through the empty catch.
        String resp = null;
        try {
            resp = object.getString("Resp");
        } catch (JSONException e) {

        }

        String transactionResponse = null;
        try {
            transactionResponse = object.getString("TransactionResponse");
        } catch (JSONException e) {

        }

        try {
            //fall back to the error message when there is no transaction response
            String errMsg = null;
            // TransactionResponse takes priority; otherwise ErrorMessage is required, and its
            // absence throws into the catch below with no dialog. Example: TransactionResponse
            // "Booked" with Resp "00" gives a dialog reading "Booked" with an OK button.
            if (transactionResponse == null)
                errMsg = object.getString("ErrorMessage");
            else
                errMsg = transactionResponse;

            // A message that is empty after trimming shows nothing.
            if (errMsg != null && !"".equals(errMsg.trim())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(errMsg);
                // The dialog appears for any non-blank message. Only a Resp of exactly "00" gives
                // it an OK button, which only dismisses it.
                if (resp != null && resp.equals("00")) {

                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }
                // When Resp is not "00" the dialog has no buttons and can only be left by
                // cancelling, which AlertDialog.Builder allows by default.
                builder.show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the view binding when the fragment is destroyed.
        binding = null;
    }
}

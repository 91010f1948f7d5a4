/*
 * Shows the details of one nomination record that the caller hands in as a JSON object, and lets
 * the user cancel that nomination through a server call. The caller sets NominationResultObj
 * before the view is created. onViewCreated then binds the views, and parseNominationResultObj
 * fills them: it shows the full set of fields when Used is "1" and a shorter set when it is "0".
 * Tapping the cancel button asks for confirmation through DialogHelper, whose positive callback
 * runs sendRequest with the nominationId captured during parsing. A successful cancel shows the
 * server's message and pops back; a failure shows an error, opens login, or clears the back stack.
 */
package com.peltezo.app.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentNominateHistoryDetailsBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the click listener for its own views and as the yes/no callback target passed to
 * DialogHelper.
 */
public class NominateHistoryDetailFragment extends BaseFragment implements View.OnClickListener, DialogHelperInterface {

    public static final String txtResultCouponStatusAvailable = "available";

    /**
     * Raw record from the history list. It must be assigned before onViewCreated, because parsing
     * happens only there; it is public, so it can be set directly as well as through the setter.
     */
    public JSONObject NominationResultObj = null;

    private TextView txtPscResultIssueDate;
    private TextView txtPscResultContainerNo;
    private TextView txtPscResultReferenceNo;
    private TextView txtPscResultMove;
    private TextView txtPscResultStatus;
    private TextView txtPscResultTerminal;
    private TextView txtPscResultContainerSizeType;
    private TextView txtPscResultPostDate;
    private TextView txtPscResultCouponValue;
    private TextView txtPscResultUsedDate;

    private TextView txtPscResultTerminalLabel;
    private TextView txtPscResultContainerSizeTypeLabel;
    private TextView txtPscResultPostDateLabel;
    private TextView txtPscResultCouponValueLabel;
    private TextView txtPscResultUsedDateLabel;

    private Button btnCancelNomination;

    /**
     * Read from PscNominationId only in the Used "0" branch; in every other case it is still null
     * when the cancel URL is built.
     */
    private String nominationId;

    /**
     * View binding, valid between onCreateView and onDestroy; the TextView and Button fields below
     * keep their own references to its views.
     */
    private FragmentNominateHistoryDetailsBinding binding;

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

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNominateHistoryDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering the root as a click target sends taps on blank areas into onClick, where
        // they also go through the session check.
        view.setOnClickListener(this);

        initTitleBar(view, this, R.string.landing_menu11, null);

        txtPscResultIssueDate = binding.txtIssueDateResult;
        txtPscResultContainerNo = binding.txtCntrNoResult;
        txtPscResultReferenceNo = binding.txtRefNoResult;
        txtPscResultMove = binding.txtMoveResult;
        txtPscResultStatus = binding.txtStatusResult;
        txtPscResultTerminal = binding.txtTerminalResult;
        txtPscResultContainerSizeType = binding.txtSizeTypeResult;
        txtPscResultPostDate = binding.txtPostDateResult;
        txtPscResultCouponValue = binding.txtCouponValueResult;
        txtPscResultUsedDate = binding.txtUsedDateResult;

        txtPscResultTerminalLabel = binding.txtTerminal;
        txtPscResultContainerSizeTypeLabel = binding.txtSizeType;
        txtPscResultPostDateLabel = binding.txtPostDate;
        txtPscResultCouponValueLabel = binding.txtCouponValue;
        txtPscResultUsedDateLabel = binding.txtUsedDate;

        btnCancelNomination = binding.btnCancelNomination;
        btnCancelNomination.setOnClickListener(this);

        // With no record set, the views keep their layout values and the cancel button keeps
        // whatever enabled state the layout gives it.
        if (NominationResultObj != null) {
            parseNominationResultObj();
        }
    }

    @Override
    public void onClick(View view) {
        onClickTitleBar(view);

        // The session check runs before the button check, so any click sends a logged-out user to
        // login instead of acting. That includes the title bar, the background and the cancel
        // button.
        if (AccountManager.getInstance().getPscJSessionId().isEmpty()) {
            LoadingView.hideLoading();
            ((MainActivity) getActivity()).showLoginActivity(PscNominationFragment.class.getName());
        } else {

            if (view == btnCancelNomination) {
                // This fragment is the DialogHelperInterface callback: its positiveAction sends
                // the cancel request and its negativeAction does nothing.
                DialogHelper.showDialog(getActivity(), null, this.getString(R.string.message_psc_cancel_nomination_confirm), getString(R.string.yes), this.getString(R.string.no), false, this);
            }

        }
    }


    /**
     * Fills the text views from NominationResultObj according to its Used flag, then enables the
     * cancel button unless IsCancelPscNominationDisabled is true. A missing key makes getString or
     * getBoolean throw JSONException, which is caught and printed. In that case the fields after
     * the missing key and the button state are left as they were.
     */
    private void parseNominationResultObj() {
        try {
            if (NominationResultObj != null) {
                String used = NominationResultObj.getString("Used");

                // Used "1" reads and shows the full set of fields, including terminal, size/type,
                // post date, coupon value and used date.
                if ("1".equals(used)) {
                    String terminal = NominationResultObj.getString("Terminal");
                    String usedDate = NominationResultObj.getString("UsedDate");
                    String actualCoupounValue = NominationResultObj.getString("ActualCouponValue");
                    String containerSize = NominationResultObj.getString("ContainerSize");
                    String containerType = NominationResultObj.getString("ContainerType");
                    String postDate = NominationResultObj.getString("PostDate");
                    String issueDate = NominationResultObj.getString("IssueDate");
                    String containerNumber = NominationResultObj.getString("ContainerNumber");
                    String nominationNumber = NominationResultObj.getString("NominationNumber");
                    String impExp = NominationResultObj.getString("ImpExp");
                    String pscCoupounStatus = NominationResultObj.getString("PscCouponStatus");

                    //Set result to text view
                    txtPscResultIssueDate.setText(issueDate);
                    txtPscResultContainerNo.setText(containerNumber);
                    txtPscResultReferenceNo.setText(nominationNumber);
                    txtPscResultMove.setText(impExp);
                    txtPscResultStatus.setText(pscCoupounStatus);
                    txtPscResultTerminal.setText(terminal);
                    // Size and type are joined with no separator, so "20" and "GP" display as
                    // "20GP".
                    txtPscResultContainerSizeType.setText(containerSize + containerType);
                    txtPscResultPostDate.setText(postDate);
                    txtPscResultCouponValue.setText(actualCoupounValue);
                    txtPscResultUsedDate.setText(usedDate);
                } else if ("0".equals(used)) {
                    nominationId = NominationResultObj.getString("PscNominationId");
                    String issueDate = NominationResultObj.getString("IssueDate");
                    String containerNumber = NominationResultObj.getString("ContainerNumber");
                    String nominationNumber = NominationResultObj.getString("NominationNumber");
                    String impExp = NominationResultObj.getString("ImpExp");
                    String pscCoupounStatus = NominationResultObj.getString("PscCouponStatus");
                    String pscCoupounStatusCode = NominationResultObj.getString("PscCouponStatusCode");


                    //Set result to text view
                    txtPscResultIssueDate.setText(issueDate);
                    txtPscResultContainerNo.setText(containerNumber);
                    txtPscResultReferenceNo.setText(nominationNumber);
                    txtPscResultMove.setText(impExp);
                    txtPscResultStatus.setText(pscCoupounStatus);

                    //Hidden the value if Used equal to 0
                    txtPscResultTerminal.setVisibility(View.GONE);
                    txtPscResultContainerSizeType.setVisibility(View.GONE);
                    txtPscResultPostDate.setVisibility(View.GONE);
                    txtPscResultCouponValue.setVisibility(View.GONE);
                    txtPscResultUsedDate.setVisibility(View.GONE);

                    txtPscResultTerminalLabel.setVisibility(View.GONE);
                    txtPscResultContainerSizeTypeLabel.setVisibility(View.GONE);
                    txtPscResultPostDateLabel.setVisibility(View.GONE);
                    txtPscResultCouponValueLabel.setVisibility(View.GONE);
                    txtPscResultUsedDateLabel.setVisibility(View.GONE);
                }
                // Any other Used value skips both branches and leaves the text views untouched,
                // but the cancel flag is still read and applied here.
                boolean cancelDisabled = NominationResultObj.getBoolean("IsCancelPscNominationDisabled");
                btnCancelNomination.setEnabled(!cancelDisabled);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the cancel call for nominationId as a GET. Status 1 shows ResultMessage in a dialog
     * that pops back on OK; result code "901" opens login with the server's ErrorMessage; any
     * other failure shows ErrorMessage in a plain dialog.
     */
    private void sendRequest() {
        String url = NetworkSetting.cancelPscNomination(nominationId, getContext());

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The reply can arrive after the fragment has left its activity. In that
                        // case only the spinner is hidden, because getActivity would be null and
                        // getString would throw.
                        if (getActivity() == null) {
                            LoadingView.hideLoading();
                            return;
                        }
                        Log.i("Volley", response.toString());
                        try {

                            JSONObject resultObj = response.getJSONObject("PscNominationValue");
                            int status = resultObj.getInt("Status");

                            if (status == 1) {
                                //Nomination result
                                String successMessage = resultObj.getString("ResultMessage");
                                showSuccessMessageDialog(successMessage);
                            } else {
                                String errorCode = resultObj.getString("ResultCode");
                                String errorMessage = resultObj.getString("ErrorMessage");

                                if ("901".equals(errorCode)) {
                                    LoadingView.hideLoading();
                                    ((MainActivity) getActivity()).showLoginActivityWithErrorMessage(PscNominationFragment.class.getName(), errorMessage);
                                } else {
                                    showErrorMessageDialog(resultObj);
                                    LoadingView.hideLoading();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after the try on both the parsed path and the caught-exception
                        // path, so the spinner is cleared either way.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The spinner is hidden before the null check, so it is cleared even when the
                // fragment is gone.
                LoadingView.hideLoading();
                if (getActivity() == null) return;
                // The dialog belongs to the activity window, so it stays visible while every
                // back-stack entry beneath it is popped.
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);

                //Clear all the back stack
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        // The spinner is shown before queueing, so it is already up when any callback tries to
        // hide it.
        LoadingView.showLoading(getActivity());
        // Allows one retry after the first attempt. Volley grows the timeout by the backoff
        // multiplier, so with the default multiplier of 1 a timeout T becomes 2T on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(request);
    }

    public JSONObject getNominationResultObj() {
        return NominationResultObj;
    }

    /**
     * Called by the list screen before this fragment is shown; onViewCreated reads the value once.
     */
    public void setNominationResultObj(JSONObject nominationResultObj) {
        NominationResultObj = nominationResultObj;
    }

    /**
     * Reads ErrorMessage again from the result object. If the key is missing, the JSONException
     * reaches the caller's catch and no dialog appears; OK only dismisses, leaving the user on
     * this screen.
     */
    private void showErrorMessageDialog(JSONObject resultObj) throws JSONException {
        String errorMessage = resultObj.getString("ErrorMessage");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(errorMessage);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        }).show();
    }

    /**
     * Not cancelable, so the user must press OK, which pops this fragment back to the previous
     * screen.
     */
    private void showSuccessMessageDialog(String successMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage(successMessage);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                back();
            }
        }).show();
    }

    /**
     * Pops one entry; this needs the fragment to still be attached, since getActivity is used
     * directly.
     */
    private void back() {
        getActivity().getSupportFragmentManager().popBackStack();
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

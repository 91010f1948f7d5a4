/*
 * Lets the user nominate a container for an inbound or outbound laden move and shows their monthly
 * nomination limit and remaining balance. When the view is created it shows any containerNumber
 * and recentResultObj set beforehand, then fetches the balance. Submit checks the move choice and
 * container number, asks for confirmation and sends a GET nomination request. On success it opens
 * NominateContainerDetailFragment. Result codes 202 and 301 open a warning dialog that can resend
 * the request with confirmation flags set. Any network error shows a dialog and pops the whole
 * back stack.
 */
package com.peltezo.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentNominateContainerBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for both the root view and the submit button, so every tap first
 * hides the keyboard. The DialogHelperInterface callbacks at the end have empty bodies.
 */
public class NominateContainerFragment extends BaseFragment implements android.view.View.OnClickListener, DialogHelperInterface {

    public static final String TAG = NominateContainerFragment.class.getName();

    private final static int terminalIDIndexMTL = 1;
    /**
     * Move type codes sent in the nomination URL; sendRequest picks one from the checked radio
     * button.
     */
    private static final String MOVETYPE_OUTBOUND = "0";
    private static final String MOVETYPE_INBOUND = "1";
    /**
     * Confirmation flags sent with each nomination. The first attempt sends "0" for both;
     * showWarningMessageDialog resends with "1" once the user accepts a 202 or 301 warning.
     */
    private static final String CONFNOMMAX_UNWARNED = "0";
    private static final String CONFNOMMAX_WARNED = "1";
    private static final String CONFWARN_UNWARNED = "0";
    private static final String CONFWARN_WARNED = "1";

    private FragmentNominateContainerBinding binding;
    private RadioGroup radioGroupMove;
    private TextView txtErrorMsg;
    private EditText edtxtContainerNo;
    private Button btnSubmit;
    private TextView tvEbcnIntegration;

    private TextView tvMonthlyLimit;
    private TextView tvRemainBalance;


    //argument
    public JSONObject recentResultObj = null;
    /**
     * Both argument fields must be assigned before onViewCreated runs, because that method and
     * onResume read them. containerNumber is shown upper-cased and trimmed, and the field's value
     * itself is left unchanged.
     */
    public String containerNumber = null;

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
        // The binding is created here and set back to null in onDestroy.
        binding = FragmentNominateContainerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the root view reach onClick, which hides the soft keyboard, so tapping empty
        // space closes it.
        view.setOnClickListener(this);
        initTitleBar(view, this, R.string.landing_menu10, null);

        radioGroupMove = binding.radioGroupMove;
        txtErrorMsg = binding.txtErrorMsg;
        edtxtContainerNo = binding.edtxtContainerNo;
        btnSubmit = binding.btnSubmit;
        btnSubmit.setOnClickListener(this);
        tvEbcnIntegration = binding.tvEbcnIntegration;

        tvMonthlyLimit = binding.tvMonthlyLimit;
        tvRemainBalance = binding.tvRemainBalance;


        if (containerNumber != null) {
            edtxtContainerNo.setText(containerNumber.toUpperCase().trim());
        }
        // A passed-in result shows its ErrorMessage at once. If the key is missing, the
        // JSONException is only printed and errorMessage stays null when handed to
        // NetworkSetting.getErrorMessage.
        if (recentResultObj != null) {
            String errorMessage = null;
            try {
                errorMessage = recentResultObj.getString("ErrorMessage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            txtErrorMsg.setText(NetworkSetting.getErrorMessage(getActivity(), errorMessage));
            txtErrorMsg.setVisibility(View.VISIBLE);
        }

        // Needed for links inside this text to respond to taps.
        tvEbcnIntegration.setMovementMethod(LinkMovementMethod.getInstance());

        // Shows the loading overlay and starts the balance request. The two balance labels are
        // filled in only when that response arrives.
        checkBalance();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated and on every return to this screen, so the move choice starts
        // blank each time and the container number field shows only the containerNumber argument.
        radioGroupMove.clearCheck();
        edtxtContainerNo.setText(containerNumber != null ? containerNumber.toUpperCase().trim() : "");

    }

    /**
     * Accepts exactly 11 characters: four letters followed by seven digits. For example
     * "ABCU1234567" passes, while "ABC12345678" fails at index 3. Character.isLetter also accepts
     * lowercase and non-Latin letters.
     */
    private boolean checkValid(String aString) {
        if (aString.length() != 11) {
            return false;
        }
        String first4 = aString.substring(0, 4);
        String last7 = aString.substring(4, 11);
        for (int i = 0; i < 4; i++) {
            if (!Character.isLetter(first4.charAt(i))) {
                return false;
            }
        }
        for (int i = 0; i < 7; i++) {
            if (!Character.isDigit(last7.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true for an empty string because the loop never runs. Any Unicode letter or digit
     * counts.
     */
    public boolean containsOnlyNumbersOrLetters(String inString) {
        for (char c : inString.toCharArray()) {
            boolean isDigit = Character.isDigit(c);
            boolean isLetter = Character.isLetter(c);
            if (!isDigit && !isLetter) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Runs before any other handling, so every click, including title bar clicks, dismisses
        // the keyboard.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtxtContainerNo.getWindowToken(), 0);

        onClickTitleBar(v);
        if (v == btnSubmit) {
            // -1 means no radio button is checked.
            if (radioGroupMove.getCheckedRadioButtonId() == -1) {
                txtErrorMsg.setText(R.string.psc_nominatie_cn_move_empty_error);
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }
            // Only emptiness is checked here, so a whitespace-only entry counts as empty. The
            // 11-character format is not checked before submitting.
            if (edtxtContainerNo.getText().toString().trim().length() < 1) {
                txtErrorMsg.setText(R.string.psc_cn_empty_error);
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }
            showConfirmSubmitDialog();
        }
    }

    private void checkBalance() {
        String url = NetworkSetting.getPscNominateBalanceURL();
        Log.i("Volley", "getPscNominateBalanceURL: " + url);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        try {
                            // The balance values sit inside the PscNominationBalance object, and
                            // only Status 1 means they are present.
                            JSONObject result = response.getJSONObject("PscNominationBalance");
                            int status = result.getInt("Status");
                            if (status == 1) {

                                Long purchaseMaximum = result.getLong("PurchaseMaximum");
                                Long cumulatedNomination = result.getLong("CumulatedNomination");
                                // Example: PurchaseMaximum 50000 with CumulatedNomination 12345
                                // gives 37655, so the labels read "50,000" and "37,655".
                                Long remainBalance = purchaseMaximum - cumulatedNomination;

                                // Because the value is a Long, this calls the Long overload of
                                // dollarToString, which adds thousands separators and no decimals.
                                tvMonthlyLimit.setText(dollarToString(purchaseMaximum) + "");
                                tvRemainBalance.setText(dollarToString(remainBalance) + "");

                            } else {
                                // A non-success status puts the server's ErrorMessage text
                                // straight into the error label.
                                String errorMessage = result.getString("ErrorMessage");
                                txtErrorMsg.setText(errorMessage);
                                txtErrorMsg.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoadingView.hideLoading();
                        // The error callback can arrive after the fragment has left its activity.
                        // In that case it stops here before calling getString or the fragment
                        // manager.
                        if (getActivity() == null) return;
                        DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                        // Popping with a null name and INCLUSIVE removes every back stack entry,
                        // not just this screen.
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });
        // The overlay is shown before the request is queued. Each listener path of this request
        // hides it again.
        LoadingView.showLoading(getActivity());
        // Uses a 5000 ms timeout with one retry. With the default backoff multiplier of 1, the retry
        // waits up to 10000 ms.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsObjRequest);
    }


    private void sendRequest(String confirmNominateMax, String confirmWarn) {
        // Normalises the entry and writes it back to the field, so the user sees exactly what is
        // sent. For example "abcu 123 4567" becomes "ABCU1234567". Only spaces are removed; other
        // characters are kept.
        edtxtContainerNo.setText(edtxtContainerNo.getText().toString().toUpperCase().replace(" ", ""));
        // This local variable shadows the containerNumber field, and the field is left untouched.
        String containerNumber = edtxtContainerNo.getText().toString();
        String moveType = null;
        // Each submit path in this class leaves a move checked. If neither button is checked, the
        // method returns before any loading overlay or request.
        if (radioGroupMove.getCheckedRadioButtonId() == R.id.outboundLaden)
            moveType = MOVETYPE_OUTBOUND;
        else if (radioGroupMove.getCheckedRadioButtonId() == R.id.inboundLaden)
            moveType = MOVETYPE_INBOUND;
        else
            return;

        // The move type, container number and both confirmation flags are all carried in the GET
        // URL built by NetworkSetting.
        final String url = NetworkSetting.nominatePscNomination(moveType, containerNumber, confirmWarn, confirmNominateMax, getContext());
        Log.i(TAG, "url = " + url);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        try {
                            JSONObject result = response.getJSONObject("PscNominationValue");
                            int status = result.getInt("Status");
                            // On success the whole PscNominationValue object is handed to the
                            // detail fragment, which becomes the next screen.
                            if (status == 1) {
                                NominateContainerDetailFragment detailFragment = new NominateContainerDetailFragment();
                                detailFragment.setNominationResultObj(result);
                                ((MainActivity) getActivity()).showNextFragment(detailFragment);
                            } else {
                                String resultCode = result.getString("ResultCode");
                                String errorMessage = result.getString("ErrorMessage");
                                // Result code handling: 901 sends the user to login and names
                                // PscNominationFragment as the screen to return to; 202 and 301
                                // open a warning dialog that may resend; 302 shows the message
                                // both in a dialog and inline; any other code shows it inline
                                // only.
                                if ("901".equals(resultCode)) {
                                    LoadingView.hideLoading();
                                    ((MainActivity) getActivity()).showLoginActivityWithErrorMessage(PscNominationFragment.class.getName(), errorMessage);
                                } else if ("202".equals(resultCode) ||
                                        "301".equals(resultCode)) {
                                    LoadingView.hideLoading();
                                    showWarningMessageDialog(result);
                                } else if ("302".equals(resultCode)) {
                                    LoadingView.hideLoading();
                                    DialogHelper.showDialog(getActivity(), errorMessage, getString(R.string.ok), false);
                                    txtErrorMsg.setText(errorMessage);
                                    txtErrorMsg.setVisibility(View.VISIBLE);
                                } else {
                                    txtErrorMsg.setText(errorMessage);
                                    txtErrorMsg.setVisibility(View.VISIBLE);
                                    LoadingView.hideLoading();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after every branch, including the catch, so the overlay is hidden
                        // even when a branch above already hid it.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoadingView.hideLoading();
                        if (getActivity() == null) return;
                        DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });
        LoadingView.showLoading(getActivity());
        // Same 5000 ms timeout and single retry as the balance request.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsObjRequest);
    }

    /**
     * The dialog cannot be cancelled by a back press or an outside tap. Yes sends the first
     * attempt with both flags "0"; No only closes the dialog.
     */
    private void showConfirmSubmitDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.message_psc_submit_nomination_confirm));
        dialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dlg, int whichButton) {
                        sendRequest(CONFNOMMAX_UNWARNED, CONFWARN_UNWARNED);
                    }
                });
        dialog.setNegativeButton(
                R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Example sequence: the first send uses ("0","0"). A 202 answered with Yes resends ("1","0").
     * A later 301 answered with OK resends ("1","1"). A JSONException from a missing key
     * propagates to the response listener's catch.
     */
    private void showWarningMessageDialog(JSONObject result) throws JSONException {
        final String resultCode = result.getString("ResultCode");
        final String errorMessage = result.getString("ErrorMessage");

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setCancelable(false);
        dialog.setMessage(errorMessage);
        String positiveString = getString(R.string.yes);
        // A 301 warning offers only OK, so the button reads OK instead of Yes.
        if ("301".equals(resultCode))
            positiveString = getString(R.string.ok);
        dialog.setPositiveButton(positiveString,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dlg, int whichButton) {
                        if ("202".equals(resultCode)) {
                            sendRequest(CONFNOMMAX_WARNED, CONFWARN_UNWARNED);
                        } else if ("301".equals(resultCode)) {
                            sendRequest(CONFNOMMAX_WARNED, CONFWARN_WARNED);
                        }

                    }
                });
        // Only a 202 warning offers a No button. Because the dialog is not cancellable, a 301
        // warning can only be closed by resending.
        if ("202".equals(resultCode))
            dialog.setNegativeButton(
                    R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        dialog.show();
    }

    /**
     * Keeps at most two decimal digits by truncating, not rounding, and adds a comma every three
     * integer digits. For example 1234567.891 gives "1,234,567.89". With a single decimal digit,
     * as in 1234.5, the ".5" part is dropped and the result is "1,234".
     */
    private String dollarToString(Double amount) {
        String amountText = String.valueOf(amount);
        String decimal = "";
        int pointLocation = amountText.indexOf(".");
        if (pointLocation != -1 && amountText.substring(pointLocation).length() > 2)
            decimal += amountText.substring(pointLocation, pointLocation + 3);

        String integerPart = amountText.substring(0, pointLocation);

        String groups = "";
        while (integerPart.length() > 3) {
            int pos = integerPart.length();
            groups = "," + integerPart.subSequence(pos - 3, pos) + groups;
            integerPart = integerPart.substring(0, pos - 3);
        }
        String output = integerPart + groups + decimal;
        Log.d("Dollar", "output = " + output);
        return output;
    }

    /**
     * Inserts a comma every three digits from the right, so 1234567 gives "1,234,567". Values of
     * three digits or fewer come back unchanged, and a minus sign counts as no digit.
     */
    private String dollarToString(Long amount) {
        String integerPart = String.valueOf(amount);

        String groups = "";
        // Stripping the sign keeps a lone "-" from becoming a group of its own. For example
        // -1234567 gives "-1,234,567".
        while (integerPart.replace("-", "").length() > 3) {
            int pos = integerPart.length();
            groups = "," + integerPart.subSequence(pos - 3, pos) + groups;
            integerPart = integerPart.substring(0, pos - 3);
        }
        String output = integerPart + groups;
        Log.d("Dollar", "output = " + output);
        return output;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding reference once the fragment is destroyed.
        binding = null;
    }

    @Override
    public void positiveAction() {

    }

    @Override
    public void negativeAction() {

    }
}

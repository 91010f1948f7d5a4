/*
 * Takes a container number from the user, checks it locally and looks it up on the server with a
 * Volley GET request. onClick hides the keyboard and shows inline errors for empty or
 * non-alphanumeric input. A number that breaks the four-letter, seven-digit form raises a yes/no
 * dialog, and a yes sends it through positiveAction and sendRequest. A Status 1 response opens
 * ContainerResultFragment with the JSON and the cleaned number, another status shows its error
 * text, and a network failure shows a dialog and clears the whole back stack. The two recent_
 * fields, when set before the view is built, restore the last number and its error message.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentContainerBinding;
import com.peltezo.app.manager.SearchHistoryManager;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONException;
import org.json.JSONObject;

public class ContainerFragment extends BaseFragment implements View.OnClickListener, DialogHelperInterface {
    /**
     * Public, and set to null in onDestroy rather than onDestroyView, so it is only usable from
     * onCreateView until the fragment itself is destroyed.
     */
    public FragmentContainerBinding binding;

    private EditText edtxtContainerNo;
    private Button btnSearch, btnReset;
    private TextView txtErrorMsg;

    /**
     * The last failed lookup, kept for display. onViewCreated shows its ErrorMessage when it is
     * non-null, and every Search click resets both fields to null before validating.
     */
    public JSONObject recent_resultObj = null;
    public String recent_containerNumber = null;

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = FragmentContainerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prevent touch event get into deep layer
        view.setOnClickListener(this);

        initTitleBar(view,this, R.string.side_menu3, null );

        btnSearch = binding.btnSearch;
        btnSearch.setOnClickListener(this);
        btnReset = binding.btnReset;
        btnReset.setOnClickListener(this);

        txtErrorMsg = binding.txtErrorMsg;

        edtxtContainerNo = binding.edtxtContainerNo;
        // Only recent_resultObj is tested. If ErrorMessage is missing, the exception is printed
        // and null is passed on to getErrorMessage.
        if(recent_resultObj != null) {
            edtxtContainerNo.setText(recent_containerNumber);
            String errorMessage = null;
            try {
                errorMessage = recent_resultObj.getString("ErrorMessage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            txtErrorMsg.setText(NetworkSetting.getErrorMessage(getActivity(), errorMessage));
            txtErrorMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the usual container form: exactly 11 characters, 4 letters, then 7 digits.
     * "ABCU1234567" passes, "ABC12345678" fails at index 3, and "ABCU123456" fails the length
     * test. Character.isLetter and isDigit also accept non-ASCII letters and digits.
     */
    private boolean checkValid(String cntr) {
        if(cntr.length()!=11)   return false;
        String owner = cntr.substring(0, 4), serialNo = cntr.substring(4,11);
        for(int i=0; i < 4; i++)
        {
            if(!Character.isLetter(owner.charAt(i))) return false;
        }
        for(int i=0; i < 7; i++)
        {
            if(!Character.isDigit(serialNo.charAt(i))) return false;
        }
        return true;
    }
    /**
     * Returns true for an empty string, which is why onClick tests for emptiness first.
     */
    public boolean containsOnlyNumbersOrLetters(String input) {
        for (char c : input.toCharArray()) {
            if (!Character.isDigit(c) && !Character.isLetter(c)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Runs for every click, including taps on the background view registered in onViewCreated,
        // so any tap closes the keyboard.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtxtContainerNo.getWindowToken(), 0);
        onClickTitleBar(view);

        if(view == btnSearch){
            recent_resultObj = null;
            recent_containerNumber = null;
            // trim drops only outer whitespace, so "ABCU 1234567" is still rejected by
            // containsOnlyNumbersOrLetters below.
            String containerNumber = edtxtContainerNo.getText().toString().trim();
            if(containerNumber.length() < 1) {
                txtErrorMsg.setText(R.string.cn_empty_error);
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }
            else if(!containsOnlyNumbersOrLetters(containerNumber)) {
                txtErrorMsg.setText(R.string.errorMessage_PleaseEnterValidContainerCharactor);
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }
            // Alphanumeric input in the wrong form is not refused outright: the dialog's yes
            // button sends it anyway through positiveAction.
            if(!checkValid(containerNumber)) {
                String message = getString(R.string.cn_error) + "\n" + getString(R.string.continue_msg);
                DialogHelper.showDialog(getActivity(), null, message, getString(R.string.yes), getString(R.string.no), false, this);
                return;
            }
            txtErrorMsg.setVisibility(View.GONE);
            sendRequest();
        } else if (view == btnReset) {
            edtxtContainerNo.setText("");
        }
    }

    private void sendRequest(){
        // Reads the field again instead of reusing the validated value, uppercases it and removes
        // every space. It then writes the result back so the result screen gets the same text: "
        // abcu1234567 " becomes "ABCU1234567".
        String cleanedNumber = edtxtContainerNo.getText().toString().toUpperCase().replace(" ", "");
        edtxtContainerNo.setText(cleanedNumber);
        String containerNumber = edtxtContainerNo.getText().toString();

        String searchUrl = NetworkSetting.getContainerURL(containerNumber, getContext());
        // The history entry is written before the request goes out, so it is kept even when the
        // lookup later fails.
        SearchHistoryManager.getInstance().addHistoryRecord(
                getActivity(), SearchHistoryManager.HistoryType.HISTORY_CONTAINER.ordinal(),
                containerNumber, "", containerNumber, "", -1);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, searchUrl, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The fragment may be detached when the response arrives. The spinner is
                        // still hidden so that it does not stay on screen.
                        if (getActivity() == null) {
                            LoadingView.hideLoading();
                            return;
                        }
                        Log.i("Volley", response.toString());
                        try {
                            JSONObject returnObj = response.getJSONObject("containerValue");
                            int status = returnObj.getInt("Status");
                            // The value is discarded, but a missing ContainerNumber throws and
                            // skips both branches below. Only the spinner hide after the catch
                            // still runs.
                            returnObj.getString("ContainerNumber");

                            if (status == 1) {
                                ContainerResultFragment containerResultFragment = ContainerResultFragment.newInstance(returnObj, edtxtContainerNo.getText().toString());
                                ((MainActivity) getActivity()).showNextFragment(containerResultFragment);
                            } else {
                                String errorMessage = returnObj.getString("ErrorMessage");
                                txtErrorMsg.setText(NetworkSetting.getErrorMessage(getActivity(), errorMessage));
                                txtErrorMsg.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LoadingView.hideLoading();

                }}, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                if (getActivity() == null) return;
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false );
                // Popping with null and POP_BACK_STACK_INCLUSIVE removes every back stack entry,
                // so this screen closes along with the ones below it.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        // Shown before the request is queued. Both the response and the error listener hide it on
        // every path.
        LoadingView.showLoading(getActivity());
        // Timeout of 5000 ms with 1 retry. Because the backoff multiplier is 1, the retry waits
        // 10000 ms.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsObjRequest);
    }

    @Override
    public void positiveAction() {
        // Called when the user answers yes to the format warning. The unchecked number goes out
        // after the same upper-casing and space removal.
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

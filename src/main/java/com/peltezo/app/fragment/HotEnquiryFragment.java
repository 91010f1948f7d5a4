/*
 * Lets the user type a container number, checks it, and looks up its hot box status with a Volley
 * request. onClick validates the trimmed input in three steps: empty, non-alphanumeric, then the
 * four-letters-plus-seven-digits shape. A wrong shape only raises a yes/no dialog, whose
 * positiveAction sends the request anyway. sendRequest normalises the text, adds it to the search
 * history, and on a Status of 1 opens HotEnquiryResultFragment with the returned object; any other
 * status shows the server's error message. When recent_resultObj is set, rebuilding the view
 * restores the last number and its error message.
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
import com.peltezo.app.databinding.FragmentHotEnquiryBinding;
import com.peltezo.app.manager.SearchHistoryManager;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONException;
import org.json.JSONObject;

public class HotEnquiryFragment extends BaseFragment implements View.OnClickListener, DialogHelperInterface {

    private FragmentHotEnquiryBinding binding;

    private EditText edtxtContainerNo;
    private Button btnSearch;
    private Button btnReset;
    private TextView txtErrorMsg;

    /**
     * Both fields are cleared at the start of every search. When recent_resultObj is non-null at
     * view creation, its ErrorMessage is shown, with recent_containerNumber as the input text.
     */
    public JSONObject recent_resultObj = null;
    public String recent_containerNumber = null;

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
        binding = FragmentHotEnquiryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view takes clicks too, so tapping empty space runs onClick and hides the
        // keyboard.
        view.setOnClickListener(this);
        initTitleBar(view, this, R.string.side_menu2, null);
        btnSearch = binding.btnSearch;
        btnSearch.setOnClickListener(this);
        btnReset = binding.btnReset;
        btnReset.setOnClickListener(this);
        txtErrorMsg = binding.txtErrorMsg;
        edtxtContainerNo = binding.edtxtContainerNo;
        if (recent_resultObj != null) {
            String msg;
            edtxtContainerNo.setText(recent_containerNumber);
            msg = null;
            try {
                // If ErrorMessage is absent, msg stays null and NetworkSetting.getErrorMessage
                // receives null.
                msg = recent_resultObj.getString("ErrorMessage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            txtErrorMsg.setText(NetworkSetting.getErrorMessage(getActivity(), msg));
            txtErrorMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks only the shape of a container number: exactly 11 characters, with letters at indexes
     * 0 to 3 and digits at 4 to 10. For example "ABCU1234567" passes, while "ABC12345678" fails
     * because index 3 is a digit. Character.isLetter also accepts lowercase and non-Latin letters.
     */
    private boolean checkValid(String containerNumber) {
        if (containerNumber.length() != 11) {
            return false;
        }
        String owner = containerNumber.substring(0, 4);
        String serialNo = containerNumber.substring(4, 11);
        for (int i = 0; i < 4; i++) {
            if (!Character.isLetter(owner.charAt(i))) {
                return false;
            }
        }
        for (int i = 0; i < 7; i++) {
            if (!Character.isDigit(serialNo.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty string returns true, and any inner space returns false; letters and digits are
     * judged by Character, so non-Latin ones pass too.
     */
    public boolean containsOnlyNumbersOrLetters(String s) {
        for (char c : s.toCharArray()) {
            boolean isNumber = Character.isDigit(c);
            boolean isLetter = Character.isLetter(c);
            if (!(isNumber || isLetter)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, before any other handling.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtxtContainerNo.getWindowToken(), 0);
        // Every click is offered to the base class's title bar handler before this fragment's own
        // buttons are checked.
        onClickTitleBar(v);
        if (v == btnSearch) {
            recent_resultObj = null;
            recent_containerNumber = null;
            // Validation runs on the trimmed text, so leading or trailing spaces never fail the
            // character check.
            String containerNumber = edtxtContainerNo.getText().toString().trim();
            if (containerNumber.length() < 1) {
                txtErrorMsg.setText(R.string.cn_empty_error);
                txtErrorMsg.setVisibility(View.VISIBLE);
            } else if (!containsOnlyNumbersOrLetters(containerNumber)) {
                txtErrorMsg.setText(R.string.errorMessage_PleaseEnterValidContainerCharactor);
                txtErrorMsg.setVisibility(View.VISIBLE);
            } else if (checkValid(containerNumber)) {
                txtErrorMsg.setVisibility(View.GONE);
                sendRequest();
            } else {
                // A wrong shape does not stop the search: the dialog reports the error and
                // positiveAction sends the request if the user agrees.
                DialogHelper.showDialog(getActivity(), null,
                        getString(R.string.cn_error) + "\n" + getString(R.string.continue_msg),
                        getString(R.string.yes),
                        getString(R.string.no),
                        false, this);
            }
        } else if (v == btnReset) {
            // Reset clears only the input; an error message that is already shown stays visible.
            edtxtContainerNo.setText("");
        }
    }

    private void sendRequest() {
        // The field is read again rather than reusing the trimmed value from onClick. Upper-casing
        // and dropping spaces turn " abcu1234567 " into "ABCU1234567", which is written back so
        // the field, the history and the result screen all use the same text.
        String containerNumber = edtxtContainerNo.getText().toString().toUpperCase();
        containerNumber = containerNumber.replace(" ", "");
        edtxtContainerNo.setText(containerNumber);
        containerNumber = edtxtContainerNo.getText().toString();
        // History is updated before the request is sent, whatever the lookup's outcome.
        SearchHistoryManager.getInstance().addHistoryRecord(getActivity(), SearchHistoryManager.HistoryType.HISTORY_HOTBOX.ordinal(), containerNumber, "", containerNumber, "", -1);
        String urlString = NetworkSetting.getHotBoxURL(containerNumber, getContext());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, urlString, null, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                Log.i("Volley", response.toString());
                try {
                    JSONObject hotboxValue = response.getJSONObject("hotboxValue");
                    int status = hotboxValue.getInt("Status");
                    hotboxValue.getString("ContainerNumber");
                    // A Status of 1 means there is a result to show; any other value is treated as
                    // a server error carrying ErrorMessage.
                    if (status == 1) {
                        HotEnquiryResultFragment fragment = HotEnquiryResultFragment.newInstance(hotboxValue, edtxtContainerNo.getText().toString());
                        ((MainActivity) getActivity()).showNextFragment(fragment);
                    } else {
                        String msg = hotboxValue.getString("ErrorMessage");
                        txtErrorMsg.setText(NetworkSetting.getErrorMessage(getActivity(), msg));
                        txtErrorMsg.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A missing or mistyped field ends up here with no message to the user; the
                    // only visible change is the loading view being hidden.
                    e.printStackTrace();
                }
                LoadingView.hideLoading();
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                // The response may arrive after the fragment has left its activity, and getString
                // and the dialog both need one.
                if (getActivity() == null) return;
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // With a null name and POP_BACK_STACK_INCLUSIVE, every back stack entry is popped.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        // The loading view is shown before the request is queued, and both listeners hide it, so
        // every outcome clears it.
        LoadingView.showLoading(getActivity());
        // 5000 ms timeout, one retry, and a backoff multiplier of 1.0, so the retry waits 10000 ms.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Choosing no in the shape dialog does nothing and leaves the input for editing.
     */
    public void negativeAction() {
    }

    /**
     * Choosing yes sends the number even though the shape check failed.
     */
    public void positiveAction() {
        sendRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}

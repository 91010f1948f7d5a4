/*
 * Collects a new mobile number, checks its form on the device, then asks the server to send a
 * verification code for it. After the user confirms the dialog, the number, the server message and
 * the returned code are handed to ChangeMobilePhoneNumberValidationFragment, which
 * MainActivity.showNextFragment then displays. The submit button and the keyboard's Done action
 * both go through onSubmitButtonClicked, which only calls sendInputMobileNumberRequest when the
 * local check passes. A loading overlay is shown just before the request is queued, and every
 * response and error path hides it again.
 */
package com.peltezo.app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentChangeMobileNumberBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.util.HandlersUtil;

import org.json.JSONObject;

public class ChangeMobilePhoneNumberFragment extends BaseFragment {
    public static final String TAG = "ChangeMobilePhoneNumberFragment";
    private FragmentChangeMobileNumberBinding binding;
    Button btnSubmit, btnBack2;
    TextView tvErrorMessage, tvCompanyCode, tvUserCode;
    EditText etMobileNumber;
    /**
     * Both strings are read from resources in BindViews, so they stay null until onViewCreated has
     * run.
     */
    String CONFIRM;
    String DIALOG_SEND_VALIDATION_CODE;

    public ChangeMobilePhoneNumberFragment() {
    }

    /**
     * Hides the error label first, so an error left from an earlier attempt goes away when the new
     * input passes. The same trimmed text is read again in sendInputMobileNumberRequest.
     */
    void onSubmitButtonClicked() {
        tvErrorMessage.setVisibility(View.INVISIBLE);
        String mobileNumber = etMobileNumber.getText().toString().trim();

        if (checkMobilePhoneNumber(mobileNumber)) {
            sendInputMobileNumberRequest();
        } else {
            tvErrorMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The cast requires the host activity to be MainActivity.
     */
    void onBtnBack2Clicked() {
        ((MainActivity) getActivity()).back();
    }

    void onMobileNumberEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmitButtonClicked();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToParent lets the fragment manager attach the returned root to
        // the container itself.
        binding = FragmentChangeMobileNumberBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BindViews must run before initUi, because initUi writes to the text views that BindViews
        // assigns.
        BindViews();
        // Title bar clicks are routed through this::onClick to BaseFragment.onClickTitleBar.
        initTitleBar(view, this::onClick, R.string.change_mobile_number_page__title, null);
        initUi();
    }

    private void BindViews() {
        CONFIRM = getResources().getString(R.string.confirm);
        DIALOG_SEND_VALIDATION_CODE = getResources().getString(R.string.change_mobile_number_page__we_will_send_validation_code_to_above_phone_number);
        tvCompanyCode = binding.includeLayoutChangeMobileNumberUserInfo.tvCompanyCode;
        tvUserCode = binding.includeLayoutChangeMobileNumberUserInfo.tvUserCode;
        etMobileNumber = binding.etMobileNumber;
        tvErrorMessage = binding.tvErrorMessage;
        btnSubmit = binding.btnSubmit;
        btnBack2 = binding.btnBack2;
        HandlersUtil.ApplyOnClickHandler(btnSubmit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitButtonClicked();
            }
        });
        HandlersUtil.ApplyOnClickHandler(btnBack2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnBack2Clicked();
            }
        });
        // Only the Done action submits; any other editor action is ignored here.
        HandlersUtil.ApplyOnEditorActionListener(etMobileNumber, new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSubmitButtonClicked();
                }
                // Returning false leaves the action unconsumed, so the system's default Done
                // handling still runs after the submit.
                return false;
            }
        });
    }

    private void initUi() {
        // Fills the two read-only labels from the AccountManager singleton.
        AccountManager am = AccountManager.getInstance();
        tvCompanyCode.setText(am.getCompanyCode());
        tvUserCode.setText(am.getUserCode());
    }

    // Valid numbers have 8 digits and start with 4 to 9
    private boolean checkMobilePhoneNumber(String mobileNumber) {
        // Checking the length first also means substring(0, 1) below cannot go out of range.
        if (mobileNumber.length() != 8) {
            return false;
        }
        String firstNumber = mobileNumber.substring(0, 1);
        // The empty branch means a match falls through to the digit check; any other first
        // character, such as '+' or '0', is rejected.
        if (firstNumber.equals("4") || firstNumber.equals("5") || firstNumber.equals("6") || firstNumber.equals("7") || firstNumber.equals("8") || firstNumber.equals("9")) {
        } else {
            return false;
        }

        // parseInt rejects any non-digit character, and an 8-digit value fits in an int. For
        // example, "91234567" passes, "9123456a" fails here, and "31234567" already failed the
        // first-digit test.
        try {
            Integer.parseInt(mobileNumber);
        } catch (NumberFormatException nfe) {
            return false;
        }

        return true;
    }

    private void sendInputMobileNumberRequest() {
        // The activity is captured once and used in the callbacks; with no activity, nothing is
        // shown or sent.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        String sInputMobileNumberUrl = null;
        String mobileNumber = etMobileNumber.getText().toString().trim();
        // NetworkSetting builds the whole request URL from the trimmed number.
        sInputMobileNumberUrl = NetworkSetting.getInputMobileNumberURL(mobileNumber, activity);
        Log.i(TAG, "url = " + sInputMobileNumberUrl);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, sInputMobileNumberUrl, null,
                response -> {
                    Log.i("Volley", response.toString());
                    try {

                        // The expected reply nests Status, Message, VerifyCode and ErrorMessage
                        // under InputMobileNumberValue. If that key is absent, jsonValue is null,
                        // and the exception it causes is shown by the catch below.
                        JSONObject jsonValue = response.optJSONObject("InputMobileNumberValue");
                        int status = jsonValue.optInt("Status");

                        // Only status 1 counts as success. Any other value, including the 0 that
                        // optInt returns when Status is absent, goes to the error dialog.
                        if (status == 1) {
                            final String message = jsonValue.optString("Message");
                            final String verifyCode = jsonValue.optString("VerifyCode");

                            if (activity != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                // The message is the number, a newline, then the translated
                                // notice. The only button is the positive one, so closing the
                                // dialog any other way leaves the user on this page.
                                builder.setMessage(mobileNumber + "\n" + DIALOG_SEND_VALIDATION_CODE)
                                        .setPositiveButton(CONFIRM, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // The next fragment gets its data through setters
                                                // before it is shown, because its initUi reads the
                                                // content while it builds its view.
                                                ChangeMobilePhoneNumberValidationFragment fragment = new ChangeMobilePhoneNumberValidationFragment();
                                                fragment.setContent(message);
                                                fragment.setPhoneNumber(mobileNumber);
                                                fragment.setVerifyCode(verifyCode);

                                                if (activity != null) {
                                                    ((MainActivity) activity).showNextFragment(fragment);
                                                }
                                            }
                                        });

                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        } else {
                            String errorMessage = jsonValue.optString("ErrorMessage");
                            DialogHelper.showDialog(activity, errorMessage, activity.getString(R.string.ok), false);
                        }

                    } catch (Exception e) {
                        DialogHelper.showDialog(activity, e.getMessage(), activity.getString(R.string.ok), false);
                    }
                    // Placed after the try/catch, so the overlay is hidden for a success, a non-1
                    // status and an exception alike.
                    LoadingView.hideLoading();
                },
                error -> {
                    // On a network failure the overlay is hidden, a dialog is shown, and
                    // popBackStack(null, POP_BACK_STACK_INCLUSIVE) clears the whole fragment back
                    // stack.
                    LoadingView.hideLoading();
                    if (getActivity() == null) return;
                    DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                });

        LoadingView.showLoading(getActivity());
        // A retry count of 0 means Volley sends the request once and reports a timeout straight to
        // the error listener.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(activity).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Click target given to initTitleBar; it hands the click on to BaseFragment.
     */
    public void onClick(View v) {
        onClickTitleBar(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the binding reference is cleared here; the view fields set in BindViews keep their
        // values.
        binding = null;

    }
}

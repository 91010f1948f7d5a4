/*
 * Second step of the number change. It compares the code the user types with the code stored
 * through setVerifyCode, and only on a match does it send the verify request for the stored phone
 * number. The creating fragment must call setContent, setPhoneNumber and setVerifyCode before this
 * view is built, because initUi reads sContent only during onViewCreated. On success, a dialog
 * that cannot be cancelled takes the user back to the main screen through changeToMain and
 * menuMove. A failure reported by the server is shown inline in tvErrorMessage, so the user can
 * try again on the same page.
 */
package com.peltezo.app.fragment;

import android.app.AlertDialog;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentChangeMobileNumberValidationBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.util.HandlersUtil;

import org.json.JSONObject;

public class ChangeMobilePhoneNumberValidationFragment extends BaseFragment {
    public static final String TAG = "ChangePersonalProfileFragment";
    private FragmentChangeMobileNumberValidationBinding binding;
    TextView tvErrorMessage, tvContent;
    EditText etValidationCode;
    Button btnSubmit, btnBack;
    /**
     * Resource strings filled in BindViews; they are null before onViewCreated.
     */
    String CONFIRM, DIALOG_CHANGE_PHONE_NUMBER_AS_ABOVE, ERROR_INVALID_VERIFY_CODE;
    /**
     * These are plain fields filled by the setters and not stored in the arguments Bundle, so they
     * live only in this instance.
     */
    private String sPhoneNumber, sVerifyCode, sContent;

    public ChangeMobilePhoneNumberValidationFragment() {

    }

    void onSubmitButtonClicked() {
        // The comparison is exact: untrimmed and case-sensitive. For example, "1234 " does not
        // match "1234", and if sVerifyCode was never set, equals returns false, so the error is
        // always shown.
        if (etValidationCode.getText().toString().equals(sVerifyCode)) {
            sendVerifyPhoneNumberRequest();
        } else {
            tvErrorMessage.setText(ERROR_INVALID_VERIFY_CODE);
            tvErrorMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back leaves the whole flow for the main screen instead of returning to the number entry
     * step.
     */
    void onBackButtonClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null && (activity instanceof MainActivity)) {
            ((MainActivity) activity).changeToMain();
            ((MainActivity) getActivity()).menuMove();
        }
    }

    /**
     * The arguments Bundle is empty, so the setters are still needed to give the fragment its
     * data.
     */
    public static ChangeMobilePhoneNumberValidationFragment newInstance() {
        ChangeMobilePhoneNumberValidationFragment fragment = new ChangeMobilePhoneNumberValidationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToParent lets the fragment manager attach the root itself.
        binding = FragmentChangeMobileNumberValidationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BindViews must run before initUi, which writes to tvContent.
        BindViews();
        initTitleBar(view, this::onClick, R.string.change_mobile_number_page__title, null);
        initUi();
    }

    public void BindViews() {
        CONFIRM = getResources().getString(R.string.confirm);
        DIALOG_CHANGE_PHONE_NUMBER_AS_ABOVE = getResources().getString(R.string.change_mobile_number_page__change_as_above);
        ERROR_INVALID_VERIFY_CODE = getResources().getString(R.string.change_mobile_number_page__invalid_verify_code);
        tvContent = binding.tvContent;
        etValidationCode = binding.etValidationCode;
        tvErrorMessage = binding.tvErrorMessage;
        btnSubmit = binding.btnSubmit;
        btnBack = binding.btnBack;
        HandlersUtil.ApplyOnClickHandler(btnSubmit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitButtonClicked();
            }
        });
        HandlersUtil.ApplyOnClickHandler(btnBack, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClicked();
            }
        });
        HandlersUtil.ApplyOnEditorActionListener(etValidationCode, new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSubmitButtonClicked();
                    // Returning true consumes Done, so the system's default handling for that
                    // action does not run.
                    return true;
                }
                return false;
            }
        });
    }

    private void initUi() {
        // If setContent was never called, the layout's own text stays in place.
        if (sContent != null) {
            tvContent.setText(sContent);
        }
    }

    public void setContent(String content) {
        sContent = content;
    }

    public void setPhoneNumber(String phoneNumber) {
        sPhoneNumber = phoneNumber;
    }

    public void setVerifyCode(String verifyCode) {
        sVerifyCode = verifyCode;
    }

    private void sendVerifyPhoneNumberRequest() {
        FragmentActivity activity = getActivity();
        // A MainActivity host is required because the success dialog casts the activity to it.
        if (activity == null || !(activity instanceof MainActivity)) {
            return;
        }

        // Hides the error left from an earlier failed attempt before the new request.
        tvErrorMessage.setVisibility(View.INVISIBLE);
        String verificationCode = etValidationCode.getText().toString().trim();

        String sVerifyPhoneNumberUrl;
        // The URL is built from the stored phone number only; the typed code is already matched
        // above.
        sVerifyPhoneNumberUrl = NetworkSetting.getVerifyInputMobileNumberURL(sPhoneNumber, activity);
        Log.i(TAG, "url = " + sVerifyPhoneNumberUrl);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, sVerifyPhoneNumberUrl, null,
                        response -> {
                            Log.i("Volley", response.toString());
                            try {
                                // If the reply lacks UpdateUserProfileValue, the overlay is hidden
                                // and nothing else happens.
                                JSONObject jsonValue = response.optJSONObject("UpdateUserProfileValue");
                                if (jsonValue == null) {
                                    LoadingView.hideLoading();
                                    return;
                                }
                                int status = jsonValue.optInt("Status");

                                // Only status 1 counts as success; a missing Status reads as 0 and
                                // takes the error branch.
                                if (status == 1) {
                                    String message = sPhoneNumber + "\n" + DIALOG_CHANGE_PHONE_NUMBER_AS_ABOVE;

                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                                    dialogBuilder.setMessage(message);
                                    // Not cancelable, so the only way out is Confirm, which leads
                                    // to the main screen.
                                    dialogBuilder.setCancelable(false);

                                    dialogBuilder.setPositiveButton(CONFIRM, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            ((MainActivity) activity).changeToMain();
                                            ((MainActivity) getActivity()).menuMove();
                                        }
                                    });
                                    AlertDialog dialog = dialogBuilder.create();
                                    dialog.show();
                                } else {
                                    // A server error is shown inline, and the user stays here to
                                    // enter the code again.
                                    String errorMessage = jsonValue.optString("ErrorMessage");
                                    tvErrorMessage.setText(errorMessage);
                                    tvErrorMessage.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // Exceptions are only logged; the overlay is still hidden on the
                                // next line.
                                Log.e(TAG, e.getMessage());
                            }
                            // Runs after both branches and after a caught exception.
                            LoadingView.hideLoading();
                        },
                        error -> {
                            // Hides the overlay, shows the network dialog, then clears the whole
                            // fragment back stack.
                            LoadingView.hideLoading();
                            if (getActivity() == null) return;
                            DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        });
        LoadingView.showLoading(getActivity());
        // With 0 retries, a timeout goes straight to the error listener.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(activity).addToRequestQueue(jsonObjectRequest);
    }

    public void onClick(View v) {
        onClickTitleBar(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}

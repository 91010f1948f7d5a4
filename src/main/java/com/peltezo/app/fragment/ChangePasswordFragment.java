/*
 * Runs a password change as a chain of steps. The typed passwords are checked locally, the old
 * password is confirmed with the server, and the user enters an 8-character mobile number that is
 * sent with both passwords. The server returns a verification code, which the user must retype
 * before the new password is committed. Each server step is a Volley GET whose success callback
 * opens the next dialog, so the steps only run in that order; a status other than 1 or a network
 * error stops the chain. The password fields are read again at each request, and the new password
 * is stored in AccountManager only after the final request reports status 1.
 */
package com.peltezo.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputLayout;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.DialogChangePasswordMobileBinding;
import com.peltezo.app.databinding.DialogChangePasswordValidationBinding;
import com.peltezo.app.databinding.FragmentChangePasswordBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.util.HandlersUtil;

import org.json.JSONObject;

/**
 * Screen for changing the signed-in user's password; its view fields are filled by BindViews, so
 * none of them can be used before onViewCreated has run.
 */
public class ChangePasswordFragment extends BaseFragment {
    public static String TAG = "ChangePasswordFragment";

    private FragmentChangePasswordBinding binding;
    /**
     * Localized strings loaded in BindViews; they stay null until the view exists, and both
     * checkValidPassword and the check-password error dialog rely on that order.
     */
    String OK, ERROR_MESSAGE_REQUIRED;

    TextInputLayout layoutOldPassword, layoutNewPassword, layoutRetypeNewPassword;
    TextView tvCompanyCode, tvUserCode, errorMsg;
    EditText etOldPassword, etNewPassword, etRetypeNewPassword;
    Button btnSubmit, btnCancel;

    /**
     * Validates the form and, when every check passes, starts the server chain with
     * sendCheckPasswordRequest.
     */
    void onSubmitButtonClicked() {
        // All three checks run before any early return, so each empty field shows its required
        // error at once; focus then goes to the first failing field, from top to bottom.
        boolean isOldPasswordValid = checkValidPassword(layoutOldPassword, etOldPassword);
        boolean isNewPasswordValid = checkValidPassword(layoutNewPassword, etNewPassword);
        boolean isRetypePasswordValid = checkValidPassword(layoutRetypeNewPassword, etRetypeNewPassword);

        if (!isOldPasswordValid) {
            etOldPassword.requestFocus(); return;
        }
        if (!isNewPasswordValid) {
            etNewPassword.requestFocus(); return;
        }
        if (!isRetypePasswordValid) {
            etRetypeNewPassword.requestFocus(); return;
        }

        String oldPassword = etOldPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        String retypePassword = etRetypeNewPassword.getText().toString();
        // The same-password rule is tested before the retype match: old "abc", new "abc", retype
        // "abd" reports the same-password error on the new field, not the mismatch.
        if (oldPassword.equals(newPassword)) {
            String errorMessage = getString(R.string.change_password_page__retype_new_password_same_password_problem);
            layoutNewPassword.setError(errorMessage);
            layoutNewPassword.setErrorEnabled(true);
            etNewPassword.requestFocus();
            return;
        }
        // The retype must equal the new password exactly; nothing is trimmed, so a trailing space
        // makes them differ.
        if (!newPassword.equals(retypePassword)) {
            String errorMessage = getString(R.string.change_password_page__new_password_not_match);
            layoutRetypeNewPassword.setError(errorMessage);
            layoutRetypeNewPassword.setErrorEnabled(true);
            etRetypeNewPassword.requestFocus();
            return;
        }
        // if all valid --> clear error
        layoutOldPassword.setErrorEnabled(false);
        layoutNewPassword.setErrorEnabled(false);
        layoutRetypeNewPassword.setErrorEnabled(false);

        sendCheckPasswordRequest();
    }

    /**
     * Leaves the screen through MainActivity's back navigation; the cast assumes the host activity
     * is a MainActivity.
     */
    protected void onCancelButtonClicked(View view) {
        ((MainActivity) getActivity()).back();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and strings must be bound before initUi reads tvCompanyCode and tvUserCode.
        BindViews();
        // Title bar clicks are routed to onClick, which forwards them to onClickTitleBar.
        initTitleBar(view, this::onClick,
                R.string.change_password_page__title,
                null);
        initUi();
    }

    private void BindViews() {
        OK = getResources().getString(R.string.ok);
        ERROR_MESSAGE_REQUIRED = getResources().getString(R.string.error_message_required);

        layoutOldPassword = binding.layoutOldPassword;
        layoutNewPassword = binding.layoutNewPassword;
        layoutRetypeNewPassword = binding.layoutRetypeNewPassword;

        tvCompanyCode = binding.includeLayoutChangePasswordUserInfo.tvCompanyCode;
        tvUserCode = binding.includeLayoutChangePasswordUserInfo.tvUserCode;

        etOldPassword = binding.etOldPassword;
        etNewPassword = binding.etNewPassword;
        etRetypeNewPassword = binding.etRetypeNewPassword;

        errorMsg = binding.errorMsg;

        btnSubmit = binding.btnSubmit;
        btnCancel = binding.btnCancel;

        HandlersUtil.ApplyOnClickHandler(btnSubmit, (view) -> {
            onSubmitButtonClicked();
        });
        HandlersUtil.ApplyOnClickHandler(btnCancel, (view) -> {
            onCancelButtonClicked(view);
        });
    }

    /**
     * Shows the account's company and user codes from AccountManager; they are display-only and
     * are not sent by any request here.
     */
    private void initUi() {
        AccountManager accountManager = AccountManager.getInstance();
        tvCompanyCode.setText(accountManager.getCompanyCode());
        tvUserCode.setText(accountManager.getUserCode());

    }

    /**
     * Builds the mobile-number dialog. Submitting closes it only when the number passes
     * validation, after the change request has been queued; touching outside does not close it.
     */
    private void showEnterMobilePhoneNumberDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        DialogChangePasswordMobileBinding mobileBinding = DialogChangePasswordMobileBinding.inflate(LayoutInflater.from(getContext()));

        EditText mobilePhoneTxtView = mobileBinding.mobileNumber;
        TextInputLayout mobilePhoneLayout = mobileBinding.layoutMobileNumber;
        // These local buttons shadow the fragment's btnSubmit and btnCancel fields and belong to
        // the dialog layout.
        Button btnSubmit = mobileBinding.btnSubmit;
        Button btnCancel = mobileBinding.btnCancel;

        builder.setView(mobileBinding.getRoot());

        final Dialog alertDialog = builder.create();

        btnCancel.setOnClickListener(v -> {
            hideSoftwareFromFocusingView();
            alertDialog.dismiss();
        });

        btnSubmit.setOnClickListener(v -> {
            hideSoftwareFromFocusingView();

            String mobileNumber = mobilePhoneTxtView.getText().toString();
            // Empty input gets its own message before the length test; both failures keep the
            // dialog open.
            if (TextUtils.isEmpty(mobileNumber)) {
                mobilePhoneLayout.setErrorEnabled(true);
                mobilePhoneLayout.setError(getString(R.string.change_password_mobile_page__mobile_number_empty_error));
                mobilePhoneTxtView.setFocusable(true);
                return;
            }
            // Only the character count is checked: "1234567" (7) and "123456789" (9) are rejected,
            // "12345678" passes, and non-digit characters are not filtered here.
            if (mobileNumber.length() != 8) {
                mobilePhoneLayout.setErrorEnabled(true);
                mobilePhoneLayout.setError(getString(R.string.change_password_mobile_page__mobile_number_length_problem));
                mobilePhoneTxtView.setFocusable(true);
                return;
            }

            sendChangePasswordRequest(mobileNumber);
            alertDialog.cancel();
        });

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Shows the server's message and waits for the user to retype verifyCode, the code returned by
     * the change response.
     */
    private void showChangePasswordValidationDialog(final String verifyCode, String message) {
        // Called from a network callback, so the fragment may already be detached; without an
        // activity no dialog is built.
        if (getActivity() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        DialogChangePasswordValidationBinding verificationBinding = DialogChangePasswordValidationBinding.inflate(LayoutInflater.from(getContext()));

        TextView txtContent = verificationBinding.txtContent;
        EditText verifyCodeTxtView = verificationBinding.verifyCode;
        TextInputLayout verifyCodeLayout = verificationBinding.layoutVerifyCode;

        txtContent.setText(message);

        Button btnSubmit = verificationBinding.btnSubmit;
        Button btnCancel = verificationBinding.btnCancel;

        builder.setView(verificationBinding.getRoot());

        final Dialog alertDialog = builder.create();
        btnCancel.setOnClickListener(v -> {
            hideSoftwareKeyboardFrom(verifyCodeTxtView);
            alertDialog.dismiss();
        });
        btnSubmit.setOnClickListener(v -> {
            // The emptiness test uses the raw text while the match below trims it. A code typed
            // with surrounding spaces still matches, and spaces alone pass this test and go on to
            // the comparison.
            if (TextUtils.isEmpty(verifyCodeTxtView.getText().toString())) {

                verifyCodeLayout.setErrorEnabled(true);
                verifyCodeLayout.setError(getString(R.string.change_password_validation_page__verify_code_empty_error));
                verifyCodeTxtView.setFocusable(true);
                return;
            }
            if (!verifyCodeTxtView.getText().toString().trim().equals(verifyCode)) {

                verifyCodeLayout.setErrorEnabled(true);
                verifyCodeLayout.setError(getString(R.string.change_password_validation_page__verify_code_do_not_match_problem));
                verifyCodeTxtView.setFocusable(true);
                return;
            }

            // The final request is queued before the dialog closes; the typed code is compared on
            // the device only and is not part of that request.
            sendVerifiedPasswordRequest();
            alertDialog.cancel();
        });


        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Returns true when the field is non-empty and clears any earlier error on its layout; a null
     * field or layout simply fails. Whitespace-only text counts as filled.
     */
    private boolean checkValidPassword(TextInputLayout pwLayout, EditText pwEditText) {
        // Pre-check
        if (pwEditText == null || pwLayout == null) {
            return false;
        }
        String actualTypedPassword = pwEditText.getText().toString();
        if (actualTypedPassword.isEmpty()) {
            pwLayout.setError(ERROR_MESSAGE_REQUIRED);
            return false;
        }
        pwLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * Sends the old and new passwords with the mobile number. Both passwords are read from the
     * fields now, not taken from the values checked in onSubmitButtonClicked.
     */
    private void sendChangePasswordRequest(String mobileNumber) {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        String url = NetworkSetting.getChangePasswordURL(
                etOldPassword.getText().toString(),
                etNewPassword.getText().toString(),
                mobileNumber,
                activity);

        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    try {
                        // Status 1 carries the verification code and a message for the next
                        // dialog; any other status carries ErrorMessage. A missing key throws and
                        // is only printed, so no dialog appears.
                        final JSONObject changePasswordValueJson = response.getJSONObject("ChangePasswordValue");
                        int status = changePasswordValueJson.getInt("Status");
                        if (status == 1) {
                            final String verifyCode = changePasswordValueJson.getString("VerifyCode");
                            final String message = changePasswordValueJson.getString("Message");
                            showChangePasswordValidationDialog(verifyCode, message);
                        } else {
                            final String errorMsg = changePasswordValueJson.getString("ErrorMessage");
                            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                            builder.setMessage(errorMsg)
                                    .setPositiveButton(R.string.change_password_page__positive_btn, null);
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try/catch, so the loading view is hidden even when parsing
                    // fails.
                    LoadingView.hideLoading();
                },
                error -> {
                    // The loading view is hidden first; if the fragment has left its activity,
                    // nothing else happens.
                    LoadingView.hideLoading();
                    if (getActivity() == null) return;
                    DialogHelper.showDialog(getActivity(),
                            getString(R.string.network_problem),
                            getString(R.string.ok),
                            false);
                    // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every
                    // back-stack entry, not just this screen.
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
        );
        LoadingView.showLoading(getActivity());
        // Zero retries means each step is sent once and a timeout goes straight to the error
        // callback, so Volley does not resend a change request.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(activity).addToRequestQueue(objectRequest);
    }

    /**
     * Commits the new password. The value is captured once and reused when storing it, so the
     * stored password is the one that was sent.
     */
    private void sendVerifiedPasswordRequest() {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        String newPassword = etNewPassword.getText().toString();
        String url = NetworkSetting.getVerifiedChangePasswordURL(newPassword, activity);

        // With a null body this constructor issues a GET, like the other two requests.
        JsonObjectRequest objectRequest = new JsonObjectRequest(url, null,
                response -> {
                    Log.i("Volley", response.toString());
                    try {
                        final JSONObject changePasswordValueJson = response.getJSONObject("ChangePasswordValue");
                        int status = changePasswordValueJson.getInt("Status");
                        if (status == 1) {
                            // Update password to Manager
                            AccountManager.getInstance().setPassword(newPassword);

                            // Show success dialog
                            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                            builder.setMessage(R.string.change_password_page__success)
                                    .setPositiveButton(R.string.change_password_page__positive_btn,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // The activity captured at the start is used rather
                                                    // than getActivity, so navigation still works after
                                                    // the fragment detaches; with any other host the
                                                    // button just closes the dialog.
                                                    if (activity instanceof MainActivity) {
                                                        ((MainActivity) activity).back();
                                                    }
                                                }
                                            });
                            builder.setCancelable(false);
                            builder.show();

                        } else {
                            final String errorMsg = changePasswordValueJson.getString("ErrorMessage");
                            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                            builder.setMessage(errorMsg)
                                    .setPositiveButton(R.string.change_password_page__positive_btn, null);
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LoadingView.hideLoading();
                },
                error -> {
                    LoadingView.hideLoading();
                    if (getActivity() == null) return;
                    DialogHelper.showDialog(getActivity(),
                            getString(R.string.network_problem),
                            getString(R.string.ok),
                            false);
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
        );

        LoadingView.showLoading(getActivity());
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(activity).addToRequestQueue(objectRequest);
    }

    /**
     * Confirms the old password. Unlike the other two responses, this one is read from a "Result"
     * object.
     */
    private void sendCheckPasswordRequest() {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        String url = NetworkSetting.getVerifyPasswordURL(etOldPassword.getText().toString(), activity);

        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    Log.i("Volley", response.toString());
                    try {
                        final JSONObject result = response.getJSONObject("Result");
                        int status = result.getInt("Status");
                        // Status 1 opens the mobile-number dialog; otherwise the server's
                        // ErrorMessage is shown with the OK label loaded in BindViews.
                        if (status == 1) {
                            showEnterMobilePhoneNumberDialog();
                        } else {
                            String errorMessage = result.getString("ErrorMessage");
                            DialogHelper.showDialog(getActivity(), errorMessage, OK, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LoadingView.hideLoading();
                },
                error -> {
                    LoadingView.hideLoading();
                    if (getActivity() == null) return;
                    DialogHelper.showDialog(getActivity(),
                            getString(R.string.network_problem),
                            getString(R.string.ok),
                            false);
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
        );
        LoadingView.showLoading(getActivity());
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(activity).addToRequestQueue(objectRequest);
    }

    /**
     * Target of the title bar callback registered in onViewCreated.
     */
    public void onClick(@NonNull View view) {
        onClickTitleBar(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding; the view fields copied from it in BindViews keep their references.
        binding = null;
    }
}

/*
 * Shows the signed-in user's profile and opens screens to change the nickname, mobile number and
 * password. When the view is created, it logs in again through AuthenticationHelper with the
 * stored company code, user code and password, and it loads the profile from the server to fill
 * the nickname and mobile rows. A failed login, or a profile response whose status is not 1,
 * clears the stored password and sends the user to the login activity with this class's name. The
 * nickname fetched here is the one handed to the nickname screen.
 */
package com.peltezo.app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentChangePersonalProfileBinding;
import com.peltezo.app.network.AuthenticationHelper;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.util.HandlersUtil;
import com.peltezo.app.widget.ChangePersonalProfileItemView;

import org.json.JSONObject;

public class ChangePersonalProfileFragment extends BaseFragment {
    public static final String TAG = "ChangePersonalProfileFragment";
    private FragmentChangePersonalProfileBinding binding;
    /**
     * Rows filled from AccountManager and the profile response; the last three open other screens
     * when clicked.
     */
    ChangePersonalProfileItemView cppivCompanyCode, cppivUserCode, cppivNickname, cppivMobileNumber, cppivChangePassword;
    /**
     * Last nickname from the profile response; null until that response arrives.
     */
    private String nickname;

    /**
     * Opens ChangeNicknameFragment seeded with the current nickname; a null or empty nickname, as
     * before the profile has loaded, is passed as "".
     */
    void onNicknameRowClicked() {
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof MainActivity)) return;
        final ChangeNicknameFragment fragment = new ChangeNicknameFragment();
        fragment.setOldNickname(nickname == null || nickname.isEmpty() ? "" : nickname);
        ((MainActivity) activity).showNextFragment(fragment);
    }

    /**
     * The mobile number is changed through the login activity, which is given
     * ChangeMobilePhoneNumberFragment's class name rather than a fragment instance.
     */
    void onMobileNumberRowClicked() {
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof MainActivity)) return;
        ((MainActivity) getActivity()).showLoginActivity(ChangeMobilePhoneNumberFragment.class.getName());
    }
    /**
     * Unlike the mobile row, the password screen is pushed inside MainActivity.
     */
    void onPasswordRowClicked() {
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof MainActivity)) return;
        final Fragment fragment = new ChangePasswordFragment();
        ((MainActivity) activity).showNextFragment(fragment);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChangePersonalProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BindViews();
        initTitleBar(view, this::onClick,
                R.string.change_personal_profile,
                null);
        // The login is sent before initUi, and initUi also requests the profile; with the call in
        // onSuccess, the profile can be fetched twice.
        sendPscLoginRequest();
        initUi();
    }

    private void BindViews() {
        cppivCompanyCode = binding.cppivCompanyCode;
        cppivUserCode = binding.cppivUserCode;
        cppivNickname = binding.cppivNickname;
        cppivMobileNumber = binding.cppivMobileNumber;
        cppivChangePassword = binding.cppivChangePassword;

        HandlersUtil.ApplyOnClickHandler(cppivNickname, (view) -> {
            onNicknameRowClicked();
        });
        HandlersUtil.ApplyOnClickHandler(cppivMobileNumber, (view) -> {
            onMobileNumberRowClicked();
        });
        HandlersUtil.ApplyOnClickHandler(cppivChangePassword, (view) -> {
            onPasswordRowClicked();
        });
    }

    /**
     * Company and user codes come from AccountManager at once; the mobile and nickname rows wait
     * for the profile response.
     */
    private void initUi() {
        AccountManager accountManager = AccountManager.getInstance();
        cppivCompanyCode.setContentTextView(accountManager.getCompanyCode());
        cppivUserCode.setContentTextView(accountManager.getUserCode());

        sendGetUserProfileRequest();
    }

    private void sendPscLoginRequest() {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        // The remark flag is read before the login so it can be written back once the login
        // succeeds.
        final boolean isAgreeRemark = AccountManager.getInstance().isUserAgreePscRemark();

        AuthenticationHelper.sendPscLoginRequest(activity
                , new AuthenticationHelper.PscAccountInfo(
                        AccountManager.getInstance().getCompanyCode(),
                        AccountManager.getInstance().getUserCode(),
                        AccountManager.getInstance().getPassword())
                , new AuthenticationHelper.OnRequestCompletedListener() {
            @Override
            public void onSuccess() {
                sendGetUserProfileRequest();
                AccountManager.getInstance().setAgreePscRemark(isAgreeRemark);
            }

            @Override
            public void onFailure(String errorMessage) {
                // The stored password is cleared before the user is sent to the login activity,
                // which is told to return to this screen's class.
                AccountManager.getInstance().clearPassword();
                if (activity != null && activity instanceof MainActivity) {
                    ((MainActivity) activity).back();
                    ((MainActivity) activity).showLoginActivity(ChangePersonalProfileFragment.class.getName());
                }
            }
        });
    }

    /**
     * Fetches the profile; the URL takes no arguments from this screen.
     */
    private void sendGetUserProfileRequest() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        String url = NetworkSetting.getUserProfileURL();
        Log.i(TAG, "url = " + url);

        JsonObjectRequest objectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    try {
                        Log.i("Volley", response.toString());
                        // optJSONObject returns null when the key is missing, and the following
                        // optInt then throws into the catch; the loading view is still hidden
                        // afterwards.
                        JSONObject userProfileValue = response.optJSONObject("UserProfileValue");
                        int status = userProfileValue.optInt("Status");
                        if (status == 1) {
                            // Got User profile
                            String mobileNumber = userProfileValue.optString("MobileNumber");
                            // optString yields "" for a missing key, so the row can show just
                            // "+852 ".
                            cppivMobileNumber.setContentTextView("+852 " + mobileNumber);
                            nickname = userProfileValue.optString("Nickname");
                            cppivNickname.setContentTextView(nickname);
                        } else {
                            // Error message
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            String message = userProfileValue.optString("ErrorMessage");
                            builder.setMessage(message);
                            builder.setCancelable(false);

                            // Confirming the error dialog clears the stored password and routes to
                            // the login activity, the same as a failed login.
                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AccountManager.getInstance().clearPassword();
                                    // getActivity is read again at click time because the fragment
                                    // may have detached while the dialog was showing.
                                    final FragmentActivity currentActivity = getActivity();
                                    if (currentActivity != null && currentActivity instanceof MainActivity) {
                                        ((MainActivity) currentActivity).back();
                                        ((MainActivity) currentActivity).showLoginActivity(ChangePersonalProfileFragment.class.getName());
                                    }
                                    dialog.dismiss();
                                }
                            };

                            builder.setPositiveButton(getString(R.string.ok), dialogClickListener);

                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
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
                    // Pops every back-stack entry after a network error.
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
        );
        LoadingView.showLoading(activity);
        // Unlike the password requests, this one uses Volley's default retry count, so a timed-out
        // profile fetch is sent again.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(activity).addToRequestQueue(objectRequest);
    }

    /**
     * Title bar callback, forwarded to onClickTitleBar.
     */
    public void onClick(@NonNull View view) {
        onClickTitleBar(view);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}

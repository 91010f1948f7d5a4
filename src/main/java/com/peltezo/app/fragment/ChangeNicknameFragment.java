/*
 * Changes the user's nickname. A non-empty entry is shown in a confirmation dialog, and after
 * confirmation a GET request carries the account credentials and the new name to the server. On
 * status 1 a success dialog returns to the previous screen through MainActivity.back. If the
 * server sends result code BACK_TO_LOGIN instead, the stored password is cleared and the login
 * screen is opened. setOldNickname must be called before the view is built so that initUi can fill
 * the field.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.constant.ResultCode;
import com.peltezo.app.databinding.FragmentChangeNicknameBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.util.HandlersUtil;

import org.json.JSONObject;

public class ChangeNicknameFragment extends BaseFragment {
    public static String TAG = "ChangePasswordFragment";
    private FragmentChangeNicknameBinding binding;
    /**
     * Set through setOldNickname and read only in initUi.
     */
    private String sOldNickname;
    TextView tvErrorMessage;
    Button btnSubmit, btnBack2;
    EditText etNickName;
    String DIALOG_CONFIRM_NICKNAME, DIALOG_SUCCESS_CHANGE_NICKNAME;
    String CONFIRM, CANCEL;

    public ChangeNicknameFragment() {
    }

    void onSubmitButtonClicked() {
        String nickname = etNickName.getText().toString();
        // Only a truly empty entry is rejected; the text is not trimmed, so "  " passes and is
        // sent as is.
        if (nickname.isEmpty()) {
            tvErrorMessage.setVisibility(View.VISIBLE);
        } else {
            tvErrorMessage.setVisibility(View.INVISIBLE);
            showConfirmNicknameDialog(nickname);
        }
    }

    void onBackButtonClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null && (activity instanceof MainActivity)) {
            ((MainActivity) activity).back();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChangeNicknameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BindViews();
        initTitleBar(view, this::onClick, R.string.change_nickname_page__title, null);
        initUi();
    }

    private void BindViews() {
        // These resource strings stay null until onViewCreated calls BindViews.
        DIALOG_CONFIRM_NICKNAME = getResources().getString(R.string.change_nickname_page__confirm_nickname);
        DIALOG_SUCCESS_CHANGE_NICKNAME = getResources().getString(R.string.change_nickname_page__change_nickname_successfully);
        CONFIRM = getResources().getString(R.string.confirm);
        CANCEL = getResources().getString(R.string.cancel);
        etNickName = binding.etNickName;
        btnSubmit = binding.btnSubmit;
        btnBack2 = binding.btnBack2;
        tvErrorMessage = binding.tvErrorMessage;
        HandlersUtil.ApplyOnClickHandler(btnSubmit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitButtonClicked();
            }
        });
        HandlersUtil.ApplyOnClickHandler(btnBack2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClicked();
            }
        });
    }

    private void initUi() {
        // Without an old nickname, the field keeps its layout default.
        if (sOldNickname != null) {
            etNickName.setText(sOldNickname);
        }
    }

    private void showConfirmNicknameDialog(String nickname) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // String.replace swaps every "[nickname]" in the template for the entered name. The title
        // is empty, Confirm sends the request, and Cancel only closes the dialog.
        DialogHelper.showDialog(activity, "", DIALOG_CONFIRM_NICKNAME.replace("[nickname]", nickname), CONFIRM, CANCEL, false, new DialogHelperInterface() {
            @Override
            public void positiveAction() {
                sendChangeNicknameRequest(nickname);
            }

            @Override
            public void negativeAction() {

            }
        });
    }

    public void setOldNickname(String oldNickname) {
        sOldNickname = oldNickname;
    }

    private void sendChangeNicknameRequest(String nickname) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The preferences are read only to get the app language id for the query.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE);
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(NetworkSetting.getPostUrl());
        urlBuilder.append("action=changeNickname&");
        // The company and user codes are appended as they are, while the password and nickname are
        // percent-encoded. For example, the nickname "A&B" becomes "A%26B", so the '&' cannot
        // split off a new parameter.
        urlBuilder.append("CompanyCode=").append(AccountManager.getInstance().getCompanyCode()).append("&");
        urlBuilder.append("UserCode=").append(AccountManager.getInstance().getUserCode()).append("&");
        urlBuilder.append("Password=").append(Uri.encode(AccountManager.getInstance().getPassword())).append("&");
        urlBuilder.append("NewNickname=").append(Uri.encode(nickname)).append("&");
        urlBuilder.append("Language=").append(SettingManager.getAppLanguageId(sharedPreferences));

        String sUrl = urlBuilder.toString();
        // The password must not end up in the log
        Log.d(TAG, "url = " + sUrl.replace("Password=" + Uri.encode(AccountManager.getInstance().getPassword()), "Password=***"));

        // The overlay is shown before the request is queued; the finally block and the error
        // listener hide it.
        LoadingView.showLoading(activity);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, sUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.i("Volley", response);
                            // The raw string reply is parsed here, so malformed JSON throws a
                            // JSONException that the catch below logs.
                            JSONObject jsonObj = new JSONObject(response);
                            JSONObject jsonValue = jsonObj.optJSONObject("ChangeNicknameValue");
                            int status = jsonValue.optInt("Status");
                            // Status 1 shows the success dialog, and its button returns to the
                            // previous screen.
                            if (status == 1) {
                                DialogHelper.showDialog(activity, DIALOG_SUCCESS_CHANGE_NICKNAME, CONFIRM, false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (activity != null && (activity instanceof MainActivity)) {
                                            ((MainActivity) activity).back();
                                        }
                                    }
                                });
                            } else {
                                // optInt returns 0 when ResultCode is absent, and the value is
                                // then autoboxed into resultCode.
                                Integer resultCode = jsonValue.optInt("ResultCode");

                                if (resultCode != null) {
                                    LoadingView.hideLoading();
                                    // On BACK_TO_LOGIN the password is cleared and the login
                                    // activity is opened with ChangePersonalProfileFragment's
                                    // class name. The return skips the error dialog, but the
                                    // finally block still runs.
                                    if (resultCode == ResultCode.BACK_TO_LOGIN) {
                                        AccountManager.getInstance().clearPassword();
                                        ((MainActivity) activity).showLoginActivity(ChangePersonalProfileFragment.class.getName());
                                        return;
                                    }
                                }

                                // optString returns an empty string when ErrorMessage is absent,
                                // so the dialog can open with no text.
                                String errorMessage = jsonValue.optString("ErrorMessage");
                                if (activity != null && errorMessage != null) {
                                    DialogHelper.showDialog(activity, errorMessage, getString(R.string.ok), false);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        } finally {
                            // Runs for every outcome of the response handler, including the early
                            // return and a caught exception.
                            LoadingView.hideLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the overlay, shows the network dialog, and clears the whole fragment back
                // stack.
                LoadingView.hideLoading();
                if (getActivity() == null) return;
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }) {
        };
        // Unlike the two phone-number requests, this one keeps Volley's default retry count, so a
        // timeout can send the same GET again before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(activity).addToRequestQueue(stringRequest);
    }

    public void onClick(View v) {
        onClickTitleBar(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the binding reference is released here.
        binding = null;
    }
}

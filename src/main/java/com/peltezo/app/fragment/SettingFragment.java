/*
 * Lets the user pick the app language, switch push notifications on or off and log out of the
 * account. A language tap stores the new language id and restarts MainActivity. The push toggle is
 * compared with the four stored per-terminal flags only when the fragment is destroyed. If any
 * flag differs, an update request sends the toggle value for all four, and on status 1 stores and
 * saves it. Logging out sends a PSC logout request when a PSC account exists, removes the account
 * and refreshes the account labels.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentSettingBinding;
import com.peltezo.app.helper.LocaleHelper;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONObject;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    private static final String BACK_TO_SETTING = "setting";

    private ImageView imgEng;
    private ImageView imgTC;
    private ImageView imgSC;

    private TextView txtEng;
    private TextView txtTC;
    private TextView txtSC;

    private TextView txtLanguage;
    private TextView txtTSA;
    private TextView txtEmail;
    private TextView txtEmailContent;
    private TextView txtTerminal;
    private TextView txtAccount;

    private TextView txtCompanyCode;
    private TextView txtLogInOut;

    private ToggleButton btnPush;

    private FragmentSettingBinding binding;

    // ========================================
    // Initialization
    // ========================================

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
            LayoutInflater inflater,
            ViewGroup root,
            Bundle savedInstanceState
    ) {
        binding = FragmentSettingBinding.inflate(inflater, root, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Clicks on the root view also reach onClick; they match no branch there and only pass
        // through onClickTitleBar.
        v.setOnClickListener(this);

        initTitleBar(v, this, R.string.side_menu8, null);

        imgEng = binding.imgEng;
        imgTC = binding.imgTC;
        imgSC = binding.imgSC;

        txtEng = binding.txtEng;
        txtTC = binding.txtTC;
        txtSC = binding.txtSC;
        txtAccount = binding.txtAccount;
        txtCompanyCode = binding.txtCompanyCode;
        txtLogInOut = binding.txtLogInOut;

        txtEng.setOnClickListener(this);
        txtTC.setOnClickListener(this);
        txtSC.setOnClickListener(this);
        txtLogInOut.setOnClickListener(this);

        // This is called before the remaining views are bound; it only touches txtCompanyCode and
        // txtLogInOut, which are set above.
        loadAccountInfo();

        txtLanguage = binding.txtLanguage;
        txtTSA = binding.txtTSA;

        // INVISIBLE hides the special announcement label but keeps its space in the layout.
        txtTSA.setVisibility(View.INVISIBLE);

        txtTerminal = binding.txtTerminal;

        btnPush = binding.toggleButton;

        // The toggle starts from terminal 0's flag alone; the other three flags are only compared
        // in onDestroy.
        btnPush.setChecked(SettingManager.getInstance().getTerminalNotify(0));

        // current setting
        SharedPreferences prefs = getContext().getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE);
        // Only the marker for the stored language is made visible. An unknown id leaves all three
        // markers as the layout defines them.
        int languageIndex = SettingManager.getAppLanguageId(prefs);
        if(languageIndex == LocaleHelper.LANGUAGE_ID_ENGLISH) {
            imgEng.setVisibility(View.VISIBLE);
        }else if(languageIndex == LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE) {
            imgTC.setVisibility(View.VISIBLE);
        }else if(languageIndex == LocaleHelper.LANGUAGE_ID_SIMPLIFIED_CHINESE) {
            imgSC.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request is queued before the binding is released. Its response still reads btnPush
     * through the field, which this method does not clear.
     */
    @Override
    public void onDestroy() {
        // push
        if (
            SettingManager.getInstance().getTerminalNotify(0) != btnPush.isChecked() ||
            SettingManager.getInstance().getTerminalNotify(1) != btnPush.isChecked() ||
            SettingManager.getInstance().getTerminalNotify(2) != btnPush.isChecked() ||
            SettingManager.getInstance().getTerminalNotify(3) != btnPush.isChecked()
        ) {
            // Example: with stored flags true, true, false, true and the toggle on, terminal 2
            // differs, so a request sets all four to 1. If all four already match the toggle,
            // nothing is sent.
            sendRequest();
        }

        super.onDestroy();

        binding = null;
    }

    // ========================================
    // OnClickListener
    // ========================================

    @Override
    public void onClick(View v) {
        onClickTitleBar(v);

        // change current setting
        if (v == txtEng || v == txtTC || v == txtSC) {
            // All three markers are cleared first, so only the one chosen below is shown
            // afterwards.
            imgEng.setVisibility(View.GONE);
            imgTC.setVisibility(View.GONE);
            imgSC.setVisibility(View.GONE);
        }

        SharedPreferences prefs = getContext().getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE);
        // The choice is written to the same preferences file that onViewCreated reads the current
        // language from.
        if (v == txtEng) {
            SettingManager.getInstance().setAppLanguage(prefs, LocaleHelper.LANGUAGE_ID_ENGLISH);
            imgEng.setVisibility(View.VISIBLE);
        } else if (v == txtTC) {
            SettingManager.getInstance().setAppLanguage(prefs, LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE);
            imgTC.setVisibility(View.VISIBLE);
        } else if (v == txtSC) {
            SettingManager.getInstance().setAppLanguage(prefs, LocaleHelper.LANGUAGE_ID_SIMPLIFIED_CHINESE);
            imgSC.setVisibility(View.VISIBLE);
        }

        if (v == txtEng || v == txtTC || v == txtSC) {
            // change language
            final FragmentActivity current = getActivity();
            final Intent intent = new Intent(current, MainActivity.class);
            intent.putExtra("MAIN_PAGE", "1");

            // A fresh MainActivity is started as the current one finishes, so its views are built
            // after the new language id is stored. Finishing also destroys this fragment, so the
            // push comparison in onDestroy runs at that point.
            current.finish();
            startActivity(intent);
        } else if (v == txtLogInOut) {
            // Without a TAS account, the tap only refreshes, and in that state the logout label
            // has empty text.
            if (AccountManager.getInstance().hasTasAccount()) {
                // log out
                logout();
            }
            // refresh runs after logout, so the account labels show the logged-out state.
            refresh();
        }
    }

    /**
     * Reloads every label from the string resources, so the texts match the current resources.
     */
    public void refresh() {
        txtHeader.setText(R.string.side_menu8);

        txtLanguage.setText(R.string.language);
        txtTSA.setText(R.string.terminal_special_announcement);

        txtTerminal.setText(R.string.push_notification);
        btnPush.setTextOff(getString(R.string.off));
        btnPush.setTextOn(getString(R.string.on));
        // Setting the same checked state again makes the toggle show its newly set on or off text.
        btnPush.setChecked(btnPush.isChecked());

        txtAccount.setText(R.string.account);
        loadAccountInfo();
    }

    // ========================================
    // LoadAccountInfo
    // ========================================

    public void loadAccountInfo() {
        // With a TAS account, the label shows the company code, a space and the user code, for
        // example "C01 U99". Without one, both labels are set to empty text.
        if (AccountManager.getInstance().hasTasAccount()) {
            txtCompanyCode.setText(AccountManager.getInstance().getCompanyCode() + " " + AccountManager.getInstance().getUserCode());
            txtLogInOut.setText(R.string.logOut);
        }
        else{
            txtLogInOut.setText("");
            txtCompanyCode.setText("");
        }
    }

    // ========================================
    // logout
    // ========================================

    public void logout() {
        // The PSC account is checked before it is removed, so its logout request goes out.
        if(AccountManager.getInstance().hasPscAccount()) {
            pscLogoutRequest();
        }
        // The account is removed right after the PSC logout request is queued, not after its
        // response arrives.
        AccountManager.getInstance().removeAccount();
    }

    // ========================================
    // SendRequest
    // ========================================

    private void sendRequest() {
        // The toggle becomes 1 or 0 and is sent the same way for all four terminal flags.
        String url = NetworkSetting.updateUserSetting(
                btnPush.isChecked() ? 1 : 0,
                btnPush.isChecked() ? 1 : 0,
                btnPush.isChecked() ? 1 : 0,
                btnPush.isChecked() ? 1 : 0,
                getContext()
        );

        // Request a JSON response from the provided URL.
        // 5000 ms timeout with Volley's default single retry and backoff 1: 5000 ms, then 10000
        // ms, before the error listener runs.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        // Json parse
                        try {
                            // status
                            JSONObject result = response.getJSONObject("Result");
                            int status = result.getInt("Status");

                            // The local flags change only when the server reports status 1, so a
                            // failed update leaves them different from the toggle.
                            if (status == 1) {
                                Log.i("updateSetting", "success");

                                // The toggle is read again at response time, not captured when the
                                // request was built.
                                SettingManager.getInstance().setTerminalNotify(0, btnPush.isChecked() ? 1 : 0);
                                SettingManager.getInstance().setTerminalNotify(1, btnPush.isChecked() ? 1 : 0);
                                SettingManager.getInstance().setTerminalNotify(2, btnPush.isChecked() ? 1 : 0);
                                SettingManager.getInstance().setTerminalNotify(3, btnPush.isChecked() ? 1 : 0);

                                SettingManager.getInstance().saveSetting();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The overlay is hidden whether the status was 1, another value, or
                        // parsing failed.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog and the back stack pop need an attached activity, so both are skipped
                // once it is gone. The pop clears every back stack entry.
                LoadingView.hideLoading();
                if (getActivity() == null) return;
                DialogHelper.showDialog(SettingFragment.this.getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                SettingFragment.this.getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        // config
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // send request
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsObjRequest);
    }
    /**
     * The result only reaches the log and a network error is ignored, so logout on the device goes
     * ahead whatever the server answers.
     */
    private void pscLogoutRequest() {
        String url = NetworkSetting.getPSCLogoutURL(getContext());

        // Request a JSON response from the provided URL.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());

                        // Json parse
                        try {
                            // status
                            JSONObject result = response.getJSONObject("Result");
                            int status = result.getInt("Status");

                            if (status == 1) {
                                Log.i("logout", "Success");
                            } else {
                                Log.i("logout", "Fail");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // config: no retry
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // send request
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsObjRequest);
    }
}

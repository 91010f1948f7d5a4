package com.peltezo.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.database.SQLiteHelper;
import com.peltezo.app.fragment.OneportAnnouncementDetailFragment;
import com.peltezo.app.manager.BadgeManager;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.util.BadgeUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private String contentID;
    private String terminalId;
    private String messageType;
    private boolean isNotice;
    private boolean isShowDialog = false;
    /** Held here because the preferences keep their listeners only weakly. */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getPassingData();
    }


    public void getPassingData(){
        String companyCode = getIntent().getStringExtra("companyCode");
        String usercode = getIntent().getStringExtra("userCode");
        String password = getIntent().getStringExtra("password");

        final AccountManager accountManager = AccountManager.getInstance();

        if (companyCode!=null &&usercode!=null &&password!=null) {
            if (!accountManager.hasTasAccount()) {
                accountManager.removeAccount();
                accountManager.storePscAccount(companyCode, usercode, password);
                requestAllPushMessageId();
            }else {
                // with tas account
                if (accountManager.verifyAccount(companyCode,usercode)) {
                    String message = getResources().getString(R.string.login_with_diff_user);
                    message+= "\n"+getResources().getString(R.string.pscCompanyCode)+" : "+companyCode;
                    message+= "\n"+getResources().getString(R.string.pscUserCode)+" : "+usercode;

                    DialogHelper.showDialog(this, "", message, getResources().getString(R.string.yes),
                            getResources().getString(R.string.no), false, new DialogHelperInterface() {
                                @Override
                                public void positiveAction() {
                                    AccountManager accountManager = AccountManager.getInstance();
                                    accountManager.removeAccount();
                                    accountManager.storePscAccount(companyCode, usercode, password);
                                    requestAllPushMessageId();
                                }
                                @Override
                                public void negativeAction() {
                                    requestAllPushMessageId();
                                }
                            });
                    isShowDialog=true;
                }else{
                    requestAllPushMessageId();
                }
            }

        }
        else {
            requestAllPushMessageId();
        }


    }


    public void requestAllPushMessageId(){


        String url = NetworkSetting.getAllPushMessageIdURL();
        final SplashActivity activity = this;

        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (com.android.volley.Request.Method.GET, url, null, new Response.Listener<JSONObject>(){
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject jsonRootObject = response.getJSONObject("AllPushMessageId");
                            String TerminalNoticeId = jsonRootObject.getString("TerminalNoticeId");
                            String AnnouncementId = jsonRootObject.getString("AnnouncementId");

                            Set<String> serverNotice;
                            Set<String> serverAnnouncement;

                            if (TerminalNoticeId.equals("")){
                                serverNotice = new HashSet<>();

                            }
                            else {
                                serverNotice = new HashSet<>(Arrays.asList(TerminalNoticeId.split(",")));
                            }
                            if (AnnouncementId.equals("")){
                                serverAnnouncement = new HashSet<>();

                            }
                            else {
                                serverAnnouncement = new HashSet<>(Arrays.asList(AnnouncementId.split(",")));

                            }

                            Set<String> myNoticeSet = BadgeManager.getInstance().getRecordListByType(activity, SQLiteHelper.TABLE_PUSH_RECORD_TYPE_TERMINAL_NOTICE);
                            Set<String> myAnnouncementSet = BadgeManager.getInstance().getRecordListByType(activity, SQLiteHelper.TABLE_PUSH_RECORD_TYPE_ANNOUNCEMENT);

                            serverNotice.removeAll(myNoticeSet);
                            serverAnnouncement.removeAll(myAnnouncementSet);

                            // set unread badge
                            SettingManager.getInstance().setTerminalBadge(serverNotice.size());
                            SettingManager.getInstance().setAnnouncementBadge(serverAnnouncement.size());
                            BadgeUtils.setBadge(activity,serverNotice.size()+serverAnnouncement.size());

                            changeToGeneralNotice();
                        } catch (Exception e) {
                            e.printStackTrace();
                            changeToGeneralNotice();
                        }
                    }
                }, new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        changeToGeneralNotice();
                    }
                });
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(this).addToRequestQueue(jsObjRequest);
    }


    private void changeToGeneralNotice() {
        sendRequestForOneportAnnouncement();
    }

    public void sendRequestForOneportAnnouncement(){

        if (!isShowDialog)
            SystemClock.sleep(TimeUnit.MILLISECONDS.toMillis(500));

        isShowDialog = false;
        String url = NetworkSetting.getGeneralNoticeURL(this);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (com.android.volley.Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>(){
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            JSONObject jsonRootObject = response.getJSONObject("IportGeneralNotice");
                            int status = jsonRootObject.getInt("Status");
                            if (status == 1) {

                                setContentView(R.layout.activity_splash);
                                findViewById(R.id.fragment_pop).setVisibility( View.VISIBLE);
                                OneportAnnouncementDetailFragment announcementDetailFragment = new OneportAnnouncementDetailFragment();
                                announcementDetailFragment.setAnnouncementObj(response);

                                FragmentTransaction transaction = SplashActivity.this.getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.fragment_pop, announcementDetailFragment);
                                transaction.addToBackStack(null);
                                transaction.commit();

                            }
                            else{
                                waitForGettingToken();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            waitForGettingToken();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        waitForGettingToken();
                    }
                });
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(this).addToRequestQueue(jsObjRequest);
    }

    private void waitForGettingToken() {
        Log.d("FCM","waitForGettingToken");

        final String token = SettingManager.getInstance().getRegId();
        if (token.isEmpty()) {
            listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
                    if (key.equals(SettingManager.PROPERTY_REG_ID)) {
                        Log.d("FCM","token changed");
                        checkGoogleServiceSupport();
                    }
                }
            };

            final SharedPreferences prefs =
                    getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE);
            prefs.registerOnSharedPreferenceChangeListener(listener);
        } else {
            // user already have token
            checkGoogleServiceSupport();
        }
    }

    private void checkGoogleServiceSupport() {
        final String token = SettingManager.getInstance().getRegId();
        if (token.equals(SettingManager.REG_ID_DO_NOT_SUPPORT_GOOGLE_SERVICE)) {
            // do not support google service
            showGoogleServiceNotSupportDialog();
        } else {
            goToMainActivity();
        }
    }

    private void showGoogleServiceNotSupportDialog() {
        final String title = getString(R.string.error_not_support_google_service);
        DialogHelper.showDialog(this, title, getString(R.string.yes), false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                goToMainActivity();
            }
        });
    }

    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }


}

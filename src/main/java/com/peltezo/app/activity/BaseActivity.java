/*
 * Tracks how many activities are started, checks the app version against the server on every
 * resume, and applies the stored locale to each activity's context. onStart and onStop keep a
 * counter in MyApplication; when it rises from zero, the banner flag and the version-checked flag
 * are reset, so each return to the foreground begins a new session. checkVersion reads a status
 * code: 2 starts a one-time store version lookup from MainActivity, and 1 shows an update dialog.
 * Both responses and errors end by hiding the loading view.
 */
package com.peltezo.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.MyApplication;
import com.peltezo.app.R;
import com.peltezo.app.helper.LocaleHelper;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.GooglePlayVersionChecker;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {
    /**
     * Prevents a second update dialog from stacking when onResume fires while one is still open.
     */
    private boolean isDisplayingDialog = false;

    @Override
    protected void onStart() {
        super.onStart();

        MyApplication application = (MyApplication) getApplication();
        int countOfActivity = application.getCountOfActivity();

        // Example: on a cold start the count is 0, so both flags reset and the count becomes 1;
        // when one app activity opens another, the new onStart normally runs before the old
        // onStop, so the count goes 1→2→1 and does not reset.
        if (countOfActivity == 0) {
            application.setShowBanner(true);
            application.setVersionCodeChecked(false);
        }

        countOfActivity++;
        application.setCountOfActivity(countOfActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkVersion();
    }

    @Override
    public void onStop() {
        super.onStop();

        MyApplication application = (MyApplication) getApplication();
        int countOfActivity = application.getCountOfActivity();

        // Reaching 0 here marks the app as backgrounded for the next onStart.
        countOfActivity--;
        application.setCountOfActivity(countOfActivity);
    }

    protected void showNewVersionDialog(String latestVersion) {
        if (isDisplayingDialog) {
            return;
        }

        // The "[version]" placeholder is replaced with the store version, for example "6.18".
        String alertMsg = getString(R.string.new_version_can_update).replace("[version]", latestVersion);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(alertMsg);
        // Not cancelable, so the user must pick one of the two buttons, and each one clears
        // isDisplayingDialog.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.update_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isDisplayingDialog = false;

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.peltezo.app"));
                startActivity(intent);
                dialog.dismiss();

                // The current activity closes after handing off to the store page.
                finish();
            }
        });

        builder.setNegativeButton(getString(R.string.remind_me_later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isDisplayingDialog = false;
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        // Set after show(); onResume calls made while the dialog is open return early in the guard
        // above.
        isDisplayingDialog = true;
    }

    private void checkVersion() {
        String url = NetworkSetting.updateUserVersion();
        Log.i("checkVersion", "updateuserversion");

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());

                        try {
                            int status = response.getJSONObject("Result").getInt("Status");

                            if (status == 2) {
                                // Only MainActivity runs the lookup, and the flag is set before
                                // the asynchronous check starts, so further resumes in the same
                                // session skip it.
                                if (BaseActivity.this instanceof MainActivity && getApplication() instanceof MyApplication) {

                                    MyApplication application = ((MyApplication) getApplication());
                                    if (!application.isVersionCodeChecked()) {

                                        application.setVersionCodeChecked(true);

                                        GooglePlayVersionChecker playVersionChecker = new GooglePlayVersionChecker(version -> {

                                            if (version != null) {
                                                // A null version is ignored; the comparison is plain
                                                // string inequality, so any store version other than
                                                // "6.17", higher or lower, shows the dialog.
                                                if (!version.equals("6.17")) {
                                                    showNewVersionDialog(version);
                                                }
                                            }
                                        });

                                        playVersionChecker.run();
                                    }
                                }
                            } else if (status == 1) {

                                // Status 1 shows the update dialog through DialogHelper with a
                                // link to the store page.
                                DialogHelper.showDialogPopBrowser(BaseActivity.this,
                                        getString(R.string.need_update),
                                        getString(R.string.ok), false,
                                        "https://play.google.com/store/apps/details?id=com.peltezo.app");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Runs after both a handled response and a parse exception, so the loading
                        // view is hidden in every outcome.
                        LoadingView.hideLoading();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoadingView.hideLoading();
                    }
                });

        // Adding request to request queue
        request.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(this).addToRequestQueue(request);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the context before it is attached, so every resource lookup in
        // the activity uses it.
        Context context = LocaleHelper.setLocale(newBase);
        super.attachBaseContext(context);
    }

}

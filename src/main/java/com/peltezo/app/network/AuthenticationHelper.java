/*
 * Sends authenticated GET requests through a shared Volley queue and reports each outcome through
 * listener callbacks. Each of the two login methods pads the company code, builds its URL from
 * NetworkSetting, shows the loading view, sets a retry policy and queues a JSON request. A
 * response with Status 1 and a non-empty session id stores the account in the AccountManager
 * singleton before onSuccess is called. The rights check reads a list of ACL functions and looks
 * for one code. Network errors never reach the listener; they hide the loading view and show a
 * dialog.
 */
package com.peltezo.app.network;

import android.app.Activity;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthenticationHelper {

    public static final String TAG = "AuthenticationHelper";

    // Legacy four-character company codes get a leading zero
    private static String convertOldCompanyCodeToNew(String companyCode) {
        if (companyCode.length() == 4) {
            companyCode = "0" + companyCode;
        }
        return companyCode;
    }

    /**
     * Holds the codes a login URL is built from; fields are public and are read directly by the
     * senders.
     */
    public static class AccountInfo {

        public String companyCode;
        public String userCode;

        public AccountInfo(String companyCode, String userCode) {
            this.companyCode = companyCode;
            this.userCode = userCode;
        }

        /**
         * Both codes must be non-empty, so ("", "u") is invalid and ("1234", "u") is valid.
         */
        public boolean isValid() {

            return !this.companyCode.isEmpty() && !this.userCode.isEmpty();
        }
    }

    /**
     * Login data for the PSC service, which also needs a password.
     */
    public static class PscAccountInfo extends AccountInfo {


        public String password;

        public PscAccountInfo(String companyCode, String userCode, String password) {
            super(companyCode, userCode);
            this.password = password;
        }

        @Override
        public boolean isValid() {
            // Valid only when both codes and the password are all non-empty.
            return super.isValid() && !this.password.isEmpty();
        }
    }

    /**
     * Login data for the Tractor service, which needs no password, so it keeps the base validity
     * rule.
     */
    public static class TasAccountInfo extends AccountInfo {

        public TasAccountInfo(String companyCode, String userCode) {
            super(companyCode, userCode);
        }
    }

    /**
     * Callbacks for the rights check: access when the wanted function code is listed, deny when
     * the list is absent, empty or lacks it, failure with the server message when Status is not 1.
     */
    public interface OnCheckRightCompletedListener {

        void onPermissionAccess();
        void onPermissionDeny();
        void onFailure(String message);
    }

    /**
     * onSuccess fires only after the session has been stored; onFailure gets either the server's
     * message or "Unexpected Error".
     */
    public interface OnRequestCompletedListener {

        void onSuccess();
        void onFailure(String message);
    }

    /**
     * Invalid input is only logged and returns with no callback and no loading view, so the
     * listener hears nothing in that case.
     */
    public static void sendPscLoginRequest(final Activity context, final PscAccountInfo pscAccountInfo, final OnRequestCompletedListener listener) {

        String companyCode;
        String userCode;
        String password;

        if (context == null ||
                !pscAccountInfo.isValid() ||
                listener == null) {
            Log.e(TAG, "Invalid input. request fail.");
            return;
        }

        // The padded code is used both in the URL and in the stored account, so both see the same
        // five-character form.
        companyCode = convertOldCompanyCodeToNew(pscAccountInfo.companyCode);
        userCode = pscAccountInfo.userCode;
        password = pscAccountInfo.password;
        String url = NetworkSetting.loginPSCURL(companyCode, userCode, password, context);
        // Resolved before queuing so the error handler can show them without another resource
        // lookup.
        final String OK = context.getResources().getString(R.string.ok);
        final String NETWORK_PROBLEM = context.getResources().getString(R.string.network_problem);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.i("Volley", response.toString());

                        try {
                            // A missing Result object or Status field throws here and ends in the
                            // catch below.
                            JSONObject result = response.getJSONObject("Result");
                            int status = result.getInt("Status");
                            if (status == 1) {
                                // Trimmed so a session id of only spaces counts as empty and is
                                // rejected.
                                String jsessionId = result.getString("JsessionId").trim();
                                if (jsessionId != null && !"".equals(jsessionId)) {
                                    AccountManager accountManager = AccountManager.getInstance();
                                    // Any stored account is cleared before the PSC credentials and
                                    // session id are saved, so the new login replaces it.
                                    accountManager.removeAccount();
                                    accountManager.storePscAccount(companyCode, userCode, password, jsessionId);
                                    listener.onSuccess();

                                } else {
                                    listener.onFailure("Unexpected Error");
                                }

                            } else {
                                // optString yields an empty string when ErrorMessage is absent, so
                                // the listener may receive "".
                                String errorMsg = result.optString("ErrorMessage");
                                listener.onFailure(errorMsg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailure("Unexpected Error");
                        } finally {
                            // Runs on every response path, so the loading view is always dismissed
                            // once a reply is parsed.
                            LoadingView.hideLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport errors and timeouts end here, shown as a dialog rather than passed to
                // the listener.
                LoadingView.hideLoading();
                DialogHelper.showDialog(context, NETWORK_PROBLEM, OK, false);
            }
        });

        // Shown before queuing so it is already visible when any callback hides it.
        LoadingView.showLoading(context);

        // set 15s time out
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                                                          DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                          DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers the response later through one of the listeners above; this method
        // returns at once.
        VolleyRequestManager.getInstance(context).addToRequestQueue(jsonRequest);
    }

    /**
     * Same flow as the PSC login, but with no password and with the stored account saved without
     * clearing the previous one first.
     */
    public static void sendTasLoginRequest(final Activity context, final TasAccountInfo tasAccountInfo, final OnRequestCompletedListener listener) {

        final String companyCode;
        final String userCode;

        if (tasAccountInfo == null ||
                !tasAccountInfo.isValid() ||
                listener == null ) {
            Log.e(TAG, "Invalid input. request fail.");
            return;
        }
        // Padding happens before the URL is built and the account is stored, as in the PSC login.
        companyCode = convertOldCompanyCodeToNew(tasAccountInfo.companyCode);
        userCode = tasAccountInfo.userCode;
        String url = NetworkSetting.loginTractorURL(companyCode, userCode, context);
        Log.i(TAG, "url = " + url);
        final String OK = context.getResources().getString(R.string.ok);
        final String NETWORK_PROBLEM = context.getResources().getString(R.string.network_problem);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.i("Volley", response.toString());

                        try {
                            JSONObject result = response.getJSONObject("Result");
                            int status = result.getInt("Status");
                            // The loading view is hidden before the listener runs; the finally
                            // block hides it again.
                            LoadingView.hideLoading();
                            if (status == 1) {
                                String jsessionId = result.getString("JsessionId").trim();
                                if (jsessionId != null && !"".equals(jsessionId)) {
                                    // Unlike the PSC path, removeAccount is not called first.
                                    AccountManager.getInstance().storeTasAccount(companyCode, userCode, jsessionId);
                                    listener.onSuccess();

                                } else {
                                    listener.onFailure("Unexpected Error");
                                }

                            } else {
                                // Failure text comes from ResultMessage here, not ErrorMessage as
                                // in the PSC login.
                                String message = result.optString("ResultMessage");
                                listener.onFailure(message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        } finally {
                            LoadingView.hideLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                DialogHelper.showDialog(context, NETWORK_PROBLEM, OK, false);

            }
        });

        LoadingView.showLoading(context);

        // set 15s time out
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                                                          DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                          DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(context).addToRequestQueue(jsonRequest);
    }

    /**
     * Needs only an activity, since the service URL comes from NetworkSetting and the listener
     * receives the verdict.
     */
    public static void sendCheckPscRightRequest(final Activity activity, final OnCheckRightCompletedListener listener) {

        if (activity == null || listener == null) {
            Log.e(TAG, "Invalid input. request fail.");
            return;
        }

        String url = NetworkSetting.getPSCServiceURL(activity);
        Log.i(TAG, "url = " + url);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.i("Volley", response.toString());

                        try {
                            // Status and the function list sit under AclFunctionValue rather than
                            // Result.
                            JSONObject info = response.getJSONObject("AclFunctionValue");
                            int status = info.getInt("Status");
                            LoadingView.hideLoading();
                            if (status == 1) {
                                // optJSONArray returns null when AclFunctions is missing or not an
                                // array, which counts as denial.
                                JSONArray result = info.optJSONArray("AclFunctions");
                                if (result == null || result.length() == 0) {
                                    listener.onPermissionDeny();
                                } else {
                                    // Exactly one verdict is sent: access on the first
                                    // case-insensitive match, deny only on the last item without a
                                    // match. For codes ["a", "PSC_NOMINATION_APPS"], i=0 misses
                                    // but is not last, then i=1 matches and access is sent; for
                                    // ["a", "b"], i=1 misses and is last, so deny is sent.
                                    for (int i = 0; i < result.length(); i++) {
                                          JSONObject jsonObject = result.optJSONObject(i);
                                          String funcCode = jsonObject.optString("Code");
                                          if (funcCode != null && funcCode.equalsIgnoreCase("psc_nomination_apps")) {
                                            listener.onPermissionAccess();
                                            break;
                                          }
                                          if (i == result.length() - 1) {
                                            listener.onPermissionDeny();
                                          }
                                    }
                                }

                            } else {
                                // A non-1 Status passes the server's ErrorMessage, or "" when
                                // absent, to onFailure.
                                String message = info.optString("ErrorMessage");
                                listener.onFailure(message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        } finally {
                            LoadingView.hideLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                // Resource strings are looked up at error time here instead of being captured
                // before queuing.
                DialogHelper.showDialog(activity, activity.getResources().getString(R.string.network_problem),
                                        activity.getResources().getString(R.string.ok), false);

            }
        });

        LoadingView.showLoading(activity);

        // set 15s time out
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                                                          DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                          DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued on the same shared request queue as the logins, with the same retry policy.
        VolleyRequestManager.getInstance(activity).addToRequestQueue(jsonRequest);
    }
}

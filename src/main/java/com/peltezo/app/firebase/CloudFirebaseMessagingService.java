/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is stored through
 * SettingManager and then reported to the server with four terminal notification flags. An
 * incoming data message is checked against the last msgid seen and, if it is new, becomes an
 * intent to MainActivity that is passed to BadgeUtils. The static prevMessage holds that last id
 * and is shared by every instance of the service in the process. A message without a data payload
 * only has its sender logged.
 */
package com.peltezo.app.firebase;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.util.BadgeUtils;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class CloudFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FirebaseMessaging";
    /**
     * Last msgid handled, compared case-insensitively and only with the immediately previous id,
     * so an id repeated after a different one gets through again. Null until the first message
     * that carries a msgid.
     */
    public static String prevMessage = null;
    
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d(TAG, "NEW_TOKEN = " + token);
        // The token is saved first, then the server is told the current notification flags.
        SettingManager.getInstance().setRegId(token);
        updateUserSetting();
    }

    @Override
    public void onSendError(@NonNull String msgId, @NonNull Exception exception) {
        super.onSendError(msgId, exception);
        Log.e(TAG, "msgId : " + msgId);
        exception.printStackTrace();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> payload = remoteMessage.getData();
            String alert = payload.get("message");
            String msgId = payload.get("msgid");
            String messageType = payload.get("messagetype");
            String terminalId = payload.get("terminalid");
            String contentId = payload.get("contentid");
            String badge = payload.get("badge");

            // Filter duplicated push notifications
            if (msgId != null && prevMessage != null && msgId.equalsIgnoreCase(prevMessage))
                return;
            else if (msgId != null)
                prevMessage = msgId;
            
            // Reached only when the duplicate filter above lets the message through. For example,
            // ids "A", "A", "B", "A" in sequence reach here for the first, third and fourth
            // message. A null msgid always reaches here and leaves prevMessage as it was.
            sendNotification(alert, msgId, messageType, terminalId, contentId, badge);

            Log.i(TAG, "Received: " + payload.toString());
        }
    }

    /**
     * Builds an intent to MainActivity carrying the received FCM message and hands it to BadgeUtils.
     *
     */
    private void sendNotification(String alert, String msgId, String messageType, String terminalId, String contentId, String badge) {
        Intent intent = new Intent(this, MainActivity.class);
        
        // The bundle carries the message fields under fixed keys. The alert text is not put in it
        // but is handed to BadgeUtils as a separate argument.
        Bundle bundle = new Bundle();
        bundle.putBoolean("NOTIFICATION_SERVICE",true);
        bundle.putString("MessageID", msgId);
        bundle.putString("MessageType", messageType);
        bundle.putString("TerminalID", terminalId);
        bundle.putString("ContentID", contentId);
        
        Log.d(TAG, "send notification");
        Log.d(TAG, intent.toString());
        Random random = new Random();
        int id = random.nextInt(2000);
        // Extras are attached after the log lines, so the logged intent shows none of them.
        intent.putExtras(bundle);
        // The true flag with the alert and intent is the incoming-push path. The announcement
        // fragments call the same method with false, an empty string and null after marking an
        // item read.
        BadgeUtils.updateBadge(CloudFirebaseMessagingService.this,true,alert,intent);
    }
    
    /**
     * Each terminal flag, for terminals 0 to 3, is converted to 1 or 0 and placed into the URL,
     * which is sent as a GET through the shared Volley queue. Success and failure are only logged,
     * so nothing beyond the retry policy repeats a failed update.
     */
    private void updateUserSetting() {
        String url = NetworkSetting.updateUserSetting(
                SettingManager.getInstance().getTerminalNotify(0) ? 1 : 0,
                SettingManager.getInstance().getTerminalNotify(1) ? 1 : 0,
                SettingManager.getInstance().getTerminalNotify(2) ? 1 : 0,
                SettingManager.getInstance().getTerminalNotify(3) ? 1 : 0,
                this);
        Log.i(TAG, "url = " + url);

        // Request a JSON response from the provided URL
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "Success to update user setting");
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "fail to update user setting");
            }
        });
        // The timeout comes from NetworkSetting, while retries and backoff use Volley's defaults.
        // The fragments' requests use the same policy.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }
}

/*
 * Decides at launch whether to show a general notice before the main screen. A launch or new
 * intent carrying the notification flag is passed straight on to MainActivity with its content,
 * message type and terminal extras, and this activity finishes. Otherwise a general-notice request
 * is sent, and the content view is set only when the answer's status is 1, which then hosts
 * OneportAnnouncementDetailFragment. Every other outcome ends the same way as a notification:
 * MainActivity is started and this activity finishes.
 */
package com.peltezo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.fragment.OneportAnnouncementDetailFragment;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {

    private ScrollView profileScrollView;
    private LinearLayout layoutHeader;

    private TextView txtErrorMsg;

    private Button btnSubmit;

    private Context context;

    private int roleIndex = 0;
    private String email = "";
    private View layoutRole[] = new View[3];
    private ImageView imgRole[] = new ImageView[3];

    private boolean isNotice = false;
    private String contentID;
    private String terminalId;
    private String messageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three notification extras are read only when this flag is true, so contentID,
        // messageType and terminalId stay null for a normal launch.
        isNotice = getIntent().getBooleanExtra("NOTIFICATION_SERVICE",false);
        if (isNotice) {
            contentID = getIntent().getStringExtra("ContentID");
            messageType = getIntent().getStringExtra("MessageType");
            terminalId = getIntent().getStringExtra("TerminalID");
        }
        // No content view is set on this path, because the activity hands the extras on and closes
        // without drawing anything.
        if (isNotice){
            Intent myIntent = new Intent(ProfileActivity.this,MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("NOTIFICATION_SERVICE",true);
            bundle.putString("ContentID", contentID);
            bundle.putString("MessageType", messageType);
            bundle.putString("TerminalID", terminalId);

            myIntent.putExtras(bundle);

            // SINGLE_TOP makes an existing MainActivity at the top of the task receive onNewIntent
            // instead of a second copy being created.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ProfileActivity.this.startActivity(myIntent);
            // Finishing keeps this screen out of the back stack, so back from MainActivity does
            // not return here.
            ProfileActivity.this.finish();
        }else{
            sendRequestForOneportAnnouncement();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so the getIntent calls below read the new extras rather than the
        // ones from the original launch.
        setIntent(intent);
        isNotice = getIntent().getBooleanExtra("NOTIFICATION_SERVICE", false);
        // A new intent without the flag changes nothing, so the current notice, or an empty screen
        // while the request is pending, stays as it is.
        if (isNotice) {
            terminalId = getIntent().getStringExtra("TerminalID");
            contentID = getIntent().getStringExtra("ContentID");
            messageType = getIntent().getStringExtra("MessageType");
            Intent myIntent = new Intent(ProfileActivity.this,MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("NOTIFICATION_SERVICE",true);
            bundle.putString("ContentID", contentID);
            bundle.putString("MessageType", messageType);
            bundle.putString("TerminalID", terminalId);

            myIntent.putExtras(bundle);

            myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ProfileActivity.this.startActivity(myIntent);
            ProfileActivity.this.finish();
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Fetches the general notice. Status 1 shows it on this screen; any other status, an answer
     * without them, a network error or a timeout moves on to MainActivity.
     */
    public void sendRequestForOneportAnnouncement(){
        String url = NetworkSetting.getGeneralNoticeURL(this);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // getJSONObject and getInt throw JSONException when the key is missing, so an
                    // answer without these fields reaches the catch branch.
                    if(jsonObject.getJSONObject("IportGeneralNotice").getInt("Status") == 1) {
                        // The layout is inflated only here, so fragment_pop exists only once the
                        // status is 1 and cannot be looked up earlier.
                        setContentView(R.layout.activity_profile);
                        findViewById(R.id.fragment_pop).setVisibility(View.VISIBLE);
                        OneportAnnouncementDetailFragment newFragment = new OneportAnnouncementDetailFragment();
                        // The fragment receives the whole response object rather than just the
                        // inner notice object.
                        newFragment.setAnnouncementObj(jsonObject);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.fragment_pop, newFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }else{
                        Intent myIntent = new Intent(ProfileActivity.this, MainActivity.class);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ProfileActivity.this.startActivity(myIntent);
                        ProfileActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Intent myIntent = new Intent(ProfileActivity.this, MainActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ProfileActivity.this.startActivity(myIntent);
                    ProfileActivity.this.finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Intent myIntent = new Intent(ProfileActivity.this, MainActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ProfileActivity.this.startActivity(myIntent);
                ProfileActivity.this.finish();
            }
        });
        // The timeout comes from NetworkSetting, while the retry count and backoff multiplier are
        // Volley's defaults. Once retries run out, onErrorResponse is called and MainActivity is
        // opened.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers both listeners on the main thread, which the view and fragment calls in
        // onResponse rely on.
        VolleyRequestManager.getInstance(this).addToRequestQueue(jsObjRequest);
    }

}

/*
 * Shows one announcement: its time, its content in the app's chosen language, its last-update time
 * and its terminal's logo. When announcementObj is set beforehand, as AnnouncementListFragment
 * does, the object is shown without a request. Otherwise sendRequest fetches the announcement
 * list. In pop-up mode it finds the entry whose ID equals contentID; outside pop-up mode it takes
 * the first entry and shows the link to the full list. The public fields must be set before the
 * view is created, since onViewCreated reads them once. A fetched entry is marked read in
 * BadgeManager and the badge is refreshed.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.database.SQLiteHelper;
import com.peltezo.app.databinding.FragmentAnnouncementDetailBinding;
import com.peltezo.app.helper.LocaleHelper;
import com.peltezo.app.manager.BadgeManager;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.util.BadgeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementDetailFragment extends BaseFragment implements View.OnClickListener {
    private TextView txtDate, txtContent, txtMore, txtLastUpdate;
    /**
     * Null means the announcement is fetched when the view is created. When set,
     * parseAnnouncementObj reads Time, Content, ContentChi, ContentChs, LastUpdateTime and
     * Terminal from it.
     */
    public JSONObject announcementObj = null;
    /**
     * Decides whether the link to the full list is visible. sendRequest sets it to true outside
     * pop-up mode when the server returns records.
     */
    public boolean showRecent = false;
    /**
     * Pop-up mode wires the header included in this layout instead of calling initTitleBar. Back
     * pops only this entry, and the announcement is looked up by contentID.
     */
    public boolean isPopUp = false;
    /**
     * Matched against each entry's ID with equals, so case and spacing must agree exactly.
     */
    public String contentID = "";
    private String senderId;

    private FragmentAnnouncementDetailBinding binding;

    public AnnouncementDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAnnouncementDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the root view reach onClick but match neither btnBack nor txtMore, so they do
        // nothing.
        view.setOnClickListener(this);

        // In pop-up mode the inherited title bar fields are filled from the included header, and
        // the logo stays visible with the current terminal's logo. initTitleBar, called with no
        // image id, would hide the logo instead.
        if (isPopUp) {
            btnBack = binding.includeLayoutAnnouncementDetailHeader.btnBack;
            btnBack.setOnClickListener(this);
            txtHeader = binding.includeLayoutAnnouncementDetailHeader.txtTerminalName;
            txtHeader.setText(R.string.side_menu6);
            imgLogo = binding.includeLayoutAnnouncementDetailHeader.imgLogo;
            imgLogo.setImageResource(SettingManager.getInstance().getTerminalLogo());
        } else {
            initTitleBar(view, this, R.string.side_menu6, null);
        }

        txtDate = binding.txtDate;
        txtContent = binding.txtContent;
        txtMore = binding.txtMore;
        txtLastUpdate = binding.txtLastUpdate;
        txtMore.setOnClickListener(this);

        // With a preset object no request is made. Otherwise the response handler fills the views
        // later, after the visibility below has already been applied.
        if (announcementObj == null) {
            sendRequest();
        } else {
            parseAnnouncementObj();
        }

        // This runs before any response arrives. During a fetch, txtMore is first hidden
        // (showRecent is still false) and is shown later by the handler when records exist.
        if (showRecent) {
            txtMore.setVisibility(View.VISIBLE);
        } else {
            txtMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Outside pop-up mode the back button goes through BaseFragment to MainActivity.back(). In
        // pop-up mode only this fragment's back stack entry is popped.
        if (!isPopUp) {
            onClickTitleBar(v);
        } else {
            if (v == btnBack) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }

        // Checked apart from the branch above, so the "more" link opens the full list in both
        // modes.
        if (v == txtMore) {
            AnnouncementListFragment f = new AnnouncementListFragment();
            ((MainActivity) getActivity()).showNextFragment(f);
        }
    }

    /**
     * Used outside pop-up mode when the status is not 1 or the record count is not positive.
     */
    private void showNoResult() {
        txtDate.setText("");
        txtContent.setText(R.string.no_announcement);
        txtMore.setText("");
        txtLastUpdate.setText("");
    }

    /**
     * All six keys are read before any view changes, so a missing key throws JSONException and
     * leaves the views as they were. Only the stack trace is printed.
     */
    private void parseAnnouncementObj() {
        try {
            if (announcementObj != null) {
                String time = announcementObj.getString("Time");
                String content = announcementObj.getString("Content");
                String contentChi = announcementObj.getString("ContentChi");
                String contentChs = announcementObj.getString("ContentChs");
                String lastUpdate = announcementObj.getString("LastUpdateTime");
                int terminal = announcementObj.getInt("Terminal");

                txtDate.setText(time);
                txtMore.setText(Html.fromHtml(getString(R.string.more_underline)));
                txtLastUpdate.setText(getString(R.string.last_updated) + " " + lastUpdate);

                // The language id picks which content field is shown. Any other id leaves
                // txtContent unchanged.
                int appLang = SettingManager.getAppLanguageId(getContext().getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE));
                if (appLang == LocaleHelper.LANGUAGE_ID_ENGLISH) {
                    txtContent.setText(content);
                } else if (appLang == LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE) {
                    txtContent.setText(contentChi);
                } else if (appLang == LocaleHelper.LANGUAGE_ID_SIMPLIFIED_CHINESE) {
                    txtContent.setText(contentChs);
                }

                // Relies on imgLogo being assigned in onViewCreated. Outside pop-up mode
                // initTitleBar has hidden it, so this terminal logo lands on a hidden view.
                imgLogo.setImageResource(SettingManager.getInstance().getTerminalLogo(terminal));
            } else {
                // A null object closes the screen by popping one back stack entry.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the whole announcement list and picks the entry to show. The loading spinner is
     * shown before the request is queued, and every response and error path hides it.
     */
    private void sendRequest() {
        String url = NetworkSetting.getAnnouncement(getContext());

        // Request a JSON response from the provided URL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());

                        try {
                            JSONObject announcementList = response.getJSONObject("AnnouncementList");
                            int status = announcementList.getInt("Status");
                            int recordCount = announcementList.getInt("RecordCount");

                            // Both checks are needed. For example, Status 1 with RecordCount 0
                            // goes to the no-result branch.
                            if (status == 1 && recordCount > 0) {
                                if (!isPopUp) {
                                    showRecent = true;
                                }

                                if (isPopUp) {
                                    JSONObject announcements = announcementList.getJSONObject("Announcements");
                                    JSONArray listArray = announcements.getJSONArray("Announcement");

                                    // Linear search for the first entry whose ID equals contentID.
                                    // The match is marked read and the badge refreshed before the
                                    // loop breaks.
                                    for (int i = 0; i < listArray.length(); i++) {
                                        if (contentID.equals(listArray.getJSONObject(i).getString("ID"))){
                                            announcementObj = listArray.getJSONObject(i);
                                            BadgeManager.getInstance().addPushRecord(getActivity(),SQLiteHelper.TABLE_PUSH_RECORD_TYPE_ANNOUNCEMENT,"msgId",announcementObj.getString("ID"));
                                            BadgeUtils.updateBadge(getActivity(), false, "", null);
                                            break;
                                        }
                                    }

                                    // With no match, the spinner is hidden here because the return
                                    // skips the hide at the end of the handler. A dialog is then
                                    // shown and the whole back stack is cleared.
                                    if (announcementObj == null){
                                        LoadingView.hideLoading();
                                        DialogHelper.showDialog(
                                                getActivity(),
                                                getString(R.string.errorMessage_Notification_Not_Found),
                                                getString(R.string.ok), false);

                                        // With a null name and POP_BACK_STACK_INCLUSIVE it pops the
                                        // whole back stack.
                                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        return;
                                    } else {
                                        parseAnnouncementObj();
                                    }
                                } else if (showRecent){
                                    JSONObject announcements = announcementList.getJSONObject("Announcements");
                                    JSONArray listArray = announcements.getJSONArray("Announcement");
                                    // The first array entry is shown, so the server's order
                                    // decides which announcement that is.
                                    announcementObj = listArray.getJSONObject(0);
                                    BadgeManager.getInstance().addPushRecord(getActivity(),SQLiteHelper.TABLE_PUSH_RECORD_TYPE_ANNOUNCEMENT,"msgId",announcementObj.getString("ID"));
                                    BadgeUtils.updateBadge(getActivity(), false, "", null);
                                    parseAnnouncementObj();
                                    txtMore.setVisibility(View.VISIBLE);
                                }  else {
                                    txtMore.setVisibility(View.GONE);
                                }
                            } else {
                                // Same early-return path as a missing match, so pop-up mode never
                                // shows the no-result text.
                                if (isPopUp) {
                                    LoadingView.hideLoading();
                                    DialogHelper.showDialog(
                                            getActivity(),
                                            getString(R.string.errorMessage_Notification_Not_Found),
                                            getString(R.string.ok), false);

                                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    return;
                                }
                                showNoResult();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoadingView.hideLoading();
                        // The spinner is hidden first. The handler then stops if the fragment is
                        // detached, since the dialog and the back stack both need the activity.
                        if (getActivity() == null) return;
                        DialogHelper.showDialog(
                                getActivity(),
                                getString(R.string.network_problem),
                                getString(R.string.ok), false);

                        // A network failure clears the whole back stack in both modes.
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });
        LoadingView.showLoading(getActivity());
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}

/*
 * Lists the announcements fetched from the server and opens the detail screen for a tapped one.
 * Each time the view is created the list is emptied and fetched again. The response adds one
 * AnnouncementItem per entry and flags those whose ID BadgeManager already records as read, then
 * notifies the adapter. Tapping an item records it as read, refreshes the badge and hands the
 * item's JSON object to AnnouncementDetailFragment, which displays it without another request.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.peltezo.app.adapter.ListViewAnnouncementAdapter;
import com.peltezo.app.database.SQLiteHelper;
import com.peltezo.app.databinding.FragmentAnnouncementListBinding;
import com.peltezo.app.manager.BadgeManager;
import com.peltezo.app.model.AnnouncementItem;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.util.BadgeUtils;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnouncementListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Lives as long as the fragment instance, not the view. The adapter is rebuilt over this same
     * list each time the view is created.
     */
    private ArrayList<AnnouncementItem> listArray = null;
    private ListViewAnnouncementAdapter adapter;
    private FragmentAnnouncementListBinding binding;

    public AnnouncementListFragment() {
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
        binding = FragmentAnnouncementListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        initTitleBar(view, this, R.string.side_menu6, null);

        if (listArray == null) {
            listArray = new ArrayList<>();
        }

        ListView lv = binding.lvAnnouncement;
        adapter = new ListViewAnnouncementAdapter(getActivity(), listArray);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        // Both branches send a request. A list left over from an earlier view is cleared first, so
        // appended entries are not duplicated.
        if (listArray.size() == 0) {
            sendRequest();
        } else {
            listArray.clear();
            sendRequest();
        }
    }

    @Override
    public void onClick(View v) {
        onClickTitleBar(v);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes listArray directly, because the adapter was built over this same
        // list.
        AnnouncementItem item = listArray.get(i);
        //mark as read in the badge records
        BadgeManager.getInstance().addPushRecord(getActivity(),SQLiteHelper.TABLE_PUSH_RECORD_TYPE_ANNOUNCEMENT,"msgId",item.getMsgId().toString());
        BadgeUtils.updateBadge(getActivity(), false, "", null);
        AnnouncementDetailFragment f = new AnnouncementDetailFragment();
        f.setSenderId(item.getSenderId());
        // Passing the object means the detail screen skips its own request. isPopUp and showRecent
        // stay false there, so it uses the normal title bar and hides the "more" link.
        f.announcementObj = item.getAnnouncementObj();
        ((MainActivity) getActivity()).showNextFragment(f);
    }

    private void sendRequest() {
        String url = NetworkSetting.getAnnouncement(getContext());

        // Request a JSON response from the provided URL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());

                        try {
                            JSONObject announcementList = response.getJSONObject("AnnouncementList");
                            int status = announcementList.getInt("Status");
                            int recordCount = announcementList.getInt("RecordCount");

                            // Any other status, or a record count of zero, shows the server's
                            // ErrorMessage as mapped by NetworkSetting.
                            if (status == 1 && recordCount > 0) {

                                JSONObject announcements = announcementList.getJSONObject("Announcements");
                                // This local array shadows the field, so the field is reached as
                                // AnnouncementListFragment.this.listArray.
                                JSONArray listArray = announcements.getJSONArray("Announcement");

                                for (int i = 0; i < listArray.length(); i++) {
                                    JSONObject obj = listArray.getJSONObject(i);

                                    String msgId = obj.getString("ID");
                                    String date = obj.getString("Time");
                                    String content = obj.getString("Content");
                                    String contentChi = obj.getString("ContentChi");
                                    String contentChs = obj.getString("ContentChs");
                                    String lastupdate = obj.getString("LastUpdateTime");
                                    // Terminal is read as an int and stored as its decimal string,
                                    // for example 2 becomes "2".
                                    String terminal = Integer.valueOf(obj.getInt("Terminal")).toString();

                                    AnnouncementItem item = new AnnouncementItem(
                                            date, content, contentChi, contentChs, lastupdate, terminal, msgId, obj);

                                    AnnouncementListFragment.this.listArray.add(item);

                                    // Read ids are looked up under the announcement record
                                    // type, the same type the detail screen uses to mark
                                    // announcements read. Setting the flag after adding is fine
                                    // because the list holds the same item object.
                                    Set<String> checkList = BadgeManager.getInstance().getRecordListByType(getActivity(),SQLiteHelper.TABLE_PUSH_RECORD_TYPE_ANNOUNCEMENT);
                                    if (checkList.contains(msgId)){
                                        item.setChecked(true);
                                    }
                                }
                            } else {
                                DialogHelper.showDialog(
                                        getActivity(),
                                        NetworkSetting.getErrorMessage(getActivity(), announcementList.getString("ErrorMessage")),
                                        getString(R.string.ok), false);
                            }

                            // Runs after either branch. If an entry throws partway through, items
                            // added before it stay in the list, but the adapter is not notified.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Hidden before the detach check so the spinner does not stay up if the fragment
                // has gone.
                LoadingView.hideLoading();
                if (getActivity() == null) return;
                DialogHelper.showDialog(
                        getActivity(),
                        getString(R.string.network_problem),
                        getString(R.string.ok), false);

                // A null name with POP_BACK_STACK_INCLUSIVE pops the entire back stack.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        // The spinner is shown before queuing, and both the response and the error handler hide
        // it.
        LoadingView.showLoading(getActivity());
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}

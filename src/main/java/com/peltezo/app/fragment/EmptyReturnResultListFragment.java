/*
 * Turns a JSON search result into a list of empty-return records, shows them with a summary
 * header, and opens the detail screen for a tapped row. The result travels as a string in the
 * arguments from newInstance, is parsed in onCreate, and is turned into EmptyReturnItem objects by
 * initData when the view is created. The ListView adapter and onItemClick share the same dataList,
 * so a row position is also an index into that list. The title bar logo comes from SettingManager,
 * looked up by senderId.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.adapter.ListViewEmptyAdapter;
import com.peltezo.app.databinding.FragmentEmptyReturnListBinding;
import com.peltezo.app.helper.LocaleHelper;
import com.peltezo.app.model.EmptyReturnItem;
import com.peltezo.app.setting.SettingManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmptyReturnResultListFragment extends BaseFragment implements View.OnClickListener , AdapterView.OnItemClickListener {

    /**
     * Valid from onCreateView until onDestroy clears it.
     */
    private FragmentEmptyReturnListBinding binding;

    /**
     * Filled only by initData and shared with the adapter. onItemClick depends on the list not
     * changing after the adapter gets it.
     */
    public ArrayList<EmptyReturnItem> dataList;
    public EmptyReturnResultListFragment() {
        // Required empty public constructor

    }

    /**
     * newInstance puts resultObj and senderId in the arguments, and onCreate reads them back, also
     * when the system recreates the fragment. initData reads resultObj, and the title bar and
     * adapter use senderId.
     */
    public JSONObject resultObj;
    public String senderId;

    /**
     * Both keys must match between newInstance and onCreate.
     */
    private static final String KEY_JSON_OBJECT = "jsonObject";
    private static final String KEY_SENDER_ID = "senderId";

    /**
     * A Bundle cannot hold a JSONObject, so the object is stored as its string form and parsed
     * again in onCreate.
     */
    public static EmptyReturnResultListFragment newInstance(JSONObject jsonObject, String senderId) {
        Bundle args = new Bundle();
        args.putString(KEY_JSON_OBJECT, jsonObject.toString());
        args.putString(KEY_SENDER_ID, senderId);

        EmptyReturnResultListFragment fragment = new EmptyReturnResultListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            try {
                // If the stored string does not parse, the exception is only printed and resultObj
                // keeps its previous value, which initData then reads.
                resultObj = new JSONObject(args.getString(KEY_JSON_OBJECT));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            senderId = args.getString(KEY_SENDER_ID);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentEmptyReturnListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);

        // The logo is looked up by senderId, so a senderId of null is passed on unchanged to
        // getTerminalLogo.
        initTitleBar(view, this, R.string.side_menu5, SettingManager.getInstance().getTerminalLogo(senderId));

        // Must run before the size check below, because initData is what creates dataList.
        initData();

        TextView txtSubHeader = binding.txtSubHeader;
        TextView txtFooter = binding.txtFooter;
        TextView txtRecord = binding.txtRecord;
        // Header and footer come from the first record only; the other records are assumed to
        // share its shipping line and update time.
        if (dataList.size() > 0) {
            // Set subheader here as well
            EmptyReturnItem item = dataList.get(0);
            if (item.shippingLine.length() > 0) {
                txtSubHeader.setText(item.shippingLine);
            } else {
                txtSubHeader.setText(item.containerType);
            }
            txtFooter.setText(getString(R.string.last_updated) + " " + item.lastUpdateTime);

            // The count is the number of records parsed. For example, three parsed records give
            // the total-records label, a space, then 3.
            txtRecord.setText(getString(R.string.total_records) + " "  + dataList.size());
        } else {
            // With no records, the footer and count are blanked but the subheader keeps whatever
            // the layout gives it.
            txtFooter.setText("");
            txtRecord.setText("");
        }
        ListView emptyReturnListView = binding.emptyReturnListView;
        // The adapter receives the same list instance, so positions in onItemClick match indexes
        // in dataList.
        emptyReturnListView.setAdapter(new ListViewEmptyAdapter(getActivity(), dataList, senderId));
        emptyReturnListView.setOnItemClickListener(this);

    }

    /**
     * Expects resultObj to hold "EmptyValues" containing an array "EmptyValue" of record objects.
     * Every key read below, except "Name", is required. A missing key or a wrong type throws a
     * JSONException, which is caught outside the loop. The records added before the failure stay
     * in the list, while the failing record and all later ones are dropped. If "EmptyValue" is not
     * an array, the list stays empty.
     */
    public void initData() {
        dataList = new ArrayList<>();
        try {
            JSONArray jsonArray = resultObj.getJSONObject("EmptyValues").getJSONArray("EmptyValue");
            for (int i = 0; i < jsonArray.length(); i++) {

                EmptyReturnItem item = new EmptyReturnItem();
                JSONObject emptyValue = jsonArray.getJSONObject(i);

                // "Name" is the only optional key. When it is absent, shippingLine keeps the
                // default that EmptyReturnItem gives it.
                if (emptyValue.has("Name")){
                    item.shippingLine = emptyValue.getString("Name");
                }
                item.containerType = emptyValue.getString("ContainerType");
                // get().toString() accepts either a JSON number or a string. For example, a length
                // of 40 becomes "40" and 9.5 becomes "9.5".
                item.length = emptyValue.get("Length").toString();
                item.height = emptyValue.get("Height").toString();
                item.owner = emptyValue.getString("Owner");
                item.pickupLocation = emptyValue.getString("PickupLocation");
                item.returnLocation = emptyValue.getString("ReturnLocation");

                /* Obtain the 2 language voice script */
                String voiceScriptEng = emptyValue.getString("VoiceScriptEng");
                String voiceScriptChi = emptyValue.getString("VoiceScriptChi");
                System.out.println("debug log for Voice ScriptEng: " + voiceScriptEng);
                System.out.println("debug log for Voice ScriptChi: " + voiceScriptChi);

                /* Check App languageID and make changes to respective App languageID */
                int languageId = SettingManager.getAppLanguageId(getContext().getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE));
                //If App Traditional Chinese or Simplified Chinese, use the Chinese voice script
                if (languageId == LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE || languageId == LocaleHelper.LANGUAGE_ID_SIMPLIFIED_CHINESE) {
                    // For either Chinese language id, voiceScriptEng ends up holding the Chinese
                    // script. English and any other id keep the English script.
                    voiceScriptEng = voiceScriptChi;
                }
                //If App English, keep the English voice script
                else if (languageId == LocaleHelper.LANGUAGE_ID_ENGLISH) {
                    System.out.println("Do Nothing for Voice ScriptEng: ");
                }
                item.voiceScriptEng = voiceScriptEng;
                // voiceScriptChi always holds the Chinese script, whichever language is selected.
                item.voiceScriptChi = voiceScriptChi;
                System.out.println("debug log for Voice ScriptEng: " + item.voiceScriptEng);
                System.out.println("debug log for Voice ScriptChi: " + item.voiceScriptChi);

                // Special Instruction
                JSONObject special = emptyValue.getJSONObject("SpecialInstruction");
                JSONObject objPickup = special.getJSONObject("Pickup");
                item.pickupSpecial = objPickup.getInt("Enable");
                // specialInstruction becomes true when either side has Enable equal to 1. This
                // method never sets it to false.
                if(item.pickupSpecial == 1)
                    item.specialInstruction = true;
                item.pickupExceptionTimeFrom = objPickup.getString("From");
                item.pickupExceptionTimeTo = objPickup.getString("To");
                item.pickupExceptionLocation = objPickup.getString("Location");

                JSONObject objReturn = special.getJSONObject("Return");
                item.returnSpecial = objReturn.getInt("Enable");
                if(objReturn.getInt("Enable") == 1)
                    item.specialInstruction = true;

                item.returnExceptionTimeFrom = objReturn.getString("From");
                item.returnExceptionTimeTo = objReturn.getString("To");
                item.returnExceptionLocation = objReturn.getString("Location");
                // LastUpdateTime is read last, so a record missing only this key is still dropped
                // whole.
                item.lastUpdateTime = emptyValue.getString("LastUpdateTime");
                dataList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view){
        onClickTitleBar(view);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast below requires the host activity to be MainActivity. showNextFragment then
        // takes over the navigation.
        EmptyReturnItem item = dataList.get(position);
        EmptyReturnResultFragment fragment = EmptyReturnResultFragment.newInstance(item);
        ((MainActivity)getActivity()).showNextFragment(fragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

}

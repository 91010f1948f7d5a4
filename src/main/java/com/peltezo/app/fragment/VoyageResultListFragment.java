/*
 * Shows a vessel voyage schedule from a JSON result that the caller stores in resultObj before the
 * view is created. initData turns each VesselValues.VesselValue entry into a VoyageItem, and
 * returnStatus maps status words to localized strings. onViewCreated then fills the sub-header,
 * footer and record count from the first item and passes the list to ListViewVoyageAdapter. When
 * isHITAlliance is set, the sub-header shows the name of the entry whose TerminalVesselCode
 * matches vesselNameCode, and items get no vessel name.
 */
package com.peltezo.app.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltezo.app.R;
import com.peltezo.app.adapter.ListViewVoyageAdapter;
import com.peltezo.app.databinding.FragmentVoyageListBinding;
import com.peltezo.app.model.VoyageItem;
import com.peltezo.app.setting.SettingManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoyageResultListFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Passed to SettingManager.getTerminalLogo to pick the title bar logo.
	 */
	public String senderId;
	
	public ArrayList<VoyageItem> dataList;
	/**
	 * Must be non-null before the view is created: initData catches only JSONException, so a null
	 * value is not handled there.
	 */
	public JSONObject resultObj;
	/**
	 * When isHITAlliance is set, initData overwrites this with the matching entry's Name; if no
	 * entry matches, it keeps its earlier value.
	 */
	public String vesselName = "";
	public String vesselNameCode = "";
	public boolean isHITAlliance = false;
	
	private FragmentVoyageListBinding binding; 
	public VoyageResultListFragment() 
	{
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = FragmentVoyageListBinding.inflate(inflater, container, false);
	    return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view,savedInstanceState);

		view.setOnClickListener(this);
		this.initTitleBar(view, this, R.string.side_menu4, SettingManager.getInstance().getTerminalLogo(this.senderId));
		
		// init data list
		this.initData();
		
		TextView txtSubHeader = binding.txtSubHeader;
		TextView txtFooter = binding.txtFooter;
		TextView txtRecord = binding.txtRecord;
		
		// With no entries, the three text views keep their layout defaults.
		if(dataList.size()>0)
		{
			VoyageItem item = dataList.get(0);
			if (this.isHITAlliance == true) {
				txtSubHeader.setText(this.vesselName);
			} else {
				txtSubHeader.setText(item.vesselName);
			}

			txtFooter.setText(getString(R.string.last_updated)+" "+ item.lastUpdateTime);
			txtRecord.setText(getString(R.string.total_records)+" "+dataList.size());
		}
		
		ListView lv = binding.voyageListView;
		ListViewVoyageAdapter adapter = new ListViewVoyageAdapter(this.getActivity(),dataList);
		lv.setAdapter(adapter);
		
	}

	public void initData() {

		// A new list on each call means a rebuilt view does not duplicate entries.
		dataList	= new ArrayList<>();

		JSONArray dataArr;
		try {
			dataArr = resultObj.getJSONObject("VesselValues").getJSONArray("VesselValue");

			// a parse error stops reading further entries
			for (int i = 0; i < dataArr.length(); i++) {
				VoyageItem item = new VoyageItem();
				JSONObject vesselValue = dataArr.getJSONObject(i);

				// In this mode, a missing code or name is caught for that entry alone, and the
				// entry is still added with no vesselName; if several entries match, the last one
				// wins.
				if (this.isHITAlliance == true) {
					try {
						String vesselCode = vesselValue.getString("TerminalVesselCode");
						if(vesselCode.equals(this.vesselNameCode)){
							this.vesselName = vesselValue.getString("Name");
						}

					} catch(JSONException jsonExp){
						jsonExp.printStackTrace();
					}
				} else {
					item.vesselName 		= vesselValue.getString("Name");
				}
				
				item.inboundVoyage		= vesselValue.getString("InboundVoyage");
				item.outboundVoyage		= vesselValue.getString("OutboundVoyage");
				item.berthTML 			= vesselValue.getString("BerthTML");
				item.gateInTML 			= vesselValue.getString("GateInTML");
				item.berthingTime		= vesselValue.getString("BerthingTime");
				// An unknown status maps to an empty string.
				item.berthingTimeStatus = returnStatus(vesselValue.getString("BerthingTimeStatus"));
				item.departureTime		= vesselValue.getString("DepartureTime");
				item.departureTimeStatus= returnStatus(vesselValue.getString("DepartureTimeStatus"));
				item.lastUpdateTime		= vesselValue.getString("LastUpdateTime");

				dataList.add(item);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Matches four exact, case-sensitive server values. For example, "Departured" maps to
	 * vessel_schedule_departed, while "departed" maps to "". getResources needs the fragment to be
	 * attached.
	 */
	private String returnStatus(String status)
	{
		Resources res		= getResources();
		String returnString	= "";

		if (status.equals("Estimated"))
		{
			returnString	= res.getString(R.string.vessel_schedule_estimated);
		}
		else if (status.equals("Berth"))
		{
			returnString	= res.getString(R.string.vessel_schedule_berth);
		}
		else if  (status.equals("Departured"))
		{
			returnString	= res.getString(R.string.vessel_schedule_departed);
		}
		else if (status.equals("Cancelled"))
		{
			returnString	= res.getString(R.string.vessel_schedule_cancelled);
		}

		return returnString;
	}


	@Override
	public void onClick(View v) {
		// Root taps are only forwarded to the title bar handler.
		this.onClickTitleBar(v);

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		binding = null;
	}
}

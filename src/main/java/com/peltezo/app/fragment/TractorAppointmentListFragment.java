/*
 * Shows the tractor appointments for the container number that was set with setContainerNumber
 * before the view was created. Each time the view is created, listArray is cleared and a GET
 * enquiry is sent; each entry of TractorAppointValues becomes a TractorAppointmentItem added to
 * listArray. The adapter wraps that same list, so notifyDataSetChanged updates the ListView.
 * Tapping a row opens TractorAppointmentInputFragment with that entry's raw JSON. With an empty
 * session id, the screen pops itself and sends no request.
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
import com.peltezo.app.adapter.ListViewTractorAppointmentAdapter;
import com.peltezo.app.databinding.FragmentTractorAppointmentListBinding;
import com.peltezo.app.model.TractorAppointmentItem;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TractorAppointmentListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{

	private ListViewTractorAppointmentAdapter adapter; 
	/**
	 * Kept across view recreations and shared with the adapter, so rows are added to it directly.
	 */
	private ArrayList<TractorAppointmentItem> listArray = null;
	private FragmentTractorAppointmentListBinding binding; 
	/**
	 * Passed unchanged to the URL builder; if setContainerNumber was never called, it stays null.
	 */
	private String containerNumber = null;

	public TractorAppointmentListFragment() 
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
		binding = FragmentTractorAppointmentListBinding.inflate(inflater, container, false);
	    return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view,savedInstanceState);

		// Root taps only reach onClickTitleBar through onClick.
		view.setOnClickListener(this);
		this.initTitleBar(view, this, R.string.side_menu11, null);
		
		if(listArray == null)
			listArray = new ArrayList<TractorAppointmentItem>();
		
		ListView lvTractorAppointment = binding.lvTractorAppointment;

		// A new adapter is built on each view creation but wraps the same retained list.
		this.adapter = new ListViewTractorAppointmentAdapter(this.getActivity(),listArray);
		lvTractorAppointment.setAdapter(this.adapter);

		lvTractorAppointment.setOnItemClickListener(this);

		// leave the screen when not logged in
		if(AccountManager.getInstance().getTasJSessionId().isEmpty())
		{
			// popBackStack does not finish at once, so the return is what stops the request below.
			getActivity().getSupportFragmentManager().popBackStack();
			return;
		}
		
		// Both branches send the request; clearing first stops rows from being listed twice when
		// the user comes back to this screen.
		if (listArray.size() == 0){
			sendRequest();
		} else {
			listArray.clear();
			sendRequest();
		}
		
	}


	@Override
	public void onClick(View v) {
		this.onClickTitleBar(v);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position is used as an index into listArray, which matches the adapter's order
		// because both use the same list.
		TractorAppointmentItem item = listArray.get(position);

		TractorAppointmentInputFragment tractorAppointmentInputFragment= new TractorAppointmentInputFragment();

		// The whole JSON entry is handed over through a public field instead of the container
		// number.
		tractorAppointmentInputFragment.tractorAppointmentObj = item.getTractorAppointmentObj();
		((MainActivity) getActivity()).showNextFragment(tractorAppointmentInputFragment);

		return;
	}


	private void sendRequest(){

		String url = NetworkSetting.enquiryTractorAppointURL(this.containerNumber, getContext());

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("Volley", response.toString());
						try {
							JSONObject listObj = response.getJSONObject("TractorAppointValueList");
							int status = listObj.getInt("Status");
							// RecordCount must be present; if it is missing, getInt throws and the
							// outer catch skips notifyDataSetChanged, leaving the list empty.
							int totalRecord = listObj.getInt("RecordCount");

							if(status == 1 && totalRecord > 0){
								JSONArray cnArray = listObj.getJSONArray("TractorAppointValues");

								// A missing key in any entry throws and ends the loop; entries
								// added before it stay in listArray.
								for (int i = 0; i < cnArray.length(); i++) {
									JSONObject thisObj = cnArray.getJSONObject(i);
									
									String cn = thisObj.getString("ContainerNumber");
									String appDate = thisObj.getString("AppDate");
									String appTime = thisObj.getString("AppTime");
									String pickLoc = thisObj.getString("PickLoc");
									
									// The fourth field is always given as an empty string here.
									TractorAppointmentItem item = new TractorAppointmentItem(cn, appDate,appTime,"",pickLoc,thisObj);
									listArray.add(item);
								}
							} else {
								try { 
									String resultCodeStr = listObj.getString("ResultCode");
									// "901" goes straight to the main screen with no dialog,
									// unlike the search screen.
									if("901".equals(resultCodeStr)){
										LoadingView.hideLoading();
										((MainActivity) getActivity()).changeToMain();
										return;
									}
									
								} catch(Exception e) {}
							}

							adapter.notifyDataSetChanged();
						} catch (Exception e) {e.printStackTrace();}
						LoadingView.hideLoading();
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// The spinner is hidden before the activity check, then the whole back stack is
				// popped after a network failure.
				LoadingView.hideLoading();
				if (getActivity() == null) return;
				DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
				getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		});

		LoadingView.showLoading(getActivity());
		// The timeout comes from NetworkSetting, while the retry count and backoff use Volley's
		// defaults.
		request.setRetryPolicy(new DefaultRetryPolicy(
				NetworkSetting.MY_SOCKET_TIMEOUT_MS,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(request);
	}
	
	public String getContainerNumber() {
		return containerNumber;
	}

	public void setContainerNumber(String containerNumber) {
		this.containerNumber = containerNumber;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		binding = null;
	}
}

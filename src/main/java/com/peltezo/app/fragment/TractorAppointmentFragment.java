/*
 * Lets the user enter a container number and then either search existing tractor appointments or
 * book a new one. Search checks the input, sends a GET to the enquiry URL, and on Status 1 opens
 * TractorAppointmentListFragment with the cleaned-up number; other results show an error here or,
 * for ResultCode "901", return to the main screen. Booking checks the input and opens
 * TractorAppointmentInputFragment with the number in upper case. The public containerNumber and
 * recentResultObj are meant to be set before the view exists, because onViewCreated reads them.
 * Both actions first require a non-empty session id and otherwise open the login dialog.
 */
package com.peltezo.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.databinding.FragmentTractorAppointmentBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONException;
import org.json.JSONObject;

public class TractorAppointmentFragment extends BaseFragment implements View.OnClickListener, DialogHelperInterface{

	private ImageButton btnReserveAppointment;

	private ImageButton btnSearchAppointment;
	
	private static final int terminalIDIndexMTL = 1;
	
	private TextView txtErrorMsg;
	
	private EditText edtxtContainerNo;
	/**
	 * When non-null at view creation, its "ErrorMessage" is passed through
	 * NetworkSetting.getErrorMessage and shown; a search sets it back to null.
	 */
	public JSONObject recentResultObj = null;
	/**
	 * Fills the input field, upper-cased and trimmed, when the view is created.
	 */
	public String containerNumber = null;
		
	public FragmentTractorAppointmentBinding binding;
	
	private Button btnReset;

	public TractorAppointmentFragment() 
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

		binding = FragmentTractorAppointmentBinding.inflate(inflater, container, false);
	    return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view,savedInstanceState);

		// Taps on the root view also reach onClick, which hides the keyboard; with an empty
		// session id such a tap also opens the login dialog, because the button checks come after
		// the session check.
		view.setOnClickListener(this);
		this.initTitleBar(view, this, R.string.side_menu11, null);
		this.btnReserveAppointment = binding.btnReserveAppointment;
		this.btnReserveAppointment.setOnClickListener(this);
		
		this.btnSearchAppointment = binding.btnSearchAppointment;
		this.btnSearchAppointment.setOnClickListener(this);

		this.txtErrorMsg = binding.txtErrorMsg;
		this.edtxtContainerNo = binding.edtxtContainerNo;
	
		
		
		this.btnReset = binding.btnReset;
		this.btnReset.setOnClickListener(this);

		if (this.containerNumber != null) {
			this.edtxtContainerNo.setText(this.containerNumber.toUpperCase().trim());
		}

		if (this.recentResultObj != null) {
			String errorMsg = null;
			// If the key is missing, errorMsg stays null and is still passed to getErrorMessage
			// below.
			try {
				errorMsg = this.recentResultObj.getString("ErrorMessage");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			this.txtErrorMsg.setText(NetworkSetting.getErrorMessage(this.getActivity(), errorMsg));
			this.txtErrorMsg.setVisibility(View.VISIBLE);
		} 
		
		
	}






	/**
	 * Accepts exactly 11 chars: 4 letters followed by 7 digits. For example, "ABCD1234567" passes,
	 * while "ABC12345678" fails on its fourth char. Character.isLetter also accepts non-ASCII
	 * letters.
	 */
	private boolean checkValid(String string){
		if(string.length()!=11)
			return false;

		String alph = string.substring(0,4);
		String num = string.substring(4,11);

		for (char c : alph.toCharArray()) {
			if( Character.isLetter(c) == false )
				return false;
		}

		for (char c : num.toCharArray()) {
			if( Character.isDigit(c) == false )
				return false;
		}
		return true;
	}

	/**
	 * Returns true for an empty string; the callers only pass non-empty text.
	 */
	public boolean containsOnlyNumbersOrLetters(String input) {
		for (char c : input.toCharArray()) {
			boolean isNum =  Character.isDigit(c);
			boolean isLet =  Character.isLetter(c);
			if (isNum==false && isLet==false)
				return false;
		}
		return true;
	}

	/**
	 * The keyboard is hidden on every click, and the title bar is handled before the session
	 * check, so title bar buttons still work when logged out.
	 */
	@Override
	public void onClick(View v) {
		
		InputMethodManager inputMgr = (InputMethodManager)this.getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputMgr.hideSoftInputFromWindow(this.edtxtContainerNo.getWindowToken(), 0);

		if (this.onClickTitleBar(v) == true) {
			return;
		}
		
		if(AccountManager.getInstance().getTasJSessionId().isEmpty()) {
			// Any spinner still showing is hidden before the login dialog appears.
			LoadingView.hideLoading();
			DialogFragment newFragment = new LoginDialogFragment();
			newFragment.show(this.getActivity().getSupportFragmentManager(), "LoginDialogFragment");
			return;
		}
		
		if (v == this.btnSearchAppointment){
			// show List of all appointment (Search)
			
			//clear recent fail content
			this.recentResultObj = null;
			// Clearing these stops onViewCreated from showing a stale error when this fragment's
			// view is rebuilt later.
			this.containerNumber = null;
			
			String textFieldString = this.edtxtContainerNo.getText().toString().trim();
			// An empty field skips all checks, and the enquiry is sent with an empty number.
			if( textFieldString.length() > 0 ){
				if(containsOnlyNumbersOrLetters(textFieldString) == false){
					this.txtErrorMsg.setText(R.string.errorMessage_PleaseEnterValidContainerCharactor);
					this.txtErrorMsg.setVisibility(View.VISIBLE);
					return;
				}

				// A number that is not in 4-letter/7-digit form can still be searched after the
				// user confirms: "yes" calls positiveAction, which calls sendRequest, and "no"
				// calls negativeAction, which does nothing.
				if (checkValid(textFieldString) == false){
					DialogHelper.showDialog(getActivity(), null, getString(R.string.cn_error)+"\n"+getString(R.string.continue_msg), getString(R.string.yes), getString(R.string.no), false, this);
					return;
				}
			}

			this.txtErrorMsg.setVisibility(View.GONE);
			this.sendRequest();
		} else if (v == this.btnReserveAppointment){
			String textFieldString = this.edtxtContainerNo.getText().toString().trim();
			
			// Unlike search, booking requires a number.
			if( textFieldString.length() < 1){
				this.txtErrorMsg.setText(R.string.cn_empty_error);
				this.txtErrorMsg.setVisibility(View.VISIBLE);
				return;
			}
			
			if( textFieldString.length() > 0 ){
				if(containsOnlyNumbersOrLetters(textFieldString) == false){
					this.txtErrorMsg.setText(R.string.errorMessage_PleaseEnterValidContainerCharactor);
					this.txtErrorMsg.setVisibility(View.VISIBLE);
					return;
				}

				// A number that is not in 4-letter/7-digit form can still be booked after the user
				// confirms in this dialog; the "no" button only closes it.
				if (checkValid(textFieldString) == false){
					AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
					dialog.setMessage(getString(R.string.cn_error)+"\n"+getString(R.string.continue_msg));
					dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							return;
						}
					});
					dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							TractorAppointmentInputFragment tractorAppointmentInputFragment= new TractorAppointmentInputFragment();
							// The field is read again at the moment "yes" is tapped.
							tractorAppointmentInputFragment.setContainerNumber(edtxtContainerNo.getText().toString().trim().toUpperCase());
							((MainActivity) getActivity()).showNextFragment(tractorAppointmentInputFragment);
						}
					});
					dialog.show();
					return;
				}
			}
			
			// show book appointment UI
			TractorAppointmentInputFragment tractorAppointmentInputFragment= new TractorAppointmentInputFragment();
			tractorAppointmentInputFragment.setContainerNumber(this.edtxtContainerNo.getText().toString().trim().toUpperCase());
			((MainActivity) getActivity()).showNextFragment(tractorAppointmentInputFragment);
		} else if (v == this.btnReset) {
			// Reset clears only the field; any visible error message stays.
			this.edtxtContainerNo.setText("");
		}

	}


	/**
	 * Spaces are removed and the text is upper-cased, then written back, so the URL and the list
	 * fragment both use the same value. For example, "abcd 1234567" becomes "ABCD1234567". Only
	 * the space character is removed.
	 */
	private void sendRequest(){

		String containerNumber = this.edtxtContainerNo.getText().toString().toUpperCase().replace(" ","");
		this.edtxtContainerNo.setText(containerNumber);

		String url = NetworkSetting.enquiryTractorAppointURL(this.edtxtContainerNo.getText().toString(), getContext());

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("Volley", response.toString());
						try {
							// If either key is missing, a JSONException goes to the catch below,
							// and the spinner is then hidden.
							JSONObject listObj = response.getJSONObject("TractorAppointValueList");
							int status = listObj.getInt("Status");
							// The list fragment gets only the number and sends the same enquiry
							// itself to load the rows.
							if(status == 1 ){
								TractorAppointmentListFragment tractorAppointmentListFragment= new TractorAppointmentListFragment();
								tractorAppointmentListFragment.setContainerNumber(edtxtContainerNo.getText().toString());
								((MainActivity) getActivity()).showNextFragment(tractorAppointmentListFragment);
							} else {
								String resultCodeStr = listObj.getString("ResultCode");
								String errorMsgStr = listObj.getString("ErrorMessage");
								// "901" hides the spinner, shows the server message in a dialog
								// and switches to the main screen; the return skips the
								// hideLoading call below.
								if("901".equals(resultCodeStr)){
									LoadingView.hideLoading();
									DialogHelper.showDialog(getActivity(), errorMsgStr, getActivity().getResources().getString(R.string.ok), false);
									((MainActivity) getActivity()).changeToMain();
									return;
								} else {
									// For any other code, the server's message is shown in place,
									// without a dialog.
									txtErrorMsg.setText(errorMsgStr);
									txtErrorMsg.setVisibility(View.VISIBLE);
									LoadingView.hideLoading();
									return;
								}
							}


						} catch (Exception e) {e.printStackTrace();}
						// This is reached after Status 1 and after any caught exception, so the
						// spinner is hidden on those paths too.
						LoadingView.hideLoading();
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// The spinner is hidden before the activity check, so it is also cleared when the
				// fragment is no longer attached.
				LoadingView.hideLoading();
				if (getActivity() == null) return;
				DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
				// Passing null with POP_BACK_STACK_INCLUSIVE pops the whole back stack, not only
				// this screen.
				getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		});

		// The spinner is shown before the request is queued; each response path above hides it.
		LoadingView.showLoading(getActivity());
		// The timeout comes from NetworkSetting, while the retry count and backoff use Volley's
		// defaults.
		request.setRetryPolicy(new DefaultRetryPolicy(
				NetworkSetting.MY_SOCKET_TIMEOUT_MS,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(request);
	}

	@Override
	public void positiveAction() {
		sendRequest();
	}

	@Override
	public void negativeAction() {
	}
	
	/**
	 * Takes effect only if called before onViewCreated runs.
	 */
	public void setContainerNumber(String containerNumber){
		this.containerNumber = containerNumber;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		binding = null;
	}


}

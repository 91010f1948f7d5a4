/*
 * Shows the details of one container lookup, from the JSON and number that newInstance puts into
 * the arguments. onViewCreated binds the views, styles the tractor appointment button by session
 * state and requests the shipping line list. That response fills the parallel name and code arrays
 * from the server (Status 1, also cached to a file with its version) or from the cached file
 * (Status 2). renderResult runs after the response and again after a cache read, turning the
 * shipping line code into a name and filling or hiding the other rows. A network failure clears
 * the back stack, and the tractor button opens TractorAppointmentFragment for the shown number.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.peltezo.app.databinding.FragmentContainerResultV2Binding;
import com.peltezo.app.fileutil.FileUtil;
import com.peltezo.app.fileutil.FileUtilInterface;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.tool.MyValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContainerResultFragment extends BaseFragment implements View.OnClickListener, FileUtilInterface
{
    /**
     * These can be set directly, or passed through newInstance as ContainerFragment does, which
     * keeps them when the system recreates the fragment. Values from the arguments replace them in
     * onViewCreated.
     */
    public JSONObject resultObj;
    public String containerNumber;
    TextView txtTerminalResult, txtHoldCondition, txtHoldConditionResult, txtNoteMessage, txtSizeTypeResult, txtStatusResult, txtShippingLineResult;
    TextView txtLocationResult;
    EditText edtxtContainerNo;
    LinearLayout containerDetail_HoldConditionResultLayout;
    /**
     * Parallel arrays: shippingLines[i] is the name for shippingLineCodes[i]. They start empty and
     * are replaced whole by each list that arrives from the response or the cache file.
     */
    String[] shippingLines = {}, shippingLineCodes = {};

    View layoutSizeType, layoutStatus, layoutTerminal, layoutLocation, layoutHoldCondition,layoutNoteMessageVessel;

    private ImageButton btnTractorAppointment;
    /**
     * The marker for a missing value. Rows whose value is empty or equal to it are hidden, except
     * Location, which shows it.
     */
    final String NA = "N/A";

    /**
     * Counts finished list requests. The spinner hides once the count reaches NUMBER_OF_THREAD,
     * which is 1, and onViewCreated resets it to 0.
     */
    int THREAD_COMPLETE = 0;
    final int NUMBER_OF_THREAD = 1;

    private static final String KEY_JSON_OBJECT = "jsonObject";
    private static final String KEY_CONTAINER_NUMBER = "containerNumber";

    private FragmentContainerResultV2Binding binding;

    /**
     * The JSON is stored as text because a Bundle has no JSONObject type, and onViewCreated parses
     * it back. Arguments survive when the system recreates the fragment, but the public fields do
     * not.
     */
    public static ContainerResultFragment newInstance(@NonNull JSONObject jsonObject, String containerNumber) {
        Bundle args = new Bundle();

        args.putString(KEY_JSON_OBJECT, jsonObject.toString());
        args.putString(KEY_CONTAINER_NUMBER, containerNumber);

        ContainerResultFragment fragment = new ContainerResultFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = FragmentContainerResultV2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prevent touch event get into deep layer
        view.setOnClickListener(this);

        initTitleBar(view,this, R.string.side_menu3, null );

        Bundle args = getArguments();
        if (args != null) {
            String jsonString = args.getString(KEY_JSON_OBJECT);
            if (jsonString != null) {
                try {
                    resultObj = new JSONObject(jsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String argContainerNumber = args.getString(KEY_CONTAINER_NUMBER);
            if(argContainerNumber != null) containerNumber = argContainerNumber;
        }
        if(containerNumber == null) containerNumber = "";
        // With no arguments and no fields set, resultObj is an empty JSONObject. renderResult then
        // throws on its first getString and fills nothing.
        if (resultObj == null)
            resultObj = new JSONObject();

        edtxtContainerNo = binding.edtxtContainerNo;
        edtxtContainerNo.setText(containerNumber);
        // The number is for display only here. The tractor button reads it back from this field.
        edtxtContainerNo.setEnabled(false);

        txtHoldCondition = binding.txtHoldCondition;
        String holdConditionTxt = getActivity().getResources().getString(R.string.container_detail_holdcondition) ;
        // Appends a red asterisk to the hold condition label through HTML.
        txtHoldCondition.setText(Html.fromHtml(holdConditionTxt +"<font color='#A73C0B'>*</font>"));

        txtShippingLineResult = binding.txtShippingLineResult;
        txtSizeTypeResult = binding.txtSizeTypeResult;
        txtStatusResult = binding.txtStatusResult;
        txtTerminalResult = binding.txtTerminalResult;
        txtLocationResult = binding.txtLocationResult;
        txtHoldConditionResult = binding.txtHoldConditionResult;
        txtNoteMessage = binding.txtNoteMessageVessel;


        layoutSizeType = binding.layoutSizeType;
        layoutStatus = binding.layoutStatus;
        layoutTerminal = binding.layoutTerminal;
        layoutLocation = binding.layoutLocation;
        layoutHoldCondition = binding.layoutHoldCondition;
        layoutNoteMessageVessel = binding.layoutNoteMessageVessel;

        btnTractorAppointment = binding.btnTractorAppointmentInput;
        // Only the background depends on the session. The listener below is set either way, so the
        // button opens the appointment screen even when it looks locked.
        if(AccountManager.getInstance().getTasJSessionId().isEmpty()) {
            btnTractorAppointment.setBackgroundResource(R.drawable.tas_locked_button_lock_bg);
        } else {
            btnTractorAppointment.setBackgroundResource(R.drawable.tas_locked_button_bg);
        }
        btnTractorAppointment.setOnClickListener(this);

        // Reset before the request so that a view rebuilt on the same instance counts from zero.
        THREAD_COMPLETE = 0;
        getShippingLineSelectionList();
    }

    @Override
    public void onClick(View view) {
        onClickTitleBar(view);
        if(view == btnTractorAppointment){
            TractorAppointmentFragment tractorAppointmentFragment = new TractorAppointmentFragment();
            tractorAppointmentFragment.setContainerNumber(edtxtContainerNo.getText().toString());
            ((MainActivity) getActivity()).showNextFragment(tractorAppointmentFragment);
            return;
        }
    }

    private void getShippingLineSelectionList() {

        // The list is requested each time the view is created. The Status in the reply decides
        // whether fresh data or the cached file is used.
        String shippingSearchUrl = NetworkSetting.getShippingLineSelect("vessel", "1");

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, shippingSearchUrl, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(final JSONObject response) {
                        Log.i("Volley", response.toString());
                        try {

                            JSONObject returnObj = response.getJSONObject("ShippingLineList");
                            int status = returnObj.getInt("Status");

                            // Status 1 carries a full list. It is copied into the arrays, its
                            // CurrentVersion is saved as a string setting, and the raw response is
                            // written to the file that Status 2 reads.
                            if (status == 1) {
                                JSONArray shippingLineList = returnObj.getJSONObject("ShippingLines").getJSONArray("ShippingLine");
                                shippingLines = new String[shippingLineList.length()];
                                shippingLineCodes = new String[shippingLineList.length()];
                                for (int i = 0; i < shippingLineList.length(); i++) {
                                    shippingLines[i] = shippingLineList.getJSONObject(i).getString("Name");
                                    shippingLineCodes[i] = shippingLineList.getJSONObject(i).getString("Code");
                                }

                                SettingManager.getInstance().shippingLineVersion = returnObj.getInt("CurrentVersion") + "";
                                SettingManager.getInstance().saveSetting();
                                FileUtil fileUtil = new FileUtil();
                                fileUtil.writeFile(getActivity(), response.toString(), "shippingLine_vessel.txt", ContainerResultFragment.this);
                            }else if(status == 2){
                                FileUtil fileUtil = new FileUtil();
                                fileUtil.tag = "ShippingLine";
                                fileUtil.readFile(getActivity(), "shippingLine_vessel.txt", ContainerResultFragment.this);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached even when parsing threw, because the catch takes any Exception.
                        // The spinner therefore hides after every successful response, whatever
                        // its status.
                        THREAD_COMPLETE++;
                        if (THREAD_COMPLETE >= NUMBER_OF_THREAD)
                            LoadingView.hideLoading();
                        // renderResult walks shippingLineCodes and shippingLines. Until a list
                        // fills them they are empty and the raw code is shown; the cached list of
                        // Status 2 is read in the background and renders again when it is in.
                        renderResult();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Hidden before the activity check so a detached fragment does not leave it
                // showing. Popping the whole back stack closes this result screen as well.
                LoadingView.hideLoading();
                if (getActivity() == null) return;
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        LoadingView.showLoading(getActivity());
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsObjRequest);
    }

    /**
     * The cache file holds a complete Status 1 response, so it is parsed along the same keys. The
     * arrays are rebuilt and the result is rendered again, now with names. A JSON error skips that
     * second render.
     */
    public void didCompleteFileRead(FileUtil fileUtil) {
        try{
            final String result = fileUtil.getBuffer();
            JSONObject returnJsonObj = new JSONObject(result);

            JSONObject returnObj = returnJsonObj.getJSONObject("ShippingLineList");
            JSONArray shippingLineList = returnObj.getJSONObject("ShippingLines").getJSONArray("ShippingLine");
            shippingLines = new String[shippingLineList.length()];
            shippingLineCodes = new String[shippingLineList.length()];
            for (int i = 0; i < shippingLineList.length(); i++) {
                shippingLines[i] = shippingLineList.getJSONObject(i).getString("Name");
                shippingLineCodes[i] = shippingLineList.getJSONObject(i).getString("Code");
            }
            renderResult();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed read leaves the arrays as they were, so the shipping line shown by the first render
     * stays on screen.
     */
    public void didFailFileRead(FileUtil fileUtil) {
    }
    public void didCompleteFileWrite(FileUtil fileUtil) {
    }
    public void didFailFileWrite(FileUtil fileUtil) {
    }

    /**
     * Each getString throws if its key is missing, and the single catch ends the whole render.
     * Every row after the missing key keeps its layout default.
     */
    private void renderResult() {
        try {
            String shippingLineName = "";
            String shippingCode = resultObj.getString("ShippingLine");
            // First pass: a case-insensitive match of the container's code against the code array.
            for (int i = 0; i < shippingLineCodes.length; i++) {
                if (shippingCode.equalsIgnoreCase(shippingLineCodes[i])) {
                    shippingLineName = shippingLines[i];
                    break;
                }
            }
            if (!shippingLineName.equals("")) {
                // With "ABC - Alpha" the screen shows "Alpha" and with "X-Y-Z" it shows "Y-Z". A
                // name with no dash is shown whole.
                String[] nameParts = shippingLineName.split("-", 2);
                if (nameParts.length > 1) {
                    txtShippingLineResult.setText(nameParts[1].trim());
                } else {
                    txtShippingLineResult.setText(nameParts[0].trim());
                }
            }

            // Second pass, only when no code matched. The code is compared, case-sensitively, with
            // the text before the first dash of each name: code "ABC" and name "ABC - Alpha" show
            // "Alpha". The first prefix match ends the search, and if that name has no dash
            // nothing is set, so the raw code is shown below.
            if (shippingLineName.equals("")) {
                for (int i = 0; i < shippingLines.length; i++) {
                    String lineName = shippingLines[i];
                    String[] nameParts = lineName.split("-", 2);
                    if (shippingCode.equals(nameParts[0].trim())) {
                        if (nameParts.length > 1) {
                            shippingLineName = nameParts[1].trim();
                            txtShippingLineResult.setText(shippingLineName);
                        }
                        break;
                    }
                }
            }


            if (shippingLineName.equals(""))
                txtShippingLineResult.setText(shippingCode);

            String cntrSize = resultObj.getString("CntrSize");
            String cntrType = resultObj.getString("CntrType");
            String cntrSizeGroup = resultObj.getString("CntrSizeGroup");
            String cntrTypeGroup = resultObj.getString("CntrTypeGroup");

            // The groups come first and the exact size and type go in parentheses: size group 40,
            // type group HC, size 45 and type R1 give "40HC(45R1)".
            String sizeTypeStr = cntrSizeGroup + cntrTypeGroup + "(" + cntrSize + cntrType + ")";

            if (!sizeTypeStr.equals("") && !sizeTypeStr.equals(NA)) {
                txtSizeTypeResult.setText(sizeTypeStr);
            } else {
                layoutSizeType.setVisibility(View.GONE);
            }

            String value = resultObj.getString("ContainerStatus");
            if (!value.equals("") && !value.equals(NA)) {
                txtStatusResult.setText(value);
            } else {
                layoutStatus.setVisibility(View.GONE);
            }

            String  terminal = resultObj.getString("Terminal");


            // For a terminal listed in TerminalYardLocCheck, the value shown may come from YardLoc
            // instead. YardLoc is split with DEPOT_SPLITER as a regular expression. When its first
            // part equals DEPOT_CODE, the terminal becomes DEPOT_VALUE followed by the second
            // part. Only the first matching entry is used.
            for (int i = 0; i < MyValue.TerminalYardLocCheck.length; i++) {
                if (terminal.equalsIgnoreCase(MyValue.TerminalYardLocCheck[i])) {
                    String yardLoc = resultObj.getString("YardLoc");
                    String[] yardLocParts = yardLoc.split(MyValue.DEPOT_SPLITER);
                    if (yardLocParts.length >= 2) {
                        if (yardLocParts[0].trim().equalsIgnoreCase(MyValue.DEPOT_CODE))
                            terminal = MyValue.DEPOT_VALUE + yardLocParts[1].trim();
                    }

                    // Terminal can still be empty here only when the matched check entry was
                    // itself empty and no depot rewrite applied. Then the first
                    // TerminalYardLocCode that prefixes YardLoc, ignoring case, selects the
                    // TerminalYardLocValue at the same index.
                    if (terminal.equals(""))
                        for (int j = 0; j < MyValue.TerminalYardLocCode.length; j++) {
                            // The length test keeps substring from throwing when YardLoc is
                            // shorter than the code.
                            if (yardLoc.length() >= MyValue.TerminalYardLocCode[j].length()) {
                                String yardLocPrefix = yardLoc.substring(0, MyValue.TerminalYardLocCode[j].length());
                                if (yardLocPrefix.equalsIgnoreCase(MyValue.TerminalYardLocCode[j])) {
                                    terminal = MyValue.TerminalYardLocValue[j];
                                    break;
                                }
                            }
                        }
                    break;
                }
            }

            if (!terminal.equals("") && !terminal.equals(NA))
                txtTerminalResult.setText(terminal);
            else
                layoutTerminal.setVisibility(View.GONE);

            // Unlike the other rows, Location is never hidden: an empty value is shown as N/A.
            value = resultObj.getString("Location");
            if (!value.equals("") && !value.equals(NA)) {
                txtLocationResult.setText(value);
            } else {
                txtLocationResult.setText(NA);
            }

            // Hold Condition
            String holdCondition = resultObj.getString("HoldCondition");
            // An empty hold condition hides the label, the value and the note text. Their
            // enclosing layouts keep their visibility.
            if (holdCondition.equals("")) {
                txtHoldCondition.setVisibility(View.GONE);
                txtHoldConditionResult.setVisibility(View.GONE);
                txtNoteMessage.setVisibility(View.GONE);
            } else {
                txtHoldConditionResult.setText(holdCondition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the parent's children with rows of views laid out left to right, each row no wider
     * than maxWidth. Every view after the first gets a comma placed before it.
     */
    private void populateText(LinearLayout parentLayout,View[] views, Context context,int maxWidth){
        LinearLayout.LayoutParams commaTextParam  =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView commaSample = new TextView(getActivity());
        commaSample.setText(context.getResources().getString(R.string.container_hold_comma));
        commaSample.setLayoutParams(commaTextParam);
        commaSample.setTextColor(getActivity().getResources().getColor(R.color.darkgrey));
        // This TextView is only measured. Its width is the comma width added per item.
        commaSample.measure(0,0);
        int commaWidth = commaSample.getMeasuredWidth();

        parentLayout.removeAllViews();
        LinearLayout itemLayout;
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        rowLayout.setGravity(Gravity.LEFT);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The running width of the current row: each view's measured width, plus commaWidth for
        // every view but the first. measure(0, 0) passes UNSPECIFIED specs, so the widths are the
        // views' natural widths.
        int rowwidth = 0;
        for(int i = 0 ; i < views.length;i++){
            itemLayout  = new LinearLayout(context);
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            itemLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            itemLayout.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            views[i].measure(0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(views[i].getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,10,0, 0);
            if(i == 0){
                itemLayout.addView(views[i],params);
                itemLayout.measure(0, 0);
                rowwidth = rowwidth + views[i].getMeasuredWidth();
            }else{
                TextView commaText = new TextView(getActivity());
                commaText.setText(context.getResources().getString(R.string.container_hold_comma));
                commaText.setLayoutParams(commaTextParam);
                commaText.setTextColor(getActivity().getResources().getColor(R.color.black));
                itemLayout.addView(commaText);
                itemLayout.addView(views[i],params);
                itemLayout.measure(0, 0);
                rowwidth = rowwidth + views[i].getMeasuredWidth() + commaWidth;
            }

            // When the new item brings the row to maxWidth or beyond, the row is added without it
            // and a new row starts with it. With maxWidth 300, a comma of 10 and views 120, 100
            // and 90 wide, the totals are 120, 230 and 330, so the third view starts a second row
            // and keeps its leading comma.
            if(rowwidth >= maxWidth){
                // The child check keeps a first item that is already wider than maxWidth from
                // adding an empty row.
                if(rowLayout.getChildCount() > 0) parentLayout.addView(rowLayout);
                rowLayout = new LinearLayout(context);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                rowLayout.setGravity(Gravity.LEFT);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setGravity(Gravity.LEFT);
                rowLayout.addView(itemLayout,new LinearLayout.LayoutParams(itemLayout.getMeasuredWidth(), itemLayout.getMeasuredHeight()));
                // The new row's width restarts from the wrapped item's measured layout, which
                // includes its comma.
                rowwidth = itemLayout.getMeasuredWidth();
            }else{
                rowLayout.addView(itemLayout);
            }
        }
        // The last row is added even when views is empty, leaving one empty row.
        parentLayout.addView(rowLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null in onDestroy, not onDestroyView, so the binding lasts as long as the
        // fragment instance.
        binding = null;
    }
}

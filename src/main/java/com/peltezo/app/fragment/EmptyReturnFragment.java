/*
 * Runs the empty-return search screen. The user picks a terminal, a shipping line and a container
 * type, and the fragment queries the server, opening a result list on success or showing a mapped
 * error message. Each terminal change runs getSelectionList, which loads that terminal's shipping
 * lines, fills the dropdowns and writes the whole response to a file. When the server answers with
 * status 0, the cached file is read back through the FileUtilInterface callbacks instead. Pressing
 * Search validates the fields in a fixed order and then calls sendRequest.
 * shippingLines/shippingLineCodes and isSendRequest are state shared between the two request
 * paths.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.peltezo.app.databinding.FragmentEmptyReturnBinding;
import com.peltezo.app.fileutil.FileUtil;
import com.peltezo.app.fileutil.FileUtilInterface;
import com.peltezo.app.manager.SearchHistoryManager;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.LoadingView;
import com.peltezo.app.widget.CustomAutoCompleteTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FileUtilInterface so FileUtil can report the outcome of the shipping-line cache write
 * and read back to this fragment.
 */
public class EmptyReturnFragment extends BaseFragment implements View.OnClickListener, FileUtilInterface {

    /**
     * UI Variables
     */
    private FragmentEmptyReturnBinding binding;
    private ImageButton btnTerminal, btnContainerType, btnShippingLine;
    private Button btnSearch, btnReset;
    private CustomAutoCompleteTextView edtxtTerminal, edtxtContainerType;
    private CustomAutoCompleteTextView edtxtShippingLine;
    private TextView txtErrorMsg;

    /**
     * Params
     */
    private String[] shippingLines = null;
    /**
     * Parallel to shippingLines: the name at position i has its code at position i. sendRequest
     * looks up the code using the shipping-line field's index, so both arrays must always be
     * rebuilt together with the same length.
     */
    private String[] shippingLineCodes = null;
    /**
     * Set to true just before sendRequest and cleared in both of its callbacks. While it is true,
     * a shipping-line response leaves the loading indicator up so the search response can hide it.
     */
    private boolean isSendRequest = false;
    /**
     * Last terminal index seen by the text watcher. It starts at -1, so the first valid terminal
     * always counts as a change and clears the dependent fields.
     */
    private int terminalLastIndex = -1;

    /**
     * Constant
     */
    private final String[] containerTypes = {
            "",
            "AF - Air Freight",
            "BU - Bulk Freight",
            "FR - Flat Rack",
            "GP - General Purpose",
            "NC - Named Cargo",
            "OT - Open Top",
            "RF - Reefer",
            "TK - Tanker",
            "UC - Uncontainerized Cargo"};

    /**
     * Reduced list offered instead of containerTypes when the selected terminal's name equals
     * "MTL". As in containerTypes, the first two characters of each entry are the code that
     * sendRequest sends, for example "RF - Reefer" gives "RF".
     */
    private final String[] containerTypesMTL = {
            "",
            "GP - General Purpose",
            "RF - Reefer"};

    public JSONObject recent_resultObj = null;

    public String recent_terminal = null;
    public String recent_containerType = null;
    public String recent_shippingLine = null;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay even
     * though it does nothing.
     */
    public EmptyReturnFragment() {
        // Required empty public constructor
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
        // Inflated with attachToRoot false because the framework attaches the returned root
        // itself. The binding is held until onDestroy.
        binding = FragmentEmptyReturnBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view also routes clicks to onClick, so tapping the background hides the soft
        // keyboard.
        view.setOnClickListener(this);
        // The title bar reports its clicks to this fragment, and onClick passes them to
        // onClickTitleBar.
        initTitleBar(view, this, R.string.side_menu5, null);

        btnSearch = binding.btnSearch;
        btnSearch.setOnClickListener(this);

        btnReset = binding.btnReset;
        btnReset.setOnClickListener(this);

        btnTerminal = binding.btnTerminal;
        btnTerminal.setOnClickListener(this);
        edtxtTerminal = binding.edtxtTerminal;
        edtxtTerminal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                ArrayAdapter<String> adapter = null;

                // A non-negative index is used as a position in SettingManager.terminalId, so only
                // then can shipping lines be requested. getSelectionList runs on every text change
                // with such an index, even when the terminal stays the same.
                if (edtxtTerminal.getIndex() >= 0) {
                    getSelectionList();

                    // Dependent fields are cleared only when the terminal really changes. For
                    // example, going from index 0 to index 2 empties container type and shipping
                    // line, but retyping the terminal at index 2 keeps them.
                    if (terminalLastIndex != edtxtTerminal.getIndex()) {
                        terminalLastIndex = edtxtTerminal.getIndex();

                        adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
                        edtxtContainerType.setAdapter(adapter);
                        edtxtContainerType.setValidWords(new String[]{});
                        edtxtContainerType.setText("");

                        edtxtShippingLine.setAdapter(adapter);
                        edtxtShippingLine.setValidWords(new String[]{});
                        edtxtShippingLine.setText("");
                    }
                } else {
                    // With no valid terminal, the index is recorded so that picking any terminal
                    // afterwards counts as a change. Both dependent fields get one shared adapter
                    // with an empty list, so they offer nothing.
                    terminalLastIndex = edtxtTerminal.getIndex();

                    adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
                    edtxtContainerType.setAdapter(adapter);
                    edtxtContainerType.setValidWords(new String[]{});
                    edtxtContainerType.setText("");

                    edtxtShippingLine.setAdapter(adapter);
                    edtxtShippingLine.setValidWords(new String[]{});
                    edtxtShippingLine.setText("");
                }
            }
        });
        // SettingManager.terminalName and terminalId are indexed together: the field's index
        // chooses the name shown and the id sent.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, SettingManager.terminalName);
        edtxtTerminal.setAdapter(adapter);
        edtxtTerminal.setValidWords(SettingManager.terminalName);
        // Automatic validation is off for the three fields. Instead, onClick calls checkingValid
        // when Search is pressed and then reads isValid.
        edtxtTerminal.autoCheckValid = false;

        btnShippingLine = binding.btnShippingLine;
        btnShippingLine.setOnClickListener(this);

        btnContainerType = binding.btnContainerType;
        btnContainerType.setOnClickListener(this);

        edtxtShippingLine = binding.edtxtShippingLine;
        txtErrorMsg = binding.txtErrorMsg;

        edtxtShippingLine.autoCheckValid = false;
        edtxtContainerType = binding.edtxtContainerType;
        edtxtContainerType.autoCheckValid = false;

        // show recent result
        if (recent_resultObj != null) {
            // The terminal is set first because its watcher runs during setText and may clear the
            // other two fields. Setting container type and shipping line afterwards keeps the
            // restored values.
            edtxtTerminal.setText(recent_terminal);
            edtxtContainerType.setText(recent_containerType);
            edtxtShippingLine.setText(recent_shippingLine);

            String msg = null;
            try {
                // If ErrorMessage is absent, msg stays null and that null is what gets passed to
                // getErrorMessage.
                msg = recent_resultObj.getString("ErrorMessage");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            txtErrorMsg.setText(NetworkSetting.getErrorMessage(getActivity(), msg));
            txtErrorMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the shipping lines of the selected terminal and fills the dropdowns.
     */
    private void getSelectionList() {
        /* GET REQUEST FOR SELECTION LIST */
        String url = NetworkSetting.getShippingLineSelect("empty", SettingManager.terminalId[edtxtTerminal.getIndex()]);

        // The response replaces shippingLines and shippingLineCodes, resets the terminal adapter,
        // sets the shipping-line and container-type dropdowns, saves the version and caches the
        // raw JSON.
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("Volley", response.toString());

                try {
                    JSONObject shippingLinesObj = response.getJSONObject("ShippingLineList");

                    // Status 1 carries a fresh list and status 0 falls back to the cached file.
                    // With any other status, only the loading indicator is handled.
                    if (shippingLinesObj.getInt("Status") == 1) {
                        JSONArray array = shippingLinesObj.getJSONObject("ShippingLines").getJSONArray("ShippingLine");
                        // Both arrays are sized from the same JSON array and filled in one loop,
                        // so names and codes stay aligned by index.
                        shippingLines = new String[array.length()];
                        shippingLineCodes = new String[array.length()];
                        for (int index = 0; index < array.length(); index++) {
                            shippingLines[index] = array.getJSONObject(index).getString("Name");
                            shippingLineCodes[index] = array.getJSONObject(index).getString("Code");
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, SettingManager.terminalName);
                        edtxtTerminal.setAdapter(adapter);
                        edtxtTerminal.setValidWords(SettingManager.terminalName);

                        adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, shippingLines);
                        edtxtShippingLine.setAdapter(adapter);
                        edtxtShippingLine.setValidWords(shippingLines);

                        // The integer version is stored as a string through concatenation with "",
                        // then persisted by saveSetting.
                        SettingManager.getInstance().emptyShippingLineVersion = shippingLinesObj.getInt("CurrentVersion") + "";
                        SettingManager.getInstance().saveSetting();

                        // file io
                        FileUtil fileUtil = new FileUtil();
                        // The full response is written rather than just the arrays, so
                        // didCompleteFileRead can parse it with the same ShippingLineList
                        // structure.
                        fileUtil.writeFile(getActivity(), response.toString(), "shippingLine.txt", EmptyReturnFragment.this);

                        // Init Container Type
                        if ("MTL".equals(SettingManager.terminalName[edtxtTerminal.getIndex()])) {
                            // A terminal named "MTL" gets containerTypesMTL, and every other
                            // terminal gets the full containerTypes list.
                            adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, containerTypesMTL);
                            edtxtContainerType.setAdapter(adapter);
                            edtxtContainerType.setValidWords(containerTypesMTL);
                        } else {
                            adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, containerTypes);
                            edtxtContainerType.setAdapter(adapter);
                            edtxtContainerType.setValidWords(containerTypes);
                        }

                    } else if (shippingLinesObj.getInt("Status") == 0) {
                        // The result arrives asynchronously through didCompleteFileRead or
                        // didFailFileRead.
                        FileUtil fileUtil = new FileUtil();
                        fileUtil.readFile(getActivity(), "shippingLine.txt", EmptyReturnFragment.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When a search is in flight, its own callbacks hide the loading indicator, so
                // hiding it here would cut it short.
                if (!isSendRequest)
                    LoadingView.hideLoading();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The indicator is hidden before the null check so it is removed even when the
                // fragment is no longer attached.
                LoadingView.hideLoading();
                if (getActivity() == null) return;

                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, which
                // leaves this screen after a network failure.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        // Add the request to the RequestQueue.
        LoadingView.showLoading(getActivity());
        // 5000 ms timeout, one retry, backoff multiplier 1, so the retry waits 10000 ms, about 15 s
        // in total.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // showLoading runs just before queuing, so every path through the two listeners has a
        // matching hide, except the success path while isSendRequest is true.
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(getRequest);
    }

    @Override
    public void onClick(View v) {

        // Hide Keyboard
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each field's own window token is passed, so the keyboard is dismissed whichever of the
        // three fields raised it.
        imm.hideSoftInputFromWindow(edtxtTerminal.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtxtShippingLine.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtxtContainerType.getWindowToken(), 0);

        onClickTitleBar(v);

        if (v == btnReset) {
            // Focusability is switched off while the three fields are emptied and then restored,
            // so they can be focused again by touch afterwards. Emptying the terminal also runs
            // its text watcher.
            edtxtTerminal.setFocusable(false);
            edtxtContainerType.setFocusable(false);
            edtxtShippingLine.setFocusable(false);

            edtxtTerminal.setFocusableInTouchMode(false);
            edtxtContainerType.setFocusableInTouchMode(false);
            edtxtShippingLine.setFocusableInTouchMode(false);

            edtxtTerminal.setText("");
            edtxtContainerType.setText("");
            edtxtShippingLine.setText("");

            edtxtTerminal.setFocusable(true);
            edtxtContainerType.setFocusable(true);
            edtxtShippingLine.setFocusable(true);

            edtxtTerminal.setFocusableInTouchMode(true);
            edtxtContainerType.setFocusableInTouchMode(true);
            edtxtShippingLine.setFocusableInTouchMode(true);
        } else if (v == btnSearch) {
            // Dropping the recent result keeps onViewCreated from showing the old error again.
            // recent_terminal is left as it was.
            recent_resultObj = null;

            recent_containerType = null;
            recent_shippingLine = null;

            // Checking Terminal
            edtxtTerminal.checkingValid();
            if (!edtxtTerminal.isValid) {
                txtErrorMsg.setText(getString(R.string.terminal) + " " + getString(R.string.error_incorrect));
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }

            // Checking Terminal
            if (edtxtTerminal.length() == 0) {
                txtErrorMsg.setText(R.string.please_enter_terminal);
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }

            // Checking Shipping Line
            edtxtShippingLine.checkingValid();
            if (!edtxtShippingLine.isValid) {
                txtErrorMsg.setText(getString(R.string.shipping_line) + " " + getString(R.string.error_incorrect));
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }

            edtxtContainerType.checkingValid();
            if (!edtxtContainerType.isValid) {
                txtErrorMsg.setText(getString(R.string.container_type_class) + " " + getString(R.string.error_incorrect));
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }

            String shippingLine = edtxtShippingLine.getText().toString();

            if (shippingLine.length() == 0) {
                txtErrorMsg.setText(R.string.please_enter_empty);
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }

            // The error line is hidden only once every check has passed.
            txtErrorMsg.setVisibility(View.GONE);

            // The flag is set before the request starts so a shipping-line response arriving
            // meanwhile leaves the loading indicator alone.
            isSendRequest = true;
            sendRequest();

        } else if (v == btnTerminal) {

            // The dropdown opens only after an adapter has been set. It is rebuilt from the
            // current terminal names before showing.
            if (edtxtTerminal.getAdapter() != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, SettingManager.terminalName);
                edtxtTerminal.setAdapter(adapter);
                edtxtTerminal.setValidWords(SettingManager.terminalName);
                edtxtTerminal.showDropDown();
            }
        } else if (v == btnShippingLine) {

            if (edtxtShippingLine.getAdapter() != null) {
                // shippingLines stays null until a list has loaded from the server or the cache,
                // and until then the button does nothing.
                if (shippingLines != null) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, shippingLines);
                    edtxtShippingLine.setAdapter(adapter);
                    edtxtShippingLine.setValidWords(shippingLines);
                    edtxtShippingLine.showDropDown();
                }
            }
        } else if (v == btnContainerType) {

            // The index is checked before the array is accessed. With no valid terminal, the full
            // containerTypes list is offered.
            if (edtxtTerminal.getIndex() >= 0 && "MTL".equals(SettingManager.terminalName[edtxtTerminal.getIndex()])) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, containerTypesMTL);
                edtxtContainerType.setAdapter(adapter);
                edtxtContainerType.setValidWords(containerTypesMTL);
            } else {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, containerTypes);
                edtxtContainerType.setAdapter(adapter);
                edtxtContainerType.setValidWords(containerTypes);
            }
            edtxtContainerType.showDropDown();
        }
    }

    /**
     * Sends the search for the current fields. The shipping-line code comes from shippingLineCodes
     * at the field's index, and the container code is the first two characters of the chosen
     * entry. For example, "GP - General Purpose" gives "GP", and an empty field gives "".
     */
    private void sendRequest() {
        String shippingLineName = edtxtShippingLine.getText().toString();
        int lineIndex = edtxtShippingLine.getIndex();

        String shippingCode = shippingLineCodes[lineIndex];
        String containerTypeName = edtxtContainerType.getText().toString();

        String containerTypeCode = "";
        if (containerTypeName.length() >= 2) {
            containerTypeCode = containerTypeName.substring(0, 2);
        }

        // The history record stores both names and codes, along with the terminal id parsed as an
        // int.
        SearchHistoryManager.getInstance().addHistoryRecord(getActivity(), SearchHistoryManager.HistoryType.HISTORY_EMPTY.ordinal(), shippingLineName, containerTypeName, shippingCode, containerTypeCode, Integer.parseInt(SettingManager.terminalId[edtxtTerminal.getIndex()]));

        if (edtxtTerminal.getIndex() < 0) return;

        // The URL carries the codes, not the display names, and the terminal id chosen by the
        // terminal field's index.
        String url = NetworkSetting.getEmpty(shippingCode, containerTypeCode, SettingManager.terminalId[edtxtTerminal.getIndex()], getContext());

        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Log.i("Volley", response.toString());

                        try {
                            JSONObject emptyObj = response.getJSONObject("EmptyValueList");

                            int status = emptyObj.getInt("Status");

                            String shippingLineName = edtxtShippingLine.getText().toString();
                            int lineIndex = edtxtShippingLine.getIndex();

                            String shippingCode = shippingLineCodes[lineIndex];
                            String container = edtxtContainerType.getText().toString();
                            if (edtxtContainerType.getText().toString().length() > 2) {
                                container = edtxtContainerType.getText().toString().substring(0, 2);
                            }

                            // Status 1 opens the result list with the EmptyValueList object and
                            // the terminal id, through MainActivity's navigation. Status 0 shows
                            // the server error, mapped by NetworkSetting.
                            if (status == 1) {
                                // Fragment for navigation
                                EmptyReturnResultListFragment fragment = EmptyReturnResultListFragment.newInstance(emptyObj, SettingManager.terminalId[edtxtTerminal.getIndex()]);
                                ((MainActivity) getActivity()).showNextFragment(fragment);

                            } else if (emptyObj.getInt("Status") == 0) {
                                String errorCode = emptyObj.getString("ErrorMessage");
                                txtErrorMsg.setText(NetworkSetting.getErrorMessage(getActivity(), errorCode));
                                txtErrorMsg.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // This runs after the try block, so the indicator is hidden and the flag
                        // cleared even when parsing throws.
                        LoadingView.hideLoading();
                        isSendRequest = false;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoadingView.hideLoading();
                        // The flag is cleared before the null check so a later shipping-line
                        // response can hide the loading indicator again.
                        isSendRequest = false;
                        if (getActivity() == null) return;

                        DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });

        // Add the request to the RequestQueue.
        LoadingView.showLoading(getActivity());
        getRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(getRequest);
    }

    @Override
    public void didFailFileRead(FileUtil fileUtil) {
        // Without a network list or a cached one there is nothing to pick, so the shipping-line
        // field is disabled.
        edtxtShippingLine.setEnabled(false);
    }

    @Override
    public void didCompleteFileRead(FileUtil fileUtil) {
        // Parses the cached response the same way as the network path but refreshes only the
        // shipping-line arrays and dropdown. The terminal and container-type adapters are not
        // touched here.
        try {
            String out = fileUtil.getBuffer();

            JSONObject shippingLinesObj = new JSONObject(out).getJSONObject("ShippingLineList");
            if (shippingLinesObj.getInt("Status") == 1) {
                JSONArray array = shippingLinesObj.getJSONObject("ShippingLines").getJSONArray("ShippingLine");
                shippingLines = new String[array.length()];
                shippingLineCodes = new String[array.length()];
                for (int index = 0; index < array.length(); index++) {
                    shippingLines[index] = array.getJSONObject(index).getString("Name");
                    shippingLineCodes[index] = array.getJSONObject(index).getString("Code");
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, shippingLines);
                edtxtShippingLine.setAdapter(adapter);
                edtxtShippingLine.setValidWords(shippingLines);
            }
        } catch (JSONException e) {
            // A corrupt cache is only logged, and the previous shippingLines stay in place.
            e.printStackTrace();
        }
    }

    @Override
    public void didCompleteFileWrite(FileUtil fileUtil) {
        // Only a successful write is logged. didFailFileWrite ignores failures, so a failed write
        // leaves no cached copy for the status 0 fallback.
        Log.i("FileUtil", "write complete buffer");
    }

    @Override
    public void didFailFileWrite(FileUtil fileUtil) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The binding is released here so the fragment no longer keeps a reference to the inflated
        // views.
        binding = null;
    }
}

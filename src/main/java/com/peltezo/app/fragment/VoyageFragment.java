/*
 * Runs a voyage search screen where the user picks a terminal, a vessel and a shipping line from
 * three auto-complete fields, then requests the matching voyages and opens
 * VoyageResultListFragment with the result. The chosen terminal decides how the lists load.
 * Terminals 0, 2 and 3 use one combined request that gives each vessel its own shipping lines.
 * Terminal 1 requests the vessel list and then the full shipping line list, and falls back to
 * cached files through the FileUtilInterface callbacks when the server answers status 0. Name
 * arrays and code arrays are filled in parallel, and sendRequest turns each field's selected index
 * into a code. A shared loading overlay is hidden according to returnedListCount and
 * isSendRequest.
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
import com.peltezo.app.databinding.FragmentVoyageBinding;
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
 * Handles clicks on the root view, the title bar, the three dropdown buttons, Search and Reset. As
 * FileUtilInterface it receives the results of the cache writes and reads started from the list
 * callbacks.
 */
public class VoyageFragment extends BaseFragment implements View.OnClickListener, FileUtilInterface {
    private FragmentVoyageBinding binding;

    private CustomAutoCompleteTextView edtxtTerminal;
    private ImageButton btnTerminal;
    private CustomAutoCompleteTextView edtxtVesselName;
    private ImageButton btnVesselName;
    private CustomAutoCompleteTextView edtxtShippingLine;
    private ImageButton btnShippingLine;
    private Button btnSearch;
    private Button btnReset;
    private TextView txtErrorMsg;

    /**
     * Parallel with shippingLineCodes: position i holds the name shown in the dropdown and the
     * code sent to the server. The terminal 1 list, its cache file or setShippingLineAdapter fills
     * them, and null means no list is loaded.
     */
    private String[] shippingLines;
    private String[] shippingLineCodes;
    /**
     * Parallel with vesselNameCodes in the same way. sendRequest reads a code at edtxtVesselName's
     * index, so the dropdown must be built from this same array.
     */
    private String[] vesselNames;
    private String[] vesselNameCodes;
    /**
     * When recent_resultObj is non-null in onViewCreated, these values are written back into the
     * three fields and its ErrorMessage is shown. Search clears all of them except
     * recent_terminal.
     */
    public JSONObject recent_resultObj = null;
    public String recent_terminal = null;
    public String recent_vesselName = null;
    public String recent_shippingLine = null;

    /**
     * Holds, for each vessel index, the raw ShippingLine array from the combined terminal 0/2/3
     * response. It lines up with vesselNames, and setShippingLineAdapter reads it.
     */
    private JSONArray shippingLinesArray[];
    /**
     * Vessel index whose shipping lines were last loaded, or -1 after Reset. It lets
     * setShippingLineAdapter clear the shipping line text only when the vessel actually changes.
     */
    private int shippingLineLastIndex = -1;
    /**
     * Last terminal index seen by the terminal watcher. The dependent fields are cleared only when
     * it changes, so an edit that keeps the same terminal reloads the lists but keeps the vessel
     * and line text.
     */
    private int terminalLastIndex = -1;
    /**
     * Counts completed list responses on the terminal 1 path: vessel list plus shipping line list.
     * Loading is hidden once it reaches 2. It is reset in onViewCreated and when the vessel list is
     * requested, so each terminal selection counts its own pair.
     */
    int returnedListCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container, and onDestroy sets it back
        // to null.
        binding = FragmentVoyageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Tapping the background reaches onClick, which hides the soft keyboard for all three
        // fields.
        v.setOnClickListener(this);
        initTitleBar(v, this, R.string.side_menu4, null);

        btnSearch = binding.btnSearch;
        btnSearch.setOnClickListener(this);

        btnReset = binding.btnReset;
        btnReset.setOnClickListener(this);

        edtxtTerminal = binding.edtxtTerminal;
        btnTerminal = binding.btnTerminal;
        btnTerminal.setOnClickListener(this);
        // Validity is not checked while typing. Search checks each field by calling checkingValid.
        edtxtTerminal.autoCheckValid = false;
        // This watcher uses edtxtVesselName and edtxtShippingLine, which are assigned further
        // down. It depends on no terminal text change happening before they are set.
        edtxtTerminal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A non-negative index is used as a position in SettingManager.terminalId. Any
                // other value takes the clearing branch below. The watcher runs on every edit, so
                // each edit that keeps a valid terminal sends a new list request.
                if (edtxtTerminal.getIndex() >= 0) {
                    // Terminals 0, 2 and 3 list each vessel together with its shipping lines
                    if (edtxtTerminal.getIndex() == 0 ||
                            edtxtTerminal.getIndex() == 2 ||
                            edtxtTerminal.getIndex() == 3) {
                        getVesselSelectionListRT();
                    } else if (edtxtTerminal.getIndex() == 1) {
                        getVesselSelectionList();
                    }

                    // Only a real change of terminal empties the vessel and shipping line fields.
                    // For example, moving from terminal 2 to terminal 1 clears both, while
                    // re-matching terminal 2 keeps them.
                    if (terminalLastIndex != edtxtTerminal.getIndex()) {
                        terminalLastIndex = edtxtTerminal.getIndex();
                        // One empty adapter serves both fields. It is empty but not null, so the
                        // dropdown buttons still pass their getAdapter() check.
                        ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
                        edtxtVesselName.setAdapter(autoAdapter);
                        edtxtVesselName.setValidWords(new String[]{});
                        edtxtVesselName.setText("");

                        edtxtShippingLine.setAdapter(autoAdapter);
                        edtxtShippingLine.setValidWords(new String[]{});
                        edtxtShippingLine.setText("");
                    }
                } else {
                    // Storing the negative index here means that matching any valid terminal
                    // afterwards counts as a change and clears the dependent fields.
                    terminalLastIndex = edtxtTerminal.getIndex();
                    ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
                    edtxtVesselName.setAdapter(autoAdapter);
                    edtxtVesselName.setValidWords(new String[]{});
                    edtxtVesselName.setText("");

                    edtxtShippingLine.setAdapter(autoAdapter);
                    edtxtShippingLine.setValidWords(new String[]{});
                    edtxtShippingLine.setText("");
                }
            }
        });

        // The terminal list comes from SettingManager.terminalName, whose positions must match
        // SettingManager.terminalId, because the index is used for both.
        if (edtxtTerminal.getAdapter() == null) {
            ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, SettingManager.terminalName);
            edtxtTerminal.setAdapter(autoAdapter);
            edtxtTerminal.setValidWords(SettingManager.terminalName);
        }

        edtxtVesselName = binding.edtxtVesselName;
        edtxtVesselName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only on the combined-list terminals does the chosen vessel decide the shipping
                // lines. On terminal 1 the shipping line list is the same whatever vessel is
                // chosen.
                if (edtxtTerminal.getIndex() == 0 ||
                        edtxtTerminal.getIndex() == 2 ||
                        edtxtTerminal.getIndex() == 3) {
                    if (edtxtVesselName.getIndex() >= 0) {
                        // A matched vessel rebuilds the shipping line list from shippingLinesArray
                        // at that index. An unmatched one empties the list and its text.
                        setShippingLineAdapter(edtxtVesselName.getIndex());
                    } else {
                        ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
                        edtxtShippingLine.setAdapter(autoAdapter);
                        edtxtShippingLine.setValidWords(new String[]{});
                        edtxtShippingLine.setText("");
                    }
                }
            }
        });
        btnVesselName = binding.btnVesselName;
        btnVesselName.setOnClickListener(this);
        edtxtVesselName.autoCheckValid = false;

        edtxtShippingLine = binding.edtxtShippingLine;
        btnShippingLine = binding.btnShippingLine;
        btnShippingLine.setOnClickListener(this);
        edtxtShippingLine.autoCheckValid = false;

        txtErrorMsg = binding.txtErrorMsg;

        // Starts the terminal 1 response count from zero each time the view is created.
        returnedListCount = 0;

        // An index of -1 gets an empty adapter rather than none. This keeps the getAdapter()
        // checks in onClick true and stops stale text from being shown.
        if (edtxtShippingLine.getIndex() == -1) {
            ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
            edtxtShippingLine.setAdapter(autoAdapter);
            edtxtShippingLine.setValidWords(new String[]{});
            edtxtShippingLine.setText("");
        }
        if (edtxtVesselName.getIndex() == -1) {
            ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
            edtxtVesselName.setAdapter(autoAdapter);
            edtxtVesselName.setValidWords(new String[]{});
            edtxtVesselName.setText("");
        }

        // Terminal text is restored first, because its watcher may clear the other two fields.
        // Restoring vessel and shipping line afterwards keeps their values.
        if (recent_resultObj != null) {
            edtxtTerminal.setText(recent_terminal);
            edtxtVesselName.setText(recent_vesselName);
            edtxtShippingLine.setText(recent_shippingLine);
            // If ErrorMessage is missing, errorMessage stays null and is still passed to
            // NetworkSetting.getErrorMessage.
            String errorMessage = null;
            try {
                errorMessage = recent_resultObj.getString("ErrorMessage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            txtErrorMsg.setText(NetworkSetting.getErrorMessage(getActivity(), errorMessage));
            txtErrorMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For terminals 0, 2 and 3, loads vessels and their shipping lines in one GET request. It
     * fills vesselNames, vesselNameCodes and shippingLinesArray at the same indices and rebuilds
     * the vessel dropdown. It does not change returnedListCount.
     */
    private void getVesselSelectionListRT() {

        String terminalId = SettingManager.terminalId[edtxtTerminal.getIndex()];
        String url = NetworkSetting.getVesselLinerSelect(terminalId);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("Volley", response.toString());
                try {
                    JSONObject valueObject = response.getJSONObject("VesselLinerList");
                    // Status 1 fills the lists and status 0 empties them. Any other status leaves
                    // the fields and arrays as they were.
                    if (valueObject.getInt("Status") == 1) {
                        JSONArray vessels = valueObject.getJSONObject("Vessels").getJSONArray("Vessel");
                        vesselNames = new String[vessels.length()];
                        vesselNameCodes = new String[vessels.length()];
                        // Entry i of shippingLinesArray belongs to vesselNames[i], which
                        // setShippingLineAdapter relies on.
                        shippingLinesArray = new JSONArray[vessels.length()];
                        for (int i = 0; i < vessels.length(); i++) {
                            vesselNames[i] = vessels.getJSONObject(i).getString("Name");
                            vesselNameCodes[i] = vessels.getJSONObject(i).getString("Code");
                            shippingLinesArray[i] = vessels.getJSONObject(i).getJSONArray("ShippingLine");
                        }
                        // The terminal adapter is set again with the same names.
                        ArrayAdapter<String> terminalAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, SettingManager.terminalName);
                        edtxtTerminal.setAdapter(terminalAdapter);
                        edtxtTerminal.setValidWords(SettingManager.terminalName);

                        ArrayAdapter<String> vesselAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, vesselNames);
                        edtxtVesselName.setAdapter(vesselAdapter);
                        edtxtVesselName.setValidWords(vesselNames);

                        // If the vessel text already matches an entry, for example after restoring
                        // a previous search, its shipping lines are loaded at once.
                        if (edtxtVesselName.getIndex() >= 0) {
                            setShippingLineAdapter(edtxtVesselName.getIndex());
                        } else {
                            ArrayAdapter<String> shippingLineAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
                            edtxtShippingLine.setAdapter(shippingLineAdapter);
                            edtxtShippingLine.setValidWords(new String[]{});
                        }

                    } else if (valueObject.getInt("Status") == 0) {
                        ArrayAdapter<String> vesselAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
                        edtxtVesselName.setAdapter(vesselAdapter);
                        edtxtVesselName.setValidWords(new String[]{});

                        ArrayAdapter<String> shippingLineAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
                        edtxtShippingLine.setAdapter(shippingLineAdapter);
                        edtxtShippingLine.setValidWords(new String[]{});

                        // Nulling the arrays makes the vessel and shipping line dropdown buttons
                        // do nothing, because onClick needs them non-null.
                        shippingLines = null;
                        shippingLineCodes = null;
                        vesselNames = null;
                        vesselNameCodes = null;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // While a search is in flight, the search response hides the loading overlay
                // instead of this callback.
                if (!isSendRequest) {
                    LoadingView.hideLoading();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the overlay is hidden first. If the fragment has no
                // activity any more, nothing else is done.
                LoadingView.hideLoading();
                if (getActivity() == null) return;

                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every back stack
                // entry, so a failed list load leaves this screen.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        );

        // The overlay is shown before the request is queued, and either callback hides it.
        LoadingView.showLoading(getActivity());

        // Uses the socket timeout from NetworkSetting together with Volley's default retry count
        // and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * For terminal 1, loads the full shipping line list. Status 1 fills the arrays, stores the
     * list version and caches the whole response. Status 0 reads the cached response instead. It
     * is only called from the vessel list response, and it adds one to returnedListCount.
     */
    private void getShippingLineSelectionList() {
        String terminalId = SettingManager.terminalId[edtxtTerminal.getIndex()];
        String url = NetworkSetting.getShippingLineSelect("vessel", terminalId);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("Volley", response.toString());
                try {
                    JSONObject valueObject = response.getJSONObject("ShippingLineList");
                    if (valueObject.getInt("Status") == 1) {
                        // These entries use the Name and Code keys, while the combined list uses
                        // linerName and linerCode.
                        JSONArray shippingLinesJSON = valueObject.getJSONObject("ShippingLines").getJSONArray("ShippingLine");
                        shippingLines = new String[shippingLinesJSON.length()];
                        shippingLineCodes = new String[shippingLinesJSON.length()];
                        for (int i = 0; i < shippingLinesJSON.length(); i++) {
                            shippingLines[i] = shippingLinesJSON.getJSONObject(i).getString("Name");
                            shippingLineCodes[i] = shippingLinesJSON.getJSONObject(i).getString("Code");
                        }
                        ArrayAdapter<String> terminalAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, SettingManager.terminalName);
                        edtxtTerminal.setAdapter(terminalAdapter);
                        edtxtTerminal.setValidWords(SettingManager.terminalName);
                        ArrayAdapter<String> shippingLineAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, shippingLines);
                        edtxtShippingLine.setAdapter(shippingLineAdapter);
                        edtxtShippingLine.setValidWords(shippingLines);

                        // The integer version is stored as text. For example, CurrentVersion 12
                        // becomes "12" before saveSetting persists it.
                        SettingManager.getInstance().shippingLineVersion = "" + valueObject.getInt("CurrentVersion");
                        SettingManager.getInstance().saveSetting();

                        FileUtil fileUtil = new FileUtil();
                        Log.d("ShippingLineList", "fileUtil.writeFile");
                        // The raw response is written so that a later status 0 answer can rebuild
                        // the list from this file. The write callbacks do nothing.
                        fileUtil.writeFile(getActivity(), response.toString(), "mtl_shippingLine_vessel.txt", VoyageFragment.this);
                    } else if (valueObject.getInt("Status") == 0) {
                        FileUtil fileUtil = new FileUtil();
                        // A tag other than "VesselName" sends didCompleteFileRead to its shipping
                        // line branch.
                        fileUtil.tag = "ShippingLine";
                        Log.d("ShippingLineList", "fileUtil.readFile");
                        fileUtil.readFile(getActivity(), "mtl_shippingLine_vessel.txt", VoyageFragment.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Counted whether parsing succeeded or not, so the overlay can still be hidden
                // after a bad response.
                returnedListCount++;

                // Trace: the vessel response raises the count from 0 to 1, and this response
                // raises it to 2, which hides the overlay unless a search is running.
                if (returnedListCount >= 2 && !isSendRequest) {
                    LoadingView.hideLoading();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                if (getActivity() == null) return;

                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        );

        LoadingView.showLoading(getActivity());

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * For terminal 1, loads the vessel list, with the same status 1 store-and-cache and status 0
     * read-cache handling as the shipping line request. Its response then starts the shipping line
     * request.
     */
    private void getVesselSelectionList() {

        // Resets the count so that this vessel response and the shipping line response that
        // follows make up the pair of 2.
        returnedListCount = 0;
        String terminalId = SettingManager.terminalId[edtxtTerminal.getIndex()];
        String url = NetworkSetting.getVesselSelect(terminalId);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("Volley", response.toString());
                try {
                    JSONObject valueObject = response.getJSONObject("VesselList");
                    if (valueObject.getInt("Status") == 1) {
                        JSONArray vessels = valueObject.getJSONObject("Vessels").getJSONArray("Vessel");
                        vesselNames = new String[vessels.length()];
                        vesselNameCodes = new String[vessels.length()];
                        for (int i = 0; i < vessels.length(); i++) {
                            vesselNames[i] = vessels.getJSONObject(i).getString("Name");
                            vesselNameCodes[i] = vessels.getJSONObject(i).getString("Code");
                        }
                        ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, vesselNames);
                        edtxtVesselName.setAdapter(autoAdapter);
                        edtxtVesselName.setValidWords(vesselNames);

                        // The vessel list version is stored separately from the shipping line
                        // version.
                        SettingManager.getInstance().vesselVersion = "" + valueObject.getInt("CurrentVersion");
                        SettingManager.getInstance().saveSetting();

                        FileUtil fileUtil = new FileUtil();
                        fileUtil.writeFile(getActivity(), response.toString(), "mtl_vesselName.txt", VoyageFragment.this);
                    } else if (valueObject.getInt("Status") == 0) {
                        FileUtil fileUtil = new FileUtil();
                        // The "VesselName" tag sends didCompleteFileRead to the vessel branch.
                        fileUtil.tag = "VesselName";
                        fileUtil.readFile(getActivity(), "mtl_vesselName.txt", VoyageFragment.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The shipping line list is requested only after the vessel list response, even if
                // parsing failed. The two requests therefore run one after the other, and
                // returnedListCount counts both.
                getShippingLineSelectionList();
                // This raises the count only to 1 for a fresh pair, so the overlay shown again by
                // the shipping line request stays visible until that response arrives.
                returnedListCount++;

                if (returnedListCount >= 2 && !isSendRequest) {
                    LoadingView.hideLoading();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                if (getActivity() == null) return;

                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        );

        LoadingView.showLoading(getActivity());

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * True from the moment Search passes validation until the search response or error. While it
     * is set, the list callbacks leave the overlay to the search.
     */
    private boolean isSendRequest = false;

    @Override
    public void onClick(View v) {
        // Every click, including background taps, hides the keyboard for all three fields.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtxtTerminal.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtxtVesselName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtxtShippingLine.getWindowToken(), 0);

        // Title bar clicks are passed to the base class before the screen's own buttons are
        // checked.
        onClickTitleBar(v);
        if (v == btnReset) {
            // Focus is turned off while the texts are cleared and turned back on afterwards.
            // Clearing the terminal fires its watcher with a negative index, which also empties
            // the other two fields.
            edtxtTerminal.setFocusable(false);
            edtxtVesselName.setFocusable(false);
            edtxtShippingLine.setFocusable(false);
            edtxtTerminal.setFocusableInTouchMode(false);
            edtxtVesselName.setFocusableInTouchMode(false);
            edtxtShippingLine.setFocusableInTouchMode(false);

            edtxtTerminal.setText("");
            edtxtVesselName.setText("");
            edtxtShippingLine.setText("");

            edtxtTerminal.setFocusable(true);
            edtxtVesselName.setFocusable(true);
            edtxtShippingLine.setFocusable(true);
            edtxtTerminal.setFocusableInTouchMode(true);
            edtxtVesselName.setFocusableInTouchMode(true);
            edtxtShippingLine.setFocusableInTouchMode(true);

            // The dropdowns get empty adapters, but vesselNames and shippingLines keep their
            // contents. Both last-index fields go back to -1 so that the next terminal and vessel
            // choices count as changes.
            ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, new String[]{});
            edtxtVesselName.setAdapter(autoAdapter);
            edtxtVesselName.setValidWords(new String[]{});

            edtxtShippingLine.setAdapter(autoAdapter);
            edtxtShippingLine.setValidWords(new String[]{});
            terminalLastIndex = -1;
            shippingLineLastIndex = -1;
        } else if (v == btnSearch) {
            // A new search drops the stored result, vessel and shipping line, but keeps
            // recent_terminal.
            recent_resultObj = null;
            recent_vesselName = null;
            recent_shippingLine = null;

            // Fields are checked in the order terminal, vessel, shipping line. The first failure
            // shows its message and stops. The invalid check comes first, so the "please enter"
            // message appears only when empty text passes checkingValid.
            edtxtTerminal.checkingValid();
            if (!edtxtTerminal.isValid) {
                txtErrorMsg.setText(getString(R.string.terminal) + " " + getString(R.string.error_incorrect));
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            } else if (edtxtTerminal.length() == 0) {
                txtErrorMsg.setText(R.string.please_enter_terminal);
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }

            edtxtVesselName.checkingValid();

            //vessel checking valid
            if (!edtxtVesselName.isValid) {
                txtErrorMsg.setText(getString(R.string.vessel_name) + " " + getString(R.string.error_incorrect));
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            } else if (edtxtVesselName.getText().toString().length() == 0) {
                txtErrorMsg.setText(R.string.please_enter_vessel_name);
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }

            edtxtShippingLine.checkingValid();

            //shipping line checking valid
            if (!edtxtShippingLine.isValid) {
                txtErrorMsg.setText(getString(R.string.shipping_line) + " " + getString(R.string.error_incorrect));
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            } else if (edtxtShippingLine.getText().toString().length() == 0) {
                txtErrorMsg.setText(R.string.please_enter_shipping_line);
                txtErrorMsg.setVisibility(View.VISIBLE);
                return;
            }

            txtErrorMsg.setVisibility(View.GONE);
            // The flag is set before the request so that list responses arriving in the meantime
            // do not hide the search's overlay.
            isSendRequest = true;
            sendRequest();
        } else if (btnTerminal == v) {
            // Rebuilds the terminal adapter each time before opening the dropdown.
            if (edtxtTerminal.getAdapter() != null) {
                ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, SettingManager.terminalName);
                edtxtTerminal.setAdapter(autoAdapter);
                edtxtTerminal.setValidWords(SettingManager.terminalName);
                edtxtTerminal.showDropDown();
            }
        } else if (btnVesselName == v) {
            // Opens the vessel dropdown only after a vessel list has been loaded.
            if (edtxtVesselName.getAdapter() != null && vesselNames != null) {
                ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, vesselNames);
                edtxtVesselName.setAdapter(autoAdapter);
                edtxtVesselName.setValidWords(vesselNames);
                edtxtVesselName.showDropDown();
            }
        } else if (btnShippingLine == v) {
            // Opens the shipping line dropdown only when a shipping line list is loaded.
            if (edtxtShippingLine.getAdapter() != null &&
                    shippingLines != null) {
                ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, shippingLines);
                edtxtShippingLine.setAdapter(autoAdapter);
                edtxtShippingLine.setValidWords(shippingLines);
                edtxtShippingLine.showDropDown();
            }
        }
    }

    /**
     * Sends the voyage search. It turns the vessel and shipping line indices into codes through
     * the parallel arrays, records a history entry, and sends a GET with both codes and the
     * terminal id. It needs both indices to be valid positions in vesselNameCodes and
     * shippingLineCodes.
     */
    private void sendRequest() {
        String vesselNameStr = edtxtVesselName.getText().toString();
        int vesselNameIndex = edtxtVesselName.getIndex();
        String vesselNameCode = vesselNameCodes[vesselNameIndex];
        String linerNameStr = edtxtShippingLine.getText().toString();
        int linerNameIndex = edtxtShippingLine.getIndex();
        String linerNameCode = shippingLineCodes[linerNameIndex];
        // The history entry is added before the request is sent, so it is kept even if the request
        // fails. The terminal id is parsed as an int here, so terminalId entries must be numeric
        // strings.
        SearchHistoryManager.getInstance().addHistoryRecord(getActivity(), SearchHistoryManager.HistoryType.HISTORY_VESSEL.ordinal(),
                vesselNameStr,
                linerNameStr,
                vesselNameCode,
                linerNameCode,
                Integer.parseInt(SettingManager.terminalId[edtxtTerminal.getIndex()]));

        String url = NetworkSetting.getVessel(
                vesselNameCode,
                linerNameCode,
                SettingManager.terminalId[edtxtTerminal.getIndex()],
                getContext());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("Volley", response.toString());
                try {
                    JSONObject valueObject = response.getJSONObject("VesselValueList");
                    int status = valueObject.getInt("Status");
                    // Codes are looked up again from the fields' current indices when the response
                    // arrives, not from the values captured before sending.
                    String vesselName = edtxtVesselName.getText().toString();
                    int vesselNameIndex = edtxtVesselName.getIndex();
                    String vesselNameCode = vesselNameCodes[vesselNameIndex];
                    String linerName = edtxtShippingLine.getText().toString();
                    int linerNameIndex = edtxtShippingLine.getIndex();
                    String linerNameCode = shippingLineCodes[linerNameIndex];
                    if (status == 1) {
                        VoyageResultListFragment vesselResultListFragment = new VoyageResultListFragment();
                        vesselResultListFragment.resultObj = valueObject;
                        vesselResultListFragment.vesselNameCode = vesselNameCode;
                        vesselResultListFragment.senderId = SettingManager.terminalId[edtxtTerminal.getIndex()];
                        // Terminals 0, 2 and 3, the same group that uses the combined vessel list,
                        // set isHITAlliance to true.
                        if (edtxtTerminal.getIndex() == 0 ||
                                edtxtTerminal.getIndex() == 2 ||
                                edtxtTerminal.getIndex() == 3) {
                            vesselResultListFragment.isHITAlliance = true;
                        } else {
                            vesselResultListFragment.isHITAlliance = false;
                        }
                        ((MainActivity) getActivity()).showNextFragment(vesselResultListFragment);
                    } else if (status == 0) {
                        // Status 0 shows the server's ErrorMessage through
                        // NetworkSetting.getErrorMessage and stays on this screen.
                        String errorMessage = valueObject.getString("ErrorMessage");
                        txtErrorMsg.setText(NetworkSetting.getErrorMessage(getActivity(), errorMessage));
                        txtErrorMsg.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The overlay is hidden and the flag cleared after any response, even one that
                // failed to parse.
                LoadingView.hideLoading();
                isSendRequest = false;
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingView.hideLoading();
                isSendRequest = false;
                if (getActivity() == null) return;

                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        );

        LoadingView.showLoading(getActivity());

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                NetworkSetting.MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Cache write results are ignored, so a failed write only shows up when a later read fails.
     */
    @Override
    public void didCompleteFileWrite(FileUtil fileUtil) {
    }

    @Override
    public void didFailFileWrite(FileUtil fileUtil) {
    }

    /**
     * Rebuilds a list from a cached response, which has the same structure as the network
     * response. The tag decides which list. The vessel branch requires Status 1, while the
     * shipping line branch parses whatever was stored.
     */
    @Override
    public void didCompleteFileRead(FileUtil fileUtil) {
        Log.d("ShippingLineList", "fileUtil.didCompleteFileRead [tag]:" + fileUtil.tag);
        if (fileUtil.tag.equals("VesselName")) {
            try {
                String buffer = fileUtil.getBuffer();
                JSONObject response = new JSONObject(buffer);

                JSONObject valueObject = response.getJSONObject("VesselList");
                if (valueObject.getInt("Status") == 1) {
                    JSONArray vessels = valueObject.getJSONObject("Vessels").getJSONArray("Vessel");
                    vesselNames = new String[vessels.length()];
                    vesselNameCodes = new String[vessels.length()];
                    for (int i = 0; i < vessels.length(); i++) {
                        vesselNames[i] = vessels.getJSONObject(i).getString("Name");
                        vesselNameCodes[i] = vessels.getJSONObject(i).getString("Code");
                    }
                    ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, vesselNames);
                    edtxtVesselName.setAdapter(autoAdapter);
                    edtxtVesselName.setValidWords(vesselNames);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String buffer = fileUtil.getBuffer();
                JSONObject response = new JSONObject(buffer);

                JSONObject valueObject = response.getJSONObject("ShippingLineList");
                JSONArray shippingLinesJSON = valueObject.getJSONObject("ShippingLines").getJSONArray("ShippingLine");
                shippingLines = new String[shippingLinesJSON.length()];
                shippingLineCodes = new String[shippingLinesJSON.length()];
                for (int i = 0; i < shippingLinesJSON.length(); i++) {
                    shippingLines[i] = shippingLinesJSON.getJSONObject(i).getString("Name");
                    shippingLineCodes[i] = shippingLinesJSON.getJSONObject(i).getString("Code");
                }
                ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, shippingLines);
                edtxtShippingLine.setAdapter(autoAdapter);
                edtxtShippingLine.setValidWords(shippingLines);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void didFailFileRead(FileUtil fileUtil) {
        Log.d("ShippingLineList", "fileUtil.didFailFileRead [tag]:" + fileUtil.tag);
        // A failed cache read disables the field that has no list. The tag picks which field: any
        // tag other than "VesselName" disables the shipping line field.
        if (fileUtil.tag.equals("VesselName")) {
            edtxtVesselName.setEnabled(false);
        } else {
            edtxtShippingLine.setEnabled(false);
        }
    }

    /**
     * Builds the shipping line dropdown for one vessel from shippingLinesArray, reading the
     * linerName and linerCode keys. It needs the combined list to be loaded and vesselNameIndex to
     * be within it. If a JSONException stops the loop early, the remaining entries stay null.
     */
    private void setShippingLineAdapter(int vesselNameIndex) {
        JSONArray shippingLinesJSONArray = shippingLinesArray[vesselNameIndex];
        shippingLines = new String[shippingLinesJSONArray.length()];
        shippingLineCodes = new String[shippingLinesJSONArray.length()];
        try {
            for (int i = 0; i < shippingLinesJSONArray.length(); i++) {
                shippingLines[i] = shippingLinesJSONArray.getJSONObject(i).getString("linerName");
                shippingLineCodes[i] = shippingLinesJSONArray.getJSONObject(i).getString("linerCode");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: moving from vessel 3 to vessel 5 clears the shipping line text, while
        // rebuilding for vessel 3 again keeps it.
        if ((shippingLineLastIndex != vesselNameIndex)) {
            edtxtShippingLine.setText("");
        }
        ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, shippingLines);
        edtxtShippingLine.setAdapter(autoAdapter);
        edtxtShippingLine.setValidWords(shippingLines);
        shippingLineLastIndex = vesselNameIndex;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding when the fragment is destroyed. The view fields taken from it remain
        // set.
        binding = null;
    }
}

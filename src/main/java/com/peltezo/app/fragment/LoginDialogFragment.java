/*
 * Shows a login dialog that asks for a company code and a driver id, checks them and sends them to
 * the server. It then either stores the returned session or shows why the login failed. The submit
 * button's listener is replaced in onStart, so bad input or a failed login keeps the dialog open,
 * and only a successful login calls dismiss(). The "msg" argument has two uses: any other
 * non-empty value is shown as an error, while the exact value "SettingFragment" is hidden and
 * instead makes onDismiss switch the host activity to settings. The views cached in onCreateDialog
 * are shared by the click handler and the Volley callbacks, which run later.
 */
package com.peltezo.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.peltezo.app.databinding.LoginDialogBinding;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.tool.LoadingView;

import org.json.JSONObject;

public class LoginDialogFragment extends DialogFragment implements View.OnClickListener, DialogHelperInterface{
    private EditText edtxtCompanyCode;
    private EditText edtxtDriverHkid;
    private TextView txtErrorMsg;
    private CheckBox checkBoxSavePassword;
    private LoginDialogBinding binding;

    public LoginDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The message is stored under "msg", which onCreateDialog and onDismiss read. Null or empty
     * shows nothing, and "SettingFragment" acts only as the settings marker.
     */
    public static LoginDialogFragment newInstance(String aMsg) {
        LoginDialogFragment fragment = new LoginDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", aMsg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The layout is built here because the view belongs inside the AlertDialog. The fields
        // cached below must be set before onStart or any request callback uses them.
        binding = LoginDialogBinding.inflate(LayoutInflater.from(getContext()));
        edtxtCompanyCode = binding.companyCode;
        edtxtDriverHkid = binding.driverHkid;
        checkBoxSavePassword = binding.savePasswordCheckbox;
        txtErrorMsg = binding.txtErrorMsg;

        if (getArguments() != null) {
            String aErrorMsg = getArguments().getString("msg");
            // A real error text is shown, for example one passed back after an earlier failed
            // session. The settings marker is never displayed.
            if (aErrorMsg != null && !"".equals(aErrorMsg) && !("SettingFragment").equals(aErrorMsg)) {
                txtErrorMsg.setText(aErrorMsg);
                txtErrorMsg.setVisibility(View.VISIBLE);
            }
        }

        builder.setPositiveButton(R.string.submit,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Click is handled in onStart so validation errors keep the dialog open
                    }
                })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // dismiss() still runs onDismiss, so cancelling a dialog opened
                                // with the settings marker also switches to settings.
                                dialog.dismiss();
                            }
                        });

        builder.setView(binding.getRoot());

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // super.onStart() shows the dialog, and only then does getButton return the created
        // positive button. That is why the override is done here and not in onCreateDialog.
        AlertDialog dialog = (AlertDialog)getDialog();
        if(dialog != null) {
            // Button Action Override
            Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
            // Setting a plain View listener replaces AlertDialog's own handler, which would
            // otherwise close the dialog after any click.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trimmed and normalized values are written back into the fields, so the
                    // user sees them and sendRequest reads the same text. For example, " 1234 "
                    // becomes "01234".
                    edtxtCompanyCode.setText(convertOldCompanyCodeToNew(edtxtCompanyCode.getText().toString().trim()));
                    String aCompanyCode = edtxtCompanyCode.getText().toString();
                    edtxtDriverHkid.setText(edtxtDriverHkid.getText().toString().trim());
                    String aDriverHKID = edtxtDriverHkid.getText().toString();

                    // The company code is checked first, so only one error message is shown at a
                    // time.
                    if (aCompanyCode.length() < 1) {
                        txtErrorMsg.setText(R.string.companyCode_empty_error);
                        txtErrorMsg.setVisibility(View.VISIBLE);
                    } else if (aDriverHKID.length() < 1) {
                        txtErrorMsg.setText(R.string.driverHkid_empty_error);
                        txtErrorMsg.setVisibility(View.VISIBLE);
                    } else {
                        sendRequest();
                    }
                }
            });
        }
    }

    private void sendRequest () {
        // Normalizing again is harmless on the onStart path, because a converted code has 5
        // characters. It also covers positiveAction, which calls this method without the onStart
        // checks, although the driver id is not trimmed on that path.
        final String aCompanyCode = convertOldCompanyCodeToNew(edtxtCompanyCode.getText().toString().trim());
        final String aDriverHkid = edtxtDriverHkid.getText().toString();

        // Both values are passed to NetworkSetting to build the URL, and the GET request carries
        // no body.
        String url = NetworkSetting.loginTractorURL(aCompanyCode, aDriverHkid, getContext());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Volley", response.toString());
                        try {
                            // The expected shape is {"Result": {"Status", "ResultMessage" or
                            // "JsessionId"}}. A missing key throws, and the catch below handles
                            // it.
                            JSONObject aResult = response.getJSONObject("Result");
                            int aStatus = aResult.getInt("Status");
                            // Any status other than 1 is a failure. The server's own message is
                            // shown and the dialog stays open so the user can try again.
                            if(aStatus != 1) {
                                String aMsg = aResult.getString("ResultMessage");
                                // login fail
                                LoadingView.hideLoading();
                                txtErrorMsg.setText(aMsg);
                                txtErrorMsg.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                String aJsessionId = aResult.getString("JsessionId");
                                aJsessionId = aJsessionId.trim();
                                if (aJsessionId != null && !"".equals(aJsessionId)) {
                                    // The current account is removed first, and then the company
                                    // code, driver id and new session id are stored.
                                    AccountManager.getInstance().removeAccount();
                                    AccountManager.getInstance().storeTasAccount(aCompanyCode, aDriverHkid, aJsessionId);
                                    // This is the only path that closes the dialog after a submit.
                                    dismiss();
                                } else {
                                    txtErrorMsg.setText("Unexpected Error");
                                    txtErrorMsg.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            txtErrorMsg.setText("Unexpected Error");
                            txtErrorMsg.setVisibility(View.VISIBLE);
                        }

                        // Every path through this callback except the early failure return reaches
                        // this point, and that return has already hidden the loading view.
                        LoadingView.hideLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loading view is hidden before the activity check, so it is also cleared when
                // the fragment is no longer attached.
                LoadingView.hideLoading();
                if (getActivity() == null) return;
                //communication fail
                DialogHelper.showDialog(getActivity(), getString(R.string.network_problem), getString(R.string.ok), false);
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears every back-stack
                // entry.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });


        // The loading view is shown before the request is queued, and each callback path hides it
        // again.
        LoadingView.showLoading(getActivity());
        // The timeout comes from NetworkSetting, and the retry count and backoff use Volley's
        // defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void positiveAction() {
        sendRequest();
    }

    @Override
    public void negativeAction() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Only the text is changed, so the message is visible only if an earlier step already made the
     * view visible. This must be called after onCreateDialog has set txtErrorMsg.
     */
    public void setErrorMsg(String aMsg) {
        txtErrorMsg.setText(aMsg);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getArguments() != null) {
            String aErrorMsg = getArguments().getString("msg");
            if (aErrorMsg != null && ("SettingFragment").equals(aErrorMsg)) {
                ((MainActivity)getActivity()).changeToSetting();
            }
        }
    }

    /**
     * A 4-character code gets a leading zero, so "1234" becomes "01234". Other lengths, including
     * empty, are returned unchanged.
     */
    private String convertOldCompanyCodeToNew(String companyCode) {
        if (companyCode.length() == 4) {
            companyCode = "0".concat(companyCode);
        }
        return companyCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}

/*
 * Shows the details of one container nomination result that the caller has already fetched as
 * JSON. The caller must hand the object to setNominationResultObj, or assign the public field,
 * before the view is created. onViewCreated then binds six text views and fills them from the
 * object. Changing the object after the view exists does not refresh the labels.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentNominateContainerDetailsBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class NominateContainerDetailFragment extends BaseFragment implements View.OnClickListener {
    private TextView txtPscResultMessage;
    private TextView txtPscResultIssueDate;
    private TextView txtPscResultContainerNo;
    private TextView txtPscResultReferenceNo;
    private TextView txtPscResultMove;
    private TextView txtPscResultStatus;
    /**
     * This is read only in onViewCreated. If it is still null then, the labels keep their layout
     * defaults.
     */
    public JSONObject NominationResultObj=null;
    private FragmentNominateContainerDetailsBinding binding;

    public NominateContainerDetailFragment() {
        // Required empty public constructor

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNominateContainerDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view uses the same handler, so clicks are forwarded to onClickTitleBar.
        view.setOnClickListener(this);

        // Title Bar
        initTitleBar(view, this, R.string.landing_menu10, null);

        // The fields must be assigned before parseNominationResultObj runs, because it writes into
        // them.
        txtPscResultIssueDate = binding.txtIssueDateResult;
        txtPscResultContainerNo = binding.txtCntrNoResult;
        txtPscResultReferenceNo = binding.txtRefNoResult;
        txtPscResultMove = binding.txtMoveResult;
        txtPscResultStatus = binding.txtStatusResult;
        txtPscResultMessage = binding.txtPscResultMessage;

        // The labels are filled once, at view creation, and only when an object was provided.
        if(NominationResultObj != null) {
            parseNominationResultObj();
        }


    }

    @Override
    public void onClick(View v) {
        onClickTitleBar(v);
    }

    /**
     * All six keys are read before any label is set. A single missing key throws before the first
     * setText, so no label shows a partial result.
     */
    private void parseNominationResultObj() {
        try {
            if(NominationResultObj != null) {
                String resultMessage = NominationResultObj.getString("ResultMessage");

                String pscContainerNo = NominationResultObj.getString("ContainerNumber");
                String pscRefNo = NominationResultObj.getString("NominationNumber");
                String pscMove = NominationResultObj.getString("ImpExp");
                String pscIssueDate = NominationResultObj.getString("IssueDate");
                String pscStatus = NominationResultObj.getString("PscCouponStatus");

                txtPscResultMessage.setText(resultMessage);
                txtPscResultIssueDate.setText(pscIssueDate);
                txtPscResultContainerNo.setText(pscContainerNo);
                txtPscResultReferenceNo.setText(pscRefNo);
                txtPscResultMove.setText(pscMove);
                txtPscResultStatus.setText(pscStatus);
            }
        } catch (JSONException e) {
            // On a parse failure the stack trace is printed and every label keeps its default
            // text.
            e.printStackTrace();
        }
    }

    /**
     * This returns the same object the caller set, not a copy.
     */
    public JSONObject getNominationResultObj() {
        return NominationResultObj;
    }

    /**
     * This must be called before the view is created for the values to be shown.
     */
    public void setNominationResultObj(JSONObject aNominationResultObj) {
        NominationResultObj = aNominationResultObj;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released here once the fragment is destroyed.
        binding = null;
    }
}

/*
 * Displays the terminal, estimated operation time, container status and last update time from a
 * hot box result, with the searched container number as a heading. The object and number arrive as
 * strings in the arguments. They are parsed in onCreate and written to the bound views in
 * onViewCreated. Clicks go only to the base class's title bar handler.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentHotEnquiryResultBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one hot box result. resultObj and containerNumber come from the arguments that newInstance
 * sets, so they are back when the system recreates the fragment.
 */
public class HotEnquiryResultFragment extends BaseFragment implements View.OnClickListener {

    private FragmentHotEnquiryResultBinding binding;

    public JSONObject resultObj;
    public String containerNumber;

    private static final String KEY_JSON_OBJECT = "jsonObject";
    private static final String KEY_CONTAINER_NUMBER = "containerNumber";

    /**
     * A Bundle cannot hold a JSONObject, so the object is stored as its string form and parsed
     * again in onCreate.
     */
    public static HotEnquiryResultFragment newInstance(@NonNull JSONObject jsonObject, String containerNumber) {
        Bundle args = new Bundle();
        args.putString(KEY_JSON_OBJECT, jsonObject.toString());
        args.putString(KEY_CONTAINER_NUMBER, containerNumber);

        HotEnquiryResultFragment fragment = new HotEnquiryResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            try {
                // If the stored string does not parse, resultObj stays null.
                resultObj = new JSONObject(args.getString(KEY_JSON_OBJECT));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The container number needs no parsing and is read even when the JSON parse fails.
            containerNumber = args.getString(KEY_CONTAINER_NUMBER);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHotEnquiryResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the root view also go to onClick, which passes them on to the title bar
        // handler.
        view.setOnClickListener(this);

        initTitleBar(view, this, R.string.side_menu2, null);

        binding.txtSearchingContainerNo.setText(containerNumber);

        TextView txtEstimatedTimeValue = binding.txtEstimatedTimeValue;
        TextView txtContainerStatusValue = binding.txtContainerStatusValue;
        TextView txtFooter = binding.txtFooter;
        TextView txtTerminalValue = binding.txtTerminalValue;

        // All three strings are read before any view is set, so a missing LastUpdateTime,
        // EstimatedOperationTime or ContainerStatus leaves every field blank. A missing Terminal
        // stops the method before the other three values are set.
        try {
            String lastUpdateTime = resultObj.getString("LastUpdateTime");
            String estimatedTime = resultObj.getString("EstimatedOperationTime");
            String containerStatus = resultObj.getString("ContainerStatus");
            txtTerminalValue.setText(resultObj.getString("Terminal"));
            txtEstimatedTimeValue.setText(estimatedTime);
            txtContainerStatusValue.setText(containerStatus);
            // The label text and the time are joined as they are; this line adds no separator
            // between them.
            txtFooter.setText(getString(R.string.last_updated) + lastUpdateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        onClickTitleBar(v);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}

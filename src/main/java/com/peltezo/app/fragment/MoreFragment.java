/*
 * Shows a contact screen with a support entry and four terminal entries, each of which can start a
 * phone call. A tap stores the chosen number in readyToCallNumber and opens a yes/no dialog
 * through DialogHelper, passing this fragment as the callback. If the user confirms,
 * positiveAction dials whatever number was stored last. The field is the only state shared between
 * the tap and the confirmation.
 */
package com.peltezo.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentMoreBinding;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;

public class MoreFragment extends BaseFragment implements View.OnClickListener, DialogHelperInterface {
    private View contactContentLayout;
    private View layoutSupport;
    private View layoutTerminal1;
    private View layoutTerminal2;
    private View layoutTerminal3;
    private View layoutTerminal4;
    private FragmentMoreBinding binding;

    /**
     * These numbers are shown in the confirmation text and dialled on confirmation.
     */
    private final String SupportNumber = "+85200000001";
    private final String HITNumber = "+85200000002";
    private final String MTNumber = "+85200000003";
    private final String CHTNumber = "+85200000004";
    private final String ACTNumber = "+85200000005";

    /**
     * This holds the number from the most recent tap and is read only when the user confirms.
     * Until the first tap it is empty.
     */
    private String readyToCallNumber = "";

    public MoreFragment() {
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
        binding = FragmentMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view uses the same handler, so taps outside the rows still reach
        // onClickTitleBar.
        view.setOnClickListener(this);

        // Passing this as the listener sends title-bar clicks to onClick as well.
        initTitleBar(view, this, R.string.left_menu_contact_us, null);

        contactContentLayout = binding.layoutContactContent;
        layoutTerminal1 = binding.layoutTerminal1;
        layoutTerminal2 = binding.layoutTerminal2;
        layoutTerminal3 = binding.layoutTerminal3;
        layoutTerminal4 = binding.layoutTerminal4;
        layoutSupport = binding.layoutSupport;

        // Each row sends its taps to onClick, which tells them apart by view identity.
        layoutTerminal1.setOnClickListener(this);
        layoutTerminal2.setOnClickListener(this);
        layoutTerminal3.setOnClickListener(this);
        layoutTerminal4.setOnClickListener(this);
        layoutSupport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title-bar handler runs for every click. The comparisons below match only the five
        // rows, so other views never open the call dialog.
        onClickTitleBar(v);
        if(v == layoutSupport) {
            readyToCallNumber = SupportNumber;
            // The number is stored before the dialog opens, so the later confirmation dials the
            // number that was shown.
            DialogHelper.showDialog(getActivity(), null, getString(R.string.call_msg) + "\n"+ SupportNumber, getString(R.string.yes), getString(R.string.no), false, this);
        } else if(v == layoutTerminal1) {
            readyToCallNumber = HITNumber;
            DialogHelper.showDialog(getActivity(), null, getString(R.string.call_msg) + "\n"+ HITNumber, getString(R.string.yes), getString(R.string.no), false, this);
        } else if(v == layoutTerminal2) {
            readyToCallNumber = MTNumber;
            DialogHelper.showDialog(getActivity(), null, getString(R.string.call_msg) + "\n"+ MTNumber, getString(R.string.yes), getString(R.string.no), false, this);
        }  else if(v == layoutTerminal3) {
            readyToCallNumber = CHTNumber;
            DialogHelper.showDialog(getActivity(), null, getString(R.string.call_msg) + "\n"+ CHTNumber+"?", getString(R.string.yes), getString(R.string.no), false, this);
        } else if(v == layoutTerminal4) {
            readyToCallNumber = ACTNumber;
            DialogHelper.showDialog(getActivity(), null, getString(R.string.call_msg) + "\n"+ACTNumber, getString(R.string.yes), getString(R.string.no), false, this);
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, and Android allows this
     * only when the app holds the CALL_PHONE permission.
     */
    private void phoneCall(String phoneNumber) {
        String url = "tel:" + phoneNumber;
        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void positiveAction() {
        phoneCall(readyToCallNumber);
    }

    @Override
    public void negativeAction() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released here once the fragment is destroyed.
        binding = null;
    }
}

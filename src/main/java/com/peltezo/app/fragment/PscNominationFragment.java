/*
 * Shows the PSC nomination menu as a list and opens the matching screen when a row is picked.
 * Users without a PSC account are sent back to the main screen from onCreate. Row clicks reach
 * onItemClick, and clicks on views carrying an Integer tag reach onClick. Both map the position
 * through the GridItemTypePSC ordinals, so position 0 opens NominateContainerFragment and position
 * 1 opens NominateHistoryListFragment. Each screen is opened through
 * MainActivity.showNextFragment, so the host must be a MainActivity.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.adapter.GridViewPSCNominationMenuAdapter;
import com.peltezo.app.databinding.FragmentPscNominationBinding;
import com.peltezo.app.setting.AccountManager;

public class PscNominationFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final String BACK_TO_MAIN = "selectTerminal";

    private ImageButton btnMenu;

    private ListView listView;
    private GridViewPSCNominationMenuAdapter adapter;

    private FragmentPscNominationBinding binding;

    // ========================================
    // Initialization
    // ========================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check PSC account
        if (!AccountManager.getInstance().hasPscAccount()) {
            ((MainActivity) getActivity()).changeToMain();
            return;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup root,
            Bundle savedInstanceState
    ) {
        binding = FragmentPscNominationBinding.inflate(inflater, root, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        listView = binding.pscListViewMenu;
        // show menu
        adapter = new GridViewPSCNominationMenuAdapter(getActivity(), this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        initTitleBar(v, this, R.string.landing_menu12, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    // ========================================
    // Enum
    // ========================================

    enum GridItemTypePSC {
        Menu_NominateContainer,
        Menu_NominationHistory
    }

    // ========================================
    // OnClickListener
    // ========================================

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        // A position past the last constant matches neither branch, and the click does nothing.
        if(position == GridItemTypePSC.Menu_NominateContainer.ordinal()){
            NominateContainerFragment newFragment = new NominateContainerFragment();
            ((MainActivity) getActivity()).showNextFragment(newFragment);
        }else if(position == GridItemTypePSC.Menu_NominationHistory.ordinal()) {
            NominateHistoryListFragment newFragment = new NominateHistoryListFragment();
            ((MainActivity) getActivity()).showNextFragment(newFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Title bar clicks are handled by the base class and stop here. Any other view must carry
        // an Integer tag, or the cast or unboxing on the next line throws.
        if(onClickTitleBar(v))
            return;

        // menu item: the tag holds the item position
        int position = (Integer) v.getTag();
        if(position == GridItemTypePSC.Menu_NominateContainer.ordinal()){
            NominateContainerFragment newFragment = new NominateContainerFragment();
            ((MainActivity) getActivity()).showNextFragment(newFragment);
        }else if(position == GridItemTypePSC.Menu_NominationHistory.ordinal()) {
            NominateHistoryListFragment newFragment = new NominateHistoryListFragment();
            ((MainActivity) getActivity()).showNextFragment(newFragment);
        }
    }

    /**
     * Resets the header to the app name and sets a newly built adapter, so the list redraws its
     * menu. This relies on listView having been set in onViewCreated.
     */
    public void onBack()
    {
        txtHeader.setText(R.string.app_name);
        // show menu
        adapter = new GridViewPSCNominationMenuAdapter(getActivity(), this);
        listView.setAdapter(adapter);
    }
}

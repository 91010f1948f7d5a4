/*
 * Fills the side drawer. The item list and the icon grid are each inflated from a menu resource
 * into a MenuBuilder and wrapped in a MainRecyclerViewAdapter, with this fragment as the listener.
 * A tap on either one lands in onNavigationItemSelected: most page items call
 * MainActivity.menuMove before switching page, and change profile requires a PSC account. The
 * account codes are written when the view is made and again by refreshAccountInfo and onBack. A
 * "LanguageChange" broadcast, registered in onViewCreated and unregistered in onDestroy, rebinds
 * the item list.
 */
package com.peltezo.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.adapter.MainRecyclerViewAdapter;
import com.peltezo.app.databinding.FragmentLeftMenuBinding;
import com.peltezo.app.setting.AccountManager;

/**
 * Side drawer: a vertical item list (adapter type TYPE_LEFT_MENU), an app icon grid
 * (TYPE_LEFT_MENU_APP_ICON) and the account codes. Taps from both go to onNavigationItemSelected.
 */
public class LeftMenuFragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * adapter drives the vertical item list and onBack replaces it; appInfoAdapter drives the icon
     * grid and is built only once.
     */
    private MainRecyclerViewAdapter adapter;
    private MainRecyclerViewAdapter appInfoAdapter;
    private RecyclerView appInfoListView;
    private RecyclerView leftMenuRecycleView;

    private TextView companyCodeTxtView;
    private TextView userCodeTxtView;

    /**
     * Set in onCreateView and nulled in onDestroy.
     */
    private FragmentLeftMenuBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentLeftMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        leftMenuRecycleView = binding.leftMenuRecyclerView;

        //app icon recycleview
        appInfoListView = binding.includeLayoutLeftMenuAppTab.appIconListView;

        companyCodeTxtView = binding.includeLayoutLeftMenuUserInfo.pscCompanyCode;
        userCodeTxtView = binding.includeLayoutLeftMenuUserInfo.pscUserCode;
        // The codes are written here once; this fragment has no onResume update, so later account
        // changes need refreshAccountInfo or onBack.
        companyCodeTxtView.setText(AccountManager.getInstance().getCompanyCode());
        userCodeTxtView.setText(AccountManager.getInstance().getUserCode());

        MenuBuilder leftMenuBuilder = new MenuBuilder(getActivity());

        getActivity().getMenuInflater().inflate(R.menu.main_nav_left_menu_list, leftMenuBuilder);


        // Vertical and not reversed, so items appear top to bottom in the order of the menu
        // resource.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        adapter = new MainRecyclerViewAdapter(getActivity(), leftMenuBuilder, MainRecyclerViewAdapter.TYPE_LEFT_MENU);
        adapter.setDrawerListener(this);
        leftMenuRecycleView.setAdapter(adapter);
        leftMenuRecycleView.setNestedScrollingEnabled(false);
        leftMenuRecycleView.setLayoutManager(layoutManager);


        MenuBuilder menuBuilderAppInfo = new MenuBuilder(getActivity());

        getActivity().getMenuInflater().inflate(R.menu.main_nav_app_icon_list, menuBuilderAppInfo);


        appInfoAdapter = new MainRecyclerViewAdapter(getActivity(), menuBuilderAppInfo, MainRecyclerViewAdapter.TYPE_LEFT_MENU_APP_ICON);
        // Five columns, matching the landing page's app icon grid, which is built from the same
        // menu resource.
        GridLayoutManager appIconLayoutManager = new GridLayoutManager(getActivity(), 5);
        appInfoAdapter.setDrawerListener(this);
        appInfoListView.setAdapter(appInfoAdapter);
        appInfoListView.setNestedScrollingEnabled(false);
        appInfoListView.setLayoutManager(appIconLayoutManager);

        final IntentFilter mIntentFilter = new IntentFilter("LanguageChange");

        // Registered on the activity's context; onDestroy unregisters it on the same activity.
        getActivity().registerReceiver(mMessageReceiver, mIntentFilter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getActivity().unregisterReceiver(mMessageReceiver);
        binding = null;
    }

    /**
     * Page items call menuMove and then change page; the three HKiport items change page without
     * menuMove. nav_hkiport sets isMenuOpenClicked to false before menuMove, the counterpart of
     * the landing page's nav_more.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int navId = item.getItemId();
        // Handle navigation view item clicks here.
        if(navId == R.id.nav_recent_activity){
            ((MainActivity)getActivity()).menuMove();
            ((MainActivity)getActivity()).changeToBookmark();
        } else if(navId == R.id.nav_setting) {
            ((MainActivity)getActivity()).menuMove();
            ((MainActivity)getActivity()).changeToSetting();
        } else if(navId == R.id.nav_change_profile){
            onChangeProfileIconClicked();
        } else if(navId == R.id.nav_help) {
            ((MainActivity)getActivity()).menuMove();
            ((MainActivity)getActivity()).changeToHelp();
        } else if(navId == R.id.nav_contact_us) {
            ((MainActivity)getActivity()).menuMove();
            ((MainActivity)getActivity()).changeToMore();
        } else if(navId == R.id.nav_disclaimer) {
            ((MainActivity)getActivity()).menuMove();
            ((MainActivity)getActivity()).changeToDisclaimer();
        } else if(navId == R.id.nav_help) {
            ((MainActivity)getActivity()).menuMove();
            ((MainActivity)getActivity()).changeToHelp();
        }else if (navId == R.id.nav_hkiport_barge) {
            ((MainActivity) getActivity()).changeToHKiportBarge();
        } else if (navId == R.id.nav_hkiport_cms) {
            ((MainActivity) getActivity()).changeToHKiportCms();
        } else if(navId == R.id.nav_hkiport_egate){
            ((MainActivity)getActivity()).changeToHKiportEGate();
        } else if(navId == R.id.nav_hkiport) {
            ((MainActivity)getActivity()).isMenuOpenClicked = false;
            ((MainActivity)getActivity()).menuMove();
        }

        return true;
    }
    /**
     * Ignores the intent's contents; a matching broadcast rebinds only the item list, not the icon
     * grid.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            refresh();
        }
    };
    /**
     * Rebinds from the menu the adapter already holds; onBack is the path that inflates the menu
     * again.
     */
    public void refresh(){
        adapter.notifyDataSetChanged();
    }
    public void refreshAccountInfo() {
        companyCodeTxtView.setText(AccountManager.getInstance().getCompanyCode());
        userCodeTxtView.setText(AccountManager.getInstance().getUserCode());
    }

    /**
     * Builds a new adapter from a freshly inflated menu, sets it on the item list and rewrites
     * both codes; the icon grid stays as it is. This needs onViewCreated to have run, since
     * leftMenuRecycleView is used directly.
     */
    public void onBack() {
        MenuBuilder leftMenuBuilder = new MenuBuilder(getActivity());
        getActivity().getMenuInflater().inflate(R.menu.main_nav_left_menu_list, leftMenuBuilder);
        adapter = new MainRecyclerViewAdapter(getActivity(), leftMenuBuilder, MainRecyclerViewAdapter.TYPE_LEFT_MENU);
        adapter.setDrawerListener(this);
        leftMenuRecycleView.setAdapter(adapter);
        companyCodeTxtView.setText(AccountManager.getInstance().getCompanyCode());
        userCodeTxtView.setText(AccountManager.getInstance().getUserCode());
    }

    /**
     * Only a PSC account opens the profile page, after menuMove; otherwise login opens with
     * ChangePersonalProfileFragment's class name as its key. Nothing happens when the host is gone
     * or is not MainActivity.
     */
    private void onChangeProfileIconClicked() {
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MainActivity) {
            if(AccountManager.getInstance().hasPscAccount()) {
                ((MainActivity)getActivity()).menuMove();
                ((MainActivity)activity).changeToChangePersonalProfile();
            }
            else {
                ((MainActivity)activity).showLoginActivity(ChangePersonalProfileFragment.class.getName());
            }

        }
    }
}

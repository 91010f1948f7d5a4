/*
 * Builds the home page from four grids of menu items and the signed-in company and user codes.
 * Each grid is inflated from its own menu resource into a MenuBuilder and handed to a
 * MainRecyclerViewAdapter with a type constant. Every adapter gets this fragment as its drawer
 * listener, so a tap on any grid comes back through onNavigationItemSelected, which mostly asks
 * MainActivity to switch pages. PSC nomination and tractor appointment are gated: without a TAS
 * account the login activity opens. Otherwise an AuthenticationHelper request runs, and its
 * callbacks open the page, a remark dialog or an error dialog that offers re-login. A
 * "LanguageChange" broadcast, registered in onViewCreated and unregistered in onDestroy, rebinds
 * the terminal information grid.
 */
package com.peltezo.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.adapter.MainRecyclerViewAdapter;
import com.peltezo.app.databinding.FragmentLandingBinding;
import com.peltezo.app.helper.LocaleHelper;
import com.peltezo.app.network.AuthenticationHelper;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;

/**
 * The host must be MainActivity, because onNavigationItemSelected casts getActivity() to it
 * without a check; the dialog helpers below check the type first.
 */
public class LandingFragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener{
    public static final String TAG = "LandingFragment";

    /**
     * The grids are bound in onViewCreated and stay null before it, so refresh, refreshAccountInfo
     * and onBack must only be called once the view exists.
     */
    private RecyclerView hotEnquiryListView;
    private RecyclerView terminalServiceListView;
    private RecyclerView terminalInfoListView;
    private RecyclerView appInfoListView;

    /**
     * There is one adapter per grid; onBack replaces terminalInfoAdapter, so refresh always
     * rebinds the newest one.
     */
    private MainRecyclerViewAdapter hotEnquiryAdapter;
    private MainRecyclerViewAdapter terminalServiceAdapter;
    private MainRecyclerViewAdapter terminalInfoAdapter;
    private MainRecyclerViewAdapter appInfoAdapter;

    private TextView companyCodeTxtView;
    private TextView userCodeTxtView;

    /**
     * The binding is set in onCreateView and nulled in onDestroy; onDestroy also reads it to
     * decide whether the receiver was registered.
     */
    private FragmentLandingBinding binding;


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

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLandingBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both code labels come from the user-info include; onResume, refreshAccountInfo and
        // onBack write the AccountManager values into them.
        companyCodeTxtView = binding.includeLayoutLandingUserInfo.pscCompanyCode;
        userCodeTxtView = binding.includeLayoutLandingUserInfo.pscUserCode;

        hotEnquiryListView = binding.hotEnquiryListViewMenu;
        terminalServiceListView = binding.terminalServiceListViewMenu;
        terminalInfoListView = binding.terminalInfoListViewMenu;
        appInfoListView = binding.includeLayoutLandingAppTab.appIconListView;

        //first item recycleview

        MenuBuilder menuBuilder = new MenuBuilder(getActivity());

        // The MenuBuilder serves only as an item container: the menu XML fills it with the ids,
        // titles and icons the adapter is built from.
        getActivity().getMenuInflater().inflate(R.menu.main_nav_hot_enquiry_list, menuBuilder);


        // Each grid passes its own type to the adapter: the first four here, the left menu's two
        // in LeftMenuFragment.
        hotEnquiryAdapter = new MainRecyclerViewAdapter(getActivity(), menuBuilder, MainRecyclerViewAdapter.TYPE_HOT_ENQUIRY);
        // Four columns per row: a menu with 6 items lays out as one row of 4 and a second row of
        // 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        hotEnquiryAdapter.setDrawerListener(this);
        hotEnquiryListView.setAdapter(hotEnquiryAdapter);
        // With nested scrolling off, the grid does not pass nested scroll events to a scrolling
        // parent.
        hotEnquiryListView.setNestedScrollingEnabled(false);
        hotEnquiryListView.setLayoutManager(gridLayoutManager);

        //second item recycleview
        MenuBuilder secondMenuBuilder = new MenuBuilder(getActivity());
        getActivity().getMenuInflater().inflate(R.menu.main_nav_terminal_service_list, secondMenuBuilder);

        terminalServiceAdapter = new MainRecyclerViewAdapter(getActivity(), secondMenuBuilder, MainRecyclerViewAdapter.TYPE_TERMINAL_SERVICE);
        GridLayoutManager secondGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        terminalServiceAdapter.setDrawerListener(this);
        terminalServiceListView.setAdapter(terminalServiceAdapter);
        terminalServiceListView.setNestedScrollingEnabled(false);
        terminalServiceListView.setLayoutManager(secondGridLayoutManager);

        //third item recycleview
        Menu thirdMenu = new MenuBuilder(getActivity());
        getActivity().getMenuInflater().inflate(R.menu.main_nav_terminal_information_list, thirdMenu);
        // The HKSPA icon is set before the adapter is built from the menu, and findItem's result
        // is used without a null check, so this menu resource must contain nav_hkspa.
        if(isUsingEnglish()){
            thirdMenu.findItem(R.id.nav_hkspa).setIcon(R.drawable.hkspa_logo_e);
        } else {
            thirdMenu.findItem(R.id.nav_hkspa).setIcon(R.drawable.hkspa_logo_c);
        }
        terminalInfoAdapter = new MainRecyclerViewAdapter(getActivity(), thirdMenu, MainRecyclerViewAdapter.TYPE_TERMINAL_INFORMATION);
        GridLayoutManager thirdGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        terminalInfoAdapter.setDrawerListener(this);

        terminalInfoListView.setNestedScrollingEnabled(false);
        terminalInfoListView.setAdapter(terminalInfoAdapter);
        terminalInfoListView.setLayoutManager(thirdGridLayoutManager);

        //app icon recycleview
        MenuBuilder menuBuilderAppInfo = new MenuBuilder(getActivity());

        getActivity().getMenuInflater().inflate(R.menu.main_nav_app_icon_list, menuBuilderAppInfo);


        appInfoAdapter = new MainRecyclerViewAdapter(getActivity(), menuBuilderAppInfo, MainRecyclerViewAdapter.TYPE_APP_ICON);
        // Five columns here, so 10 app icons fill exactly two rows, and 7 give one row of 5 and
        // one of 2.
        GridLayoutManager appIconLayoutManager = new GridLayoutManager(getActivity(), 5);
        appInfoAdapter.setDrawerListener(this);
        appInfoListView.setAdapter(appInfoAdapter);
        appInfoListView.setNestedScrollingEnabled(false);
        appInfoListView.setLayoutManager(appIconLayoutManager);

        // Only broadcasts whose action is exactly "LanguageChange" reach mMessageReceiver;
        // LeftMenuFragment listens for the same action.
        final IntentFilter mIntentFilter = new IntentFilter("LanguageChange");

        // The receiver is registered on the activity, not the fragment, so onDestroy has to
        // unregister it on that same activity.
        getActivity().registerReceiver(mMessageReceiver, mIntentFilter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The codes are read again on every resume, so an account change made in the login
        // activity shows when this page returns.
        companyCodeTxtView.setText(AccountManager.getInstance().getCompanyCode());
        userCodeTxtView.setText(AccountManager.getInstance().getUserCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The fragment is still attached during onDestroy, so getActivity() returns the activity
        // the receiver was registered on. A fragment restored under another page never made its
        // view, so it never registered the receiver.
        if (binding != null) getActivity().unregisterReceiver(mMessageReceiver);
        // This must come after the check above, which reads binding to decide whether to
        // unregister.
        binding = null;
    }

    /**
     * Dispatches on the menu item id. nav_more sets MainActivity.isMenuOpenClicked to true before
     * calling menuMove, and LeftMenuFragment's nav_hkiport sets it to false before the same call.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int navId = item.getItemId();
        // Handle navigation view item clicks here.
        if(navId == R.id.nav_psc_nomination){
            // PSC nomination and tractor appointment go through account and server checks; every
            // other matched id switches page directly.
            onPscNominationIconClicked();
        } else if(navId == R.id.nav_hot_box){
            ((MainActivity)getActivity()).changeToHotEnquiry();
        } else if(navId == R.id.nav_container_detail){
            ((MainActivity)getActivity()).changeToContainerDetail();
        } else if(navId == R.id.nav_vessel){
            ((MainActivity)getActivity()).changeToVoyageSchedule();
        } else if(navId == R.id.nav_empty_location){
            ((MainActivity)getActivity()).changeToEmptyReturn();
        } else if(navId == R.id.nav_tractor_appointment){
            onTractorAppointmentIconClicked();
        } else if(navId == R.id.nav_announcement){
            ((MainActivity)getActivity()).changeToAnnouncement();
        } else if(navId == R.id.nav_rotation_zone){
            ((MainActivity)getActivity()).changeToRotationZone();
        } else if(navId == R.id.nav_block_yard){
            ((MainActivity)getActivity()).changeToBlockYardLocation();
        } else if(navId == R.id.nav_terminal_notice){
            ((MainActivity)getActivity()).changeToTerminalNotice();
        } else if(navId == R.id.nav_hkspa){
            ((MainActivity)getActivity()).changeToHkspa();
        } else if (navId == R.id.nav_hkiport_barge) {
            ((MainActivity) getActivity()).changeToHKiportBarge();
        } else if (navId == R.id.nav_hkiport_cms) {
            ((MainActivity) getActivity()).changeToHKiportCms();
        } else if(navId == R.id.nav_hkiport_egate){
            ((MainActivity)getActivity()).changeToHKiportEGate();
        } else if(navId == R.id.nav_more){
            ((MainActivity)getActivity()).isMenuOpenClicked = true;
            ((MainActivity)getActivity()).menuMove();
        }
        // Every tap is reported as handled, including an id no branch matched.
        return true;
    }

    /**
     * Any intent with the registered action triggers refresh; its extras are ignored. The callback
     * runs on the main thread because no handler was passed at registration.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            refresh();
        }
    };

    /**
     * Rebinds the rows from the menu the adapter already holds; unlike onBack, it does not inflate
     * the menu again.
     */
    public void refresh(){
        terminalInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Performs the same code update as onResume, for use while this page stays resumed.
     */
    public void refreshAccountInfo() {
        companyCodeTxtView.setText(AccountManager.getInstance().getCompanyCode());
        userCodeTxtView.setText(AccountManager.getInstance().getUserCode());
    }

    /**
     * Detaches the old adapter and rebuilds the terminal information grid from a freshly inflated
     * menu, with the HKSPA icon chosen for the current language, then rewrites both codes. The
     * grid keeps the four-column layout manager set in onViewCreated.
     */
    public void onBack() {
        terminalInfoListView.setAdapter(null);

        MenuBuilder thirdMenu = new MenuBuilder(getActivity());
        getActivity().getMenuInflater().inflate(R.menu.main_nav_terminal_information_list, thirdMenu);
        thirdMenu.findItem(R.id.nav_hkspa).setIcon(isUsingEnglish() ? R.drawable.hkspa_logo_e : R.drawable.hkspa_logo_c);
        terminalInfoAdapter = new MainRecyclerViewAdapter(getActivity(), thirdMenu, MainRecyclerViewAdapter.TYPE_TERMINAL_INFORMATION);
        terminalInfoAdapter.setDrawerListener(this);
        terminalInfoListView.setAdapter(terminalInfoAdapter);
        companyCodeTxtView.setText(AccountManager.getInstance().getCompanyCode());
        userCodeTxtView.setText(AccountManager.getInstance().getUserCode());
    }

    /**
     * Without a TAS account, the login activity opens with PscNominationFragment's class name as
     * its key.
     */
    private void onPscNominationIconClicked() {
        if(AccountManager.getInstance().hasTasAccount()) {
            checkPscRight();
        } else {
            ((MainActivity) getActivity()).showLoginActivity(PscNominationFragment.class.getName());
        }

    }

    /**
     * Follows the same gate as PSC nomination: without a TAS account login opens with
     * TractorAppointmentFragment's class name, otherwise checkTsaRight runs.
     */
    private void onTractorAppointmentIconClicked() {
        if(AccountManager.getInstance().hasTasAccount()) {
            checkTsaRight();
        } else {
            ((MainActivity) getActivity()).showLoginActivity(TractorAppointmentFragment.class.getName());
        }
    }

    /**
     * Puts the current codes in front of msg: company ABC and user u1 give "ABC / u1", a blank
     * line, then msg. Re-login removes the stored account and then opens login with backKey;
     * cancel does nothing. No dialog is shown when the activity is gone or is not MainActivity.
     */
    private void showUnregisteredErrorDialog(String title, String msg, final String backKey) {
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MainActivity) {
            DialogHelper.showErrorMessageDialog(activity,
                    title,
                    AccountManager.getInstance().getCompanyCode() + " / " + AccountManager.getInstance().getUserCode() + "\n\n" + msg,
                    activity.getResources().getString(R.string.re_login),
                    activity.getResources().getString(R.string.cancel),
                    false,
                    new DialogHelperInterface() {
                        @Override
                        public void positiveAction() {
                            AccountManager.getInstance().removeAccount();
                            ((MainActivity)getActivity()).showLoginActivity(backKey);
                        }

                        @Override
                        public void negativeAction() {

                        }
                    });
        }
    }

    /**
     * Opens the PSC remark dialog, reached when the user has a PSC account but has not yet agreed
     * to the remark.
     */
    private void openWarningDialog() {
        final FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MainActivity) {
            PscRemarkDialogFragment dialogFragment = new PscRemarkDialogFragment(activity, (MainActivity) activity);
            DialogHelper.showDialogFragment(activity, dialogFragment);

        }
    }

    /**
     * Outcomes: with no TAS account, login opens. If the server grants the right, a PSC account
     * with the remark agreed opens the page, a PSC account without agreement opens the remark
     * dialog, and no PSC account opens login. A denial shows the fixed not-registered text, and a
     * failed request shows the same dialog with the failure message.
     */
    private void checkPscRight() {
        final FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MainActivity) {
            if(!AccountManager.getInstance().hasTasAccount()) {
                ((MainActivity) getActivity()).showLoginActivity(PscNominationFragment.class.getName());
                return;
            }

            AuthenticationHelper.sendCheckPscRightRequest(activity, new AuthenticationHelper.OnCheckRightCompletedListener() {
                @Override
                public void onPermissionAccess() {
                    // The reply can arrive after the fragment has detached; getActivity() is then
                    // null and this callback does nothing. The other callbacks use the captured
                    // activity instead.
                    if (getActivity() == null) return;
                    if(AccountManager.getInstance().hasPscAccount()) {
                        if(AccountManager.getInstance().isUserAgreePscRemark()) {
                            ((MainActivity) activity).changeToPSCNomination();
                        } else {
                            openWarningDialog();
                        }
                    } else {
                        ((MainActivity) getActivity()).showLoginActivity(PscNominationFragment.class.getName());
                    }
                }

                @Override
                public void onPermissionDeny() {
                    String msg = activity.getString(R.string.error_not_registered_service_psc);
                    showUnregisteredErrorDialog(activity.getString(R.string.psc_container_nomination),
                            msg,
                            PscNominationFragment.class.getName());
                }

                @Override
                public void onFailure(String msg) {
                    // Reuses the not-registered dialog, with the failure message in place of the
                    // fixed text.
                    showUnregisteredErrorDialog(activity.getString(R.string.psc_container_nomination),
                            msg,
                            PscNominationFragment.class.getName());
                }
            });
        }
    }

    /**
     * Logs in to TAS with the stored company and user codes. Success opens the tractor appointment
     * page; failure shows the re-login dialog with the returned message.
     */
    private void checkTsaRight() {
        final FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MainActivity) {
            AuthenticationHelper.sendTasLoginRequest(activity,
                    new AuthenticationHelper.TasAccountInfo(
                            AccountManager.getInstance().getCompanyCode(),
                            AccountManager.getInstance().getUserCode()),
                    new AuthenticationHelper.OnRequestCompletedListener() {
                        @Override
                        public void onSuccess() {
                            ((MainActivity) activity).changeToTractorAppointment();
                        }

                        @Override
                        public void onFailure(String msg) {
                            showUnregisteredErrorDialog(activity.getResources().getString(R.string.tractor_appointment),
                                    msg,
                                    TractorAppointmentFragment.class.getName());
                        }
                    });
        }
    }

    private boolean isUsingEnglish() {
        // Only the English language id counts as English; any other id gets the other HKSPA icon.
        int appLanguage = SettingManager.getAppLanguageId(getActivity().getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE));
        return appLanguage == LocaleHelper.LANGUAGE_ID_ENGLISH;
    }
}

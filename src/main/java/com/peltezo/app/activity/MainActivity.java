/*
 * Hosts the main screen, which has three parts: a landing container whose pages are swapped
 * through one fragment back stack, a left menu shown by shifting that container sideways, and a
 * pop-up container for notification details. Pages are opened through changePage or
 * showNextFragment. changePage clears the back stack and adds one entry, while showNextFragment
 * pushes onto the existing stack. A back-stack listener refreshes account info in the landing and
 * menu fragments whenever the stack becomes empty. Push messages arrive as intent extras, at
 * creation or through onNewIntent, and select a detail fragment by message type; a target-fragment
 * extra routes to a page after login. At each creation the activity sends the user's four terminal
 * notification choices to the server, and it can start separate companion apps or offer their
 * store pages.
 */
package com.peltezo.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.MyApplication;
import com.peltezo.app.R;
import com.peltezo.app.databinding.ActivityMainBinding;
import com.peltezo.app.fragment.AnnouncementDetailFragment;
import com.peltezo.app.fragment.AnnouncementListFragment;
import com.peltezo.app.fragment.BlockYardLocationListFragment;
import com.peltezo.app.fragment.BookmarkFragment;
import com.peltezo.app.fragment.ChangeMobilePhoneNumberFragment;
import com.peltezo.app.fragment.ChangePersonalProfileFragment;
import com.peltezo.app.fragment.ContainerFragment;
import com.peltezo.app.fragment.DisclaimerFragment;
import com.peltezo.app.fragment.EmptyReturnFragment;
import com.peltezo.app.fragment.HKSPAFragment;
import com.peltezo.app.fragment.HelpFragment;
import com.peltezo.app.fragment.HotEnquiryFragment;
import com.peltezo.app.fragment.LandingFragment;
import com.peltezo.app.fragment.LeftMenuFragment;
import com.peltezo.app.fragment.MoreFragment;
import com.peltezo.app.fragment.OneportAnnouncementDetailFragment;
import com.peltezo.app.fragment.PscNominationFragment;
import com.peltezo.app.fragment.PscRemarkDialogFragment;
import com.peltezo.app.fragment.RotationZoneListFragment;
import com.peltezo.app.fragment.SettingFragment;
import com.peltezo.app.fragment.TerminalNoticeListFragment;
import com.peltezo.app.fragment.TerminalNoticeMapFragment;
import com.peltezo.app.fragment.TractorAppointmentFragment;
import com.peltezo.app.fragment.VoyageFragment;
import com.peltezo.app.manager.BadgeManager;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.util.BadgeUtils;

import org.json.JSONObject;

/**
 * Receives the PSC remark dialog's button callbacks. Agreeing is recorded in AccountManager before
 * the nomination page opens.
 */
public class MainActivity extends BaseActivity implements PscRemarkDialogFragment.OnButtonClickedListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * True while the content view is shifted right to expose the left menu. menuMove flips it, and
     * onBackPressed checks it before anything else.
     */
    private boolean isMenuOpen = false;
    /**
     * Guards menuMove against re-entry. It is set when a move starts and cleared only in the
     * animation's end callback.
     */
    private boolean isMenuMoving = false;
    private View fMenu;
    /**
     * Public so other screens can record that the menu was opened by a click. When the back stack
     * empties while this is set, the listener from getListener toggles the menu. onBackPressed
     * clears it after closing the menu.
     */
    public boolean isMenuOpenClicked = false;

    /**
     * The landing container that menuMove shifts. Its left and right margins, not its size, decide
     * whether the menu is exposed.
     */
    private View contentView;
    /**
     * Shift in pixels for the menu. onCreate sets it once to the full display width, so a display
     * 1080 pixels wide gives 1080.
     */
    private int menuMoveDistance;
    private ImageView imgShadow;

    private ActivityMainBinding binding;

    //Determine if the current activity has been overlaid
    private boolean isOverlayed = false;
    /**
     * Whether the launch intent carried the push-notification flag. It is read only in onCreate,
     * to decide whether to open the pop-up detail.
     */
    private boolean isNotice;
    private boolean destroyOnIdle = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // settings not loaded yet: load them and restart the activity
        if (SettingManager.sharedManager == null) {
            // When the settings singleton is absent, it is loaded with the application context.
            // The activity then starts a fresh copy of itself and finishes, and the return stops
            // the rest of onCreate from running in the instance that is going away.
            SettingManager.getInstance().context = getApplicationContext();
            SettingManager.getInstance().loadSetting();
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        if (destroyOnIdle) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        // BadgeManager - init
        BadgeManager.getInstance().init(this);

        // update badge on start
        BadgeUtils.updateBadge(this, false, "", null);

        // Only these two views are wired here. contentView is the view whose margins menuMove
        // changes.
        contentView = binding.fragmentLanding;
        imgShadow = binding.sidebarShadow;

        //set movement distance
        menuMoveDistance = (int) (1.0f * getWindowManager().getDefaultDisplay().getWidth());

        // The listener reacts only when the stack becomes fully empty. That is the state a Back
        // press reaches after changePage has left a single entry; see getListener.
        getSupportFragmentManager().addOnBackStackChangedListener(getListener());

        // Runs on every creation, so the server receives the current notification choices each
        // time this screen is built.
        sendUserSetting();

        //判斷是否有推播訊息
        isNotice = getIntent().getBooleanExtra("NOTIFICATION_SERVICE", false);
        // Opens the notification detail in the pop-up container before the settings-page check
        // below runs.
        if (isNotice) {
            changeToNotice();
        }

        Bundle bundle = getIntent().getExtras();
        int flags = getIntent().getFlags();
        // Opens settings only when the extra holds "1" and the activity was not relaunched from
        // the recent-apps list. The LAUNCHED_FROM_HISTORY bit is set in that case, so reopening
        // from recents with the old extra still attached leaves the default page in place instead
        // of jumping to settings again.
        if ((flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && bundle != null && "1".equals(bundle.getString(SettingManager.INTENT_EXTRA_KEY_MAIN_PAGE))) {
            changeToSetting();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so account changes made while another activity
        // was in front show up in the left menu.
        refreshLeftMenuFragmentAccount();

        // show the banner if the application asks for it
        if (((MyApplication) getApplication()).isShowBanner()) {
            // The application's banner flag is read on each resume. BannerActivity is brought
            // forward whenever the flag is true.
            changeToBanner();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because getIntent would otherwise keep returning the intent that
        // created the activity, and every read below goes through getIntent.
        setIntent(intent);

        Log.d("firebase", "receive notice");
        String contentId = getIntent().getStringExtra("ContentID");
        String messageType = getIntent().getStringExtra("MessageType");
        String terminalId = getIntent().getStringExtra("TerminalID");

        // Each known message type follows the same steps as changeToNotice: show the pop-up
        // container, clear the whole back stack, put a detail fragment in the pop-up container,
        // and record one back-stack entry so that Back removes it. A null or unknown type matches
        // no branch and leaves the screen as it was.
        if ("typhoon".equals(messageType)) {

            binding.fragmentPop.setVisibility(View.VISIBLE);
            contentId = getIntent().getStringExtra("ContentID");
            // Typhoon messages use the announcement detail fragment, marked as a pop-up, with the
            // terminal id as its sender.
            AnnouncementDetailFragment announcementDetailFragment = new AnnouncementDetailFragment();
            announcementDetailFragment.isPopUp = true;
            announcementDetailFragment.contentID = contentId;
            announcementDetailFragment.setSenderId(terminalId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_pop, announcementDetailFragment);
            transaction.addToBackStack(null);
            transaction.commit();

        } else if ("general_notice".equals(messageType)) {

            binding.fragmentPop.setVisibility(View.VISIBLE);
            // General notices carry only the content id. No sender or pop-up flag is set on this
            // fragment.
            OneportAnnouncementDetailFragment oneportAnnouncementDetailFragment = new OneportAnnouncementDetailFragment();
            oneportAnnouncementDetailFragment.setContentID(contentId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_pop, oneportAnnouncementDetailFragment);
            transaction.addToBackStack(null);
            transaction.commit();

        } else if ("terminal_notice".equals(messageType)) {

            binding.fragmentPop.setVisibility(View.VISIBLE);
            contentId = getIntent().getStringExtra("ContentID");
            // Terminal notices open on the map fragment, also marked as a pop-up with the sender
            // set.
            TerminalNoticeMapFragment terminalNoticeMapFragment = new TerminalNoticeMapFragment();
            terminalNoticeMapFragment.setPopUp(true);
            terminalNoticeMapFragment.setContentID(contentId);
            terminalNoticeMapFragment.setSenderId(terminalId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_pop, terminalNoticeMapFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }

        // The same key that showLoginActivity puts in its extras, holding a fragment class name.
        // Names are compared case-insensitively against full class names, and a name that matches
        // none of them does nothing.
        String targetFragment = getIntent().getStringExtra(LoginActivity.KEY_TARGET_FRAGMENT);
        if (targetFragment != null) {
            if (targetFragment.equalsIgnoreCase(PscNominationFragment.class.getName())) {
                changeToPSCNomination();
            } else if (targetFragment.equalsIgnoreCase(TractorAppointmentFragment.class.getName())) {
                changeToTractorAppointment();
            } else if (targetFragment.equalsIgnoreCase(ChangePersonalProfileFragment.class.getName())) {
                // Closes the menu first if it is open, so the profile page appears with the
                // content view back at its normal position.
                if (isMenuOpen) {
                    menuMove();
                }
                changeToChangePersonalProfile();
            } else if (targetFragment.equalsIgnoreCase(LandingFragment.class.getName())) {
                changeToMain();
            } else if (targetFragment.equalsIgnoreCase(ChangeMobilePhoneNumberFragment.class.getName())) {
                // Unlike the other targets, this page is pushed on top of the current stack
                // instead of replacing it, so Back returns to the page below.
                Fragment fragment = new ChangeMobilePhoneNumberFragment();
                showNextFragment(fragment);
            }
        }
    }

    public void sendUserSetting() {
        // Each of the four terminal notification settings, indexes 0 to 3, becomes 1 or 0 in the
        // URL. For example, on, off, off, on becomes 1, 0, 0, 1.
        String registerTokenUrl = NetworkSetting.updateUserSetting(
                (SettingManager.getInstance().getTerminalNotify(0) ? 1 : 0),
                (SettingManager.getInstance().getTerminalNotify(1) ? 1 : 0),
                (SettingManager.getInstance().getTerminalNotify(2) ? 1 : 0),
                (SettingManager.getInstance().getTerminalNotify(3) ? 1 : 0),
                MainActivity.this);

        Log.d(TAG, "url = " + registerTokenUrl);

        // A GET request with no body. Neither the reply nor an error is acted on here.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, registerTokenUrl, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        // Uses the app's own socket timeout together with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(NetworkSetting.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the shared Volley queue, so this method returns at once and the network call
        // runs off the main thread.
        VolleyRequestManager.getInstance(MainActivity.this).addToRequestQueue(jsonObjectRequest);
    }


    @Override
    protected void onPause() {
        // Closes any dialog fragment shown through DialogHelper before super.onPause runs.
        DialogHelper.dismissDialogFragment(MainActivity.this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyOnIdle = true;
    }

    @Override
    public void onBackPressed() {
        // With the menu open, Back closes the menu and also pops one back-stack entry.
        // popBackStack is asynchronous and isMenuOpenClicked is cleared right after it. So when
        // the listener later sees an empty stack, the flag is already false and the menu is not
        // moved a second time.
        if (isMenuOpen) {
            menuMove();
            back();
            isMenuOpenClicked = false;
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            back();
        } else {

            // With nothing left to pop and the menu closed, Back leaves the activity.
            finish();


        }
    }

    public void back() {
        // Pops one entry asynchronously. If that empties the stack, the listener from getListener
        // refreshes account info.
        getSupportFragmentManager().popBackStack();
    }

    /*
     * 主介面跳轉由此開始
     *
     */

    //換頁
    //所有換頁的event 都需在此方法內執行
    public void changePage(Fragment newFragment) {
        isOverlayed = false;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Clears the whole back stack, then replaces the landing container and adds one entry.
        // Pending operations run in order, so afterwards the stack holds only this page, and one
        // Back press returns to the empty-stack state. Each changeTo page method that shows a
        // fragment in the landing container goes through here.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_landing, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void changeToMain() {
        isOverlayed = false;

        // Clears every entry only when the landing container holds a fragment. Emptying the stack
        // also fires the listener's account refresh.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_landing) != null) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    //more
    public void changeToMore() {
        // This and the changeTo methods below each build a new fragment instance and hand it to
        // changePage, so a repeated call shows a fresh page instead of reusing the previous one.
        Fragment newFragment = new MoreFragment();
        changePage(newFragment);
    }

    //disclaimer
    public void changeToDisclaimer() {
        Fragment newFragment = new DisclaimerFragment();
        changePage(newFragment);
    }

    //help
    public void changeToHelp() {
        Fragment newFragment = new HelpFragment();
        changePage(newFragment);
    }

    //setting
    public void changeToSetting() {
        Fragment newFragment = new SettingFragment();
        changePage(newFragment);
    }

    public void changeToChangePersonalProfile() {
        Fragment newFragment = new ChangePersonalProfileFragment();
        changePage(newFragment);
    }

    //bookmark
    public void changeToBookmark() {
        Fragment newFragment = new BookmarkFragment();
        changePage(newFragment);
    }

    //公告訊息
    public void changeToAnnouncement() {
        Fragment newFragment = new AnnouncementListFragment();
        changePage(newFragment);
    }

    //空箱櫃位查詢
    public void changeToEmptyReturn() {
        Fragment newFragment = new EmptyReturnFragment();
        changePage(newFragment);
    }

    //Tractor Appointment
    public void changeToTractorAppointment() {
        Fragment newFragment = new TractorAppointmentFragment();
        changePage(newFragment);
    }

    //輪換堆場 Rotation Zone
    public void changeToRotationZone() {
        Fragment newFragment = new RotationZoneListFragment();
        changePage(newFragment);
    }

    //block yard location
    public void changeToBlockYardLocation() {
        Fragment newFragment = new BlockYardLocationListFragment();
        changePage(newFragment);
    }

    //Terminal Notice
    public void changeToTerminalNotice() {
        Fragment newFragment = new TerminalNoticeListFragment();
        changePage(newFragment);
    }

    //Voyage Schedule
    public void changeToVoyageSchedule() {
        Fragment newFragment = new VoyageFragment();
        changePage(newFragment);
    }

    //Container Detail
    public void changeToContainerDetail() {
        Fragment newFragment = new ContainerFragment();
        changePage(newFragment);
    }

    //Hot Enquiry
    public void changeToHotEnquiry() {
        Fragment newFragment = new HotEnquiryFragment();
        changePage(newFragment);
    }

    //PSC Nomination
    public void changeToPSCNomination() {
        Fragment newFragment = new PscNominationFragment();
        changePage(newFragment);
    }

    @Override
    public void onNextStepClicked() {
        // Stores the agreement first, then opens the nomination page through changePage. Declining
        // has no effect here.
        AccountManager.getInstance().setAgreePscRemark(true);
        changeToPSCNomination();
    }

    @Override
    public void onNotAgreeClicked() {
    }

    //HKSPA
    public void changeToHkspa() {
        Fragment newFragment = new HKSPAFragment();
        changePage(newFragment);
    }

    //跳轉到Barge
    public void changeToHKiportBarge() {
        // A null launch intent means no app with that package is installed. That case leads to the
        // store prompt in the else branch.
        Intent i = getPackageManager().getLaunchIntentForPackage("com.peltezo.barge");
        if (i != null) {
            // Company code, user code and password are added as extras only when a TAS account
            // exists. Otherwise the app is started without them.
            if (AccountManager.getInstance().hasTasAccount()) {
                i.putExtra("companyCode", AccountManager.getInstance().getCompanyCode());
                i.putExtra("userCode", AccountManager.getInstance().getUserCode());
                i.putExtra("password", AccountManager.getInstance().getPassword());
            }
            startActivity(i);
        } else {
            // Asks whether to open the store listing. Yes starts a view intent for the listing
            // page; cancel only closes the dialog.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.connect_to_google_play));
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            //add FLAG_...
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.peltezo.barge"));
                            startActivity(intent);
                        }
                    });

            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), null);

            alertDialogBuilder.show();
        }
    }

    //跳轉到CMS
    public void changeToHKiportCms() {
        Intent i = getPackageManager().getLaunchIntentForPackage("com.peltezo.cms");

        if (i != null) {
            // Starts the other app in a new task rather than in this activity's task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (AccountManager.getInstance().hasTasAccount()) {
                i.putExtra("companyCode", AccountManager.getInstance().getCompanyCode());
                i.putExtra("userCode", AccountManager.getInstance().getUserCode());
                i.putExtra("password", AccountManager.getInstance().getPassword());
            }
            startActivity(i);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.connect_to_google_play));
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            //add FLAG_...
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.peltezo.cms"));
                            startActivity(intent);
                        }
                    });

            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), null);

            alertDialogBuilder.show();
        }
    }

    //跳轉到HKiport e-Gate
    public void changeToHKiportEGate() {

        // Looks up the launch intent once to test whether the app is installed, and again inside
        // the branch to start it.
        boolean isEroInstalled = (getPackageManager().getLaunchIntentForPackage("com.peltezo.ero") != null);

        if (isEroInstalled) {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.peltezo.ero");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (AccountManager.getInstance().hasTasAccount()) {
                i.putExtra("companyCode", AccountManager.getInstance().getCompanyCode());
                i.putExtra("userCode", AccountManager.getInstance().getUserCode());
                i.putExtra("password", AccountManager.getInstance().getPassword());
            }
            startActivity(i);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.connect_to_google_play));
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            //add FLAG_...
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.peltezo.ero"));
                            startActivity(intent);
                        }
                    });

            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), null);

            alertDialogBuilder.show();
        }
    }

    //把新的Fragment Add into stack
    public void showNextFragment(Fragment newFragment) {

        // Unlike changePage, this does not clear the stack. Each call adds one entry, and Back
        // steps back through them using the pop animations.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        transaction.replace(R.id.fragment_landing, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    //切換至廣告banner
    public void changeToBanner() {
        Intent intent = new Intent(MainActivity.this, BannerActivity.class);
        // REORDER_TO_FRONT brings an existing BannerActivity in this task forward instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        // The entering screen uses the pop_up animation, and 0 gives no exit animation for this
        // screen.
        overridePendingTransition(R.anim.pop_up, 0);
    }

    //左右選單動畫
    public void menuMove() {

        // Ignores calls made while a move is still pending. The flag is cleared in onAnimationEnd.
        if (isMenuMoving) {
            return;
        }
        isMenuMoving = true;

        if (isMenuOpen) {
            //close the MENU

            isMenuOpen = false;

            // Closing resets both margins to 0, which puts the content view back over the full
            // width.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            contentView.setLayoutParams(layoutParams);

            // Drawing starts at the old offset and moves to 0, but with duration 0 the view jumps
            // straight to its new place. The listener is still needed because it is the only place
            // isMenuMoving is cleared.
            TranslateAnimation animation = new TranslateAnimation(menuMoveDistance, 0, 0, 0);
            animation.setDuration(0);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    isMenuMoving = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

            });
            contentView.startAnimation(animation);


        } else {
            // open the MENU
            isMenuOpen = true;


            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
            // Opening moves the view right by menuMoveDistance and sets a matching negative right
            // margin so the view keeps its full width. On a display 1080 pixels wide the margins
            // become 1080 and -1080, pushing the content fully off screen.
            layoutParams.leftMargin = menuMoveDistance;
            layoutParams.rightMargin = -menuMoveDistance;
            contentView.setLayoutParams(layoutParams);

            // Drawn from -menuMoveDistance relative to the new layout, which is its old place,
            // toward 0. Duration 0 makes the move instant.
            TranslateAnimation animation = new TranslateAnimation(-menuMoveDistance, 0, 0, 0);
            animation.setDuration(0);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    isMenuMoving = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

            });
            contentView.startAnimation(animation);

        }

    }

    private FragmentManager.OnBackStackChangedListener getListener() {
        FragmentManager.OnBackStackChangedListener result = new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                FragmentManager manager = getSupportFragmentManager();

                // Only a fully empty stack counts, meaning the landing content is showing again.
                // Account info is then refreshed in the landing and menu fragments, and the menu
                // is toggled if it had been opened by a click.
                if (manager.getBackStackEntryCount() == 0) {

                    refreshLandingFragmentAccount();
                    refreshLeftMenuFragmentAccount();

                    if (isMenuOpenClicked) {
                        menuMove();
                    }
                }
            }
        };

        return result;
    }

    /**
     * Routes the launch intent the same way onNewIntent routes a new one: three message types each
     * put a pop-up detail fragment on a cleared stack, and any other type does nothing.
     */
    private void changeToNotice() {
        String contentId = getIntent().getStringExtra("ContentID");
        String messageType = getIntent().getStringExtra("MessageType");
        String terminalId = getIntent().getStringExtra("TerminalID");

        if ("typhoon".equals(messageType)) {
            binding.fragmentPop.setVisibility(View.VISIBLE);
            contentId = getIntent().getStringExtra("ContentID");
            AnnouncementDetailFragment announcementDetailFragment = new AnnouncementDetailFragment();

            announcementDetailFragment.isPopUp = true;
            announcementDetailFragment.contentID = contentId;
            announcementDetailFragment.setSenderId(terminalId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_pop, announcementDetailFragment);
            transaction.addToBackStack(null);
            transaction.commit();

        } else if ("general_notice".equals(messageType)) {

            binding.fragmentPop.setVisibility(View.VISIBLE);
            OneportAnnouncementDetailFragment oneportAnnouncementDetailFragment = new OneportAnnouncementDetailFragment();
            oneportAnnouncementDetailFragment.setContentID(contentId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_pop, oneportAnnouncementDetailFragment);
            transaction.addToBackStack(null);
            transaction.commit();

        } else if ("terminal_notice".equals(messageType)) {

            findViewById(R.id.fragment_pop).setVisibility(View.VISIBLE);
            contentId = getIntent().getStringExtra("ContentID");
            TerminalNoticeMapFragment terminalNoticeMapFragment = new TerminalNoticeMapFragment();
            terminalNoticeMapFragment.setPopUp(true);
            terminalNoticeMapFragment.setContentID(contentId);
            terminalNoticeMapFragment.setSenderId(terminalId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_pop, terminalNoticeMapFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public void refreshLeftMenuFragmentAccount() {
        // Casts whatever fragment sits in the left-menu container to LeftMenuFragment. The result
        // is null when nothing is attached yet, and then nothing is refreshed.
        LeftMenuFragment fragment = (LeftMenuFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_left_menu);
        if (fragment != null) {
            fragment.refreshAccountInfo();
        }
    }

    public void refreshLandingFragmentAccount() {
        // Does the same for the landing container. It is called from the back-stack listener once
        // the stack is empty, and from nowhere else in this activity.
        LandingFragment fragment = (LandingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_landing);
        if (fragment != null) {
            fragment.refreshAccountInfo();
        }
    }

    public void showLoginActivity(String targetFragment) {
        // The target name travels under KEY_TARGET_FRAGMENT, the key onNewIntent reads to choose a
        // page when this activity is brought back to the front.
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        Bundle bundle = new Bundle();
        bundle.putString(LoginActivity.KEY_TARGET_FRAGMENT, targetFragment);
        intent.putExtras(bundle);

        startActivity(intent);
        overridePendingTransition(R.anim.pop_up, 0);
    }

    public void showLoginActivityWithErrorMessage(String targetFragment, String errorMessage) {
        // Same as showLoginActivity, plus an error message under KEY_ERROR_MESSAGE for the login
        // screen.
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        Bundle bundle = new Bundle();
        bundle.putString(LoginActivity.KEY_TARGET_FRAGMENT, targetFragment);
        bundle.putString(LoginActivity.KEY_ERROR_MESSAGE, errorMessage);
        intent.putExtras(bundle);

        startActivity(intent);
        overridePendingTransition(R.anim.pop_up, 0);
    }
}

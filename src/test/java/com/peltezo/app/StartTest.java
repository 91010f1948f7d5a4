/*
 * Runs the app's start under Robolectric against the JSON data held by AppRunner.SERVICE and
 * checks what a user would get: landing menus and unread counters, the general notice, update
 * offers and other dialogs, banner pages, and activities started or finished. Most tests first
 * edit that data, or swap one of its actions through answering, and only then build an activity,
 * so the requests the activity makes at start read the edited values. Results appear only after
 * the service answers, so checks follow AppRunner's waits for a dialog, a started activity or a
 * condition rather than setup alone.
 */
package com.peltezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltezo.app.activity.BannerActivity;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.activity.ProfileActivity;
import com.peltezo.app.activity.SplashActivity;
import com.peltezo.app.manager.BadgeManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.stub.PortServiceStub;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Map;

public class StartTest extends AppTest {

    @Test
    public void launcherEndsOnTheLandingPageWithItsMenus() {
        MainActivity main = AppRunner.launch();

        // items counts the adapter's items, not the rows on screen, so these numbers hold whether
        // or not every row has been laid out.
        assertEquals(4, items(main, R.id.hotEnquiryListViewMenu));
        assertEquals(2, items(main, R.id.terminalServiceListViewMenu));
        assertEquals(5, items(main, R.id.terminalInfoListViewMenu));
        assertEquals(5, items(main, R.id.appIconListView));
        assertTrue(AppRunner.texts(main.findViewById(R.id.fragment_landing)).contains(main.getString(R.string.landing_menu1)));
    }

    @Test
    public void landingCountsTheUnreadMessagesLessThoseAlreadyRead() {
        // The push record is added before launch, so the counts made at start already take it into
        // account.
        BadgeManager.getInstance().addPushRecord(RuntimeEnvironment.getApplication(), 1, "msgId", "103");

        MainActivity main = AppRunner.launch();

        assertEquals("2", counter(main, 0));
        assertEquals("3", counter(main, 1));
        // The badge must be the first broadcast sent, or get(0) reads another intent; its count of
        // 5 is the two counters above, 2 + 3.
        Intent badge = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(5, badge.getIntExtra("badge_count", -1));
    }

    @Test
    public void aCurrentGeneralNoticeShowsAtStartAndReadGoesOn() throws Exception {
        JSONObject notice = AppRunner.SERVICE.data().getJSONArray("generalNotices").getJSONObject(0);
        // From yesterday to tomorrow puts today inside the notice's range on whatever day the test
        // runs.
        notice.put("From", LocalDate.now().minusDays(1).toString()).put("To", LocalDate.now().plusDays(1).toString());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = waitForNotice(splash);

        assertEquals(notice.getJSONObject("Message").getString("2"), content.getText().toString());
        splash.findViewById(R.id.txt_read).performClick();
        assertEquals(MainActivity.class.getName(), AppRunner.waitForStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutACurrentNoticeTheSplashGoesStraightOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the default data the first dialog after the splash's setup is the not-supported
        // message rather than a notice, and the absent fragment_pop confirms no notice was shown.
        AlertDialog dialog = AppRunner.waitForDialog();

        assertEquals(splash.getString(R.string.error_not_support_google_service), shadowOf(dialog).getMessage().toString());
        assertNull(splash.findViewById(R.id.fragment_pop));
    }

    @Test
    public void theServiceNotAnsweringStillReachesTheLandingPage() {
        // The service stays silent, so the landing page has to come up without any answer.
        AppRunner.SERVICE.setAnswering(false);

        MainActivity main = AppRunner.launch();

        // findViewById on the list returns the first item_counter in its tree, so this checks that
        // the first bound row's counter is hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.terminalInfoListViewMenu).findViewById(R.id.item_counter).getVisibility());
    }

    @Test
    public void startSendsTheDeviceNotifyFlags() {
        AppRunner.launch();

        // devices is read once, so the wait only sees an entry added to this same object; if the
        // key is absent, optJSONObject gives null and the lambda throws.
        JSONObject devices = AppRunner.SERVICE.data().optJSONObject("devices");
        AppRunner.waitFor("the user setting", () -> devices.has("do_not_support_google_service"));
        // The entry's key is the same string that aPushTokenThatComesLateStillLeadsOn sets as the
        // registration id.
        assertEquals("1", devices.optJSONObject("do_not_support_google_service").optString("HITNotify"));
    }

    @Test
    public void aVersionBelowTheMinimumMustUpdateFromTheStore() throws Exception {
        // The minimum is raised before MainActivity is built, so the version check it makes at
        // start reads the new value.
        AppRunner.SERVICE.data().getJSONObject("versions").put("minimum", "6.20");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = AppRunner.waitForDialog();
        assertEquals(main.getString(R.string.need_update), shadowOf(dialog).getMessage().toString());
        AppRunner.press(dialog, AlertDialog.BUTTON_POSITIVE);

        // Setup also starts BannerActivity, as
        // theBannerShowsItsPageAndReturnsOnlyAfterTheBackground shows, so started intents are
        // skipped until the ACTION_VIEW one; if none comes, store ends null and the next line
        // throws.
        Intent store = shadowOf(main).getNextStartedActivity();
        while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) {
            store = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("https://play.google.com/store/apps/details?id=com.peltezo.app", store.getDataString());
    }

    @Test
    public void aNewerStoreVersionIsOfferedOnce() throws Exception {
        // The latest and the store version are set to the same value, which the offer's message
        // must then show.
        AppRunner.SERVICE.data().getJSONObject("versions").put("latest", "6.18");
        AppRunner.SERVICE.data().getJSONObject("store").put("version", "6.18");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = AppRunner.waitForDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("6.18"));
        AppRunner.press(dialog, AlertDialog.BUTTON_NEGATIVE);

        // Pausing and resuming runs the resume path again, where a repeated offer would show;
        // since the offer was declined with the negative button, no dialog may follow.
        controller.pause().resume();
        AppRunner.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theBannerShowsItsPageAndReturnsOnlyAfterTheBackground() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The first activity MainActivity starts after setup is the banner, and its intent is
        // reused to build the banner itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), intent.getComponent().getClassName());

        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
        View close = banner.findViewById(R.id.btn_close);
        // The close button's visibility is the sign waited for before the page's URL is read.
        AppRunner.waitFor("the information page", () -> close.getVisibility() == View.VISIBLE);
        WebView page = banner.findViewById(R.id.webview_banner);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/banner/trucker_information.html"));
        close.performClick();
        assertTrue(banner.isFinishing());

        // A pause and resume alone must start nothing; only the full stop, restart and start
        // cycle, as when the app goes to the background, brings the banner back.
        controller.pause().resume();
        assertNull(shadowOf(main).getNextStartedActivity());
        controller.pause().stop().restart().start().resume();
        assertEquals(BannerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheInformationNoticeOffTheErrorPageIsTheLastBanner() throws Exception {
        JSONObject data = AppRunner.SERVICE.data();
        // NoticeErrorUrlTrucker 1 with NoticeInfoUrlTrucker 0 makes the banner load
        // trucker_error.html instead of the information page, as the URL check below shows.
        data.put("serverSetting", new JSONObject().put("NoticeErrorUrlTrucker", 1).put("NoticeInfoUrlTrucker", 0));
        data.getJSONObject("bannerPages").put("trucker_error.html", "<html><body>Systems down</body></html>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class);

        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
        View close = banner.findViewById(R.id.btn_close);
        AppRunner.waitFor("the error page", () -> close.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf((WebView) banner.findViewById(R.id.webview_banner)).getLastLoadedUrl().endsWith("/banner/trucker_error.html"));
        close.performClick();
        assertTrue(banner.isFinishing());

        // With the error page emptied, a banner built from the same intent must finish by itself,
        // without a close press.
        data.getJSONObject("bannerPages").put("trucker_error.html", "");
        BannerActivity unanswered = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
        AppRunner.waitFor("the banner's end", unanswered::isFinishing);
    }

    @Test
    public void unreadIdsWithoutTheirKeysStillLeadOn() throws Exception {
        // AllPushMessageId comes back as an empty object, so the ids' keys are absent; the splash
        // must still reach MainActivity.
        answering("getAllPushMessageId", new JSONObject().put("AllPushMessageId", new JSONObject()), () -> {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // A dialog still comes first and must be accepted before the splash goes on.
            AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);
            assertEquals(MainActivity.class.getName(), AppRunner.waitForStarted(splash).getComponent().getClassName());
        });
    }

    @Test
    public void aGeneralNoticeWithoutItsStatusStillLeadsOn() throws Exception {
        // IportGeneralNotice comes back as an empty object, without its status; the splash must
        // still go on to MainActivity.
        answering("getGeneralNotice", new JSONObject().put("IportGeneralNotice", new JSONObject()), () -> {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);
            assertEquals(MainActivity.class.getName(), AppRunner.waitForStarted(splash).getComponent().getClassName());

            // ProfileActivity is built while the empty answer is still in place; it too has to
            // start MainActivity and finish.
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), AppRunner.waitForStarted(profile).getComponent().getClassName());
            assertTrue(profile.isFinishing());
        });
    }

    @Test
    public void aPushTokenThatComesLateStillLeadsOn() {
        // The id is set to empty first and only given a value after the splash has begun to wait.
        SettingManager.getInstance().setRegId("");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences prefs = splash.getSharedPreferences("OnePortPREFS", Context.MODE_PRIVATE);
        // mListeners is the private listener map of the preferences object, read by reflection; a
        // non-empty map shows the splash has registered its change listener.
        AppRunner.waitFor("the wait for the token", () -> !((Map<?, ?>) ReflectionHelpers.getField(prefs, "mListeners")).isEmpty());
        // Android holds preference change listeners only weakly, so a collection here checks that
        // the splash keeps a strong reference and can still hear the later change.
        System.gc();

        SettingManager.getInstance().setRegId("do_not_support_google_service");
        AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), AppRunner.waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void backBeforeTheServerSettingArrivesWaitsForTheBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class);
        // Only create() runs, so back is pressed before the activity is started or resumed.
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, intent).create().get();
        banner.onBackPressed();

        View close = banner.findViewById(R.id.btn_close);
        AppRunner.waitFor("the information page", () -> close.getVisibility() == View.VISIBLE);
        // Back must not have ended the banner: it stays open and goes on to show the information
        // page.
        assertFalse(banner.isFinishing());
    }

    @Test
    public void theLandingPageUnderAnotherPageOutlivesTwoRecreations() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppRunner.closeBanner(controller.get());
        controller.get().changeToSetting();
        // Two recreations in a row rebuild the activity each time; back must then bring the
        // landing page into the newest activity.
        controller.recreate();
        MainActivity main = controller.recreate().get();
        main.onBackPressed();
        AppRunner.waitFor("the landing page", () -> main.findViewById(R.id.terminalInfoListViewMenu) != null);
    }

    private static int items(MainActivity main, int id) {
        // getAdapter gives null for a list with no adapter, which makes this throw.
        return ((RecyclerView) AppRunner.find(main, id)).getAdapter().getItemCount();
    }

    private static String counter(MainActivity main, int position) {
        RecyclerView list = AppRunner.find(main, R.id.terminalInfoListViewMenu);
        // findViewHolderForAdapterPosition gives null for a position with no bound row, so only
        // rows already laid out can be read.
        TextView counter = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_counter);
        return counter.getVisibility() == View.VISIBLE ? counter.getText().toString() : "";
    }

    /** Runs with the stand-in answering this action with a fixed object, as a server lacking its keys would. */
    private static void answering(String action, JSONObject answer, Runnable run) {
        // actions is a private map of the service, swapped by reflection; put returns the action
        // it replaces so finally can put it back even when run throws, keeping the fixed answer
        // out of later tests that use the static AppRunner.SERVICE.
        Map<String, PortServiceStub.Action> actions = ReflectionHelpers.getField(AppRunner.SERVICE, "actions");
        PortServiceStub.Action shipped = actions.put(action, query -> answer);
        try {
            run.run();
        } finally {
            actions.put(action, shipped);
        }
    }

    private static TextView waitForNotice(SplashActivity splash) {
        // Both a visible pop and non-empty content are required before the text is compared.
        AppRunner.waitFor("the general notice", () -> {
            View pop = splash.findViewById(R.id.fragment_pop);
            TextView content = splash.findViewById(R.id.txt_content);
            return pop != null && pop.getVisibility() == View.VISIBLE && content != null && content.length() > 0;
        });
        return splash.findViewById(R.id.txt_content);
    }
}

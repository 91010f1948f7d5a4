/*
 * Drives notices, announcements, rotation zone and block yard screens, and push messages through a
 * launched MainActivity, and checks each result against the records in AppRunner.SERVICE.data().
 * Most tests open a landing menu item with openLanding or openList, click rows or buttons, and
 * wait with waitForScreen until a given fragment type fills the landing or pop container. The push
 * helper hands a data message to CloudFirebaseMessagingService. It returns the content intent of
 * the posted notification, which the tests then use to cold start the activity or to deliver to a
 * running one. Counters, row styles and the last broadcast badge check read state, while the
 * leaving tests check that nothing breaks when a request fails after the user has gone.
 */
package com.peltezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.firebase.messaging.RemoteMessage;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.database.SQLiteHelper;
import com.peltezo.app.firebase.CloudFirebaseMessagingService;
import com.peltezo.app.fragment.AnnouncementDetailFragment;
import com.peltezo.app.fragment.BlockYardLocationMapFragment;
import com.peltezo.app.fragment.OneportAnnouncementDetailFragment;
import com.peltezo.app.fragment.RotationZoneDetailFragment;
import com.peltezo.app.fragment.RotationZoneMapFragment;
import com.peltezo.app.fragment.TerminalNoticeMapFragment;
import com.peltezo.app.fragment.TerminalNoticeNoticeFragment;
import com.peltezo.app.manager.BadgeManager;
import com.peltezo.app.setting.SettingManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

public class NoticeTest extends AppTest {
    /**
     * Adapter positions of the items in the landing menu RecyclerView terminalInfoListViewMenu,
     * passed to openLanding, openList and counter.
     */
    private static final int ANNOUNCEMENT = 0, TERMINAL_NOTICE = 1, ROTATION_ZONE = 2, BLOCK_YARD = 3;

    @Test
    public void announcementsListUnreadInBoldAndReadingOneLowersTheCounterAndBadge() throws Exception {
        // The push record is stored before launch, so the app starts with it already present, and
        // the counter is then expected to show "2".
        BadgeManager.getInstance().addPushRecord(RuntimeEnvironment.getApplication(), SQLiteHelper.TABLE_PUSH_RECORD_TYPE_ANNOUNCEMENT, "msgId", "101");
        MainActivity main = AppRunner.launch();
        assertEquals("2", counter(main, ANNOUNCEMENT));

        ListView list = openList(main, ANNOUNCEMENT, R.id.lv_announcement);
        JSONObject latest = announcement(0);
        assertEquals(latest.getString("ContentChi"), rowText(list, 0));
        // Row 0 must be bold and row 2 normal. rowStyle builds each row fresh from the adapter, so
        // the check follows the adapter's current data.
        assertEquals(Typeface.BOLD, rowStyle(list, 0));
        assertEquals(Typeface.NORMAL, rowStyle(list, 2));

        // The click passes a null row view with position 0 and id 0; only the position picks the
        // announcement.
        list.performItemClick(null, 0, 0);
        AnnouncementDetailFragment detail = waitForScreen(main, R.id.fragment_landing, AnnouncementDetailFragment.class);
        assertEquals(latest.getString("ContentChi"), text(detail, R.id.txt_content));
        // The badge is checked only once the stored announcement count has reached 1. lastBadge
        // reads whichever broadcast came last.
        AppRunner.waitFor("the counts", () -> SettingManager.getInstance().getAnnouncementBadge() == 1);
        assertEquals(4, lastBadge());

        main.changeToMain();
        // counter returns null until the landing menu's view holder exists again, and
        // "1".equals(null) is false, so the wait keeps polling instead of failing.
        AppRunner.waitFor("the landing page", () -> "1".equals(counter(main, ANNOUNCEMENT)));
    }

    @Test
    public void terminalNoticesOpenTheTextWithItsImageLinkOrTheImageAndLowerTheCounter() throws Exception {
        MainActivity main = AppRunner.launch();
        assertEquals("3", counter(main, TERMINAL_NOTICE));
        ListView list = openList(main, TERMINAL_NOTICE, R.id.lv_terminalNotice);
        // With no language set, the intro text is read from the "2" key of the notice's Intro
        // object.
        assertEquals(notice(1).getJSONObject("Intro").getString("2"), rowText(list, 1));

        list.performItemClick(null, 1, 0);
        TerminalNoticeMapFragment text = waitForScreen(main, R.id.fragment_landing, TerminalNoticeMapFragment.class);
        assertEquals(notice(1).getJSONObject("Message").getString("2"), text(text, R.id.txt_content));
        // A raw down/up touch pair is sent instead of performClick, so handlers listening for
        // touch events also see the tap.
        tap(text.getView().findViewById(R.id.imageViewTerminalNotice));
        assertImage(waitForScreen(main, R.id.fragment_landing, TerminalNoticeNoticeFragment.class), "/img/notice55.png");

        // Two back presses leave the image screen and then the text screen, before the list is
        // opened again.
        main.onBackPressed();
        main.onBackPressed();
        list = openList(main, TERMINAL_NOTICE, R.id.lv_terminalNotice);
        assertEquals(Typeface.NORMAL, rowStyle(list, 1));
        // Row 0 leads straight to the image screen, unlike row 1, which shows its text first.
        list.performItemClick(null, 0, 0);
        assertImage(waitForScreen(main, R.id.fragment_landing, TerminalNoticeNoticeFragment.class), "/img/notice56.png");
        AppRunner.waitFor("the counts", () -> SettingManager.getInstance().getTerminalBadge() == 1);
        assertEquals(4, lastBadge());
    }

    @Test
    public void eachRotationZoneButtonOpensItsZoneTextOrItsImage() {
        MainActivity main = AppRunner.launch();
        // buttons and images must stay the same length and in matching order, because index i
        // pairs them.
        int[] buttons = {R.id.rotationZoneBtn_HIT4, R.id.rotationZoneBtn_HIT9, R.id.rotationZoneBtn_MTL125, R.id.rotationZoneBtn_MTL9};
        String[] images = {"/img/rotation_hit4.png", "/img/rotation_hit9.png", "/img/rotation_t125.png", "/img/rotation_t9.png"};
        for (int i = 0; i < buttons.length; i++) {
            // Each round returns to the landing page first, because the previous round left the
            // app on an image screen.
            openLanding(main, ROTATION_ZONE);
            // The HIT4 button is used as the sign that the whole button layout has been inflated.
            AppRunner.waitFor("the zone buttons", () -> main.findViewById(R.id.rotationZoneBtn_HIT4) != null);
            main.findViewById(buttons[i]).performClick();
            // The even indices (0 for HIT4, 2 for MTL125) first show a zone text screen whose
            // image must be clicked; the odd ones open the image screen directly. Index 0 expects
            // the HIT prefix and index 2 the MTL prefix.
            if (i % 2 == 0) {
                RotationZoneMapFragment zone = waitForScreen(main, R.id.fragment_landing, RotationZoneMapFragment.class);
                assertTrue(text(zone, R.id.txtRotationZoneResult).startsWith(i == 0 ? "A區" : "C區"));
                assertTrue(text(zone, R.id.txtTerminalLocation).startsWith(i == 0 ? "HIT" : "MTL"));
                zone.getView().findViewById(R.id.imageViewRotationZone).performClick();
            }
            assertImage(waitForScreen(main, R.id.fragment_landing, RotationZoneDetailFragment.class), images[i]);
        }
    }

    @Test
    public void eachBlockYardButtonOpensItsYardsImage() {
        MainActivity main = AppRunner.launch();
        int[] buttons = {R.id.blockYardBtn_HIT4, R.id.blockYardBtn_HIT9, R.id.blockYardBtn_MTL125, R.id.blockYardBtn_MTL9,
                R.id.blockYardBtn_CHT, R.id.blockYardBtn_ACT};
        // Each key completes the expected path; for example, i = 4 gives "/img/yard_cht.png".
        String[] images = {"hit4", "hit9", "t125", "t9", "cht", "act"};
        for (int i = 0; i < buttons.length; i++) {
            openLanding(main, BLOCK_YARD);
            AppRunner.waitFor("the yard buttons", () -> main.findViewById(R.id.blockYardBtn_HIT4) != null);
            main.findViewById(buttons[i]).performClick();
            assertImage(waitForScreen(main, R.id.fragment_landing, BlockYardLocationMapFragment.class), "/img/yard_" + images[i] + ".png");
        }
    }

    @Test
    public void aFailedZoneOrYardAnswerAfterTheUserLeftChangesNothing() {
        MainActivity main = AppRunner.launch();
        int[] lists = {ROTATION_ZONE, BLOCK_YARD};
        int[] buttons = {R.id.rotationZoneBtn_HIT4, R.id.blockYardBtn_HIT4};
        for (int i = 0; i < lists.length; i++) {
            // The button id is copied into a local that is never reassigned, so the lambda below
            // can capture it.
            int button = buttons[i];
            openLanding(main, lists[i]);
            AppRunner.waitFor("the buttons", () -> main.findViewById(button) != null);
            // Answers are switched off so the click's request fails, and leaveBeforeTheAnswer then
            // takes the user away first. Answers are switched back on so the next round's landing
            // page can load.
            AppRunner.SERVICE.setAnswering(false);
            main.findViewById(button).performClick();
            AppRunner.leaveBeforeTheAnswer(main);
            AppRunner.SERVICE.setAnswering(true);
        }
    }

    @Test
    public void aTyphoonPushOpensItsAnnouncementInAColdStartedAppAndMarksItRead() throws Exception {
        // The notification's content intent, built by the app, is used to cold start the activity.
        // The announcement is expected in the pop container, not the landing one.
        Intent intent = push("m1", "typhoon", "0", "102");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AnnouncementDetailFragment detail = waitForScreen(main, R.id.fragment_pop, AnnouncementDetailFragment.class);
        // The wait repeats until the fragment's text matches the second announcement's
        // default-language content.
        AppRunner.waitFor("the announcement", () -> announcement(1).optString("ContentChi").equals(text(detail, R.id.txt_content)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_pop).getVisibility());
        AppRunner.waitFor("the landing counter", () -> "2".equals(counter(main, ANNOUNCEMENT)));
    }

    @Test
    public void terminalAndGeneralNoticePushesOpenInTheRunningApp() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // newIntent delivers the push intent to the activity that is already running. With
        // terminal id "1", notice 55 opens on its text screen, while id "3" and notice 56 open
        // straight on the image.
        controller.newIntent(push("m1", "terminal_notice", "1", "55"));
        TerminalNoticeMapFragment text = waitForScreen(main, R.id.fragment_pop, TerminalNoticeMapFragment.class);
        AppRunner.waitFor("the notice", () -> notice(1).optJSONObject("Message").optString("2").equals(text(text, R.id.txt_content)));
        AppRunner.waitFor("the landing counter", () -> "2".equals(counter(main, TERMINAL_NOTICE)));

        controller.newIntent(push("m2", "terminal_notice", "3", "56"));
        assertImage(waitForScreen(main, R.id.fragment_pop, TerminalNoticeNoticeFragment.class), "/img/notice56.png");

        controller.newIntent(push("m3", "general_notice", "0", "GN1"));
        OneportAnnouncementDetailFragment general = waitForScreen(main, R.id.fragment_pop, OneportAnnouncementDetailFragment.class);
        AppRunner.waitFor("the general notice", () -> "歡迎使用新的港口服務應用程式。".equals(text(general, R.id.txt_content)));
    }

    @Test
    public void aPushForAnIdTheServiceDoesNotHaveShowsNotFound() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        String[] types = {"typhoon", "terminal_notice", "general_notice"};
        for (int i = 0; i < types.length; i++) {
            // Message ids differ each round, so each delivery counts as a new message. Content id
            // "999" is absent from the service data.
            controller.newIntent(push("m" + i, types[i], "1", "999"));
            AlertDialog dialog = AppRunner.waitForDialog();
            // The push type is the assertion's message, so a failure names the round that broke.
            assertEquals(types[i], main.getString(R.string.errorMessage_Notification_Not_Found), shadowOf(dialog).getMessage().toString());
            AppRunner.press(dialog, AlertDialog.BUTTON_POSITIVE);
        }
    }

    @Test
    public void aRepeatedMessageIdPostsNoSecondNotification() {
        // The second delivery reuses msgid "m1" and must not add a notification; a new id adds
        // one.
        push("m1", "typhoon", "0", "103");
        push("m1", "typhoon", "0", "103");
        assertEquals(1, notifications().size());
        push("m2", "typhoon", "0", "102");
        assertEquals(2, notifications().size());
    }

    @Test
    public void aNewTokenIsStoredAndSentWithTheUserSetting() {
        Robolectric.buildService(CloudFirebaseMessagingService.class).create().get().onNewToken("token-42");

        assertEquals("token-42", SettingManager.getInstance().getRegId());
        // The devices object is read once, so the wait succeeds only if the service adds the token
        // key to this same object.
        JSONObject devices = AppRunner.SERVICE.data().optJSONObject("devices");
        AppRunner.waitFor("the user setting", () -> devices.has("token-42"));
    }

    @Test
    public void textsFollowTheAppLanguage() throws Exception {
        // Language code 1 makes the list and the detail screen read each announcement's "Content"
        // field.
        SettingManager.setAppLanguage(RuntimeEnvironment.getApplication().getSharedPreferences("OnePortPREFS", Context.MODE_PRIVATE), 1);
        MainActivity main = AppRunner.launch();
        ListView list = openList(main, ANNOUNCEMENT, R.id.lv_announcement);
        assertEquals(announcement(0).getString("Content"), rowText(list, 0));
        list.performItemClick(null, 0, 0);
        assertEquals(announcement(0).getString("Content"),
                text(waitForScreen(main, R.id.fragment_landing, AnnouncementDetailFragment.class), R.id.txt_content));

        // The language is changed without restarting the activity. openList goes back through the
        // landing page so the lists are rebuilt, and code 3 reads ContentChs and the Intro "3"
        // key.
        SettingManager.setAppLanguage(main.getSharedPreferences("OnePortPREFS", Context.MODE_PRIVATE), 3);
        list = openList(main, ANNOUNCEMENT, R.id.lv_announcement);
        assertEquals(announcement(0).getString("ContentChs"), rowText(list, 0));
        list = openList(main, TERMINAL_NOTICE, R.id.lv_terminalNotice);
        assertEquals(notice(0).getJSONObject("Intro").getString("3"), rowText(list, 0));
    }

    // Leaving a screen before its request fails

    @Test
    public void leavingTheAnnouncementsBeforeTheirRequestFailsShowsNothing() {
        MainActivity main = AppRunner.launch();
        // Answers are switched off before the landing item is clicked, so the list's own request
        // fails after the user has left. Each of these tests passes as long as nothing throws.
        AppRunner.SERVICE.setAnswering(false);
        openLanding(main, ANNOUNCEMENT);
        AppRunner.leaveBeforeTheAnswer(main);
    }

    @Test
    public void leavingTheTerminalNoticesBeforeTheirRequestFailsShowsNothing() {
        MainActivity main = AppRunner.launch();
        AppRunner.SERVICE.setAnswering(false);
        openLanding(main, TERMINAL_NOTICE);
        AppRunner.leaveBeforeTheAnswer(main);
    }

    @Test
    public void leavingATyphoonPushBeforeItsRequestFailsShowsNothing() {
        leavePushBeforeTheAnswer("typhoon", "102");
    }

    @Test
    public void leavingATerminalNoticePushBeforeItsRequestFailsShowsNothing() {
        leavePushBeforeTheAnswer("terminal_notice", "55");
    }

    @Test
    public void leavingAGeneralNoticePushBeforeItsRequestFailsShowsNothing() {
        leavePushBeforeTheAnswer("general_notice", "GN1");
    }

    private static void leavePushBeforeTheAnswer(String type, String contentId) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The startup requests are settled while answers are still on, so only the push's content
        // request fails.
        AppRunner.settle();
        AppRunner.SERVICE.setAnswering(false);
        controller.newIntent(push("m1", type, "1", contentId));
        AppRunner.leaveBeforeTheAnswer(controller.get());
    }

    // Helpers

    private static JSONObject announcement(int index) {
        // optJSONObject returns null for an index past the end, and callers that read a field from
        // it would then fail.
        return AppRunner.SERVICE.data().optJSONArray("announcements").optJSONObject(index);
    }

    private static JSONObject notice(int index) {
        return AppRunner.SERVICE.data().optJSONArray("terminalNotices").optJSONObject(index);
    }

    private static void openLanding(MainActivity main, int position) {
        main.changeToMain();
        // changeToMain is followed by a wait for the menu, because the landing fragment's views
        // appear only after the transaction runs.
        AppRunner.waitFor("the landing page", () -> main.findViewById(R.id.terminalInfoListViewMenu) != null);
        RecyclerView menu = main.findViewById(R.id.terminalInfoListViewMenu);
        // The RecyclerView lays out its rows lazily, so the view holder at this position may not
        // exist yet.
        AppRunner.waitFor("the landing item", () -> menu.findViewHolderForAdapterPosition(position) != null);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static ListView openList(MainActivity main, int position, int listId) {
        openLanding(main, position);
        // A count above zero means the list's data has arrived, not just that the empty ListView
        // was inflated.
        AppRunner.waitFor("the list", () -> main.findViewById(listId) != null
                && ((ListView) main.findViewById(listId)).getAdapter().getCount() > 0);
        return main.findViewById(listId);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row. This works for rows not on screen
        // and reflects the adapter's state at the moment of the call.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.txtContent)).getText().toString();
    }

    private static int rowStyle(ListView list, int position) {
        Typeface typeface = ((TextView) row(list, position).findViewById(R.id.txtContent)).getTypeface();
        // A TextView with no typeface set can report null here; that case counts as NORMAL.
        return typeface == null ? Typeface.NORMAL : typeface.getStyle();
    }

    private static String counter(MainActivity main, int position) {
        RecyclerView menu = main.findViewById(R.id.terminalInfoListViewMenu);
        // The result is null when the menu or its row is not laid out yet, "" when the counter
        // view is hidden, and the shown text otherwise.
        RecyclerView.ViewHolder holder = menu == null ? null : menu.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        TextView counter = holder.itemView.findViewById(R.id.item_counter);
        return counter.getVisibility() == View.VISIBLE ? counter.getText().toString() : "";
    }

    private static <T extends Fragment> T waitForScreen(MainActivity main, int container, Class<T> type) {
        AppRunner.waitFor(type.getSimpleName(), () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(container);
            // The wait succeeds only once a fragment of this type occupies the container and has
            // created its view. A fragment that is still being replaced does not match.
            return type.isInstance(shown) && shown.getView() != null;
        });
        return type.cast(main.getSupportFragmentManager().findFragmentById(container));
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static void assertImage(Fragment fragment, String path) {
        NetworkImageView image = fragment.getView().findViewById(R.id.zoom_networkimageview);
        // mUrl is NetworkImageView's private field holding the URL it was given, read by
        // reflection; the expected value is the service base URL followed by the path.
        assertEquals(AppRunner.SERVICE.baseUrl() + path, ReflectionHelpers.getField(image, "mUrl"));
        // Volley's ImageLoader hands its answers on 100 ms later, a delay the paused clock must pass.
        AppRunner.waitFor("the image " + path, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() != null;
        });
    }

    private static void tap(View view) {
        // Both events share one timestamp and touch point (1, 1), with no meta state.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static int lastBadge() {
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast the application sent decides the result. A missing badge_count extra
        // gives -1, and no broadcast at all throws.
        return broadcasts.get(broadcasts.size() - 1).getIntExtra("badge_count", -1);
    }

    /** Delivers a data message as the push service's host would, and returns the posted notification's intent. */
    private static Intent push(String msgId, String type, String terminalId, String contentId) {
        Bundle payload = new Bundle();
        // The text "Notice " + msgId is the marker that picks this message's notification out of
        // all the posted ones.
        payload.putString("message", "Notice " + msgId);
        payload.putString("msgid", msgId);
        payload.putString("messagetype", type);
        payload.putString("terminalid", terminalId);
        payload.putString("contentid", contentId);
        Robolectric.buildService(CloudFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(payload));
        for (Notification notification : notifications()) {
            // The loop returns the first notification whose text matches; null is returned if none
            // was posted for this message.
            if (("Notice " + msgId).equals(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())) {
                // getSavedIntent reads back the Intent wrapped in the notification's
                // PendingIntent.
                return shadowOf(notification.contentIntent).getSavedIntent();
            }
        }
        return null;
    }

    private static List<Notification> notifications() {
        // The list holds every notification posted through the application's NotificationManager
        // during the current test.
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getAllNotifications();
    }
}

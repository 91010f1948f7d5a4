/*
 * Keeps the unread counts and the launcher badge current. A push posts a notification that opens
 * the given intent. Any other call fetches every push message id from the service and subtracts
 * the ids BadgeManager has recorded as read. It then stores the two unread counts in
 * SettingManager, broadcasts their sum as the badge and refreshes the landing page if it is
 * showing. The only shared state is the static notification counter, which gives each push its own
 * notification and pending intent.
 */
package com.peltezo.app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.peltezo.app.R;
import com.peltezo.app.activity.SplashActivity;
import com.peltezo.app.database.SQLiteHelper;
import com.peltezo.app.fragment.LandingFragment;
import com.peltezo.app.manager.BadgeManager;
import com.peltezo.app.network.NetworkSetting;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.SettingManager;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The unread counters and the launcher badge. A push posts a notification that opens the given
 * intent; a screen that has read a message asks for the counts again.
 */
public class BadgeUtils {
    private static final String CHANNEL_ID = "push";
    /**
     * The counter is pre-incremented before use, so ids start at 1. Using the same number as the
     * PendingIntent request code keeps each notification's intent separate, since
     * FLAG_UPDATE_CURRENT would otherwise replace the extras of an earlier one.
     */
    private static int notificationId = 0;

    private BadgeUtils() {
    }

    public static void updateBadge(Context context, boolean fromPush, String alert, Intent intent) {
        if (context == null) {
            return;
        }
        if (fromPush) {
            postNotification(context, alert, intent);
        } else {
            refreshUnreadCounts(context);
        }
    }

    /**
     * Sends the count to launchers that take a badge broadcast.
     */
    public static void setBadge(Context context, int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", SplashActivity.class.getName());
        context.sendBroadcast(intent);
    }

    private static void postNotification(Context context, String alert, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This runs on every push; creating a channel whose id already exists does not make a
        // second channel.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.push_notification), NotificationManager.IMPORTANCE_DEFAULT));
        int id = ++notificationId;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(alert)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }

    /**
     * Unread = the ids the service has less those recorded as read, as SplashActivity counts them.
     */
    private static void refreshUnreadCounts(final Context context) {
        // The error listener does nothing, so after a failed request the stored counts and the
        // badge keep their last values.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                NetworkSetting.getAllPushMessageIdURL(), null, response -> {
            try {
                // The response must hold AllPushMessageId with comma-separated id strings. For
                // example, TerminalNoticeId "4,7,9" with "7" recorded as read leaves two unread
                // notices, and with AnnouncementId "" the badge becomes 2.
                JSONObject ids = response.getJSONObject("AllPushMessageId");
                Set<String> notices = idSet(ids.getString("TerminalNoticeId"));
                Set<String> announcements = idSet(ids.getString("AnnouncementId"));
                notices.removeAll(BadgeManager.getInstance().getRecordListByType(context, SQLiteHelper.TABLE_PUSH_RECORD_TYPE_TERMINAL_NOTICE));
                announcements.removeAll(BadgeManager.getInstance().getRecordListByType(context, SQLiteHelper.TABLE_PUSH_RECORD_TYPE_ANNOUNCEMENT));
                SettingManager.getInstance().setTerminalBadge(notices.size());
                SettingManager.getInstance().setAnnouncementBadge(announcements.size());
                setBadge(context, notices.size() + announcements.size());
                refreshLanding(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
        });
        VolleyRequestManager.getInstance(context).addToRequestQueue(request);
    }

    private static Set<String> idSet(String ids) {
        // An empty string gives an empty set; split would instead give one empty id that counts as
        // unread. Repeated ids count once, and spaces are not trimmed, so "1, 2" yields the id "
        // 2".
        return ids.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(ids.split(",")));
    }

    private static void refreshLanding(Context context) {
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isDestroyed()) {
            Fragment fragment = ((FragmentActivity) context).getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_landing);
            if (fragment instanceof LandingFragment && fragment.getView() != null) {
                ((LandingFragment) fragment).refresh();
            }
        }
    }
}

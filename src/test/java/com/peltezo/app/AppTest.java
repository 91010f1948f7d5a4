/*
 * Base class for Robolectric tests that reset shared app state before each test and put back the
 * service's data afterwards. freshProcess first snapshots AppRunner.SERVICE's JSON data as text
 * and switches answering on. It then nulls singleton fields by reflection and zeroes the session
 * ids and badge counts. restoreData copies the snapshot back into the live object, so one test's
 * data edits do not carry into the next.
 */
package com.peltezo.app;

import com.peltezo.app.database.PushRecordDataSource;
import com.peltezo.app.database.RecordDataSource;
import com.peltezo.app.firebase.CloudFirebaseMessagingService;
import com.peltezo.app.manager.BadgeManager;
import com.peltezo.app.manager.SearchHistoryManager;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.LoadingView;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Iterator;

/**
 * A test of the running app against the web service's stand-in. Each test starts from the
 * stand-in's shipped data and from fresh app-wide singletons (one process per test, as on a device).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * JSON text of the service data taken before the test runs; kept as a String so edits to the
     * live object cannot reach it.
     */
    private String shippedData;

    @Before
    public void freshProcess() throws Exception {
        shippedData = AppRunner.SERVICE.data().toString();
        // Some tests switch answering off and leave it that way; every test starts with the
        // service answering.
        AppRunner.SERVICE.setAnswering(true);
        LoadingView.hideLoading();
        // Each call sets the named static field to null, so nothing from an earlier test is held
        // there.
        clear(BadgeManager.class, "sharedManager");
        clear(SearchHistoryManager.class, "sharedManager");
        clear(PushRecordDataSource.class, "instance");
        clear(RecordDataSource.class, "instance");
        clear(VolleyRequestManager.class, "instance");
        CloudFirebaseMessagingService.prevMessage = null;
        AccountManager.getInstance().setTasJSessionId("");
        AccountManager.getInstance().setPscJSessionId("");
        SettingManager.getInstance().setTerminalBadge(0);
        SettingManager.getInstance().setAnnouncementBadge(0);
        // Clicks wait for a main-looper pass that a previous test's looper never ran.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Static field, so the target object is null; this sets the flag for every listener of
        // that class.
        debounce.set(null, true);
    }

    @After
    public void restoreData() throws Exception {
        JSONObject data = AppRunner.SERVICE.data();
        // Holds the data object's monitor while writing, so code that synchronizes on the same
        // object sees the restore as one step.
        synchronized (data) {
            JSONObject shipped = new JSONObject(shippedData);
            // Every top-level key of the snapshot replaces the live value, undoing edits such as
            // the empty emptyReturns array a test puts in; a key that only a test added is left in
            // place.
            for (Iterator<String> keys = shipped.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, shipped.get(key));
            }
        }
    }

    /**
     * Reflection on a static field; getDeclaredField throws NoSuchFieldException if the field is
     * renamed, which fails the test in setup.
     */
    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}

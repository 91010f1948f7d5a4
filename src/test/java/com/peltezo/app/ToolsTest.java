package com.peltezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.peltezo.app.tool.AsyncTaskRunner;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.tool.DialogHelperInterface;
import com.peltezo.app.tool.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void loadingViewShowsOneSpinnerAndHidesItOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingView.hideLoading();

        LoadingView.showLoading(activity);
        Dialog spinner = ShadowDialog.getLatestDialog();
        LoadingView.showLoading(activity);
        assertSame(spinner, ShadowDialog.getLatestDialog());
        assertTrue(spinner.isShowing());

        LoadingView.hideLoading();
        assertFalse(spinner.isShowing());
        LoadingView.hideLoading();
    }

    @Test
    public void asyncTaskRunnerDeliversOnTheMainThreadAndNullOnFailure() {
        List<Object> delivered = new ArrayList<>();
        new AsyncTaskRunner().executeAsync(() -> Thread.currentThread().getName(),
                name -> delivered.add(Looper.myLooper() == Looper.getMainLooper() ? name : null));
        new AsyncTaskRunner().executeAsync(() -> {
            throw new IllegalStateException("failed");
        }, delivered::add);

        AppRunner.waitFor("both results", () -> delivered.size() == 2);
        assertTrue(delivered.contains(null));
        delivered.remove(null);
        assertFalse(((String) delivered.get(0)).equals(Thread.currentThread().getName()));
    }

    @Test
    public void dialogHelperAnswersThroughTheInterfaceAndSkipsFinishingActivities() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        DialogHelper.showDialog(activity, null, "Delete?", "Yes", "No", false, new DialogHelperInterface() {
            @Override
            public void positiveAction() {
                answers.add("yes");
            }

            @Override
            public void negativeAction() {
                answers.add("no");
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete?", shadowOf(dialog).getMessage().toString());
        AppRunner.press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("no"), answers);

        activity.finish();
        DialogHelper.showDialog(activity, "Late answer", "OK", false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

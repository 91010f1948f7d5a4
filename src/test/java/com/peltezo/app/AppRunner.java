package com.peltezo.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.peltezo.app.activity.BannerActivity;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.activity.SplashActivity;
import com.peltezo.stub.PortServiceStub;

/**
 * Drives the app as a user would under Robolectric: waits for network answers on the paused main
 * looper, answers dialogs, and follows the activities the app starts.
 */
public final class AppRunner {
    /** The web service's stand-in, which the app's address settings point at. */
    public static final PortServiceStub SERVICE = PortServiceStub.start();

    private AppRunner() {
    }

    /** Runs the main looper until the condition holds, failing after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers that should change nothing. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }

    public static AlertDialog waitForDialog() {
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses the dialog's button and forgets the dialog. */
    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowAlertDialog.reset();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent waitForStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * From the launcher to the landing page: the splash with its "no Google services" dialog, then
     * MainActivity and the banner if it opens.
     */
    public static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        press(waitForDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent main = waitForStarted(splash);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        closeBanner(activity);
        return activity;
    }

    /** Runs the banner MainActivity opened, closing each page it shows, until it finishes. */
    public static void closeBanner(MainActivity activity) {
        Intent banner = shadowOf(activity).peekNextStartedActivity();
        if (banner == null || !BannerActivity.class.getName().equals(banner.getComponent().getClassName())) {
            return;
        }
        shadowOf(activity).getNextStartedActivity();
        BannerActivity bannerActivity = Robolectric.buildActivity(BannerActivity.class, banner).setup().get();
        View close = bannerActivity.findViewById(R.id.btn_close);
        waitFor("the banner's end", () -> {
            if (!bannerActivity.isFinishing() && close.getVisibility() == View.VISIBLE) {
                close.performClick();
            }
            return bannerActivity.isFinishing();
        });
    }

    /** Waits until MainActivity's screen (fragment_landing) is a resumed page of this type. */
    public static <T extends Fragment> T waitForPage(MainActivity main, Class<T> page) {
        waitFor(page.getSimpleName(), () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_landing);
            return page.isInstance(shown) && shown.isResumed() && shown.getView() != null;
        });
        return page.cast(main.getSupportFragmentManager().findFragmentById(R.id.fragment_landing));
    }

    /**
     * The user leaves the page just opened before its pending answer is handled; the answer then
     * comes to a page that is gone, and nothing is shown.
     */
    public static void leaveBeforeTheAnswer(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The texts a view tree shows, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static <T extends View> T find(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }
}

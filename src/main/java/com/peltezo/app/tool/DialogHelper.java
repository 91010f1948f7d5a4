/*
 * Every public method ends in one of the two showErrorMessageDialog variants or in
 * showDialogFragment, and each of those checks isGone first. builder holds the shared message,
 * cancelable and optional title setup. Dialog fragments are added under one fixed tag, which
 * dismissDialogFragment uses to find the one to close.
 */
package com.peltezo.app.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Message dialogs shared by the screens. Callers often reach these from late network callbacks, so
 * an activity that is gone or finishing gets no dialog instead of a crash.
 */
public class DialogHelper {
    /**
     * Shared by showDialogFragment and dismissDialogFragment, so dismissal finds the fragment by
     * this tag alone.
     */
    private static final String DIALOG_FRAGMENT_TAG = "DialogHelperFragment";

    private DialogHelper() {
    }

    /**
     * Null, finishing or destroyed all mean the activity can no longer host a dialog window.
     */
    private static boolean isGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Shorthand with no title and no click action. A null listener just closes the dialog when the
     * button is pressed.
     */
    public static void showDialog(Activity activity, String message, String button, boolean cancelable) {
        showDialog(activity, message, button, cancelable, null);
    }

    public static void showDialog(Activity activity, String message, String button, boolean cancelable,
                                  DialogInterface.OnClickListener listener) {
        // Passes a null title, which builder leaves unset.
        showErrorMessageDialog(activity, null, message, button, cancelable, listener);
    }

    public static void showDialog(Activity activity, String title, String message, String positive, String negative,
                                  boolean cancelable, DialogHelperInterface dialogHelperInterface) {
        showErrorMessageDialog(activity, title, message, positive, negative, cancelable, dialogHelperInterface);
    }

    public static void showErrorMessageDialog(Activity activity, String title, String message, String button,
                                              boolean cancelable, DialogInterface.OnClickListener listener) {
        if (isGone(activity)) {
            return;
        }
        // A single positive button. The listener, if any, runs before the dialog closes.
        builder(activity, title, message, cancelable).setPositiveButton(button, listener).show();
    }

    public static void showErrorMessageDialog(Activity activity, String title, String message, String positive,
                                              String negative, boolean cancelable,
                                              final DialogHelperInterface dialogHelperInterface) {
        if (isGone(activity)) {
            return;
        }
        // dialogHelperInterface must not be null, because each button's lambda calls it.
        // Cancelling by back or an outside tap, when cancelable, calls neither method.
        builder(activity, title, message, cancelable)
                .setPositiveButton(positive, (dialog, which) -> dialogHelperInterface.positiveAction())
                .setNegativeButton(negative, (dialog, which) -> dialogHelperInterface.negativeAction())
                .show();
    }

    /**
     * The button opens url in a browser.
     */
    public static void showDialogPopBrowser(final Activity activity, String message, String button, boolean cancelable,
                                            final String url) {
        // url is parsed only when the button is pressed. If no app can handle the Intent,
        // startActivity throws ActivityNotFoundException at that point.
        showDialog(activity, message, button, cancelable,
                (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }

    public static void showDialogFragment(FragmentActivity activity, DialogFragment dialogFragment) {
        // isStateSaved is true after the activity's state has been saved, when show would throw
        // IllegalStateException, so the dialog is dropped instead.
        if (isGone(activity) || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        dialogFragment.show(activity.getSupportFragmentManager(), DIALOG_FRAGMENT_TAG);
    }

    public static void dismissDialogFragment(Activity activity) {
        // A plain Activity has no support fragment manager, so there is nothing to dismiss. A null
        // activity also fails instanceof.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(DIALOG_FRAGMENT_TAG);
        // dismissAllowingStateLoss lets this run even after state is saved, unlike show above.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    private static AlertDialog.Builder builder(Activity activity, String title, String message, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable);
        // A null or empty title leaves the dialog without a title area.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        return builder;
    }
}

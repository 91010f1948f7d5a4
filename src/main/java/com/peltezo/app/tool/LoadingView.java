package com.peltezo.app.tool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * One modal spinner for the whole app. Showing it again while it shows does nothing, and hiding it
 * when nothing shows does nothing.
 */
public class LoadingView {
    private static Dialog dialog;

    private LoadingView() {
    }

    public static void showLoading(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public static void hideLoading() {
        if (dialog == null) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The activity's window is already gone, and the spinner with it.
        }
        dialog = null;
    }
}

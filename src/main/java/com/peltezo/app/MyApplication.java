package com.peltezo.app;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.setting.SettingManager;

/**
 * Starts the managers the screens rely on, asks for the push token, and keeps the state that
 * BaseActivity shares between activities: how many are started, whether the banner may show, and
 * whether the store version was checked in this foreground session.
 */
public class MyApplication extends Application {
    private int countOfActivity = 0;
    private boolean showBanner = true;
    private boolean versionCodeChecked = false;

    @Override
    public void onCreate() {
        super.onCreate();
        AccountManager.getInstance().setContext(this);
        SettingManager.getInstance().context = this;
        SettingManager.getInstance().loadSetting();
        requestPushToken();
    }

    /**
     * Without Google services there is no token: the sentinel is stored instead, and SplashActivity
     * tells the user.
     */
    private void requestPushToken() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    SettingManager.getInstance().setRegId(task.getResult());
                } else {
                    SettingManager.getInstance().setRegId(SettingManager.REG_ID_DO_NOT_SUPPORT_GOOGLE_SERVICE);
                }
            });
        } catch (IllegalStateException e) {
            SettingManager.getInstance().setRegId(SettingManager.REG_ID_DO_NOT_SUPPORT_GOOGLE_SERVICE);
        }
    }

    public int getCountOfActivity() {
        return countOfActivity;
    }

    public void setCountOfActivity(int countOfActivity) {
        this.countOfActivity = countOfActivity;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public boolean isVersionCodeChecked() {
        return versionCodeChecked;
    }

    public void setVersionCodeChecked(boolean versionCodeChecked) {
        this.versionCodeChecked = versionCodeChecked;
    }
}

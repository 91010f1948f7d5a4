/*
 * Switches the app's display language and stores the choice. A language is known by a string code
 * (the LANGUAGE_* constants) when looking up a Locale, and by an int ID (LANGUAGE_ID_*) when
 * stored through SettingManager. Three switch methods convert between code, ID and Locale.
 * setLocale reads the stored ID back, while setLocaleByLanguage stores the choice first and then
 * applies it. Both return a new Context, and callers must use that Context for the change to show.
 */
package com.peltezo.app.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.peltezo.app.setting.SettingManager;

import java.util.Locale;

public class LocaleHelper {

    /**
     * These codes are the String cases matched by getLocaleByString and getAppLanguageIdByString.
     * A code outside these three falls to the traditional Chinese default.
     */
    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_TRADITIONAL_CHINESE = "zh_TW";
    public static final String LANGUAGE_SIMPLIFIED_CHINESE = "zh_CN";

    /**
     * These IDs are the values that get persisted. Changing a value would make an earlier stored
     * choice map to a different language or to the default.
     */
    public static final int LANGUAGE_ID_ENGLISH = 1;
    public static final int LANGUAGE_ID_TRADITIONAL_CHINESE = 2;
    public static final int LANGUAGE_ID_SIMPLIFIED_CHINESE = 3;

    public static Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    public static Context setLocaleByLanguage(Context context, String language) {
        persistLanguage(context, language);
        return updateResources(context, language);
    }

    public static String getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE);
        int languageID = SettingManager.getAppLanguage(prefs);
        return getAppLanguageByInt(languageID);
    }

    private static void persistLanguage(Context context, String language) {
        SharedPreferences prefs = context.getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE);
        int languageID = getAppLanguageIdByString(language);
        SettingManager.setAppLanguage(prefs, languageID);
    }

    /**
     * Sets the JVM default Locale as well as the Configuration, so code that formats with
     * Locale.getDefault() follows the choice too. The Configuration is copied so the Resources'
     * own one is left as is.
     */
    private static Context updateResources(Context context, String language) {
        Locale locale = getLocaleByString(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();

        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);

        return context.createConfigurationContext(config);
    }

    public static Locale getAppLocale(Resources resources) {
        // Returns the first entry of the locale list. For a Context from updateResources, that
        // entry is the Locale set there.
        return resources.getConfiguration().getLocales().get(0);
    }

    /**
     * A null language makes the String switch throw NullPointerException. For example, "zh_CN"
     * gives Locale.SIMPLIFIED_CHINESE and "fr" gives Locale.TRADITIONAL_CHINESE.
     */
    public static Locale getLocaleByString(String language) {
        switch (language) {
            case LANGUAGE_ENGLISH:
                return Locale.ENGLISH;
            case LANGUAGE_TRADITIONAL_CHINESE:
                return Locale.TRADITIONAL_CHINESE;
            case LANGUAGE_SIMPLIFIED_CHINESE:
                return Locale.SIMPLIFIED_CHINESE;
            default:
                return Locale.TRADITIONAL_CHINESE;
        }
    }

    /**
     * Any ID other than 1 to 3, such as 0, yields "zh_TW", so any stored int still gives one of
     * the three codes.
     */
    public static String getAppLanguageByInt(int languageID) {
        switch (languageID) {
            case LANGUAGE_ID_ENGLISH:
                return LANGUAGE_ENGLISH;
            case LANGUAGE_ID_TRADITIONAL_CHINESE:
                return LANGUAGE_TRADITIONAL_CHINESE;
            case LANGUAGE_ID_SIMPLIFIED_CHINESE:
                return LANGUAGE_SIMPLIFIED_CHINESE;
            default:
                return LANGUAGE_TRADITIONAL_CHINESE;
        }
    }

    /**
     * Inverse of getAppLanguageByInt for the three codes. For example, setLocaleByLanguage(ctx,
     * "en") stores 1, and getLanguage later turns 1 back into "en".
     */
    public static int getAppLanguageIdByString(String language) {
        switch (language) {
            case LANGUAGE_ENGLISH:
                return LANGUAGE_ID_ENGLISH;
            case LANGUAGE_TRADITIONAL_CHINESE:
                return LANGUAGE_ID_TRADITIONAL_CHINESE;
            case LANGUAGE_SIMPLIFIED_CHINESE:
                return LANGUAGE_ID_SIMPLIFIED_CHINESE;
            default:
                return LANGUAGE_ID_TRADITIONAL_CHINESE;
        }
    }
}

/*
 * Holds app-wide settings in one lazily created instance: terminal index, e-mail, per-terminal
 * notification flags, data version strings, push registration id and stored app version, plus
 * fixed tables mapping terminal ids to names and drawables. loadSetting copies preferences into
 * fields and the static terminalNotify array, and saveSetting writes them back, so setter changes
 * persist only after saveSetting; setRegId and setAppVersion commit on their own. The public
 * context field must be assigned before any preferences or package call.
 */
package com.peltezo.app.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.peltezo.app.R;
import com.peltezo.app.helper.LocaleHelper;

import java.util.Locale;

/**
 * A Singleton manager class which is for setting functionality
 */
public class SettingManager {
	public enum TerminalType {
		HIT, MTL,CHT,ACT,PSC
	};

	public enum LanguageType {
		ENG, TC, SC
	}

	public static final String PROPERTY_REG_ID = "registration_id";
	public static final String PROPERTY_APP_VERSION = "appVersion";

	public static final String REG_ID_DO_NOT_SUPPORT_GOOGLE_SERVICE = "do_not_support_google_service";
	public static final String PREFS_NAME = "OnePortPREFS";
	public static final String INTENT_EXTRA_KEY_MAIN_PAGE = "MAIN_PAGE";

	// PSC Quick register environment
	public static final int PSC_QUICK_REG_UAT = 1;
	public static final int PSC_QUICK_REG_PROD = 2;

	/**
	 * Parallel arrays: getTerminalName returns terminalName at the index where terminalId matches,
	 * so "6" gives "ACT" and an unknown id gives "".
	 */
	public static final String terminalName[] = new String[] { "HIT", "MTL","CHT","ACT" };
	public static final String terminalId[] = new String[] { "1","2","3","6" };
	
	public String regId;
	public int appVersion;
	
	public static SettingManager sharedManager = null;
	TerminalType currentTerminal;

	public Context context;
	public static Locale [] locates;

	public static final int kLocaleCount = 3;
	public static String[] sysLanguageCode = { "en", "zh_CN", "zh_TW" };
	public static int[] langId = { 1, 2, 3 };
	/**
	 * Indexed in step with terminalID below, as are noticelLogo and announcementLogo; position 4
	 * pairs id 0 with header_logo0.
	 */
	public static int[] terminalLogo = new int[] { R.drawable.header_logo1,
			R.drawable.header_logo2, R.drawable.header_logo3,R.drawable.header_logo4, R.drawable.header_logo0 };
	public static int[] noticelLogo = new int[] { R.drawable.notice_logo1,
			R.drawable.notice_logo2, R.drawable.notice_logo3,R.drawable.notice_logo4, R.drawable.header_logo0 };
	
	public static int[] announcementLogo = new int[] { R.drawable.announcement_hit_alliance,
			R.drawable.notice_logo2, R.drawable.notice_logo3,R.drawable.notice_logo4, R.drawable.header_logo0 };
	/**
	 * Static and shared by every caller; 1 means notifications on for that terminal, matching the
	 * default in loadSetting.
	 */
	public static int[] terminalNotify = new int[] { 1, 1, 1, 1 };
	public static int[] terminalID = new int[] { 1, 2, 3,6, 0 };

    private int pscQuickRegEnvironment=PSC_QUICK_REG_PROD;

    public String shippingLineVersion = "1";
	public String emptyShippingLineVersion = "1";
    public String vesselVersion = "1";

	public static SettingManager getInstance() {
		synchronized (SettingManager.class) {
			if (sharedManager == null) {
				sharedManager = new SettingManager();
				sharedManager.init();
			}
			return sharedManager;
		}
	}

	/**
	 * Locale order is English, Traditional Chinese, Simplified Chinese, in an array of
	 * kLocaleCount entries.
	 */
	public void init() {
		locates = new Locale[kLocaleCount];

		locates[0] = Locale.ENGLISH;
		locates[1] = Locale.TRADITIONAL_CHINESE;
		locates[2] = Locale.SIMPLIFIED_CHINESE;
	}

	private String email;
	private int terminal;

	/**
	 * Missing keys fall back to empty strings, version "1", terminal index 0 and notify 1;
	 * currentTerminal is not restored here.
	 */
	public void loadSetting() {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

		email = settings.getString("email", "");

		regId = settings.getString(PROPERTY_REG_ID, "");

		shippingLineVersion = settings.getString("shippingLineVersion", "1");
		emptyShippingLineVersion = settings.getString("emptyShippingLineVersion", "1");
        vesselVersion = settings.getString("vesselVersion", "1");

		terminal = settings.getInt("terminal", 0);

		terminalNotify[0] = settings.getInt("notify1", 1);
		terminalNotify[1] = settings.getInt("notify2", 1);
		terminalNotify[2] = settings.getInt("notify3", 1);
		terminalNotify[3] = settings.getInt("notify4", 1);
	}

	public void saveSetting() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString("email", email);

		editor.putString("shippingLineVersion", shippingLineVersion);
		editor.putString("emptyShippingLineVersion", emptyShippingLineVersion);
        editor.putString("vesselVersion", vesselVersion);

        editor.putInt("notify1", terminalNotify[0]);
		editor.putInt("notify2", terminalNotify[1]);
		editor.putInt("notify3", terminalNotify[2]);
		editor.putInt("notify4", terminalNotify[3]);

		editor.putInt("terminal", terminal);

		editor.commit();
	}

	public SharedPreferences getSharedPreferences() {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Uses terminal directly as an index, so only 0 to 4 are valid; the default 0 gives
	 * header_logo1.
	 */
	public int getTerminalLogo() {

		return terminalLogo[terminal];
	}

	/**
	 * Turns the id into its decimal string and defers to the String overload.
	 */
	public Integer getTerminalLogo(int terminalId) {
		Integer id = Integer.valueOf(terminalId);

		return getTerminalLogo(id.toString());
	}

	/**
	 * Compares each terminalID entry as a string with the argument and returns the logo at that
	 * position, or null when none matches. Example: "6" matches position 3 and returns
	 * header_logo4; "5" returns null, so callers must not unbox the result blindly.
	 */
	public Integer getTerminalLogo(String terminalId) {
		for (int i = 0; i < terminalLogo.length; i++)
		{
			if (Integer.valueOf(terminalID[i]).toString().equals(terminalId)) 
			{
				return terminalLogo[i];
			}
		}
		return null;
	}
	
	public Integer getNoticeLogo(int terminalId) {
		Integer id = Integer.valueOf(terminalId);
		return getNoticeLogo(id.toString());
	}
	
	public Integer getNoticeLogo(String terminalId) {
		for (int i = 0; i < terminalLogo.length; i++)
		{
			if (Integer.valueOf(terminalID[i]).toString().equals(terminalId)) {
				return noticelLogo[i];
			}
		}
		return null;
	}
	
	public Integer getAnnouncementLogo(int terminalId) {
		Integer id = Integer.valueOf(terminalId);
		return getAnnouncementLogo(id.toString());
	}
	
	public Integer getAnnouncementLogo(String terminalId) {
		for (int i = 0; i < announcementLogo.length; i++)
		{
			if (Integer.valueOf(terminalID[i]).toString().equals(terminalId)) {
				return announcementLogo[i];
			}
		}
		return null;
	}
	

	/**
	 * The index must be 0 to 4, one per TerminalType constant, or values() throws; saveSetting
	 * persists terminal but not currentTerminal.
	 */
	public void setTerminal(int terminalIndex) {
		terminal = terminalIndex;
		currentTerminal = TerminalType.values()[terminalIndex];
	}

	public String getTerminalName(String id) {

		for (int i = 0; i < terminalId.length; i++) {
			if (terminalId[i].equals(id)) {

				return terminalName[i];

			}

		}
		return "";

	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * The argument is an array index 0 to 3, not a terminal id; 1 reads as enabled, any other
	 * value as disabled.
	 */
	public boolean getTerminalNotify(int terminalId) {
		return terminalNotify[terminalId] == 1;
	}

	public void setTerminalNotify(int terminalId, int value) {
		terminalNotify[terminalId] = value;
	}

	/**
	 * Returns an empty string if the package manager cannot find this app's own package.
	 */
	public String getVersionName() {
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return "";

	}

    public void setPscQuickRegEnvironment(int pscQuickRegEnvironment){
        this.pscQuickRegEnvironment=pscQuickRegEnvironment;
    }

	private int terminalBadge=0;
	private int announcementBadge=0;
	/**
	 * Badge counts are kept in memory only and are neither loaded nor saved.
	 */
	public int getTerminalBadge() {
		return terminalBadge;
	}

	public void setTerminalBadge(int badge) {
		this.terminalBadge = badge;
	}

	public int getAnnouncementBadge() {
		return announcementBadge;
	}

	public void setAnnouncementBadge(int announcementBadge) {
		this.announcementBadge = announcementBadge;
	}

	/**
	 * Uses apply, which writes in the background, unlike the commit calls elsewhere; a null
	 * argument makes it a no-op.
	 */
	public static void setAppLanguage(SharedPreferences settings, int langCode)
	{
		if (settings == null) return;
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("Lang", langCode);
		editor.apply();
	}

	/**
	 * Reads the same "Lang" key and default as getAppLanguageId, falling back to Traditional
	 * Chinese when the key or preferences are missing.
	 */
	public static int getAppLanguage(SharedPreferences settings)
	{
		if (settings == null) return LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE;
		return settings.getInt("Lang", LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE);
	}

	public static int getAppLanguageId(SharedPreferences settings) {

		if (settings == null)
			return LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE;
		return settings.getInt("Lang", LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE);

	}

	
	/**
	 * Re-reads preferences on every call and overwrites the cached regId field with the stored
	 * value.
	 */
	public  String getRegId() {
		
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		
		

		regId = prefs.getString(PROPERTY_REG_ID, "");

		return regId;
	}
	
	public void setRegId(String id)
	{
		regId = id;
		
		
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString(PROPERTY_REG_ID, id);
		

		editor.commit();
		
	}
	
	
	
	/**
	 * Integer.MIN_VALUE marks a version never stored, so callers can tell absence from any real
	 * version number.
	 */
	public  int getAppVersion() {
				
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
	
		
		appVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);

		
		return appVersion;
	}
	
	public void setAppVersion(int value)
	{
		appVersion = value;
		
		
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt(PROPERTY_APP_VERSION, value);
		

		editor.commit();
		
	}

}

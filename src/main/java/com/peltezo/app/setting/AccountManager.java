/*
 * Keeps the signed-in account for two services. Company code, user code and password are persisted
 * in the shared preferences file named by PREFS_NAME, while the two session ids live only in
 * fields and are lost with the process. Callers get the object from getInstance and must call
 * setContext before any method that touches preferences. The store methods write credentials and
 * reset the matching session id, the has and verify methods read them back, and removeAccount
 * blanks every key and both ids.
 */
package com.peltezo.app.setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A Singleton manager class which is for setting functionality
 */
public class AccountManager {
    /**
     * Same file name as SettingManager.PREFS_NAME, so both managers read and write one preferences
     * file.
     */
    public static final String PREFS_NAME = "OnePortPREFS";

    public static final String COMPANY_CODE = "companyCode";
    public static final String USER_CODE = "userCode";
    public static final String PASSWORD = "password";
    public static final String AGREE_PSC_REMARK = "agreePscRemark";

    /**
     * Held in memory only; an empty string means no session, and the store methods reset it to
     * empty.
     */
    private String pscJSessionId = "";
    private String tasJSessionId = "";

    private static AccountManager manager;
    private Context context;
    
    
    /**
     * Creates the single instance lazily under a lock on SettingManager.class, the same lock
     * SettingManager.getInstance takes.
     */
    public static AccountManager getInstance() 
    {
        synchronized(SettingManager.class) 
        {
            if (manager == null) 
            {
                manager = new AccountManager();
                manager.init();
            }
            return manager;
        }
    }

    public void init() 
    {
    }

    /**
     * Must run before any preferences call; without a context those methods throw
     * NullPointerException.
     */
    public void setContext(Context context)
    {
        this.context = context;
    }

    public void setPscJSessionId(String pscJSessionId) {
        this.pscJSessionId = pscJSessionId;
    }

    public void setTasJSessionId(String tasJSessionId) {
        this.tasJSessionId = tasJSessionId;
    }

    public void setAgreePscRemark(boolean agreePscRemark){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(AGREE_PSC_REMARK, agreePscRemark);
        editor.commit();
    }

    public String getCompanyCode(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(COMPANY_CODE,"");
    }

    public String getUserCode(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(USER_CODE,"");
    }

    public String getPassword(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(PASSWORD,"");
    }

    public String getPscJSessionId() {
        return pscJSessionId;
    }

    public String getTasJSessionId() {
        return tasJSessionId;
    }

    public boolean isUserAgreePscRemark(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(AGREE_PSC_REMARK,false);
    }

    /**
     * True only when all three stored strings are non-empty, so clearPassword or removeAccount
     * makes it false.
     */
    public boolean hasPscAccount(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        boolean isCompanyCodeSet=!settings.getString(COMPANY_CODE,"").isEmpty();

        boolean isUserCodeSet=!settings.getString(USER_CODE,"").isEmpty();

        boolean isPasswordSet=!settings.getString(PASSWORD,"").isEmpty();

        return (isCompanyCodeSet&&isUserCodeSet&&isPasswordSet);
    }

    /**
     * Unlike hasPscAccount, needs no password: a stored company code and user code are enough.
     */
    public boolean hasTasAccount(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        boolean isCompanyCodeSet=!settings.getString(COMPANY_CODE,"").isEmpty();

        boolean isUserCodeSet=!settings.getString(USER_CODE,"").isEmpty();

        return (isCompanyCodeSet&&isUserCodeSet);
    }

    /**
     * Empty arguments return before anything is written or pscJSessionId is cleared; a null
     * argument throws from isEmpty.
     */
    public void storePscAccount(String companyCode, String userCode, String password){
        if(companyCode.isEmpty()||userCode.isEmpty()||password.isEmpty())return;

        pscJSessionId="";
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(COMPANY_CODE, companyCode);
        editor.putString(USER_CODE, userCode);
        editor.putString(PASSWORD, password);
        editor.commit();
    }

    /**
     * Storing first clears the old id, then the given one is set; if the credentials were empty
     * the store is skipped but the id is still set.
     */
    public void storePscAccount(String companyCode, String userCode, String password, String pscJSessionId){
        storePscAccount(companyCode,userCode,password);
        this.pscJSessionId=pscJSessionId;
    }


    /**
     * Overwrites the same COMPANY_CODE and USER_CODE keys as storePscAccount but leaves any stored
     * password in place.
     */
    public void storeTasAccount(String companyCode, String userCode){
        if(companyCode.isEmpty()||userCode.isEmpty())return;

        tasJSessionId ="";
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(COMPANY_CODE, companyCode);
        editor.putString(USER_CODE, userCode);
        editor.commit();
    }

    public void storeTasAccount(String companyCode, String userCode, String tasJSessionId){
        storeTasAccount(companyCode,userCode);
        this.tasJSessionId=tasJSessionId;
    }

    /**
     * Returns true when either given code differs from the stored one, false when both match or on
     * null or empty input. Example: stored "A" and "u"; ("A","v") gives true, ("A","u") gives
     * false.
     */
    public boolean verifyAccount(String companyCode, String userCode){

        if(companyCode==null
                ||userCode==null
                ||companyCode.isEmpty()
                ||userCode.isEmpty())return false;

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String _companyCode = settings.getString(COMPANY_CODE,"");
        String _userCode = settings.getString(USER_CODE,"");

        if(!companyCode.equals(_companyCode))return true;
        if(!userCode.equals(_userCode))return true;

        return false;
    }

    public void setPassword(String password){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PASSWORD, password);
        editor.commit();
    }

    public void clearPassword(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PASSWORD, "");
        editor.commit();
    }

    /**
     * Writes empty values instead of removing keys, so both has methods and isUserAgreePscRemark
     * return false afterwards.
     */
    public void removeAccount()
    {
        pscJSessionId="";
        tasJSessionId ="";
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(COMPANY_CODE, "");
        editor.putString(USER_CODE, "");
        editor.putString(PASSWORD, "");
        editor.putBoolean(AGREE_PSC_REMARK, false);
        editor.commit();
    }
}

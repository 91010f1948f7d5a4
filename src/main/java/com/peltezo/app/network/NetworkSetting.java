/*
 * Builds the request URLs for a single servlet endpoint and maps server error codes to localized
 * messages. Each builder starts from getPostUrl(), appends one "action=" value, then appends
 * "&key=value" pairs in a fixed order. The user's language id is read from the app's
 * SharedPreferences on every call, and session, company and user values come from the
 * AccountManager singleton. Builders that read AccountManager append whatever it holds at call
 * time, so those values must be set first. Some values go through URLEncoder and others are
 * appended as given.
 */
package com.peltezo.app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.peltezo.app.R;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.setting.SettingManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NetworkSetting {
    /**
     * Base address, taken from the system property "peltezo.domain" when it is set, otherwise the
     * literal default. getPostUrl joins it directly to Path with no separator handling.
     */
    private static final String Domain = System.getProperty("peltezo.domain", "https://app.portservice.example/");
    /**
     * Banner base, overridable by "peltezo.banner". The two banner getters append a bare file
     * name, so the value needs a trailing "/" to yield a path under it.
     */
    private static final String BannerPages = System.getProperty("peltezo.banner", "https://www.portservice.example/hkiport/trucker/");

    /**
     * Ends in "?", so each builder appends "action=..." with no leading "&". Every later parameter
     * then starts with "&".
     */
    private static final String Path = "/CTMobileWeb/CTMobileServlet?";

    /**
     * Request timeout in milliseconds (5000 ms = 5 s), exposed publicly for the request code.
     */
    public static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Parallel to ErrorMessages: the code at index i pairs with the string resource at the same
     * index in the other array. Both arrays hold five entries, and a new code must be added at the
     * same position in both or getErrorMessage returns the wrong text.
     */
    private static final String [] ErrorCodes = {"01", "200","300", "301", "900"};
    private static final int [] ErrorMessages = {R.string.error_01, R.string.error_200,R.string.error_300, R.string.error_301, R.string.error_900};

    public static String getBannerInfoUrl(){
        return BannerPages + "trucker_information.html";
    }

    public static String getBannerErrorUrl(){
        return BannerPages + "trucker_error.html";
    }

    /**
     * Shared prefix for every action URL. With the defaults this is Domain followed by Path
     * exactly as written.
     */
    public static String getPostUrl() {
        return Domain+Path;
    }

    /**
     * The container number is UTF-8 URL-encoded, so "AB 12" becomes "AB+12". If the encoder throws
     * UnsupportedEncodingException, the value stays "" and an empty ContainerNumber is sent.
     */
    public static String getHotBoxURL(String containerNum, Context context){
        String url = getPostUrl() + "action=gethotbox";
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        // Read fresh from preferences on each call rather than cached, so a language change
        // applies to the next URL built.
        int language = SettingManager.getAppLanguageId(settings);
        String containNumberEncode="";
        try {
            containNumberEncode= URLEncoder.encode(containerNum,"utf-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        url += "&ContainerNumber=" + containNumberEncode + "&Language=" + language;
        return url;
    }

    /**
     * Same shape as getHotBoxURL; only the action value differs.
     */
    public static String getContainerURL(String containerNum, Context context){
        String url = getPostUrl() + "action=getcontainer";
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        String containNumberEncode="";
        try {
            containNumberEncode= URLEncoder.encode(containerNum,"utf-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        url += "&ContainerNumber=" + containNumberEncode + "&Language=" + language;
        return url;
    }

    /**
     * Vessel and shipping-line codes are encoded, but terminalCode is appended as given. The two
     * encodings share one try block, so if the first throws, both stay "".
     */
    public static String getVessel(String vesselCode, String shippingLineCode, String terminalCode, Context context){
        String url = getPostUrl() + "action=getvessel";


        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);

        String vesselCodeEncode="", shippingLineEncode="";
        try {
            vesselCodeEncode= URLEncoder.encode(vesselCode,"utf-8");
            shippingLineEncode= URLEncoder.encode(shippingLineCode, "utf-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        url += "&Terminal=" + terminalCode + "&VesselCode=" + vesselCodeEncode +
                "&ShippingLineCode=" + shippingLineEncode+ "&Language=" + language;
        return url;
    }

    /**
     * Terminal and Language are always present, while ShippingLineCode and ContainerTypeClass are
     * added only when their encoded value is non-empty. For example, liner "" with size "20" gives
     * "...&Terminal=T&Language=1&ContainerTypeClass=20".
     */
    public static String getEmpty(String liner, String size, String terminal, Context context){
        String url = getPostUrl() + "action=getempty";


        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);

        String linerEncode= "",sizeEncode="";
        try {
            // Size is encoded before liner. A failure here leaves both values empty, which drops
            // both optional parameters below.
            sizeEncode= URLEncoder.encode(size,"utf-8");
            linerEncode= URLEncoder.encode(liner,"utf-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        url += "&Terminal=" + terminal + "&Language=" + language;

        if(linerEncode.length()>0){
            url += "&ShippingLineCode=" + linerEncode;
        }

        if(sizeEncode.length()>0){
            url += "&ContainerTypeClass="+sizeEncode;
        }


        return url;
    }

    public static String getAnnouncement(Context context) {
        String url = getPostUrl() + "action=getannouncement";

        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);

        url +="&Language=" + language;
        return url;
    }

    /**
     * Sends the locally held vessel list version from the SettingManager singleton with the
     * terminal. No Context or language is involved.
     */
    public static String getVesselSelect(String terminal){
        String url = getPostUrl() + "action=getvesselselect";

        url += "&Terminal=" + terminal + "&VersionNo=" + SettingManager.getInstance().vesselVersion;
        return url;
    }

    /**
     * functionCode is compared to "empty" ignoring case, so "Empty" or "EMPTY" selects
     * emptyShippingLineVersion. Any other value selects shippingLineVersion. A null functionCode
     * throws NullPointerException on the equalsIgnoreCase call.
     */
    public static String getShippingLineSelect(String functionCode,String terminal){
        String url = getPostUrl() + "action=getlinerselect";


        url += "&Terminal=" + terminal + "&Function=" + functionCode;

        if(functionCode.equalsIgnoreCase("empty")){
            url += "&VersionNo=" + SettingManager.getInstance().emptyShippingLineVersion;
        }else {
            url += "&VersionNo=" + SettingManager.getInstance().shippingLineVersion;
        }

        return url;
    }
    /**
     * Appends the caller's Terminal and a fixed TerminalCode=HIT literal, and reuses vesselVersion
     * as the version number.
     */
    public static String getVesselLinerSelect(String terminal){
        String url = getPostUrl() + "action=getvessellinerselect";

        url += "&Terminal=" + terminal + "&TerminalCode=HIT&VersionNo=" + SettingManager.getInstance().vesselVersion;
        return url;
    }

    /**
     * DeviceType is fixed at 2 and DeviceCode is the regId held by SettingManager. The device
     * model and OS release string are encoded, while email and badge are appended as given,
     * followed by a fixed AppVersion literal. The finished URL is written to logcat under the tag
     * "test updateUserInfo".
     */
    public static String updateUserInfo(String email, int badgeNumber, Context context){
        String url = getPostUrl() + "action=updateuserinfo";
        url += "&DeviceType=2";
        url += "&DeviceCode=" + SettingManager.getInstance().regId;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);

        String modelAndroid = "";
        String deviceOS = "";
        try {
            modelAndroid = URLEncoder.encode(android.os.Build.MODEL,"utf-8");
            deviceOS = URLEncoder.encode(android.os.Build.VERSION.RELEASE, "utf-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        url +="&Language=" + language + "&DeviceName=" + modelAndroid + "&DeviceOS=" + deviceOS + "&EmailAddress=" + email + "&Badge=" + badgeNumber + "&AppVersion=6.17";
        Log.d("test updateUserInfo", url);

        return url;
    }

    /**
     * Needs no Context: it sends only the fixed device type and the version name reported by
     * SettingManager.
     */
    public static String updateUserVersion(){
        String url = getPostUrl() + "action=updateuserversion";
        url += "&DeviceType=2";
        url +="&DeviceVersion=" + SettingManager.getInstance().getVersionName();

        return url;
    }

    public static String checkNotificationUrl(){
        String url = getPostUrl() + "action=getServerSetting";
        return url;
    }

    /**
     * The four int flags are appended unchanged in the order HIT, MTL, CHT, ACT. For example, (1,
     * 0, 1, 0) yields "&HITNotify=1&MTLNotify=0&CHTNotify=1&ACTNotify=0". Device fields are built
     * as in updateUserInfo, and the URL is logged.
     */
    public static String updateUserSetting(int hitBool, int mtlBool, int chtBool, int actsBool, Context context){
        String url = getPostUrl() + "action=updateusersetting";
        url += "&DeviceType=2";
        url += "&DeviceCode=" + SettingManager.getInstance().regId;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);

        String modelAndroid = "";
        String deviceOS = "";
        try {
            modelAndroid = URLEncoder.encode(android.os.Build.MODEL,"utf-8");
            deviceOS = URLEncoder.encode(android.os.Build.VERSION.RELEASE, "utf-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        url +="&Language=" + language + "&DeviceName=" + modelAndroid + "&DeviceOS=" + deviceOS ;
        url += "&HITNotify=" + hitBool;
        url+= "&MTLNotify=" + mtlBool;
        url+= "&CHTNotify=" + chtBool;
        url+= "&ACTNotify="+ actsBool;
        url+= "&AppVersion=6.17";

        Log.d("test updateUserSetting", url);
        return url;
    }



    /**
     * Company code and user id come from the arguments rather than AccountManager and are not
     * encoded. SingleLogin=Y is fixed, and the user key here is UserID.
     */
    public static String loginTractorURL(String companyCode, String userID, Context context)
    {

        String url = getPostUrl() +"action=loginTractor";
        url += "&CompanyCode=" + companyCode;
        url += "&UserID=" + userID;
        url += "&SingleLogin=Y";
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url += "&Language=" + language;

        return url;
    }

    /**
     * The container number is encoded before the URL is started. The company code and TAS session
     * id are read from AccountManager at call time.
     */
    public static String enquiryTractorAppointURL(String containNum, Context context)
    {
        String containerNumEncode="";
        try {
            containerNumEncode= URLEncoder.encode(containNum,"utf-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

        String url = getPostUrl() + "action=enquiryTractorAppoint";
        url += "&CompanyCode=" + AccountManager.getInstance().getCompanyCode();
        url += "&ContainerNumber=" + containerNumEncode;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url += "&Language=" + language;


        url += "&JsessionId="+AccountManager.getInstance().getTasJSessionId();
        return url;
    }

    /**
     * Only the container number is encoded; the date, hour, action and lastResp strings are
     * appended as passed. Company, user and the TAS session id come from AccountManager, and
     * LastResp is placed last in the query.
     */
    public static String checkCntrEligibleTractorAppoint(String cntrNum, String lastResp, String requestDate,String requestHour, String action, Context context)
    {

        String containerNumEncode="";
        try {
            containerNumEncode= URLEncoder.encode(cntrNum,"utf-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }


        String url = getPostUrl() + "action=checkCntrEligibleTractorAppoint";
        url += "&ContainerNumber=" + containerNumEncode;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url += "&Language=" + language;

        url += "&CompanyCode=" + AccountManager.getInstance().getCompanyCode();
        url += "&RequestDate=" + requestDate;
        url += "&RequestHour=" + requestHour;
        url += "&Action=" + action;
        url += "&UserID=" + AccountManager.getInstance().getUserCode();
        url+= "&JsessionId=" + AccountManager.getInstance().getTasJSessionId();
        url+= "&LastResp=" + lastResp;

        return url;
    }

    /**
     * Only the password goes through encode(); the company code and user id are appended raw. The
     * user key is UserCode, unlike UserID in loginTractorURL.
     */
    public static String loginPSCURL(String companyCode, String userID, String password,Context context)
    {

        String url = getPostUrl() +"action=login";
        url += "&CompanyCode=" + companyCode;
        url += "&UserCode=" + userID;
        url += "&Password=" + encode(password);
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url += "&Language=" + language;

        return url;
    }

    /**
     * Uses the PSC session id, not the TAS one used by the tractor calls. None of the
     * caller-supplied values is encoded.
     */
    public static String nominatePscNomination(String inOutBoundOption,String cntrNum,String confWarn, String confNomMax, Context context)
    {

        String url = getPostUrl() +"action=nominatePscNomination";
        url += "&InOutBoundOption=" + inOutBoundOption;
        url += "&ContainerNumber=" + cntrNum;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url += "&Language=" + language;
        url+= "&JsessionId=" + AccountManager.getInstance().getPscJSessionId();
        url += "&CompanyCode=" + AccountManager.getInstance().getCompanyCode();
        url += "&UserCode=" + AccountManager.getInstance().getUserCode();
        url += "&ConfWarn=" + confWarn;
        url += "&ConfNomMax=" + confNomMax;


        return url;
    }

    /**
     * The nomination number goes out under the CntrNomNumber key, with the PSC session and account
     * values appended after Language.
     */
    public static String enquiryPscNomination(String cntrNom,Context context)
    {

        String url = getPostUrl() +"action=enquiryPscNomination";
        url += "&CntrNomNumber=" + cntrNom;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url += "&Language=" + language;
        url+= "&JsessionId=" + AccountManager.getInstance().getPscJSessionId();
        url += "&CompanyCode=" + AccountManager.getInstance().getCompanyCode();
        url += "&UserCode=" + AccountManager.getInstance().getUserCode();

        return url;
    }

    /**
     * The cntrNom argument is sent under the PscNominationId key, followed by the same session and
     * account values as enquiryPscNomination.
     */
    public static String cancelPscNomination(String cntrNom,Context context)
    {

        String url = getPostUrl() +"action=cancelPscNomination";
        url += "&PscNominationId=" + cntrNom;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url += "&Language=" + language;
        url+= "&JsessionId=" + AccountManager.getInstance().getPscJSessionId();
        url += "&CompanyCode=" + AccountManager.getInstance().getCompanyCode();
        url += "&UserCode=" + AccountManager.getInstance().getUserCode();

        return url;
    }

    /**
     * terminal is an Integer concatenated into the string, so a null argument produces
     * "Terminal=null" rather than an exception.
     */
    public static String getRotationZoneURL(Integer terminal, String locationCode, Context context)
    {
        String url = getPostUrl() + "action=getRotationZone";
        url += "&Terminal=" + terminal;
        url += "&LocationCode=" + locationCode;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;

        return url;
    }

    /**
     * Same parameters as getRotationZoneURL; only the action differs.
     */
    public static String getBlockYardLocationURL(Integer terminal, String locationCode, Context context)
    {
        String url = getPostUrl() + "action=getBlockYardLocation";
        url += "&Terminal=" + terminal;
        url += "&LocationCode=" + locationCode;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;

        return url;
    }

    public static String getTerminalNoticeURL(Context context)
    {
        String url = getPostUrl() + "action=getTerminalNotice";
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;

        return url;
    }

    /**
     * Carries only the language and no session or account values.
     */
    public static String getPSCLogoutURL(Context context)
    {
        String url = getPostUrl() + "action=logout";
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;

        return url;
    }

    public static String getGeneralNoticeURL(Context context)
    {
        String url = getPostUrl() + "action=getGeneralNotice";
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;

        return url;
    }

    /**
     * Overload of the no-argument version that adds MsgId before Language. The message id is not
     * encoded.
     */
    public static String getGeneralNoticeURL(String msgId, Context context){
        String url = getPostUrl() + "action=getGeneralNotice";
        url += "&MsgId=" + msgId;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;

        return url;
    }

    /**
     * Carries no parameters beyond the action.
     */
    public static String getAllPushMessageIdURL()
    {
        String url = getPostUrl() + "action=getAllPushMessageId";

        return url;
    }

    /**
     * Performs a linear, case-insensitive search of ErrorCodes. On a match it returns the
     * localized string for the paired resource; otherwise it returns errorCode unchanged, so "999"
     * comes back as "999". A null errorCode throws NullPointerException on the first comparison.
     */
    public static String getErrorMessage(Context context,String errorCode){
        for(int i = 0; i < ErrorCodes.length; i++){
            if(errorCode.equalsIgnoreCase(ErrorCodes[i])){
                return context.getString(ErrorMessages[i]);
            }
        }
        return errorCode;
    }

    /**
     * Reads only company and user code from AccountManager. It takes no Context, so no language or
     * session id is appended.
     */
    public static String getPscNominateBalanceURL()
    {
        String url = getPostUrl() + "action=getPscNominateBalance";
        url+="&CompanyCode=" + AccountManager.getInstance().getCompanyCode() + "&UserCode=" + AccountManager.getInstance().getUserCode();

        return url;
    }

    /**
     * The stored password from AccountManager is passed through encode() before being appended.
     */
    public static String getUserProfileURL(){
        String url = getPostUrl() + "action=getUserProfile";
        url += "&CompanyCode="+AccountManager.getInstance().getCompanyCode() + "&UserCode="+
                AccountManager.getInstance().getUserCode() + "&Password="+
                encode(AccountManager.getInstance().getPassword());

        return url;
    }

    /**
     * Credentials come from AccountManager, with the password encoded. The mobile number is
     * appended as given.
     */
    public static String getInputMobileNumberURL(String mobileNumber, Context context){
        String url = getPostUrl() + "action=inputMobileNumber";
        url += "&CompanyCode="+AccountManager.getInstance().getCompanyCode() + "&UserCode="+
                AccountManager.getInstance().getUserCode() + "&Password="+
                encode(AccountManager.getInstance().getPassword()) + "&MobileNumber=" + mobileNumber;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;
        return url;
    }

    /**
     * Same parameters as getInputMobileNumberURL under a different action.
     */
    public static String getVerifyInputMobileNumberURL(String mobileNumber, Context context){
        String url = getPostUrl() + "action=verifyInputMobileNumber";
        url += "&CompanyCode="+AccountManager.getInstance().getCompanyCode() + "&UserCode="+
                AccountManager.getInstance().getUserCode() + "&Password="+
                encode(AccountManager.getInstance().getPassword()) + "&MobileNumber=" + mobileNumber;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;
        return url;
    }

    /**
     * Both the current and new passwords are encoded, while the phone number is appended raw. This
     * builder uses the MobilePhone key, not the MobileNumber key used by the mobile-number
     * builders.
     */
    public static String getChangePasswordURL(String password, String newPassword, String mobilePhone, Context context){
        String url = getPostUrl() + "action=changePassword";
        url += "&CompanyCode="+AccountManager.getInstance().getCompanyCode() + "&UserCode="+
                AccountManager.getInstance().getUserCode() + "&Password="+
                encode(password) + "&NewPassword=" + encode(newPassword) + "&MobilePhone=" + mobilePhone;
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;
        return url;
    }

    /**
     * Unlike getUserProfileURL, the password comes from the caller rather than AccountManager.
     */
    public static String getVerifiedChangePasswordURL(String password, Context context){
        String url = getPostUrl() + "action=verifiedChangePassword";
        url += "&CompanyCode="+AccountManager.getInstance().getCompanyCode() + "&UserCode="+
                AccountManager.getInstance().getUserCode() + "&Password="+ encode(password);
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;
        return url;
    }

    /**
     * Requests access-control functions for the fixed service code "psc" for the current company
     * and user.
     */
    public static String getPSCServiceURL(Context context){
        String url = getPostUrl() + "action=getAclFunctions";
        url += "&CompanyCode="+AccountManager.getInstance().getCompanyCode() + "&UserCode="+
                AccountManager.getInstance().getUserCode() + "&AclServiceCode=psc";
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME,Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url +="&Language=" + language;
        return url;

    }

    /**
     * Same as getVerifiedChangePasswordURL apart from the action name.
     */
    public static String getVerifyPasswordURL(String password, Context context) {
        String url = getPostUrl() + "action=verifyPassword";
        url += "&CompanyCode=" + AccountManager.getInstance().getCompanyCode() + "&UserCode=" +
                AccountManager.getInstance().getUserCode() + "&Password=" + encode(password);
        SharedPreferences settings = context.getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE);
        int language = SettingManager.getAppLanguageId(settings);
        url += "&Language=" + language;
        return url;
    }

    /**
     * UTF-8 form encoding helper: "a&b" becomes "a%26b" and "p w" becomes "p+w". On
     * UnsupportedEncodingException it prints the trace and returns "", so callers receive an empty
     * value instead of an exception.
     */
    private static String encode(String value) {
        String valueEncode = "";
        try {
            valueEncode = URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return valueEncode;
    }
}

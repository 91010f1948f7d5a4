package com.peltezo.stub;

import static com.peltezo.stub.PortServiceStub.account;
import static com.peltezo.stub.PortServiceStub.inLanguage;
import static com.peltezo.stub.PortServiceStub.root;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Map;

/**
 * The actions for the user profile: nickname, mobile number and password, with the verification codes it issues.
 * They work over the shared accounts (accounts.json), checked by company code, user code and password. A code is
 * "sent by SMS": it is kept in data "verifications" under the account, with the change it confirms (a new mobile
 * number or a new password), and the change is saved to the account only when that pending change is confirmed.
 * Its own data (profile.json): the pending verifications, the HKSPA documents the stand-in serves, and the
 * messages in three languages.
 */
final class ProfileActions {
    private static final SecureRandom RANDOM = new SecureRandom();

    private ProfileActions() {
    }

    static void register(PortServiceStub stub) {
        JSONObject data = stub.data();
        stub.register("getUserProfile", query -> root("UserProfileValue", userProfile(data, query)));
        stub.register("changeNickname", query -> root("ChangeNicknameValue", changeNickname(data, query)));
        stub.register("inputMobileNumber", query -> root("InputMobileNumberValue", inputMobileNumber(data, query)));
        stub.register("verifyInputMobileNumber",
                query -> root("UpdateUserProfileValue", verifyInputMobileNumber(data, query)));
        stub.register("verifyPassword", query -> root("Result", verifyPassword(data, query)));
        stub.register("changePassword", query -> root("ChangePasswordValue", changePassword(data, query)));
        stub.register("verifiedChangePassword",
                query -> root("ChangePasswordValue", verifiedChangePassword(data, query)));
    }

    /** The account these codes and this password open, or null. */
    private static JSONObject signedIn(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject account = account(data, query.get("CompanyCode"), query.get("UserCode"));
        return account != null && account.getString("Password").equals(query.get("Password")) ? account : null;
    }

    private static JSONObject userProfile(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject account = signedIn(data, query);
        if (account == null) {
            return failure(data, query, "wrongPassword");
        }
        return new JSONObject().put("Status", 1)
                .put("MobileNumber", account.getString("MobileNumber"))
                .put("Nickname", account.getString("Nickname"));
    }

    /** ResultCode 201: the stored password no longer opens the account. */
    private static JSONObject changeNickname(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject account = signedIn(data, query);
        if (account == null) {
            return failure(data, query, "wrongPassword").put("ResultCode", 201);
        }
        String nickname = query.getOrDefault("NewNickname", "").trim();
        if (nickname.isEmpty()) {
            return failure(data, query, "nicknameEmpty").put("ResultCode", 202);
        }
        account.put("Nickname", nickname);
        return new JSONObject().put("Status", 1).put("ResultCode", 200);
    }

    /** Issues a code for the new number; the number is saved when verifyInputMobileNumber confirms it. */
    private static JSONObject inputMobileNumber(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject account = signedIn(data, query);
        if (account == null) {
            return failure(data, query, "wrongPassword");
        }
        String number = query.getOrDefault("MobileNumber", "");
        if (!number.matches("[0-9]{8}")) {
            return failure(data, query, "mobileInvalid");
        }
        if (number.equals(account.getString("MobileNumber"))) {
            return failure(data, query, "mobileSame");
        }
        String code = issue(data, account, "MobileNumber", number);
        return new JSONObject().put("Status", 1).put("VerifyCode", code).put("Message", codeSent(data, query, number));
    }

    private static JSONObject verifyInputMobileNumber(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject account = signedIn(data, query);
        if (account == null) {
            return failure(data, query, "wrongPassword");
        }
        String number = query.getOrDefault("MobileNumber", "");
        if (!confirm(data, account, "MobileNumber", number)) {
            return failure(data, query, "noCodeIssued");
        }
        account.put("MobileNumber", number);
        return new JSONObject().put("Status", 1);
    }

    private static JSONObject verifyPassword(JSONObject data, Map<String, String> query) throws JSONException {
        return signedIn(data, query) == null ? failure(data, query, "wrongPassword") : new JSONObject().put("Status", 1);
    }

    /**
     * Checks the old password and that MobilePhone is the account's number, then sends a code there; the new
     * password is saved when verifiedChangePassword confirms it.
     */
    private static JSONObject changePassword(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject account = signedIn(data, query);
        if (account == null) {
            return failure(data, query, "wrongPassword");
        }
        String number = query.getOrDefault("MobilePhone", "");
        if (!number.equals(account.getString("MobileNumber"))) {
            return failure(data, query, "mobileNotRegistered");
        }
        String password = query.getOrDefault("NewPassword", "");
        if (password.isEmpty() || password.equals(account.getString("Password"))) {
            return failure(data, query, "samePassword");
        }
        String code = issue(data, account, "NewPassword", password);
        return new JSONObject().put("Status", 1).put("VerifyCode", code).put("Message", codeSent(data, query, number));
    }

    /** Password is the new password whose code was verified on the device. */
    private static JSONObject verifiedChangePassword(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject account = account(data, query.get("CompanyCode"), query.get("UserCode"));
        String password = query.getOrDefault("Password", "");
        if (account == null || !confirm(data, account, "NewPassword", password)) {
            return failure(data, query, "noPasswordChange");
        }
        account.put("Password", password);
        return new JSONObject().put("Status", 1);
    }

    /** A new six-digit code for this change, replacing any earlier one of the same kind. */
    private static String issue(JSONObject data, JSONObject account, String change, String value) throws JSONException {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JSONObject pending = data.getJSONObject("verifications").optJSONObject(key(account));
        if (pending == null) {
            pending = new JSONObject();
            data.getJSONObject("verifications").put(key(account), pending);
        }
        pending.put(change, new JSONObject().put("Value", value).put("VerifyCode", code));
        return code;
    }

    /** Whether a code was issued for this very change; the change is then no longer pending. */
    private static boolean confirm(JSONObject data, JSONObject account, String change, String value) throws JSONException {
        JSONObject pending = data.getJSONObject("verifications").optJSONObject(key(account));
        JSONObject issued = pending == null ? null : pending.optJSONObject(change);
        if (issued == null || !issued.getString("Value").equals(value)) {
            return false;
        }
        pending.remove(change);
        return true;
    }

    private static String key(JSONObject account) throws JSONException {
        return account.getString("CompanyCode") + "/" + account.getString("UserCode");
    }

    private static String codeSent(JSONObject data, Map<String, String> query, String number) throws JSONException {
        return message(data, query, "codeSent").replace("[number]", number);
    }

    private static JSONObject failure(JSONObject data, Map<String, String> query, String message) throws JSONException {
        return new JSONObject().put("Status", 0).put("ErrorMessage", message(data, query, message));
    }

    private static String message(JSONObject data, Map<String, String> query, String name) throws JSONException {
        return inLanguage(data.getJSONObject("profileMessages").getJSONObject(name), query);
    }
}

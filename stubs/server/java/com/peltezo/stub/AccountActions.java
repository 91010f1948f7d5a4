package com.peltezo.stub;

import static com.peltezo.stub.PortServiceStub.account;
import static com.peltezo.stub.PortServiceStub.array;
import static com.peltezo.stub.PortServiceStub.inLanguage;
import static com.peltezo.stub.PortServiceStub.root;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * The actions for logins, sessions, the PSC right, tractor appointments and PSC nominations,
 * written from the app's callers (AuthenticationHelper, LoginDialogFragment, the tractor
 * appointment and PSC nomination fragments). Logins issue session ids kept in "sessions"; every
 * session-bound action answers ResultCode 901 for an id it does not hold. Appointments and
 * nominations are read from and written to the data, and the PSC balance is the account's limit
 * against the value of its nominations that are not cancelled.
 */
final class AccountActions {
    private static final String TAS = "tas";
    private static final String PSC = "psc";
    private static final String AVAILABLE = "available";
    private static final String CANCELLED = "cancelled";
    private static final int BOOKING_DAYS = 3;

    private AccountActions() {
    }

    static void register(PortServiceStub stub) {
        JSONObject data = stub.data();
        stub.register("login", query -> root("Result", login(data, query)));
        stub.register("loginTractor", query -> root("Result", loginTractor(data, query)));
        stub.register("logout", query -> {
            // The app sends no session with it: the call is recorded.
            data.getJSONArray("logouts").put(new JSONObject().put("Language", query.getOrDefault("Language", "")));
            return root("Result", new JSONObject().put("Status", 1));
        });
        stub.register("getAclFunctions", query -> root("AclFunctionValue", aclFunctions(data, query)));
        stub.register("enquiryTractorAppoint", query -> root("TractorAppointValueList", tractorAppointments(data, query)));
        stub.register("checkCntrEligibleTractorAppoint", query -> root("TractorAppointValue", bookTractor(data, query)));
        stub.register("getPscNominateBalance", query -> root("PscNominationBalance", balance(data, query)));
        stub.register("nominatePscNomination", query -> root("PscNominationValue", nominate(data, query)));
        stub.register("enquiryPscNomination", query -> root("PscNominationValueList", nominations(data, query)));
        stub.register("cancelPscNomination", query -> root("PscNominationValue", cancel(data, query)));
    }

    // Logins and the right

    /** PSC login: the account's password must match; a new session is issued. */
    private static JSONObject login(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject account = account(data, query.get("CompanyCode"), query.get("UserCode"));
        if (account == null || !account.getString("Password").equals(query.get("Password"))) {
            return new JSONObject().put("Status", 0).put("ErrorMessage", text(data, "loginRefused", query));
        }
        return new JSONObject().put("Status", 1).put("JsessionId", open(data, PSC, account, account.getString("UserCode"), false));
    }

    /**
     * TAS login: the user id (a user code or a driver's HKID) must be one of the company's TAS
     * users. SingleLogin=Y ends that user's other TAS sessions.
     */
    private static JSONObject loginTractor(JSONObject data, Map<String, String> query) throws JSONException {
        String userId = query.getOrDefault("UserID", "");
        JSONArray accounts = array(data, "accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.getString("CompanyCode").equalsIgnoreCase(company(query)) && contains(account.optJSONArray("TasUserIds"), userId)) {
                String id = open(data, TAS, account, userId.toUpperCase(), "Y".equals(query.get("SingleLogin")));
                return new JSONObject().put("Status", 1).put("JsessionId", id);
            }
        }
        return new JSONObject().put("Status", 0).put("ResultMessage", text(data, "tasRefused", query));
    }

    private static JSONObject aclFunctions(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject account = account(data, query.get("CompanyCode"), query.get("UserCode"));
        if (account == null) {
            return new JSONObject().put("Status", 0).put("ErrorMessage", text(data, "noAccount", query));
        }
        JSONArray functions = new JSONArray();
        JSONArray codes = array(account, "AclFunctions");
        for (int i = 0; i < codes.length(); i++) {
            if (codes.getString(i).startsWith(query.getOrDefault("AclServiceCode", ""))) {
                functions.put(new JSONObject().put("Code", codes.getString(i)));
            }
        }
        if (functions.length() == 0) {
            return new JSONObject().put("Status", 0).put("ErrorMessage", text(data, "notRegistered", query));
        }
        return new JSONObject().put("Status", 1).put("AclFunctions", functions);
    }

    private static String open(JSONObject data, String service, JSONObject account, String user, boolean single) throws JSONException {
        JSONObject sessions = data.getJSONObject("sessions");
        if (single) {
            for (Iterator<String> ids = sessions.keys(); ids.hasNext(); ) {
                JSONObject session = sessions.getJSONObject(ids.next());
                if (session.getString("Service").equals(service) && session.getString("User").equals(user)
                        && session.getString("CompanyCode").equals(account.getString("CompanyCode"))) {
                    ids.remove();
                }
            }
        }
        String id = (service.equals(TAS) ? "T" : "S") + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        sessions.put(id, new JSONObject().put("Service", service).put("CompanyCode", account.getString("CompanyCode"))
                .put("UserCode", account.getString("UserCode")).put("User", user));
        return id;
    }

    /** The session the request names, if it is of this service and for the request's company (and user, for PSC). */
    private static JSONObject session(JSONObject data, Map<String, String> query, String service) throws JSONException {
        JSONObject session = data.getJSONObject("sessions").optJSONObject(query.getOrDefault("JsessionId", ""));
        if (session == null || !session.getString("Service").equals(service)
                || !session.getString("CompanyCode").equalsIgnoreCase(company(query))
                || (service.equals(PSC) && !session.getString("UserCode").equalsIgnoreCase(query.getOrDefault("UserCode", "")))) {
            return null;
        }
        return session;
    }

    // Tractor appointments

    private static JSONObject tractorAppointments(JSONObject data, Map<String, String> query) throws JSONException {
        if (session(data, query, TAS) == null) {
            return failure(data, query, "901", "sessionExpired").put("RecordCount", 0);
        }
        String container = query.getOrDefault("ContainerNumber", "").toUpperCase();
        JSONArray found = new JSONArray();
        JSONArray appointments = array(data, "tractorAppointments");
        for (int i = 0; i < appointments.length(); i++) {
            JSONObject appointment = appointments.getJSONObject(i);
            if (appointment.getString("CompanyCode").equals(company(query)) && appointment.getString("ContainerNumber").contains(container)) {
                found.put(shown(appointment, query));
            }
        }
        if (found.length() == 0) {
            return failure(data, query, "200", "noRecord").put("RecordCount", 0);
        }
        return new JSONObject().put("Status", 1).put("RecordCount", found.length()).put("TractorAppointValues", found);
    }

    private static JSONObject shown(JSONObject appointment, Map<String, String> query) throws JSONException {
        return new JSONObject().put("ContainerNumber", appointment.getString("ContainerNumber"))
                .put("AppDate", appointment.getString("AppDate")).put("AppTime", appointment.getString("AppTime"))
                .put("PickLoc", inLanguage(appointment.getJSONObject("PickLoc"), query)).put("Resp", appointment.getString("Resp"));
    }

    /**
     * Reserves (Action A) an appointment for a container that has none, or changes (Action U) the
     * one it has, for a date in the booking window and an hour 00..23.
     */
    private static JSONObject bookTractor(JSONObject data, Map<String, String> query) throws JSONException {
        if (session(data, query, TAS) == null) {
            return failure(data, query, "901", "sessionExpired");
        }
        String number = query.getOrDefault("ContainerNumber", "").toUpperCase();
        JSONObject container = find(array(data, "tractorContainers"), "ContainerNumber", number);
        if (container == null) {
            return failure(data, query, "301", "containerUnknown").put("Resp", "01");
        }
        if (container.has("Hold")) {
            return new JSONObject().put("Status", 0).put("ResultCode", "300").put("Resp", "05")
                    .put("ErrorMessage", inLanguage(container.getJSONObject("Hold"), query));
        }
        String date = query.getOrDefault("RequestDate", "");
        String hour = query.getOrDefault("RequestHour", "");
        if (!inWindow(date) || !hour.matches("[01][0-9]|2[0-3]")) {
            return failure(data, query, "01", "badRequest").put("Resp", "01");
        }
        JSONObject appointment = null;
        JSONArray appointments = array(data, "tractorAppointments");
        for (int i = 0; i < appointments.length(); i++) {
            JSONObject candidate = appointments.getJSONObject(i);
            if (candidate.getString("CompanyCode").equals(company(query)) && candidate.getString("ContainerNumber").equals(number)) {
                appointment = candidate;
            }
        }
        boolean change = "U".equals(query.get("Action"));
        if (!change && appointment != null) {
            return failure(data, query, "300", "alreadyBooked").put("Resp", "02");
        }
        if (change && appointment == null) {
            return failure(data, query, "300", "noAppointment").put("Resp", "03");
        }
        if (appointment == null) {
            appointment = new JSONObject().put("CompanyCode", company(query)).put("ContainerNumber", number);
            appointments.put(appointment);
            data.put("tractorAppointments", appointments);
        }
        appointment.put("AppDate", date).put("AppTime", hour).put("PickLoc", container.getJSONObject("PickLoc")).put("Resp", "00");
        JSONObject answer = shown(appointment, query).put("Status", 1);
        return answer.put("TransactionResponse", String.format(text(data, "reserved", query),
                number, date, hour, answer.getString("PickLoc")));
    }

    private static boolean inWindow(String date) {
        try {
            LocalDate day = LocalDate.parse(date);
            return !day.isBefore(LocalDate.now()) && day.isBefore(LocalDate.now().plusDays(BOOKING_DAYS));
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    // PSC nominations

    private static JSONObject balance(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject account = account(data, query.get("CompanyCode"), query.get("UserCode"));
        if (account == null || !account.has("PscPurchaseMaximum")) {
            return new JSONObject().put("Status", 0).put("ErrorMessage", text(data, "noAccount", query));
        }
        return new JSONObject().put("Status", 1).put("PurchaseMaximum", account.getLong("PscPurchaseMaximum"))
                .put("CumulatedNomination", cumulated(data, account));
    }

    private static long cumulated(JSONObject data, JSONObject account) throws JSONException {
        long sum = 0;
        JSONArray nominations = array(data, "pscNominations");
        for (int i = 0; i < nominations.length(); i++) {
            JSONObject nomination = nominations.getJSONObject(i);
            if (owned(nomination, account) && !CANCELLED.equals(nomination.getString("StatusCode"))) {
                sum += nomination.getLong("CouponValue");
            }
        }
        return sum;
    }

    /**
     * Checks in order: the session (901), the move and the container, an available nomination of
     * the same container and move (302), the monthly limit unless ConfNomMax=1 (202), the
     * container's warning unless ConfWarn=1 (301). Then the nomination is recorded.
     */
    private static JSONObject nominate(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject session = session(data, query, PSC);
        if (session == null) {
            return failure(data, query, "901", "sessionExpired");
        }
        JSONObject account = account(data, session.getString("CompanyCode"), session.getString("UserCode"));
        String move = query.getOrDefault("InOutBoundOption", "");
        String number = query.getOrDefault("ContainerNumber", "");
        JSONObject container = find(array(data, "pscContainers"), "ContainerNumber", number);
        if (!data.getJSONObject("pscMoves").has(move)) {
            return failure(data, query, "01", "badRequest");
        }
        if (container == null) {
            return failure(data, query, "303", "containerUnknown");
        }
        JSONArray nominations = array(data, "pscNominations");
        for (int i = 0; i < nominations.length(); i++) {
            JSONObject nomination = nominations.getJSONObject(i);
            if (nomination.getString("ContainerNumber").equals(number) && nomination.getString("Move").equals(move)
                    && AVAILABLE.equals(nomination.getString("StatusCode"))) {
                return failure(data, query, "302", "alreadyNominated");
            }
        }
        long value = container.getLong("CouponValue");
        if (!"1".equals(query.get("ConfNomMax"))
                && cumulated(data, account) + value > account.optLong("PscPurchaseMaximum")) {
            return failure(data, query, "202", "overLimit");
        }
        if (container.has("Warning") && !"1".equals(query.get("ConfWarn"))) {
            return new JSONObject().put("Status", 0).put("ResultCode", "301")
                    .put("ErrorMessage", inLanguage(container.getJSONObject("Warning"), query));
        }
        int serial = 1001 + nominations.length();
        LocalDate today = LocalDate.now();
        JSONObject nomination = new JSONObject().put("PscNominationId", "PN" + serial)
                .put("CompanyCode", account.getString("CompanyCode")).put("UserCode", account.getString("UserCode"))
                .put("NominationNumber", String.format("N%02d%02d%04d", today.getYear() % 100, today.getMonthValue(), serial))
                .put("ContainerNumber", number).put("Move", move).put("IssueDate", today.toString())
                .put("StatusCode", AVAILABLE).put("CouponValue", value);
        nominations.put(nomination);
        data.put("pscNominations", nominations);
        return item(data, nomination, query).put("Status", 1).put("ResultMessage", text(data, "nominated", query));
    }

    /** The session's nominations whose container or nomination number holds CntrNomNumber, newest first. */
    private static JSONObject nominations(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject session = session(data, query, PSC);
        if (session == null) {
            return failure(data, query, "901", "sessionExpired");
        }
        JSONObject account = account(data, session.getString("CompanyCode"), session.getString("UserCode"));
        String search = query.getOrDefault("CntrNomNumber", "").toUpperCase();
        JSONArray found = new JSONArray();
        JSONArray nominations = array(data, "pscNominations");
        for (int i = nominations.length() - 1; i >= 0; i--) {
            JSONObject nomination = nominations.getJSONObject(i);
            if (owned(nomination, account) && (nomination.getString("ContainerNumber").contains(search)
                    || nomination.getString("NominationNumber").contains(search))) {
                found.put(item(data, nomination, query));
            }
        }
        if (found.length() == 0) {
            return new JSONObject().put("Status", 1).put("RecordCount", 0).put("ResultCode", "200")
                    .put("ResultMessage", text(data, "noRecord", query));
        }
        return new JSONObject().put("Status", 1).put("RecordCount", found.length()).put("PscNominationValues", found);
    }

    private static JSONObject item(JSONObject data, JSONObject nomination, Map<String, String> query) throws JSONException {
        String status = nomination.getString("StatusCode");
        boolean used = "used".equals(status);
        JSONObject item = new JSONObject().put("IssueDate", nomination.getString("IssueDate"))
                .put("ContainerNumber", nomination.getString("ContainerNumber"))
                .put("NominationNumber", nomination.getString("NominationNumber"))
                .put("ImpExp", inLanguage(data.getJSONObject("pscMoves").getJSONObject(nomination.getString("Move")), query))
                .put("PscCouponStatus", inLanguage(data.getJSONObject("pscCouponStatuses").getJSONObject(status), query))
                .put("Used", used ? "1" : "0")
                .put("IsCancelPscNominationDisabled", !AVAILABLE.equals(status));
        if (!used) {
            return item.put("PscNominationId", nomination.getString("PscNominationId")).put("PscCouponStatusCode", status);
        }
        JSONObject container = find(array(data, "pscContainers"), "ContainerNumber", nomination.getString("ContainerNumber"));
        return item.put("Terminal", container.getString("Terminal")).put("UsedDate", nomination.getString("UsedDate"))
                .put("ActualCouponValue", String.valueOf(nomination.getLong("CouponValue")))
                .put("ContainerSize", container.getString("Size")).put("ContainerType", container.getString("Type"))
                .put("PostDate", nomination.getString("PostDate"));
    }

    private static JSONObject cancel(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject session = session(data, query, PSC);
        if (session == null) {
            return failure(data, query, "901", "sessionExpired");
        }
        JSONObject account = account(data, session.getString("CompanyCode"), session.getString("UserCode"));
        JSONObject nomination = find(array(data, "pscNominations"), "PscNominationId", query.getOrDefault("PscNominationId", ""));
        if (nomination == null || !owned(nomination, account)) {
            return failure(data, query, "200", "noRecord");
        }
        if (!AVAILABLE.equals(nomination.getString("StatusCode"))) {
            return failure(data, query, "300", "cannotCancel");
        }
        nomination.put("StatusCode", CANCELLED);
        return new JSONObject().put("Status", 1).put("ResultMessage", text(data, "cancelled", query));
    }

    private static boolean owned(JSONObject nomination, JSONObject account) throws JSONException {
        return nomination.getString("CompanyCode").equals(account.getString("CompanyCode"))
                && nomination.getString("UserCode").equals(account.getString("UserCode"));
    }

    // Helpers

    private static JSONObject failure(JSONObject data, Map<String, String> query, String code, String text) throws JSONException {
        return new JSONObject().put("Status", 0).put("ResultCode", code).put("ErrorMessage", text(data, text, query));
    }

    private static String text(JSONObject data, String key, Map<String, String> query) throws JSONException {
        return inLanguage(data.getJSONObject("accountTexts").getJSONObject(key), query);
    }

    /** The request's company code, a 4-character one read with a leading "0". */
    private static String company(Map<String, String> query) {
        String code = query.getOrDefault("CompanyCode", "");
        return code.length() == 4 ? "0" + code : code;
    }

    private static JSONObject find(JSONArray items, String key, String value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString(key).equalsIgnoreCase(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean contains(JSONArray values, String value) throws JSONException {
        for (int i = 0; values != null && i < values.length(); i++) {
            if (values.getString(i).equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }
}

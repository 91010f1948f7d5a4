package com.peltezo.stub;

import static com.peltezo.stub.PortServiceStub.array;
import static com.peltezo.stub.PortServiceStub.inLanguage;
import static com.peltezo.stub.PortServiceStub.root;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The start path's actions: unread message ids, the general notice, the device's push settings,
 * the version check and the banner's server setting.
 */
final class StartActions {
    private StartActions() {
    }

    static void register(PortServiceStub stub) {
        JSONObject data = stub.data();
        stub.register("getAllPushMessageId", query -> root("AllPushMessageId", new JSONObject()
                .put("TerminalNoticeId", ids(array(data, "terminalNotices"), "Id"))
                .put("AnnouncementId", ids(array(data, "announcements"), "ID"))));
        stub.register("getGeneralNotice", query -> root("IportGeneralNotice", generalNotice(data, query)));
        stub.register("updateusersetting", query -> root("Result", updateUserSetting(data, query)));
        stub.register("updateuserversion", query -> root("Result",
                new JSONObject().put("Status", versionStatus(data.getJSONObject("versions"), query.get("DeviceVersion")))));
        stub.register("getServerSetting", query -> root("Result",
                new JSONObject().put("Status", 1).put("ServerSetting", data.getJSONObject("serverSetting"))));
    }

    private static String ids(JSONArray items, String key) throws JSONException {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            ids.add(items.getJSONObject(i).getString(key));
        }
        return String.join(",", ids);
    }

    /** With MsgId: that notice. Without: the notice whose From..To holds today. Else Status 0. */
    private static JSONObject generalNotice(JSONObject data, Map<String, String> query) throws JSONException {
        JSONArray notices = array(data, "generalNotices");
        String msgId = query.get("MsgId");
        String today = LocalDate.now().toString();
        for (int i = 0; i < notices.length(); i++) {
            JSONObject notice = notices.getJSONObject(i);
            boolean current = notice.getString("From").compareTo(today) <= 0 && today.compareTo(notice.getString("To")) <= 0;
            if (msgId != null ? msgId.equals(notice.getString("MsgId")) : current) {
                return new JSONObject().put("Status", 1)
                        .put("Message", inLanguage(notice.getJSONObject("Message"), query))
                        .put("CreateDate", notice.getString("CreateDate"))
                        .put("CreateTime", notice.getString("CreateTime"));
            }
        }
        return new JSONObject().put("Status", 0);
    }

    /** Records the device's notify flags under its code. */
    private static JSONObject updateUserSetting(JSONObject data, Map<String, String> query) throws JSONException {
        String device = query.getOrDefault("DeviceCode", "");
        if (device.isEmpty()) {
            return new JSONObject().put("Status", 0);
        }
        JSONObject setting = new JSONObject();
        for (String key : new String[]{"HITNotify", "MTLNotify", "CHTNotify", "ACTNotify", "Language", "AppVersion"}) {
            setting.put(key, query.getOrDefault(key, ""));
        }
        data.getJSONObject("devices").put(device, setting);
        return new JSONObject().put("Status", 1);
    }

    /** 1: older than the minimum, must update; 2: older than the latest, may update; 0: current. */
    static int versionStatus(JSONObject versions, String deviceVersion) throws JSONException {
        if (compare(deviceVersion, versions.getString("minimum")) < 0) {
            return 1;
        }
        return compare(deviceVersion, versions.getString("latest")) < 0 ? 2 : 0;
    }

    private static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}

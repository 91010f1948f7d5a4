package com.peltezo.stub;

import static com.peltezo.stub.PortServiceStub.array;
import static com.peltezo.stub.PortServiceStub.inLanguage;
import static com.peltezo.stub.PortServiceStub.root;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The actions for announcements, terminal notices, rotation zones and block yards, read from
 * notices.json: lists newest first, texts in the request's Language, the data's image paths
 * answered as absolute URLs on the stand-in. Nothing found is Status 0 with RecordCount 0.
 */
final class NoticeActions {
    private NoticeActions() {
    }

    static void register(PortServiceStub stub) {
        JSONObject data = stub.data();
        stub.register("getannouncement", query -> root("AnnouncementList", announcements(data)));
        stub.register("getTerminalNotice", query -> root("IportTerminalNoticeList",
                terminalNotices(data, stub.baseUrl(), query)));
        stub.register("getRotationZone", query -> root("IportRotationList",
                rotationZone(find(data, "rotationZones", query), stub.baseUrl(), query)));
        stub.register("getBlockYardLocation", query -> root("IportBlockList",
                blockYard(find(data, "blockYards", query), stub.baseUrl())));
    }

    /** Every announcement with its three texts (the app picks one), the latest Time first. */
    private static JSONObject announcements(JSONObject data) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject item : newestFirst(array(data, "announcements"), "Time")) {
            JSONObject announcement = new JSONObject();
            for (String key : new String[]{"ID", "Time", "Content", "ContentChi", "ContentChs", "LastUpdateTime"}) {
                announcement.put(key, item.getString(key));
            }
            list.put(announcement.put("Terminal", item.getInt("Terminal")));
        }
        if (list.length() == 0) {
            return new JSONObject().put("Status", 0).put("RecordCount", 0).put("ErrorMessage", "200");
        }
        return new JSONObject().put("Status", 1).put("RecordCount", list.length()).put("ErrorMessage", "")
                .put("Announcements", new JSONObject().put("Announcement", list));
    }

    /** Every terminal notice in the request's language, the latest CreateDate and CreateTime first. */
    private static JSONObject terminalNotices(JSONObject data, String base, Map<String, String> query) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject item : newestFirst(array(data, "terminalNotices"), "CreateDate", "CreateTime")) {
            list.put(new JSONObject()
                    .put("Id", item.getString("Id"))
                    .put("TerminalLocation", item.getString("TerminalLocation"))
                    .put("ImageUrl", imageUrl(base, item.getString("ImageUrl")))
                    .put("Message", inLanguage(item.getJSONObject("Message"), query))
                    .put("Intro", inLanguage(item.getJSONObject("Intro"), query))
                    .put("CreateDate", item.getString("CreateDate"))
                    .put("CreateTime", item.getString("CreateTime")));
        }
        if (list.length() == 0) {
            return new JSONObject().put("Status", 0).put("RecordCount", 0)
                    .put("ErrorMessage", inLanguage(data.getJSONObject("noTerminalNotice"), query));
        }
        return new JSONObject().put("Status", 1).put("RecordCount", list.length()).put("ErrorMessage", "")
                .put("IportTerminalNotices", list);
    }

    private static JSONObject rotationZone(JSONObject zone, String base, Map<String, String> query) throws JSONException {
        if (zone == null) {
            return new JSONObject().put("Status", 0).put("RecordCount", 0);
        }
        return new JSONObject().put("Status", 1).put("RecordCount", 1).put("IportRotation", new JSONObject()
                .put("ImageUrl", imageUrl(base, zone.getString("ImageUrl")))
                .put("TerminalLocation", inLanguage(zone.getJSONObject("TerminalLocation"), query))
                .put("RotationZone", inLanguage(zone.getJSONObject("RotationZone"), query))
                .put("TerminalId", zone.getString("TerminalId")));
    }

    private static JSONObject blockYard(JSONObject yard, String base) throws JSONException {
        if (yard == null) {
            return new JSONObject().put("Status", 0).put("RecordCount", 0);
        }
        return new JSONObject().put("Status", 1).put("RecordCount", 1).put("IportBlock", new JSONObject()
                .put("TerminalId", yard.getString("TerminalId"))
                .put("ImageUrl", imageUrl(base, yard.getString("ImageUrl"))));
    }

    /** The entry of the list whose TerminalId and LocationCode are the request's Terminal and LocationCode. */
    private static JSONObject find(JSONObject data, String key, Map<String, String> query) throws JSONException {
        JSONArray items = array(data, key);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getString("TerminalId").equals(query.get("Terminal"))
                    && item.getString("LocationCode").equals(query.get("LocationCode"))) {
                return item;
            }
        }
        return null;
    }

    private static List<JSONObject> newestFirst(JSONArray items, String... keys) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            list.add(items.getJSONObject(i));
        }
        list.sort(Comparator.comparing((JSONObject item) -> {
            StringBuilder when = new StringBuilder();
            for (String key : keys) {
                when.append(item.optString(key)).append(' ');
            }
            return when.toString();
        }).reversed());
        return list;
    }

    private static String imageUrl(String base, String path) {
        return path.isEmpty() ? "" : base + path;
    }
}

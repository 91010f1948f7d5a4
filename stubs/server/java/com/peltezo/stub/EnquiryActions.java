package com.peltezo.stub;

import static com.peltezo.stub.PortServiceStub.array;
import static com.peltezo.stub.PortServiceStub.inLanguage;
import static com.peltezo.stub.PortServiceStub.root;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The actions for hot box, container, shipping line, vessel and voyage, and empty-return enquiries,
 * written from the app's callers (HotEnquiryFragment, ContainerFragment, ContainerResultFragment,
 * VoyageFragment, EmptyReturnFragment, BookmarkFragment). Containers, shipping lines, vessels with
 * their voyages and empty-return rows come from enquiries.json; every answer is looked up or
 * filtered by the request's values. Business errors are Status 0 with an ErrorMessage: a code the
 * app maps to its own text ("301" a malformed container number, "200" no record) or a text in the
 * request's language.
 */
final class EnquiryActions {
    private static final String FORMAT = "[A-Za-z]{4}[0-9]{7}";

    private EnquiryActions() {
    }

    static void register(PortServiceStub stub) {
        JSONObject data = stub.data();
        stub.register("gethotbox", query -> root("hotboxValue", hotBox(data, query)));
        stub.register("getcontainer", query -> root("containerValue", container(data, query)));
        stub.register("getlinerselect", query -> root("ShippingLineList", new JSONObject().put("Status", 1)
                .put("ShippingLines", new JSONObject().put("ShippingLine", linerSelect(data, query)))
                .put("CurrentVersion", data.getJSONObject("listVersions").getInt("shippingLines"))));
        stub.register("getvesselselect", query -> root("VesselList", new JSONObject().put("Status", 1)
                .put("Vessels", new JSONObject().put("Vessel", vesselSelect(data, query.get("Terminal"), false)))
                .put("CurrentVersion", data.getJSONObject("listVersions").getInt("vessels"))));
        stub.register("getvessellinerselect", query -> root("VesselLinerList", new JSONObject().put("Status", 1)
                .put("Vessels", new JSONObject().put("Vessel", vesselSelect(data, query.get("Terminal"), true)))));
        stub.register("getvessel", query -> root("VesselValueList", voyages(data, query)));
        stub.register("getempty", query -> root("EmptyValueList", empties(data, query)));
    }

    /** A value of the data: a {"1","2","3"} text in the request's language, or the value as is. */
    private static Object text(Object value, Map<String, String> query) {
        return value instanceof JSONObject ? inLanguage((JSONObject) value, query) : value;
    }

    private static boolean contains(JSONArray values, String value) throws JSONException {
        for (int i = 0; i < values.length(); i++) {
            if (values.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String number(Map<String, String> query) {
        return query.getOrDefault("ContainerNumber", "").trim().toUpperCase();
    }

    /** The item of data's list whose key holds this value, ignoring case, or null. */
    private static JSONObject find(JSONObject data, String list, String key, String value) throws JSONException {
        JSONArray items = array(data, list);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString(key).equalsIgnoreCase(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** Status 0 with ContainerNumber and ErrorMessage, as both container screens read them. */
    private static JSONObject containerError(String number, Object message) throws JSONException {
        return new JSONObject().put("Status", 0).put("ContainerNumber", number).put("ErrorMessage", message);
    }

    /** A malformed number is 301, an unknown one 200; a known one without hot-box data is not a hot box. */
    private static JSONObject hotBox(JSONObject data, Map<String, String> query) throws JSONException {
        String number = number(query);
        if (!number.matches(FORMAT)) {
            return containerError(number, "301");
        }
        JSONObject container = find(data, "containers", "ContainerNumber", number);
        if (container == null) {
            return containerError(number, "200");
        }
        JSONObject hotBox = container.optJSONObject("HotBox");
        if (hotBox == null) {
            return containerError(number, inLanguage(data.getJSONObject("hotBoxErrors").getJSONObject("notHotBox"), query));
        }
        return new JSONObject().put("Status", 1).put("ContainerNumber", number).put("ErrorMessage", "")
                .put("Terminal", container.getString("Terminal"))
                .put("EstimatedOperationTime", hotBox.getString("EstimatedOperationTime"))
                .put("ContainerStatus", text(hotBox.get("ContainerStatus"), query))
                .put("LastUpdateTime", hotBox.getString("LastUpdateTime"));
    }

    private static JSONObject container(JSONObject data, Map<String, String> query) throws JSONException {
        String number = number(query);
        if (!number.matches(FORMAT)) {
            return containerError(number, "301");
        }
        JSONObject container = find(data, "containers", "ContainerNumber", number);
        if (container == null) {
            return containerError(number, "200");
        }
        JSONObject answer = new JSONObject().put("Status", 1).put("ErrorMessage", "");
        for (String key : new String[]{"ContainerNumber", "ShippingLine", "CntrSize", "CntrType", "CntrSizeGroup",
                "CntrTypeGroup", "ContainerStatus", "Terminal", "YardLoc", "Location", "HoldCondition"}) {
            answer.put(key, text(container.get(key), query));
        }
        return answer;
    }

    /**
     * Function=empty: the lines with empty-return rows at the terminal. Otherwise (vessel): the
     * lines that serve the terminal.
     */
    private static JSONArray linerSelect(JSONObject data, Map<String, String> query) throws JSONException {
        String terminal = query.getOrDefault("Terminal", "");
        boolean empty = "empty".equalsIgnoreCase(query.get("Function"));
        Set<String> codes = new LinkedHashSet<>();
        if (empty) {
            JSONArray rows = array(data, "emptyReturns");
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getString("Terminal").equals(terminal)) {
                    codes.add(rows.getJSONObject(i).getString("ShippingLine"));
                }
            }
        }
        JSONArray list = new JSONArray();
        JSONArray lines = array(data, "shippingLines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            boolean serves = empty ? codes.contains(line.getString("Code"))
                    : contains(line.getJSONArray("Terminals"), terminal);
            if (serves) {
                list.put(new JSONObject().put("Name", line.getString("Name")).put("Code", line.getString("Code")));
            }
        }
        return list;
    }

    /** The terminal's vessels; with their lines (linerName/linerCode, from their voyages) when asked. */
    private static JSONArray vesselSelect(JSONObject data, String terminal, boolean withLines) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray vessels = array(data, "vessels");
        for (int i = 0; i < vessels.length(); i++) {
            JSONObject vessel = vessels.getJSONObject(i);
            if (!vessel.getString("Terminal").equals(terminal)) {
                continue;
            }
            JSONObject item = new JSONObject().put("Name", vessel.getString("Name")).put("Code", vessel.getString("Code"));
            if (withLines) {
                Set<String> codes = new LinkedHashSet<>();
                JSONArray voyages = vessel.getJSONArray("Voyages");
                for (int j = 0; j < voyages.length(); j++) {
                    JSONArray lines = voyages.getJSONObject(j).getJSONArray("ShippingLines");
                    for (int k = 0; k < lines.length(); k++) {
                        codes.add(lines.getString(k));
                    }
                }
                JSONArray lines = new JSONArray();
                for (String code : codes) {
                    JSONObject line = find(data, "shippingLines", "Code", code);
                    lines.put(new JSONObject().put("linerName", line == null ? code : line.getString("Name"))
                            .put("linerCode", code));
                }
                item.put("ShippingLine", lines);
            }
            list.put(item);
        }
        return list;
    }

    /** The voyages of the terminal's vessel that carry the line; none is 200. */
    private static JSONObject voyages(JSONObject data, Map<String, String> query) throws JSONException {
        String terminal = query.getOrDefault("Terminal", "");
        String vesselCode = query.getOrDefault("VesselCode", "");
        String lineCode = query.getOrDefault("ShippingLineCode", "");
        JSONArray rows = new JSONArray();
        JSONArray vessels = array(data, "vessels");
        for (int i = 0; i < vessels.length(); i++) {
            JSONObject vessel = vessels.getJSONObject(i);
            if (!vessel.getString("Terminal").equals(terminal) || !vessel.getString("Code").equalsIgnoreCase(vesselCode)) {
                continue;
            }
            JSONArray voyages = vessel.getJSONArray("Voyages");
            for (int j = 0; j < voyages.length(); j++) {
                JSONObject voyage = voyages.getJSONObject(j);
                if (!contains(voyage.getJSONArray("ShippingLines"), lineCode.toUpperCase())) {
                    continue;
                }
                JSONObject row = new JSONObject().put("Name", vessel.getString("Name"))
                        .put("TerminalVesselCode", vessel.getString("Code"));
                for (String key : new String[]{"InboundVoyage", "OutboundVoyage", "BerthTML", "GateInTML", "BerthingTime",
                        "BerthingTimeStatus", "DepartureTime", "DepartureTimeStatus", "LastUpdateTime"}) {
                    row.put(key, voyage.getString(key));
                }
                rows.put(row);
            }
        }
        if (rows.length() == 0) {
            return new JSONObject().put("Status", 0).put("ErrorMessage", "200");
        }
        return new JSONObject().put("Status", 1).put("ErrorMessage", "")
                .put("VesselValues", new JSONObject().put("VesselValue", rows));
    }

    /** The terminal's empty-return rows, filtered by line and container type when they are given; none is 200. */
    private static JSONObject empties(JSONObject data, Map<String, String> query) throws JSONException {
        String terminal = query.getOrDefault("Terminal", "");
        String lineCode = query.getOrDefault("ShippingLineCode", "");
        String type = query.getOrDefault("ContainerTypeClass", "");
        String chinese = "3".equals(query.get("Language")) ? "3" : "2";
        JSONArray rows = new JSONArray();
        JSONArray empties = array(data, "emptyReturns");
        for (int i = 0; i < empties.length(); i++) {
            JSONObject empty = empties.getJSONObject(i);
            if (!empty.getString("Terminal").equals(terminal)
                    || !lineCode.isEmpty() && !empty.getString("ShippingLine").equalsIgnoreCase(lineCode)
                    || !type.isEmpty() && !empty.getString("ContainerType").equalsIgnoreCase(type)) {
                continue;
            }
            JSONObject line = find(data, "shippingLines", "Code", empty.getString("ShippingLine"));
            String name = line == null ? "" : line.getString("Name");
            JSONObject row = new JSONObject().put("Name", name.substring(name.indexOf(" - ") + 3))
                    .put("ContainerType", empty.getString("ContainerType"))
                    .put("Length", empty.get("Length")).put("Height", empty.get("Height"))
                    .put("Owner", empty.getString("Owner"))
                    .put("PickupLocation", text(empty.get("PickupLocation"), query))
                    .put("ReturnLocation", text(empty.get("ReturnLocation"), query))
                    .put("VoiceScriptEng", empty.getJSONObject("VoiceScript").getString("1"))
                    .put("VoiceScriptChi", empty.getJSONObject("VoiceScript").getString(chinese));
            JSONObject special = new JSONObject();
            for (String part : new String[]{"Pickup", "Return"}) {
                JSONObject given = empty.getJSONObject("SpecialInstruction").getJSONObject(part);
                special.put(part, new JSONObject().put("Enable", given.getInt("Enable"))
                        .put("From", given.getString("From")).put("To", given.getString("To"))
                        .put("Location", text(given.get("Location"), query)));
            }
            rows.put(row.put("SpecialInstruction", special).put("LastUpdateTime", empty.getString("LastUpdateTime")));
        }
        if (rows.length() == 0) {
            return new JSONObject().put("Status", 0).put("ErrorMessage", "200");
        }
        return new JSONObject().put("Status", 1).put("ErrorMessage", "")
                .put("EmptyValues", new JSONObject().put("EmptyValue", rows));
    }
}

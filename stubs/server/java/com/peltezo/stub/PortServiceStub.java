/*
 * Stand-in for the port's JSON web service, which can't be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 that answers every action the app sends from the data it
 * ships (stubs/server/data/*.json), computing each answer from the request: lookups, filters,
 * logins and sessions, nominations, profile changes. It also serves the banner pages, the images
 * the data's ImageUrl values name, a PDF and the store page the version check reads.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.peltezo.stub.PortServiceStub
 */
package com.peltezo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class PortServiceStub {
    /** The data files, merged into one object at start. */
    private static final String[] DATA_FILES = {"start", "notices", "enquiries", "accounts", "profile"};
    private static final String SERVLET = "/CTMobileWeb/CTMobileServlet";

    /** What every action implements: the JSON answer to the request's parameters. */
    public interface Action {
        JSONObject answer(Map<String, String> query) throws JSONException;
    }

    private static PortServiceStub running;

    private final HttpServer server;
    private final JSONObject data = new JSONObject();
    private final Map<String, Action> actions = new HashMap<>();
    private volatile boolean answering = true;

    private PortServiceStub(int port) throws IOException, JSONException {
        for (String name : DATA_FILES) {
            JSONObject part = new JSONObject(resource("/stub-data/" + name + ".json"));
            for (Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, part.get(key));
            }
        }
        StartActions.register(this);
        EnquiryActions.register(this);
        NoticeActions.register(this);
        AccountActions.register(this);
        ProfileActions.register(this);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "port-service-stub");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The one stand-in of this JVM, started on a free port the first time, with the app's address
     * settings pointed at it.
     */
    public static synchronized PortServiceStub start() {
        if (running == null) {
            try {
                running = new PortServiceStub(0);
            } catch (IOException | JSONException e) {
                throw new IllegalStateException(e);
            }
            String base = running.baseUrl();
            System.setProperty("peltezo.domain", base + "/");
            System.setProperty("peltezo.banner", base + "/banner/");
            System.setProperty("peltezo.store.url", base + "/store/apps/details?id=com.peltezo.app");
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        PortServiceStub stub = new PortServiceStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Port service stand-in at " + stub.baseUrl() + SERVLET + "?action=...");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The live data: what the actions read and change. */
    public JSONObject data() {
        return data;
    }

    /** A service that is down answers every request with HTTP 503. */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    void register(String action, Action handler) {
        actions.put(action, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // The app's path starts with "//", which java.net.URI would read as an authority.
            String[] target = exchange.getRequestURI().toString().split("\\?", 2);
            String path = target[0].replaceAll("^/+", "/");
            Map<String, String> query = query(target.length > 1 ? target[1] : null);
            if (!answering) {
                send(exchange, 503, "text/plain", bytes("down"));
            } else if (path.equals(SERVLET)) {
                Action action = actions.get(query.get("action"));
                if (action == null) {
                    send(exchange, 404, "application/json; charset=utf-8", bytes("{\"Error\":\"unknown action\"}"));
                } else {
                    JSONObject answer;
                    synchronized (data) {
                        answer = action.answer(query);
                    }
                    send(exchange, 200, "application/json; charset=utf-8", bytes(answer.toString()));
                }
            } else if (path.startsWith("/banner/")) {
                String page = data.getJSONObject("bannerPages").optString(path.substring("/banner/".length()));
                if (page.isEmpty()) {
                    send(exchange, 404, "text/plain", bytes("no banner"));
                } else {
                    send(exchange, 200, "text/html; charset=utf-8", bytes(page));
                }
            } else if (path.startsWith("/store/")) {
                send(exchange, 200, "text/html; charset=utf-8", bytes("<html><body><div>Current Version</div><span>"
                        + data.getJSONObject("store").getString("version") + "</span></body></html>"));
            } else if (path.startsWith("/img/") && names(path)) {
                send(exchange, 200, "image/png", image(path));
            } else if (path.endsWith(".pdf") && names(path)) {
                send(exchange, 200, "application/pdf", pdf(path));
            } else {
                send(exchange, 404, "text/plain", bytes("not found"));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", bytes(String.valueOf(e)));
        }
    }

    /** Whether the data names this path (Android's org.json writes "/" as "\/"). */
    private boolean names(String path) {
        synchronized (data) {
            return data.toString().replace("\\/", "/").contains(path + "\"");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** A placeholder picture: one solid block whose colour comes from the path. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF that names its path. */
    private static byte[] pdf(String path) {
        String text = "BT /F1 18 Tf 72 720 Td (" + path.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return bytes(pdf.toString());
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = PortServiceStub.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // Helpers the actions share.

    /** The text for the request's Language (1 English, 2 Traditional, 3 Simplified Chinese; 2 by default). */
    static String inLanguage(JSONObject texts, Map<String, String> query) {
        String language = query.getOrDefault("Language", "2");
        return texts.optString(language, texts.optString("1"));
    }

    static JSONObject root(String name, JSONObject value) throws JSONException {
        return new JSONObject().put(name, value);
    }

    /**
     * The account with this company and user code, or null. A company code of four characters is
     * read with a leading "0", as the app sends it.
     */
    static JSONObject account(JSONObject data, String companyCode, String userCode) throws JSONException {
        String company = companyCode != null && companyCode.length() == 4 ? "0" + companyCode : companyCode;
        JSONArray accounts = array(data, "accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.getString("CompanyCode").equalsIgnoreCase(String.valueOf(company))
                    && account.getString("UserCode").equalsIgnoreCase(String.valueOf(userCode))) {
                return account;
            }
        }
        return null;
    }

    static JSONArray array(JSONObject data, String key) {
        JSONArray array = data.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }
}

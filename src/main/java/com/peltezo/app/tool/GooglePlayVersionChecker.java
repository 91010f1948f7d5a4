/*
 * run starts readVersion on the AsyncTaskRunner pool and passes its result straight to the
 * listener. A network or read failure inside readVersion is caught by the runner and also arrives
 * as null, so the listener cannot tell a failed fetch from a page that names no version.
 */
package com.peltezo.app.tool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the app's store page and hands the version it names ("Current Version" followed by a
 * version number) to the listener on the main thread, or null when the page names none.
 */
public class GooglePlayVersionChecker {
    /**
     * A system property of this name overrides the store page address; without it the default is
     * used.
     */
    public static final String STORE_URL = System.getProperty("peltezo.store.url",
            "https://play.google.com/store/apps/details?id=com.peltezo.app");

    /**
     * DOTALL lets .*? cross line breaks, and the lazy match moves on to each tag end in turn until
     * one is followed by a dotted number. In "Current Version</div><span>2.5.1</span>" group 1 is
     * 2.5.1. A number without a dot, such as 3, never matches.
     */
    private static final Pattern VERSION = Pattern.compile(
            "Current Version.*?>\\s*([0-9]+(?:\\.[0-9]+)+)\\s*<", Pattern.DOTALL);

    public interface OnVersionListener {
        void onVersion(String version);
    }

    private final OnVersionListener listener;

    public GooglePlayVersionChecker(OnVersionListener listener) {
        this.listener = listener;
    }

    public void run() {
        new AsyncTaskRunner().executeAsync(this::readVersion, listener::onVersion);
    }

    private String readVersion() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(STORE_URL).openConnection();
        // Each timeout is 5 seconds. Going over either one throws SocketTimeoutException, which
        // the runner turns into null.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads the whole page into memory in 8 KB chunks before matching, since the version
            // can appear anywhere in it.
            for (int n; (n = in.read(buffer)) != -1; ) {
                page.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the server declares.
            Matcher matcher = VERSION.matcher(new String(page.toByteArray(), StandardCharsets.UTF_8));
            return matcher.find() ? matcher.group(1) : null;
        } finally {
            // In finally so that the connection is released on a match, on no match and on an
            // exception.
            connection.disconnect();
        }
    }
}

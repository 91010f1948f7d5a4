/*
 * getInstance creates the single instance lazily on its first call, and later calls ignore the
 * context they pass. Requests go through addToRequestQueue, and the image loader shares that queue
 * with a small in-memory bitmap cache.
 */
package com.peltezo.app.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue of the app, on the application context, and the image loader on it.
 */
public class VolleyRequestManager {
    private static VolleyRequestManager instance;
    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private VolleyRequestManager(Context context) {
        // Using the application context keeps the queue from holding on to whichever activity
        // asked first.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // sizeOf is not overridden, so this LruCache counts entries, not bytes. It keeps the
            // 20 most recently used bitmaps, and adding a 21st evicts the least recently used one.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * synchronized so that two threads making the first call at once cannot build two queues.
     */
    public static synchronized VolleyRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyRequestManager(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}

/*
 * Creates the request queue lazily on first use and returns the same holder afterwards. The method
 * is synchronized so two threads cannot each create a queue.
 */
package com.zallara.mangaStylesphotoeditor;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public class first_MySingleton {
    private static first_MySingleton mInstance;
    private RequestQueue mRequestQueue;

    private first_MySingleton(Context context) {
        // The application context keeps the queue from holding on to an activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized first_MySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new first_MySingleton(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}

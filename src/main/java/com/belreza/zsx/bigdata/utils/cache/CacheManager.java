/*
 * Keeps a context and an app secret in static fields; each init replaces both together under the
 * class lock.
 */
package com.belreza.zsx.bigdata.utils.cache;

import android.content.Context;

/**
 * Keeps the context and the app secret for the SDK's caches.
 */
public class CacheManager {

    private static Context context;
    private static String appSecret;

    public static synchronized void init(Context context, String appSecret) {
        CacheManager.context = context;
        CacheManager.appSecret = appSecret;
    }
}

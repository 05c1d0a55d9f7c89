/*
 * Static string get and put through a SharedPreferenceStore that is built anew on each call from
 * AppContextHolder's context, so a context must be set first.
 */
package com.belreza.zsx.utlis;

import appcontext.AppContextHolder;
import prefstore.SharedPreferenceStore;

/**
 * The app's string preferences, in the application context's store.
 */
public class PreferenceUtil {

    public static String getString(String key) {
        return new SharedPreferenceStore(AppContextHolder.getContext()).get(key);
    }

    public static void putString(String key, String value) {
        new SharedPreferenceStore(AppContextHolder.getContext()).put(key, value);
    }
}

/*
 * Stores one Context in a static field so PreferenceUtil can reach it; getContext returns null
 * until setContext runs.
 */
package appcontext;

import android.content.Context;

/**
 * Holds the application context, set by BigDataSdk.init.
 */
public class AppContextHolder {

    private static Context context;

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}

/*
 * Every instance opens the same private preferences file, "zsx", so stores created in separate
 * calls see the same data.
 */
package prefstore;

import android.content.Context;
import android.content.SharedPreferences;

import kvstore.KeyValueStore;

/**
 * A KeyValueStore over one SharedPreferences file.
 */
public class SharedPreferenceStore implements KeyValueStore {

    private final SharedPreferences preferences;

    public SharedPreferenceStore(Context context) {
        preferences = context.getSharedPreferences("zsx", Context.MODE_PRIVATE);
    }

    @Override
    public String get(String key) {
        // The null default keeps KeyValueStore's rule of null for a missing key.
        return preferences.getString(key, null);
    }

    @Override
    public boolean put(String key, String value) {
        // commit writes synchronously and reports success, which put returns; passing a null value
        // removes the key.
        return preferences.edit().putString(key, value).commit();
    }
}

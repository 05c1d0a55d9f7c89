/*
 * A string-to-string storage contract; SharedPreferenceStore implements it over Android
 * preferences.
 */
package kvstore;

public interface KeyValueStore {

    /**
     * Returns the stored value, or null when the key has none.
     */
    String get(String key);

    /**
     * Returns whether the write succeeded.
     */
    boolean put(String key, String value);
}

/*
 * Records in a key-value store which mid values have been uploaded and when. The mids are kept as
 * one JSON list of strings under a single key. Each mid's upload time is stored as decimal text
 * under a key built from the mid. init must run first to create the store, and the public methods
 * lock on the class so that reading, changing and writing back the list do not interleave.
 */
package com.belreza.zsx.bigdata.utils.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belreza.zsx.utlis.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kvstore.KeyValueStore;
import prefstore.SharedPreferenceStore;

public class CacheUtil {

    /**
     * Created once by init. Every other method uses it without a check, so calling them first
     * throws NullPointerException.
     */
    private static KeyValueStore store;
    private final static Type uploadedMidListType = new TypeToken<List<String>>() {}.getType();

    @SuppressWarnings("unchecked")
    public static synchronized List<String> getUploadedMids() {
        String mids = store.get("KEY_UPLOAD_MID_LIST");
        return (List<String>) JsonUtil.fromJson(mids, uploadedMidListType);
    }

    /**
     * Returns 0 when no time is stored or the text is not a long: a stored "abc" raises
     * NumberFormatException, which is printed, and 0 is returned.
     */
    public static synchronized Long getUploadDatetime(String mid) {
        String key = String.format("KEY_UPLOAD_MID_DATETIME_%s", mid);
        String dt = store.get(key);
        if (dt != null) {
            try {
                return Long.parseLong(dt);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0L;
    }

    public static synchronized void init(Context context) {
        // Later calls keep the first store.
        if (store == null)
            store = new SharedPreferenceStore(context);
    }

    @SuppressWarnings("unchecked")
    private static boolean recordMid(String mid) {
        // A null or empty mid counts as success without being listed, so markUploaded then writes
        // to "KEY_UPLOAD_MID_DATETIME_null" or "KEY_UPLOAD_MID_DATETIME_".
        if (TextUtils.isEmpty(mid))
            return true;
        String mids = store.get("KEY_UPLOAD_MID_LIST");
        List<String> list = (List<String>) JsonUtil.fromJson(mids, uploadedMidListType);
        if (list == null)
            list = new ArrayList<>(1);
        // A mid already in the list is not added twice, and success is still returned, so its time
        // is overwritten.
        for (String m : list) {
            if (mid.equals(m))
                return true;
        }
        list.add(mid);
        String json = JsonUtil.toJson(list, uploadedMidListType);
        // A failed write returns false, which makes markUploaded skip storing the time.
        return store.put("KEY_UPLOAD_MID_LIST", json);
    }

    /**
     * For example, markUploaded("a", 5) on an empty store saves a list holding "a", then "5" under
     * KEY_UPLOAD_MID_DATETIME_a.
     */
    public static synchronized boolean markUploaded(String mid, long dt) {
        if (!recordMid(mid))
            return false;
        String key = String.format("KEY_UPLOAD_MID_DATETIME_%s", mid);
        return store.put(key, String.valueOf(dt));
    }

}

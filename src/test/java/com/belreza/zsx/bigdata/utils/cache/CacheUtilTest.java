/*
 * Robolectric tests of CacheUtil's record of uploaded mids. A mid is stored once, with its latest
 * time. An empty mid is not stored. A missing or non-numeric time reads as 0.
 */
package com.belreza.zsx.bigdata.utils.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import kvstore.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {

    @Test
    public void markUploadedKeepsEachMidOnceWithItsTime() {
        assertTrue(CacheUtil.markUploaded("m1", 100L));
        assertTrue(CacheUtil.markUploaded("m2", 200L));
        assertTrue(CacheUtil.markUploaded("m1", 300L));
        assertTrue(CacheUtil.markUploaded("", 400L));
        List<String> mids = CacheUtil.getUploadedMids();
        // Only the tail from m1 is compared, because earlier marks in the sandbox, such as
        // "started", may come first. Marking m1 again updates its time without moving or
        // duplicating it, and "" never appears after m2.
        assertEquals(List.of("m1", "m2"), mids.subList(mids.indexOf("m1"), mids.size()));
        assertEquals(Long.valueOf(300L), CacheUtil.getUploadDatetime("m1"));
        assertEquals(Long.valueOf(200L), CacheUtil.getUploadDatetime("m2"));
    }

    @Test
    public void unknownOrUnparsableTimeReadsZero() throws Exception {
        // CacheUtil keeps the store of the first application in this sandbox, so write through it.
        Field store = CacheUtil.class.getDeclaredField("store");
        store.setAccessible(true);
        // Writes a non-numeric time straight into the store under CacheUtil's key form,
        // "KEY_UPLOAD_MID_DATETIME_" plus the mid.
        assertTrue(((KeyValueStore) store.get(null)).put("KEY_UPLOAD_MID_DATETIME_bad", "soon"));
        // "soon" cannot be parsed, so the time reads 0, the same as for a mid that was never
        // stored.
        assertEquals(Long.valueOf(0L), CacheUtil.getUploadDatetime("bad"));
        assertEquals(Long.valueOf(0L), CacheUtil.getUploadDatetime("never"));
    }
}

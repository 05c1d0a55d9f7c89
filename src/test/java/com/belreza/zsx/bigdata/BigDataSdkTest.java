/*
 * Robolectric tests of BigDataSdk. The first checks the state that MyApplication's start leaves,
 * the id setters and release. The second calls init again with a config that carries a secret,
 * then checks that both starts run and where the session id comes from.
 */
package com.belreza.zsx.bigdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belreza.resources.MyApplication;
import com.belreza.zsx.bigdata.utils.cache.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BigDataSdkTest {

    @Test
    public void appStartInitialisesSdk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, BigDataSdk.getContext());
        assertEquals(Locale.getDefault().getLanguage(), BigDataSdk.getLanguage());
        assertEquals("android", BigDataSdk.getOsName());
        assertEquals("", BigDataSdk.getAppSecret());
        assertTrue(BigDataSdk.getSessionId().matches("\\d+"));
        assertTrue(BigDataStarter.isStarted());
        assertFalse(BigDataStarter.isStartedWithSecret());
        // A successful markUploaded shows the cache is usable straight after app start.
        assertTrue(CacheUtil.markUploaded("started", 1L));

        BigDataSdk.setUserId("u1");
        BigDataSdk.setOpenIdValue("o1");
        assertEquals("u1", BigDataSdk.getUid());
        assertEquals("o1", BigDataSdk.getOpenId());

        // release stops the starter, but the uid and the context survive it.
        BigDataSdk.release();
        assertFalse(BigDataStarter.isStarted());
        assertEquals("u1", BigDataSdk.getUid());
        assertSame(app, BigDataSdk.getContext());
    }

    @Test
    public void secretStartsTwiceAndSessionIdComesFromApp() {
        BigDataConfig config = new BigDataConfig();
        config.setAppSecret("secret");
        int[] finished = {0};
        // The session id is set only around init and restored in finally, so later tests see the
        // empty default again.
        MyApplication.sessionId = "s1";
        try {
            BigDataSdk.init(RuntimeEnvironment.getApplication(), config, () -> finished[0]++);
        } finally {
            MyApplication.sessionId = "";
        }
        // Two callbacks: one from start and one from startWithSecret, both run inside init.
        assertEquals(2, finished[0]);
        assertTrue(BigDataStarter.isStarted());
        assertTrue(BigDataStarter.isStartedWithSecret());
        assertEquals("s1", BigDataSdk.getSessionId());
        assertEquals("secret", BigDataSdk.getAppSecret());
        // A fresh config's null uid still reads as an empty string, and extraParams is the
        // config's new empty map.
        assertEquals("", BigDataSdk.getUid());
        assertTrue(BigDataSdk.getExtraParams().isEmpty());
    }
}

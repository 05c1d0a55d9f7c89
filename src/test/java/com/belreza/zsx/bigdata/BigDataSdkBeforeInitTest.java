/*
 * Plain JUnit with no application, so BigDataSdk is observed before any init.
 */
package com.belreza.zsx.bigdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belreza.zsx.bigdata.exception.ContextNullException;

import org.junit.Test;

/**
 * Runs outside Robolectric, in a class loader where no application has called BigDataSdk.init.
 */
public class BigDataSdkBeforeInitTest {

    /**
     * Only the final getContext call may throw. An assertion failing earlier raises a different
     * error, and the test fails.
     */
    @Test(expected = ContextNullException.class)
    public void gettersAreEmptyAndContextThrowsBeforeInit() throws Exception {
        // Setting ids before init leaves no trace: getUid and getOpenId still read empty strings.
        BigDataSdk.setUserId("u1");
        BigDataSdk.setOpenIdValue("o1");
        assertEquals("", BigDataSdk.getUid());
        assertEquals("", BigDataSdk.getOpenId());
        assertEquals("", BigDataSdk.getChannel());
        assertEquals("", BigDataSdk.getNetworkType());
        // extraParams and sessionId read null before init, unlike the string getters, which read
        // empty.
        assertNull(BigDataSdk.getExtraParams());
        assertNull(BigDataSdk.getSessionId());
        BigDataSdk.getContext();
    }
}

/*
 * Records in two static flags whether start or startWithSecret has run. Each start sets its flag
 * and then calls the callback at once, on the caller's thread, while still holding the class lock.
 * stop only delegates to reset.
 */
package com.belreza.zsx.bigdata;

import java.util.Map;

/**
 * Keeps which starts ran. Each start tells its callback that init finished; stop and reset clear
 * what was kept.
 */
public class BigDataStarter {

    public interface InitCallback {
        void onInitFinished();
    }

    private static boolean started;
    private static boolean startedWithSecret;

    public static synchronized void reset() {
        started = false;
        startedWithSecret = false;
    }

    public static synchronized void start(Map<String, String> options, InitCallback callback) {
        started = true;
        // The callback finishes before start returns; BigDataSdkTest counts one callback per
        // start.
        callback.onInitFinished();
    }

    public static synchronized void startWithSecret(Map<String, String> options, InitCallback callback) {
        startedWithSecret = true;
        callback.onInitFinished();
    }

    public static void stop() {
        reset();
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    public static synchronized boolean isStartedWithSecret() {
        return startedWithSecret;
    }
}

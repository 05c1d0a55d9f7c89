/*
 * Keeps process-wide state for a data component in static fields. init stores the application
 * context, a session id and a BigDataConfig, sets up CacheUtil and CacheManager, then resets and
 * starts BigDataStarter. The getters read from the stored config and can be called before init:
 * most return an empty string then, while getContext throws ContextNullException and
 * getExtraParams returns null. setUserId and setOpenIdValue change the config only after init, and
 * release stops the starter.
 */
package com.belreza.zsx.bigdata;

import android.content.Context;
import android.text.TextUtils;

import appcontext.AppContextHolder;
import com.belreza.resources.MyApplication;
import com.belreza.zsx.bigdata.exception.ContextNullException;
import com.belreza.zsx.bigdata.utils.cache.CacheManager;
import com.belreza.zsx.bigdata.utils.cache.CacheUtil;

import java.util.Collections;
import java.util.Map;

public class BigDataSdk {

    /**
     * Like most getters here, this returns "" both before init and when the config field is null.
     * getChannel, getDeviceType, getLanguage, getOsName and getNetworkType return "" only when
     * there is no config at all.
     */
    public static String getUid() {
        return config == null || config.getUid() == null ? "" : config.getUid();
    }

    public static String getOpenId() {
        return config == null || config.getOpenId() == null ? "" : config.getOpenId();
    }

    public static String getSdkVersion() {
        return "1.0.4.0";
    }

    public static String getChannel() {
        return config == null ? "" : config.getChannel();
    }

    public static String getDeviceType() {
        return config == null ? "" : config.getDeviceType();
    }

    public static String getPlatformId() {
        return config == null || config.getPlatformId() == null ? "" : config.getPlatformId();
    }

    public static String getUserToken() {
        return config == null || config.getUserToken() == null ? "" : config.getUserToken();
    }

    /**
     * Throws until init has stored the application context.
     */
    public static Context getContext() throws ContextNullException {
        if (appContext == null) {
            throw new ContextNullException();
        } else {
            return appContext;
        }
    }

    public static Map<String, String> getExtraParams() {
        // Returns a read-only view of the config's map, so callers cannot change it.
        return config == null ? null : Collections.unmodifiableMap(config.getExtraParams());
    }

    public static String getSource() {
        return "me";
    }

    public static String getLanguage() {
        return config == null ? "" : config.getLanguage();
    }

    public static String getBrandName() {
        return config == null || config.getBrandName() == null ? "" : config.getBrandName();
    }

    public static String getRegion() {
        return config == null || config.getRegion() == null ? "" : config.getRegion();
    }

    public static String getOsName() {
        return config == null ? "" : config.getOsName();
    }

    public static String getLibVersion() {
        return "1.0";
    }

    public static String getSessionId() {
        // Null until init runs.
        return sessionId;
    }

    public static String getAppSecret() {
        return config == null || config.getAppSecret() == null ? "" : config.getAppSecret();
    }

    public static String getNetworkType() {
        return config == null ? "" : config.getNetworkType();
    }

    public static String getBuildId() {
        return config == null || config.getBuildId() == null ? "" : config.getBuildId();
    }

    /**
     * Set to true by release and back to false by init.
     */
    private static boolean released;
    private static BigDataConfig config;
    private static Context appContext;
    private static String sessionId;

    public static void init(Context context, BigDataConfig config, BigDataStarter.InitCallback initCallback) {
        // Taken from the application's session id. The current millisecond time is used when that
        // text is empty.
        sessionId = String.valueOf(MyApplication.sessionId);
        if (TextUtils.isEmpty(sessionId))
            sessionId = String.valueOf(System.currentTimeMillis());
        // Keeps the application context rather than the passed one, so a passed activity is not
        // held.
        appContext = context.getApplicationContext();
        AppContextHolder.setContext(appContext);
        CacheUtil.init(appContext);
        // Both caches are set up before the config is stored and the starter runs. CacheManager
        // receives the app secret.
        CacheManager.init(appContext, config.getAppSecret());
        BigDataSdk.config = config;
        // Resetting first lets a repeated init, including one after release, start the starter
        // again.
        BigDataStarter.reset();
        released = false;
        BigDataStarter.start(BigDataSdk.config.getInitOptions(), initCallback);
        // The second start runs only when the app secret is non-empty, and it reuses the same
        // options and callback.
        if (!TextUtils.isEmpty(BigDataSdk.config.getAppSecret()))
            BigDataStarter.startWithSecret(BigDataSdk.config.getInitOptions(), initCallback);
    }

    public static void setUserId(String uid) {
        // Ignored before init, when there is no config to update.
        if (config == null)
            return;
        config.setUserId(uid);
    }

    public static void setOpenIdValue(String openId) {
        if (config == null)
            return;
        config.setOpenId(openId);
    }

    public static void release() {
        BigDataStarter.stop();
        released = true;
    }

}

/*
 * A plain holder for the values BigDataSdk reports. MyApplication fills some of them through
 * setters before calling BigDataSdk.init. Fields with only a getter keep their initial value: an
 * empty string, null, or an empty map. Setters and getters do no copying or checks, so whatever a
 * caller passes, including null, is what init sees.
 */
package com.belreza.zsx.bigdata;

import java.util.HashMap;
import java.util.Map;

/**
 * The values BigDataSdk reports. The ones BigDataSdk reads with no null check start non-null.
 */
public class BigDataConfig {

    /**
     * Written by setUserId, not a setter named after the field. It starts null, yet BigDataSdkTest
     * expects getUid to read an empty string after init with a fresh config.
     */
    private String uid;
    private String openId;
    private String channel = "";
    private String deviceType = "";
    private String platformId;
    private String userToken;
    /**
     * Each config gets its own mutable map. getExtraParams returns that same map, so a caller that
     * changes it changes this config.
     */
    private Map<String, String> extraParams = new HashMap<>();
    private String language = "";
    /**
     * Starts null, unlike deviceType; MyApplication fills it from Build.BRAND.
     */
    private String brandName;
    private String region;
    private String osName = "";
    private String appSecret;
    private String networkType = "";
    private String buildId;
    /**
     * Never assigned in this class, so getInitOptions always returns null here.
     */
    private Map<String, String> initOptions;

    public String getUid() {
        return uid;
    }

    public void setUserId(String uid) {
        this.uid = uid;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getUserToken() {
        return userToken;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getRegion() {
        return region;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getBuildId() {
        return buildId;
    }

    public Map<String, String> getInitOptions() {
        return initOptions;
    }
}

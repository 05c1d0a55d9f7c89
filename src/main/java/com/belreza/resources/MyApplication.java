/*
 * Builds a BigDataConfig from the default locale, a fixed OS name, the device model and brand, and
 * a string-resource secret. It then passes the config to BigDataSdk.init, with a callback that
 * logs the session id. This runs in onCreate, before any activity, so activities and tests already
 * find the SDK initialised.
 */
package com.belreza.resources;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.belreza.zsx.R;
import com.belreza.zsx.bigdata.BigDataConfig;
import com.belreza.zsx.bigdata.BigDataSdk;
import com.belreza.zsx.bigdata.BigDataStarter;
import com.belreza.zsx.utlis.LanguageUtil;

/**
 * Starts the analytics SDK when the app starts.
 */
public class MyApplication extends Application {

    /**
     * Never null. While it is empty, BigDataSdk uses the start time as the session id.
     */
    public static String sessionId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        BigDataConfig config = new BigDataConfig();
        config.setLanguage(LanguageUtil.getLanguage());
        config.setOsName("android");
        config.setDeviceType(Build.MODEL);
        config.setBrandName(Build.BRAND);
        // BigDataSdkTest expects this resource to be empty, and with it empty only the plain start
        // runs, not the start with a secret.
        config.setAppSecret(getString(R.string.bigdata_app_secret));
        BigDataSdk.init(this, config, new BigDataStarter.InitCallback() {
            @Override
            public void onInitFinished() {
                Log.i("BigDataSdk", "init finished, session " + BigDataSdk.getSessionId());
            }
        });
    }
}

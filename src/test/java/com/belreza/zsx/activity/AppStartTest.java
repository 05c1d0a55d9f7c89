/*
 * Follows the real start path. It first checks that the application has already initialised
 * BigDataSdk. It then resolves the launcher activity from the package manager and checks that it
 * finished after handing off. Finally it builds the activity that was started and inspects the
 * last url its WebView loaded.
 */
package com.belreza.zsx.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.belreza.resources.ResourceIds;
import com.belreza.zsx.R;
import com.belreza.zsx.bigdata.BigDataSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher does and prints the url that MainActivity's WebView loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheComposedIndexUrl() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(BigDataSdk.getContext() == context);

        // The launch intent comes from the manifest rather than naming MainActivity, so the test
        // follows whichever activity is declared as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(launcher.isFinishing());

        // Robolectric only records started activities, so the recorded intent is replayed into a
        // new activity to see what it loads.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        String loaded = shadowOf((WebView) page.findViewById(ResourceIds.webView)).getLastLoadedUrl();
        System.out.println("MainActivity loaded: " + loaded);
        // The url must open with index_url plus pagetype=2& and close with the #/entry fragment.
        // MainActivityTest spells out the parameters in between.
        assertTrue(loaded, loaded.startsWith(context.getString(R.string.index_url) + "pagetype=2&"));
        assertTrue(loaded, loaded.endsWith("#/entry"));
    }
}

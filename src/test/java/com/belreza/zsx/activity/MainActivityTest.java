/*
 * Robolectric tests for MainActivity and the behaviour it inherits from BaseActivity. They cover
 * the index url built when it starts without an extra, and the order of the lifecycle hooks. They
 * also cover activity tracking, cached view lookup, click dispatch, hiding the keyboard on finish
 * and resetting the font scale.
 */
package com.belreza.zsx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belreza.resources.ResourceIds;
import com.belreza.zsx.R;
import com.belreza.zsx.utlis.ActivityTracker;
import com.belreza.zsx.utlis.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** MainActivity that records the hooks BaseActivity calls. */
    public static class RecordingActivity extends MainActivity {
        /**
         * Holds hook names in call order; the click handler appends after them, so the first click
         * lands at index 3.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void initView() {
            // findViewById returns null before setContentView, so this records whether the layout
            // was inflated before initView.
            calls.add(findViewById(ResourceIds.webView) == null ? "initView without layout" : "initView");
            super.initView();
        }

        @Override
        public void initListener() {
            calls.add("initListener");
        }

        @Override
        public void initData() {
            calls.add("initData");
            super.initData();
        }

        @Override
        public void processOnclick(View view) {
            calls.add("click " + view.getId());
        }
    }

    /**
     * Starts MainActivity with no extra, so it relays, then reads the main_url extra it passed to
     * the next activity.
     */
    private String indexUrlFromLauncher() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shadowOf(launcher).getNextStartedActivity().getStringExtra("main_url");
    }

    @Test
    public void indexUrlSendsStoredPushUrlOnce() {
        String index = RuntimeEnvironment.getApplication().getString(R.string.index_url);
        // A stored push url is used once. The first url carries push_url=x, the stored value is
        // then empty, and the next url has no push_url at all.
        PreferenceUtil.putString("pushurl", "x");
        // replace escapes the '?' for the regex, and t=\d+ accepts any digits there; every other
        // parameter must match exactly.
        assertTrue(indexUrlFromLauncher().matches(index.replace("?", "\\?")
                + "pagetype=2&cid=&appver=mex_1\\.0\\.4\\.0&mainver=&push_url=x&t=\\d+&b=919&c=30&lan=en#/entry"));
        assertEquals("", PreferenceUtil.getString("pushurl"));
        // With push_url gone, mainver= is followed directly by &t=.
        assertTrue(indexUrlFromLauncher().contains("&mainver=&t="));
    }

    @Test
    public void screenSkeletonRunsHooksInOrderAndIsTracked() {
        // Passing main_url keeps initData on its load branch, so the activity stays open.
        ActivityController<RecordingActivity> controller = Robolectric.buildActivity(RecordingActivity.class,
                new Intent().putExtra("main_url", "http://localhost/")).setup();
        RecordingActivity activity = controller.get();
        assertEquals(List.of("initView", "initListener", "initData"), activity.calls);
        // Setup is expected to colour the status bar from mainColor.
        assertEquals(activity.getColor(R.color.mainColor), activity.getWindow().getStatusBarColor());

        ActivityTracker tracker = ActivityTracker.getInstance();
        assertTrue(tracker.getActivities().contains(activity));
        assertSame(activity, tracker.getCurrentActivity());

        View webView = activity.findViewByIdCached(ResourceIds.webView);
        assertNotNull(webView);
        // A repeated cached lookup must return the very same view instance.
        assertSame(webView, activity.findViewByIdCached(ResourceIds.webView));
        // setOnClick routes the view's clicks to processOnclick, which records "click" plus the
        // view id.
        activity.setOnClick(webView);
        webView.performClick();
        assertEquals("click " + ResourceIds.webView, activity.calls.get(3));

        // destroy triggers removeActivity, which drops the activity from the list and clears it as
        // current.
        controller.pause().stop().destroy();
        assertFalse(tracker.getActivities().contains(activity));
        assertFalse(tracker.getCurrentActivity() == activity);
    }

    @Test
    public void finishHidesKeyboardAndFontScaleIsReset() {
        // The font scale is raised before creation; the assertion below expects the activity's
        // configuration to be back at 1.
        RuntimeEnvironment.setFontScale(1.5f);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("main_url", "http://localhost/")).setup().get();
        assertEquals(1f, activity.getResources().getConfiguration().fontScale, 0f);

        View webView = activity.findViewById(ResourceIds.webView);
        // Gives the activity a focused view and shows the soft input, so the test can see finish
        // hide it.
        shadowOf(activity).setCurrentFocus(webView);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(webView, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        activity.finish();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}

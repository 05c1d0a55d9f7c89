/*
 * A single shared registry of live activities plus the one that resumed last. MainActivityTest
 * shows an activity is added and made current during setup, then removed once destroyed.
 */
package com.belreza.zsx.utlis;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities and the one that resumed last.
 */
public class ActivityTracker {

    private static final ActivityTracker instance = new ActivityTracker();

    /**
     * A plain ArrayList with no locking. Adding the same activity twice keeps two entries, and
     * each removeActivity drops only one of them.
     */
    private final List<Activity> activities = new ArrayList<>();

    private Activity currentActivity;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * A removed activity is no longer the current one.
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity)
            currentActivity = null;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Returns the live list itself, so callers that change it change the registry.
     */
    public List<Activity> getActivities() {
        return activities;
    }
}

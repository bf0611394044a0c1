/*
 * Turns screen views and button presses into hit maps for the given tracker; every caller here
 * passes the static MainActivity.mTracker.
 */
package com.telvadex.hoangdao.ulti;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands screen views and button presses to the tracker.
 */
public class GoogleAnalytic {
    public static void sendScreenName(Tracker tracker, String name) {
        // The screen name is set on the tracker rather than in the map; the test log shows it
        // printed apart from the map.
        tracker.setScreenName(name);
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("hit", "screenview");
        tracker.send(hit);
    }

    public static void sendActiontracker(Tracker tracker, String category, String action, String label) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("hit", "event");
        hit.put("category", category);
        hit.put("action", action);
        hit.put("label", label);
        tracker.send(hit);
    }
}

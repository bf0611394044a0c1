/*
 * Every helper reads the fragment that currently fills the content area. It idles the main looper
 * first so that transactions committed by earlier presses have run.
 */
package com.telvadex.hoangdao;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;

/** Drives the app as a person would: start it, press views, read what is shown. */
final class Screens {
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the commit queued by MainActivity.onCreate, so the menu is already shown when the
        // test first reads it.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        shadowOf(getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    static Fragment press(MainActivity activity, int id) {
        // Clicks on the shown fragment's view, then idles again through shown() so the screen that
        // the click committed is returned. An id missing from the shown view makes findViewById
        // return null and the click throw.
        shown(activity).getView().findViewById(id).performClick();
        return shown(activity);
    }

    static String loaded(Fragment fragment, int webViewId) {
        // data is the exact string the app passed to loadDataWithBaseURL; it throws if the web
        // view was never loaded.
        return shadowOf((android.webkit.WebView) fragment.getView().findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    /** The intent inside the chooser that the last press started, or null when none started. */
    static Intent chosen(MainActivity activity) {
        // Pops the next started activity, so each call consumes one start. The app wraps its
        // intents in a chooser, so the real intent is that chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return chooser == null ? null : (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static String text(Fragment fragment, int id) {
        return ((android.widget.TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    static boolean visible(Fragment fragment, int id) {
        return fragment.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }
}

/*
 * Hosts every screen as a fragment filling the content area and swaps one for the next through
 * showAdMobFull. It also creates the tracker that every fragment reports to through the static
 * field.
 */
package com.telvadex.hoangdao;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;
import com.telvadex.hoangdao.fragment.MainMenuFragment;

public class MainActivity extends Activity {
    /**
     * Shared by all fragments as a static field; onCreate sets it before the first screen is
     * committed, so it is set before any screen resumes and reports.
     */
    public static Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTracker = new Tracker();
        // On recreation the framework restores the shown fragment itself; replacing it here would
        // throw that restored screen away.
        if (savedInstanceState == null) {
            showAdMobFull(new MainMenuFragment(), 1);
        }
    }

    /**
     * Shows the given fragment, type 1 with the opening transition and 2 with the closing one. The
     * full-screen ad this is named for is not part of the build (no ad SDK is served), so it goes
     * straight to the fragment.
     */
    public void showAdMobFull(Fragment fragment, int type) {
        // Nothing is added to a back stack, so back buttons rebuild the earlier screen instead.
        // The commit runs later on the main looper, not inside this call.
        getFragmentManager().beginTransaction()
                .setTransition(type == 1 ? FragmentTransaction.TRANSIT_FRAGMENT_OPEN : FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(android.R.id.content, fragment)
                .commit();
    }
}

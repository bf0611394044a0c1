/*
 * The start screen. Each of its three buttons swaps in a new screen through the host's
 * showAdMobFull with the opening transition, then reports the press to the shared tracker. Every
 * resume also reports a screen view.
 */
package com.telvadex.hoangdao.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvadex.hoangdao.MainActivity;
import com.telvadex.hoangdao.R;
import com.telvadex.hoangdao.ulti.GoogleAnalytic;

/**
 * The start screen, with entries to pairing, rankings and settings.
 */
public class MainMenuFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_menu, container, false);
        // The cast assumes the host is MainActivity. The tracker call uses the static
        // MainActivity.mTracker rather than the activity, so it does not depend on this fragment
        // still being attached.
        root.findViewById(R.id.main_menu_ghep_doi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showAdMobFull(new ZodiacGhepDoiFragment(), 1);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Menu Screen", "Press Button", "Ghép Đôi button");
            }
        });
        root.findViewById(R.id.main_menu_xep_hang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showAdMobFull(ZodiacXepHangFragment.newInstance(1), 1);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Menu Screen", "Press Button", "Xếp Hạng button");
            }
        });
        root.findViewById(R.id.main_menu_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showAdMobFull(new SettingFragment(), 1);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Menu Screen", "Press Button", "Cài Đặt button");
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time a menu instance comes to the front, including one rebuilt by another
        // screen's back button, so each return logs another screen view.
        GoogleAnalytic.sendScreenName(MainActivity.mTracker, "Menu Screen");
    }
}

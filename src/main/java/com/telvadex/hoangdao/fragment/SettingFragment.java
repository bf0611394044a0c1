/*
 * The settings screen. It sets its header text in code, goes back to a new menu with the closing
 * transition, and opens the app-info screen with the opening one. It reports every press and
 * resume to the shared tracker.
 */
package com.telvadex.hoangdao.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvadex.hoangdao.MainActivity;
import com.telvadex.hoangdao.R;
import com.telvadex.hoangdao.ulti.GoogleAnalytic;

public class SettingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting, container, false);
        ((TextView) root.findViewById(R.id.setting_menu_text)).setText("设置");
        // Back builds a new MainMenuFragment because showAdMobFull keeps no back stack; type 2
        // selects the closing transition.
        root.findViewById(R.id.setting_menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showAdMobFull(new MainMenuFragment(), 2);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Cài Đặt Screen", "Press Button", "Back button");
            }
        });
        // Type 1 gives the opening transition, and the app-info screen's own back button is
        // expected to bring up a SettingFragment again.
        root.findViewById(R.id.setting_app_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showAdMobFull(new AppInfoFragment(), 1);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Cài Đặt Screen", "Press Button", "Thông tin ứng dụng button");
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same name as the category of this screen's press events; the tracker test looks
        // for both in the log.
        GoogleAnalytic.sendScreenName(MainActivity.mTracker, "Cài Đặt Screen");
    }
}

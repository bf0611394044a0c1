/*
 * Drives the whole app under Robolectric through the Screens helpers. Each test starts
 * MainActivity, presses views by id and checks which fragment is then shown. It also checks what
 * the app-info screen loads, the feedback email intent and the tracker hits in the log. Every
 * press can bring a new fragment instance, so the tests read the screen returned by press rather
 * than earlier references.
 */
package com.telvadex.hoangdao;

import static com.telvadex.hoangdao.Screens.chosen;
import static com.telvadex.hoangdao.Screens.loaded;
import static com.telvadex.hoangdao.Screens.press;
import static com.telvadex.hoangdao.Screens.shown;
import static com.telvadex.hoangdao.Screens.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.telvadex.hoangdao.fragment.AppInfoFragment;
import com.telvadex.hoangdao.fragment.MainMenuFragment;
import com.telvadex.hoangdao.fragment.SettingFragment;
import com.telvadex.hoangdao.fragment.ZodiacGhepDoiFragment;
import com.telvadex.hoangdao.fragment.ZodiacXepHangFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startsOnTheMenuWhoseEntriesOpenTheirScreens() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof MainMenuFragment);
        // Each back press must land on a MainMenuFragment, which shows that back buttons rebuild
        // the menu instead of popping a back stack.
        assertTrue(press(activity, R.id.main_menu_ghep_doi) instanceof ZodiacGhepDoiFragment);
        assertTrue(press(activity, R.id.zodiac_ghep_doi_menu_back) instanceof MainMenuFragment);
        assertTrue(press(activity, R.id.main_menu_xep_hang) instanceof ZodiacXepHangFragment);
        assertTrue(press(activity, R.id.zodiac_xep_hang_menu_back) instanceof MainMenuFragment);
        assertTrue(press(activity, R.id.main_menu_setting) instanceof SettingFragment);
        assertTrue(press(activity, R.id.setting_menu_back) instanceof MainMenuFragment);
    }

    @Test
    public void settingsOpenAppInfoAndBackReturns() {
        MainActivity activity = start();
        press(activity, R.id.main_menu_setting);
        // The cast needs the settings screen's app-info button to bring up exactly an
        // AppInfoFragment.
        AppInfoFragment info = (AppInfoFragment) press(activity, R.id.setting_app_info);
        // The web view's last loaded data and the email label are read from the returned screen
        // without any further press.
        assertTrue(loaded(info, R.id.web_view_app_info).contains("应用介绍"));
        assertTrue(Screens.text(info, R.id.app_info_email).contains("support@zodiac-app.example"));
        assertTrue(press(activity, R.id.app_info_menu_back) instanceof SettingFragment);
    }

    @Test
    public void theEmailLineComposesFeedbackOnlyWhenAnEmailAppTakesIt() {
        MainActivity activity = start();
        press(activity, R.id.main_menu_setting);
        press(activity, R.id.setting_app_info);
        press(activity, R.id.app_info_email);
        // While no installed activity takes a mailto ACTION_SENDTO, the press is expected to start
        // nothing, so chosen() returns null.
        assertNull(chosen(activity));

        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // Registers a compose activity with a filter for ACTION_SENDTO, the default category and
        // the mailto scheme, which gives the second press a taker.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
        // The device fields are fixed so the body's device line is predictable; the expected line
        // shows the manufacturer with a capital first letter.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G900F");
        press(activity, R.id.app_info_email);
        Intent email = chosen(activity);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The recipient travels in EXTRA_EMAIL, not in the URI, which holds only the bare mailto
        // scheme.
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"support@zodiac-app.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("对“十二星座大全”的反馈", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("发送设备: Samsung SM-G900F"));
    }

    @Test
    public void screensAndPressesReachTheTracker() {
        MainActivity activity = start();
        press(activity, R.id.main_menu_setting);
        // Reads what the tracker logged under its tag; the expected strings show each screen name
        // printed before its hit map.
        String hits = ShadowLog.getLogsForTag("Tracker").toString();
        assertTrue(hits.contains("Menu Screen {hit=screenview}"));
        // A single settings press yields both the menu's button event and the settings screen
        // view, because the new screen resumes during the looper idle inside press.
        assertTrue(hits.contains("label=Cài Đặt button"));
        assertTrue(hits.contains("Cài Đặt Screen {hit=screenview}"));
    }
}

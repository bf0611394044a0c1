/*
 * Tests the pairing screen end to end. pick() opens a drop list, checks the names it offers and
 * clicks one; pair() does that for both slots and then presses show more. The tests then read
 * labels, the web view data and visibility. The last test calls MySharePreferences directly to
 * check that the asset covers every pair of every mode in both orders.
 */
package com.telvadex.hoangdao;

import static com.telvadex.hoangdao.Screens.chosen;
import static com.telvadex.hoangdao.Screens.loaded;
import static com.telvadex.hoangdao.Screens.press;
import static com.telvadex.hoangdao.Screens.start;
import static com.telvadex.hoangdao.Screens.text;
import static com.telvadex.hoangdao.Screens.visible;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.telvadex.hoangdao.ulti.GhepDoiDialogManager;
import com.telvadex.hoangdao.ulti.MySharePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GhepDoiTest {
    /**
     * A fresh activity for each test, since JUnit builds a new instance of the class for every
     * test method.
     */
    private final MainActivity activity = start();

    /** Opens the pick list of the given drop-list button and asserts what it offers, then picks one. */
    private void pick(int dropList, String[] offered, int which) {
        press(activity, dropList);
        // Relies on the press having opened a new dialog, which then becomes the latest one
        // Robolectric records.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(offered, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(which);
    }

    private Fragment pair(String[] offered, int first, int second) {
        pick(R.id.zodiac_ghep_doi_select_group_1_button_drop_list, offered, first);
        pick(R.id.zodiac_ghep_doi_select_group_2_button_drop_list, offered, second);
        // Returns the screen shown after show more, so callers can read its result.
        return press(activity, R.id.zodiac_ghep_doi_show_more_button);
    }

    @Test
    public void pairsTwoSigns() {
        press(activity, R.id.main_menu_ghep_doi);
        Fragment screen = pair(new String[]{"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"}, 0, 1);
        assertEquals("白羊座", text(screen, R.id.zodiac_ghep_doi_select_group_1_text));
        assertEquals("金牛座", text(screen, R.id.zodiac_ghep_doi_select_group_2_text));
        // The score and the start of the sentence come from the matching line of ghep_doi.txt,
        // with the names in pick order.
        assertTrue(loaded(screen, R.id.zodiac_ghep_doi_webview).contains("白羊座 ♥ 金牛座：62分</h3>火急土慢"));
        assertTrue(visible(screen, R.id.zodiac_ghep_doi_menu_share));
    }

    @Test
    public void switchingToBloodTypesResetsTheLabelsAndPairsThem() {
        press(activity, R.id.main_menu_ghep_doi);
        // Pairs signs first so that the mode switch below has a shown result to clear.
        pair(GhepDoiDialogManager.NAMES[0], 0, 1);
        // The tests keep using this same screen after pairing again, so switching mode is expected
        // to keep the fragment that is shown.
        Fragment screen = press(activity, R.id.zodiac_ghep_doi_button_2_a);
        assertEquals("第一个血型", text(screen, R.id.zodiac_ghep_doi_select_group_1_text));
        assertEquals("第二个血型", text(screen, R.id.zodiac_ghep_doi_select_group_2_text));
        // After a switch, the old result and its share button stay hidden until a new pair is
        // shown.
        assertFalse(visible(screen, R.id.zodiac_ghep_doi_menu_share));
        assertFalse(visible(screen, R.id.zodiac_ghep_doi_webview));
        // Picking index 3 then 2 puts AB型 first, and the expected header keeps that order
        // whichever order the file lists the pair in.
        pair(new String[]{"A型", "B型", "O型", "AB型"}, 3, 2);
        assertTrue(loaded(screen, R.id.zodiac_ghep_doi_webview).contains("AB型 ♥ O型：65分"));
        assertTrue(visible(screen, R.id.zodiac_ghep_doi_menu_share));
    }

    @Test
    public void pairsTwoAnimals() {
        press(activity, R.id.main_menu_ghep_doi);
        Fragment screen = press(activity, R.id.zodiac_ghep_doi_button_3_a);
        assertEquals("第一个生肖", text(screen, R.id.zodiac_ghep_doi_select_group_1_text));
        pair(new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"}, 6, 0);
        // 马 is picked first and 鼠 second, and the header follows that pick order.
        assertTrue(loaded(screen, R.id.zodiac_ghep_doi_webview).contains("马 ♥ 鼠：50分</h3>六冲之配"));
    }

    @Test
    public void showsNothingUntilBothAreChosen() {
        Fragment screen = press(activity, R.id.main_menu_ghep_doi);
        // Show more is pressed with no pick and again with only the first pick; neither press may
        // load anything.
        press(activity, R.id.zodiac_ghep_doi_show_more_button);
        pick(R.id.zodiac_ghep_doi_select_group_1_button_drop_list, GhepDoiDialogManager.NAMES[0], 4);
        press(activity, R.id.zodiac_ghep_doi_show_more_button);
        // The last load stays null only if the web view was never loaded, which is a stricter
        // check than the view being hidden.
        assertNull(shadowOf((android.webkit.WebView) screen.getView().findViewById(R.id.zodiac_ghep_doi_webview)).getLastLoadDataWithBaseURL());
        assertFalse(visible(screen, R.id.zodiac_ghep_doi_menu_share));
    }

    @Test
    public void sharesTheResult() {
        press(activity, R.id.main_menu_ghep_doi);
        pair(GhepDoiDialogManager.NAMES[0], 0, 1);
        press(activity, R.id.zodiac_ghep_doi_menu_share);
        Intent share = chosen(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("配对", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected body is the link, then the subject after two newlines, the mode line, the
        // pair header and the sentence, each on its own line once the HTML becomes plain text.
        // trim() ignores whitespace at the ends.
        assertEquals("https://play.google.com/store/apps/details?id=com.telvadex.hoangdao\n\n配对\n星座配对\n白羊座 ♥ 金牛座：62分\n\n火急土慢，节奏不同，需要多些耐心。",
                share.getStringExtra(Intent.EXTRA_TEXT).trim());
    }

    @Test
    public void everyPairHasOneResultInBothOrders() {
        Context context = RuntimeEnvironment.getApplication();
        // Walks every ordered pair in all three modes, a name with itself included, rereading the
        // asset file on each lookup.
        for (int type = 1; type <= 3; type++) {
            for (String a : GhepDoiDialogManager.NAMES[type - 1]) {
                for (String b : GhepDoiDialogManager.NAMES[type - 1]) {
                    String ab = result(context, type, a, b), ba = result(context, type, b, a);
                    // The message names the failing pair; a result without 分</h3> means that no
                    // line matched.
                    assertTrue(a + b, ab.contains("分</h3>"));
                    // Only the part from the full-width colon on is compared, since the header
                    // before it lists the names in call order.
                    assertEquals(ab.substring(ab.indexOf('：')), ba.substring(ba.indexOf('：')));
                }
            }
        }
    }

    /**
     * Maps mode 1 and 2 to their lookups and any other number to the third, matching the mode
     * strings used by MySharePreferences.
     */
    private static String result(Context context, int type, String a, String b) {
        return type == 1 ? MySharePreferences.getGhepDoiTheoCung(context, a, b)
                : type == 2 ? MySharePreferences.getGhepDoiTheoNhomMau(context, a, b)
                : MySharePreferences.getGhepDoiTheoConGiap(context, a, b);
    }
}

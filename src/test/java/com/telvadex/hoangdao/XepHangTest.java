/*
 * Tests the ranking screens. The first category shows one web text, the other category buttons
 * fill a list of headers, a header opens its entries or a single text, and an entry opens the
 * detail screen. open() clicks a row through the ListView's own item-click path and returns what
 * is shown afterwards. title() reads the ZodiacEntry behind a row, so the checks use adapter data
 * rather than drawn rows.
 */
package com.telvadex.hoangdao;

import static com.telvadex.hoangdao.Screens.chosen;
import static com.telvadex.hoangdao.Screens.loaded;
import static com.telvadex.hoangdao.Screens.press;
import static com.telvadex.hoangdao.Screens.shown;
import static com.telvadex.hoangdao.Screens.start;
import static com.telvadex.hoangdao.Screens.text;
import static com.telvadex.hoangdao.Screens.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.widget.ListView;

import com.telvadex.hoangdao.fragment.ZodiacXepHangChildFragment;
import com.telvadex.hoangdao.fragment.ZodiacXepHangDetailFragment;
import com.telvadex.hoangdao.fragment.ZodiacXepHangFragment;
import com.telvadex.hoangdao.object.zodiac_entry.ZodiacEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XepHangTest {
    private final MainActivity activity = start();

    private static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.list_zodiac_xep_hang);
    }

    private Fragment open(Fragment fragment, int row) {
        ListView list = list(fragment);
        // A null view is passed, so only the position and the id reach the row listener.
        list.performItemClick(null, row, list.getItemIdAtPosition(row));
        return shown(activity);
    }

    private static String title(Fragment fragment, int row) {
        return ((ZodiacEntry) list(fragment).getItemAtPosition(row)).getTitle();
    }

    @Test
    public void showsAndSharesTheTwelveSignsSuperlatives() {
        Fragment screen = press(activity, R.id.main_menu_xep_hang);
        // The first category arrives as one HTML text with the list hidden, unlike the categories
        // tested below.
        assertTrue(loaded(screen, R.id.zodiac_xep_hang_webview).contains("白羊座最积极、最大胆"));
        assertFalse(visible(screen, R.id.list_zodiac_xep_hang));
        press(activity, R.id.zodiac_xep_hang_menu_share);
        Intent share = chosen(activity);
        assertEquals("十二星座之最", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body holds the link, two newlines, the subject line, then the start of the text
        // after one newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\n\n十二星座之最\n十二星座之最排行榜为"));
    }

    @Test
    public void switchButtonsShowTheirCategory() {
        press(activity, R.id.main_menu_xep_hang);
        Fragment screen = press(activity, R.id.zodiac_xep_hang_button_3_a);
        assertEquals("星座个性\n排行榜", text(screen, R.id.zodiac_xep_hang_menu_text));
        // Both the count and the titles come from the header lines of xep_hang.txt, so editing
        // that file changes them.
        assertEquals(2, list(screen).getCount());
        assertEquals("最有主见的星座", title(screen, 0));
        press(activity, R.id.zodiac_xep_hang_button_4_a);
        // screen is reused after the second press, so switching category keeps the shown fragment
        // and refills its list with the other category's headers.
        assertEquals("星座的守护星", title(screen, 1));
        assertTrue(visible(screen, R.id.list_zodiac_xep_hang));
        assertFalse(visible(screen, R.id.zodiac_xep_hang_webview));
    }

    @Test
    public void aRankingOpensItsEntriesAndAnEntryItsText() {
        press(activity, R.id.main_menu_xep_hang);
        Fragment rankings = press(activity, R.id.zodiac_xep_hang_button_2_a);
        Fragment child = open(rankings, 0);
        assertEquals("最专情的星座", text(child, R.id.zodiac_xep_hang_menu_text));
        // Twelve entry lines are expected under this header in xep_hang.txt, up to the next header
        // line.
        assertEquals(12, list(child).getCount());
        assertEquals("巨蟹座", title(child, 1));
        // The entry list offers no share button; sharing appears again on the detail screen.
        assertFalse(visible(child, R.id.zodiac_xep_hang_menu_share));

        Fragment detail = open(child, 1);
        assertTrue(detail instanceof ZodiacXepHangDetailFragment);
        assertEquals("巨蟹座", text(detail, R.id.zodiac_xep_hang_menu_text));
        // The detail's web view holds the entry text from the third field of its line.
        assertTrue(loaded(detail, R.id.zodiac_xep_hang_webview).contains("把恋人当家人守护"));
        assertFalse(visible(detail, R.id.list_zodiac_xep_hang));
        press(activity, R.id.zodiac_xep_hang_menu_share);
        assertTrue(chosen(activity).getStringExtra(Intent.EXTRA_TEXT).contains("\n\n巨蟹座\n把恋人当家人守护"));

        // Back rebuilds the child list from the parent title, type and position carried in the
        // detail's arguments, so it shows the same header and rows.
        child = press(activity, R.id.zodiac_xep_hang_menu_back);
        assertTrue(child instanceof ZodiacXepHangChildFragment);
        assertEquals("最专情的星座", text(child, R.id.zodiac_xep_hang_menu_text));
        assertEquals("巨蟹座", title(child, 1));

        // A second back reaches the rankings screen with the same category selected and its
        // headers in the same order.
        rankings = press(activity, R.id.zodiac_xep_hang_menu_back);
        assertTrue(rankings instanceof ZodiacXepHangFragment);
        assertEquals("星座爱情\n排行榜", text(rankings, R.id.zodiac_xep_hang_menu_text));
        assertEquals("最专情的星座", title(rankings, 0));
    }

    @Test
    public void aRankingToldAsOneTextShowsAndSharesIt() {
        press(activity, R.id.main_menu_xep_hang);
        // Row 1 of this category opens straight to a single text with the list hidden, instead of
        // a list of entries.
        Fragment child = open(press(activity, R.id.zodiac_xep_hang_button_4_a), 1);
        assertTrue(loaded(child, R.id.zodiac_xep_hang_webview).contains("白羊座火星"));
        assertFalse(visible(child, R.id.list_zodiac_xep_hang));
        press(activity, R.id.zodiac_xep_hang_menu_share);
        // The body shows the ranking title on its own line after two newlines, followed by its
        // text.
        assertTrue(chosen(activity).getStringExtra(Intent.EXTRA_TEXT).contains("\n\n星座的守护星\n白羊座火星"));
    }
}

/*
 * Serves the pairing and ranking screens by rereading a UTF-8 asset on every call and splitting
 * each line on tabs. Pairing lookups go through getGhepDoi, with one mode string per public
 * method. Ranking lists are filled in place into the caller's list, with either the headers of one
 * category or the entries under one header.
 */
package com.telvadex.hoangdao.ulti;

import android.content.Context;

import com.telvadex.hoangdao.object.zodiac_entry.ZodiacEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the app's data from assets, one record a line, its fields split by tabs.
 */
public class MySharePreferences {
    public static String getGhepDoiTheoCung(Context context, String name1, String name2) {
        return getGhepDoi(context, "1", name1, name2);
    }

    public static String getGhepDoiTheoNhomMau(Context context, String name1, String name2) {
        return getGhepDoi(context, "2", name1, name2);
    }

    public static String getGhepDoiTheoConGiap(Context context, String name1, String name2) {
        return getGhepDoi(context, "3", name1, name2);
    }

    /**
     * ghep_doi.txt: the mode, two names in either order, the score and a sentence.
     */
    private static String getGhepDoi(Context context, String type, String name1, String name2) {
        for (String[] row : readRows(context, "ghep_doi.txt")) {
            // Matches in either order, so the file needs one line per unordered pair; in mode 1,
            // 白羊座 with 金牛座 and 金牛座 with 白羊座 both hit the same line.
            if (row[0].equals(type) && (row[1].equals(name1) && row[2].equals(name2)
                    || row[1].equals(name2) && row[2].equals(name1))) {
                // The header lists the names in the caller's order, so only the part from the
                // colon on is the same for both orders; a score of 62 gives ：62分</h3> followed by
                // the sentence.
                return "<h3>" + name1 + " ♥ " + name2 + "：" + row[3] + "分</h3>" + row[4];
            }
        }
        // An empty result means no line matched; the pairing test treats a missing 分</h3> as a
        // missing pair.
        return "";
    }

    public static void getZodiacXepHangTinhYeu(Context context, ArrayList<ZodiacEntry> list) {
        getZodiacXepHang(context, list, 2);
    }

    public static void getZodiacXepHangCaTinh(Context context, ArrayList<ZodiacEntry> list) {
        getZodiacXepHang(context, list, 3);
    }

    public static void getZodiacXepHangDacSac(Context context, ArrayList<ZodiacEntry> list) {
        getZodiacXepHang(context, list, 4);
    }

    /**
     * xep_hang.txt: a ranking's line holds its category and title; the lines after it, each
     * starting with a tab, are its entries, a title and a text.
     */
    private static void getZodiacXepHang(Context context, ArrayList<ZodiacEntry> list, int type) {
        // Cleared first so the caller's list, often backing an adapter, shows only this category.
        list.clear();
        for (String[] row : readRows(context, "xep_hang.txt")) {
            // Entry lines begin with an empty field before their first tab, so they never equal a
            // category number and are skipped; headers get an empty text.
            if (row[0].equals(String.valueOf(type))) {
                list.add(new ZodiacEntry(row[1], ""));
            }
        }
    }

    public static void getZodiacXepHangChild(Context context, ArrayList<ZodiacEntry> list, int type, int position) {
        list.clear();
        // found counts the headers of the wanted category seen so far, starting at -1, so the
        // header whose 0-based index equals position turns collecting on.
        int found = -1;
        boolean inside = false;
        for (String[] row : readRows(context, "xep_hang.txt")) {
            if (!row[0].isEmpty()) {
                // ++found runs only when the category matches, because && skips it otherwise.
                // Every header resets inside, so collecting stops at the next header of any
                // category. With type 2 and position 0, only the lines right after the first
                // category-2 header are kept.
                inside = row[0].equals(String.valueOf(type)) && ++found == position;
            } else if (inside) {
                list.add(new ZodiacEntry(row[1], row[2]));
            }
        }
    }

    private static ArrayList<String[]> readRows(Context context, String file) {
        ArrayList<String[]> rows = new ArrayList<String[]>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split drops trailing empty strings, so a line ending in a tab yields fewer
                // fields than it seems to hold.
                rows.add(line.split("\t"));
            }
        } catch (IOException e) {
            // A missing or unreadable asset surfaces as an unchecked exception rather than an
            // empty result.
            throw new RuntimeException(e);
        }
        return rows;
    }
}

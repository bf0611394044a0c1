/*
 * A runnable check rather than a test with assertions: it starts the app and prints the texts of
 * the first screen in view-tree order.
 */
package com.telvadex.hoangdao;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what its first screen shows: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        print(Screens.shown(Screens.start()).getView());
    }

    private static void print(View view) {
        // Depth-first: TextView subclasses such as buttons print their text, groups recurse into
        // their children, and other views print nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

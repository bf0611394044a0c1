/*
 * Holds the parts of one share and, on share(), sends them as a plain-text ACTION_SEND through the
 * system chooser.
 */
package com.telvadex.hoangdao.ulti;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares plain text: the link, then the subject, then the text.
 */
public class ShareHelper {
    private final Activity activity;
    private final String link;
    private final String subject;
    private final String text;

    public ShareHelper(Activity activity, String link, String subject, String text) {
        this.activity = activity;
        this.link = link;
        this.subject = subject;
        this.text = text;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Callers pass the subject with leading newlines so it sits on its own line in the text;
        // trimming gives a clean subject, so "\n\n巨蟹座" becomes 巨蟹座.
        intent.putExtra(Intent.EXTRA_SUBJECT, subject.trim());
        intent.putExtra(Intent.EXTRA_TEXT, link + subject + text);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}

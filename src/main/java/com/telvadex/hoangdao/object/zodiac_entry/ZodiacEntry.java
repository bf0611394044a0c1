/*
 * An immutable title-and-text pair. It is Serializable so a detail screen can carry it in its
 * argument bundle; ranking headers are built with an empty text.
 */
package com.telvadex.hoangdao.object.zodiac_entry;

import java.io.Serializable;

/**
 * A ranking or one of its entries: a title and its text.
 */
public class ZodiacEntry implements Serializable {
    private final String title;
    private final String decription;

    public ZodiacEntry(String title, String decription) {
        this.title = title;
        this.decription = decription;
    }

    public String getTitle() {
        return title;
    }

    public String getDecription() {
        return decription;
    }
}

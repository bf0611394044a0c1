/*
 * Binds entries to the platform one-line list row, showing each entry's title in place of the
 * default label.
 */
package com.telvadex.hoangdao.object.zodiac_entry;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row per entry, showing its title.
 */
public class ZodiacEntryAdapter extends ArrayAdapter<ZodiacEntry> {
    public ZodiacEntryAdapter(Context context, ArrayList<ZodiacEntry> entries) {
        super(context, android.R.layout.simple_list_item_1, entries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and fills it with toString(), which the next
        // line overwrites. The cast holds because simple_list_item_1 is a single TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getTitle());
        return row;
    }
}

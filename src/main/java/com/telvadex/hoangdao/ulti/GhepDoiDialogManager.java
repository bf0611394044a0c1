/*
 * Opens a one-shot pick list drawn from a fixed name table chosen by type, and writes the picked
 * name into the given label. Each instance is bound to one type and one slot, and the slot only
 * changes the dialog title.
 */
package com.telvadex.hoangdao.ulti;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

/**
 * The pick list of the pairing screen: type 1 the signs, 2 the blood types, 3 the animals; slot 0
 * asks for the first choice, 1 for the second. The chosen name goes into the given label.
 */
public class GhepDoiDialogManager {
    /**
     * Public because the tests reuse it as the expected list. The names must equal those in
     * ghep_doi.txt exactly, since MySharePreferences matches them with equals.
     */
    public static final String[][] NAMES = {
            {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"},
            {"A型", "B型", "O型", "AB型"},
            {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"}};
    private static final String[] KINDS = {"星座", "血型", "生肖"};
    private final int type;
    private final int slot;

    public GhepDoiDialogManager(int type, int slot) {
        this.type = type;
        this.slot = slot;
    }

    public void showAlertDialog(Activity activity, final TextView textView) {
        // type is 1-based: 1 to 3 select a row here and in KINDS, and any other value throws
        // ArrayIndexOutOfBoundsException before a dialog opens.
        final String[] names = NAMES[type - 1];
        new AlertDialog.Builder(activity)
                .setTitle("请选择" + (slot == 0 ? "第一个" : "第二个") + KINDS[type - 1])
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the same array given to setItems, so the label gets
                        // exactly the name that was shown.
                        textView.setText(names[which]);
                    }
                })
                .show();
    }
}

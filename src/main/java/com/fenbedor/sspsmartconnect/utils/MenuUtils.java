package com.fenbedor.sspsmartconnect.utils;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Reads a menu resource into a Menu object without showing it.
 */
public class MenuUtils {

    public static Menu inflateMenu(Context context, int menuResId) {
        PopupMenu popupMenu = new PopupMenu(context, new View(context));
        popupMenu.getMenuInflater().inflate(menuResId, popupMenu.getMenu());
        return popupMenu.getMenu();
    }
}

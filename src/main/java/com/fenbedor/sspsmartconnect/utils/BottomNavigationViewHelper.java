/*
 * Turns off shifting mode on a BottomNavigationView by setting the private mShiftingMode field of
 * its menu view through reflection, then re-applies each item's checked state so items redraw. A
 * missing field or denied access is logged, and the view is left as it was.
 */
package com.fenbedor.sspsmartconnect.utils;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {

    public static void removeShiftMode(BottomNavigationView view) {
        // Assumes the view's first child is its BottomNavigationMenuView; if not, the cast throws
        // ClassCastException, which neither catch block handles.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            //noinspection JavaReflectionMemberAccess
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);

                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            LogHelper.e("BottomNav", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            LogHelper.e("BottomNav", "Unable to change value of shift mode", e);
        }
    }

}

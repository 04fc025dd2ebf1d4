/*
 * Declares what a presenter needs from the inventory list screen: the logged-in Account, the date
 * buttons and fields, the search button, the toolbar spinner, the table and the add button. It
 * also lets the presenter ask the view to open the add-inventory dialog, with the listener that
 * receives the saved item.
 */
package com.fenbedor.sspsmartconnect.inventory.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.fenbedor.sspsmartconnect.inventory.DialogAddInventoryFragment;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

public interface InventoryView extends AbstractViewV2Fragment {

    void onShowDialogAddInventory(DialogAddInventoryFragment.OnSaveItemListener mListener);

    Account getCurrentAccountLogin();

    Button getBtnSearchInside();

    Spinner getToolBarSpinner();

    /**
     * Takes a callback instead of returning, so the caller goes on only when the app bar animation
     * ends.
     */
    void changeExpandCollapseAppbar(AppbarExpandChangeListener appbarExpandChangeListener);

    CoordinatorLayout getRootLayout();

    ImageView getBtnDateFrom();

    ImageView getBtnDateTo();

    EditText getEdtDateFrom();

    EditText getEdtDateTo();

    AdaptiveTableLayout getTableLayoutInventory();

    FloatingActionButton getBtnInvActionAdd();

    /**
     * Callback passed to changeExpandCollapseAppbar; its single method marks the end of the app
     * bar animation.
     */
    interface AppbarExpandChangeListener{
        void onAnimationFinish();
    }
}

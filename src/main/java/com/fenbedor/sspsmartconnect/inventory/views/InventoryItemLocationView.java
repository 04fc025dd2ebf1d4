/*
 * Declares what a presenter needs from the item location screen: the logged-in Account and the
 * widgets it works with, namely the list, floating menu, search button, category spinner and name
 * field. It returns widgets rather than their values, so reading input and attaching listeners is
 * left to the caller.
 */
package com.fenbedor.sspsmartconnect.inventory.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

public interface InventoryItemLocationView extends AbstractViewV2Fragment {

    Account getCurrentAccountLogin();

    RecyclerView getRecyclerViewInvItemLocation();

    FloatingActionMenu getFloatingActionMenu();

    Button getBtnSearchInside();

    Spinner getSpinnerCategory();

    EditText getEdtSearchName();
}

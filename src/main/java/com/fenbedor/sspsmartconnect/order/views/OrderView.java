/*
 * Contract for the order list screen: it exposes the AdaptiveTableLayout, app bar, add button and
 * logged-in Account, a from/to date pair (each an EditText with an ImageView button) and a search
 * button.
 */
package com.fenbedor.sspsmartconnect.order.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

public interface OrderView extends AbstractViewV2Fragment {
    AdaptiveTableLayout getTableLayoutOrder();

    AppBarLayout getAppBarOrderView();

    FloatingActionButton getBtnOrderActionAdd();

    Account getCurrentAccountLogin();

    /**
     * Bounds of the date range, paired with getBtnDateFrom and getBtnDateTo below.
     */
    EditText getEdtDateFrom();

    EditText getEdtDateTo();

    ImageView getBtnDateFrom();

    ImageView getBtnDateTo();

    Button getBtnSearchInside();

}

/*
 * Exposes an invoice screen's widgets to its presenter: a from and to date pair, each an image
 * button with an edit text for the value, an invoice-number field, a search button, the app bar, a
 * list of uploads by date and an upload button.
 */
package com.fenbedor.sspsmartconnect.account.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

public interface InvoiceView extends AbstractViewV2Fragment{
    ImageView getButtonDateSetFrom();

    EditText getEditTextDateValueFrom();

    ImageView getButtonDateSetTo();

    EditText getEditTextDateValueTo();

    Button getButtonSearchInside();

    AppBarLayout getAppBarLayoutInvoice();

    EditText getEditTextInvoiceNo();

    RecyclerView getRecyclerViewInvoiceUploadDate();

    FragmentActivity getInvoiceActivity();

    FloatingActionButton getButtonUploadInvoice();
}

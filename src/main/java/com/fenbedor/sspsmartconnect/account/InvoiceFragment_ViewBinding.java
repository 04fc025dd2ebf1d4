/*
 * Connects the nine view fields of an InvoiceFragment to views under a given root view, and clears
 * them again when unbound. The constructor looks up each view by its resource id with
 * findRequiredViewAsType, which throws if the view is missing or has the wrong type. The string
 * passed with each lookup names the field in that error message. unbind must run at most once per
 * binding and afterwards leaves every bound field null.
 */
package com.fenbedor.sspsmartconnect.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbedor.sspsmartconnect.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null marks the binding as already
   * cleared.
   */
  private InvoiceFragment target;

  @UiThread
  public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
    this.target = target;

    target.edtDateValueFrom = Utils.findRequiredViewAsType(source, R.id.edt_date_value_from, "field 'edtDateValueFrom'", EditText.class);
    target.btnDateSetFrom = Utils.findRequiredViewAsType(source, R.id.btn_date_set_from, "field 'btnDateSetFrom'", ImageView.class);
    target.edtDateValueTo = Utils.findRequiredViewAsType(source, R.id.edt_date_value_to, "field 'edtDateValueTo'", EditText.class);
    target.btnDateSetTo = Utils.findRequiredViewAsType(source, R.id.btn_date_set_to, "field 'btnDateSetTo'", ImageView.class);
    target.edtInvoiceNo = Utils.findRequiredViewAsType(source, R.id.edt_invoice_no, "field 'edtInvoiceNo'", EditText.class);
    target.btnSearchInside = Utils.findRequiredViewAsType(source, R.id.btn_search_inside, "field 'btnSearchInside'", Button.class);
    target.btnUploadInvoice = Utils.findRequiredViewAsType(source, R.id.btn_upload_invoice, "field 'btnUploadInvoice'", FloatingActionButton.class);
    target.appBarInvoiceView = Utils.findRequiredViewAsType(source, R.id.app_bar_invoice_view, "field 'appBarInvoiceView'", AppBarLayout.class);
    // The field name and the resource id differ here, so a renamed layout id must be changed in
    // this lookup too.
    target.rvInvoiceLayoutUploadDate = Utils.findRequiredViewAsType(source, R.id.rvInvoiceUploadDate, "field 'rvInvoiceLayoutUploadDate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceFragment target = this.target;
    // A second unbind fails fast here instead of silently nulling the fields of a fragment that
    // may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the fragment once unbind
    // returns.
    this.target = null;

    target.edtDateValueFrom = null;
    target.btnDateSetFrom = null;
    target.edtDateValueTo = null;
    target.btnDateSetTo = null;
    target.edtInvoiceNo = null;
    target.btnSearchInside = null;
    target.btnUploadInvoice = null;
    target.appBarInvoiceView = null;
    target.rvInvoiceLayoutUploadDate = null;
  }
}

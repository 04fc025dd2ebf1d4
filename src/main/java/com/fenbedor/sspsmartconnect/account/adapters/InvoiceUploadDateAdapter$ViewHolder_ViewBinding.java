/*
 * Binds the four views of an InvoiceUploadDateAdapter.ViewHolder by id for ButterKnife: the header
 * row, its arrow, its date text and the nested vendor list. unbind nulls them all and throws if
 * the bindings were already cleared.
 */
package com.fenbedor.sspsmartconnect.account.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class InvoiceUploadDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceUploadDateAdapter.ViewHolder target;

  @UiThread
  public InvoiceUploadDateAdapter$ViewHolder_ViewBinding(InvoiceUploadDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.imgDropDown = Utils.findRequiredViewAsType(source, R.id.imgDropDown, "field 'imgDropDown'", ImageView.class);
    target.llInvoiceUploadDate = Utils.findRequiredViewAsType(source, R.id.llInvoiceUploadDate, "field 'llInvoiceUploadDate'", LinearLayout.class);
    target.tvInvoiceUploadDate = Utils.findRequiredViewAsType(source, R.id.tvInvoiceUploadDate, "field 'tvInvoiceUploadDate'", TextView.class);
    target.rvInvoiceUploadVendor = Utils.findRequiredViewAsType(source, R.id.rvInvoiceUploadVendor, "field 'rvInvoiceUploadVendor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceUploadDateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDropDown = null;
    target.llInvoiceUploadDate = null;
    target.tvInvoiceUploadDate = null;
    target.rvInvoiceUploadVendor = null;
  }
}

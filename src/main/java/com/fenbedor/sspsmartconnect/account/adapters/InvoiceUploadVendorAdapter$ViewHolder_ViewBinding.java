/*
 * Looks up the four views of one vendor row's holder by id and assigns them to the holder's
 * fields, then clears them again on unbind. The constructor runs before any bind, so the adapter
 * can use the fields as soon as the holder exists. Unbind may run only once: it nulls the stored
 * target first, so a second call finds nothing and throws IllegalStateException.
 */
package com.fenbedor.sspsmartconnect.account.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.fenbedor.sspsmartconnect.R;

public class InvoiceUploadVendorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this to null to mark the bindings as cleared.
   */
  private InvoiceUploadVendorAdapter.ViewHolder target;

  @UiThread
  public InvoiceUploadVendorAdapter$ViewHolder_ViewBinding(
      InvoiceUploadVendorAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view is not of the given class.
    target.llInvoiceUploadVendor = Utils.findRequiredViewAsType(source, R.id.llInvoiceUploadVendor, "field 'llInvoiceUploadVendor'", LinearLayout.class);
    target.tvInvoiceUploadVendor = Utils.findRequiredViewAsType(source, R.id.tvInvoiceUploadVendor, "field 'tvInvoiceUploadVendor'", TextView.class);
    target.tableViewInvoiceLog = Utils.findRequiredViewAsType(source, R.id.tableViewInvoiceLog, "field 'tableViewInvoiceLog'", TableView.class);
    target.imgDropDown = Utils.findRequiredViewAsType(source, R.id.imgDropDown, "field 'imgDropDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceUploadVendorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the guard above rejects any later
    // call.
    this.target = null;

    target.llInvoiceUploadVendor = null;
    target.tvInvoiceUploadVendor = null;
    target.tableViewInvoiceLog = null;
    target.imgDropDown = null;
  }
}

/*
 * Binds the two views of an InvoiceUploadAdapter.ViewHolder by id for ButterKnife and clears them
 * again on unbind. The constructor runs on the UI thread and throws if either id is missing or
 * points to a view of another type.
 */
package com.fenbedor.sspsmartconnect.account.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenbedor.sspsmartconnect.R;

public class InvoiceUploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceUploadAdapter.ViewHolder target;

  @UiThread
  public InvoiceUploadAdapter$ViewHolder_ViewBinding(InvoiceUploadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgInvoiceUpload = Utils.findRequiredViewAsType(source, R.id.imgInvoiceUpload, "field 'imgInvoiceUpload'", SimpleDraweeView.class);
    target.imgDeletePhoto = Utils.findRequiredViewAsType(source, R.id.imgDeletePhoto, "field 'imgDeletePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceUploadAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInvoiceUpload = null;
    target.imgDeletePhoto = null;
  }
}

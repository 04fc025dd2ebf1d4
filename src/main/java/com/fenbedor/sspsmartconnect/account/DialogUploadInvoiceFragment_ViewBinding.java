/*
 * Connects the dialog's bound fields to the views in its inflated layout. Each field is looked up
 * by resource ID in the source view and cast to its declared widget type. unbind clears the same
 * fields and can run only once.
 */
package com.fenbedor.sspsmartconnect.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class DialogUploadInvoiceFragment_ViewBinding implements Unbinder {
  private DialogUploadInvoiceFragment target;

  /**
   * findRequiredViewAsType fails if an ID is missing from the layout or has the wrong type, naming
   * the field in its message, so layout and field declarations must match.
   */
  public DialogUploadInvoiceFragment_ViewBinding(DialogUploadInvoiceFragment target,
      View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", Button.class);
    target.imgInvoiceUpload = Utils.findRequiredViewAsType(source, R.id.imgInvoiceUpload, "field 'imgInvoiceUpload'", ImageView.class);
    target.edtInvoiceDateValue = Utils.findRequiredViewAsType(source, R.id.edtInvoiceDateValue, "field 'edtInvoiceDateValue'", TextView.class);
    target.btnDateSetInvoiceDate = Utils.findRequiredViewAsType(source, R.id.btnDateSetInvoiceDate, "field 'btnDateSetInvoiceDate'", ImageView.class);
    target.spinnerVendor = Utils.findRequiredViewAsType(source, R.id.spinnerVendor, "field 'spinnerVendor'", Spinner.class);
    target.rvInvoiceUpload = Utils.findRequiredViewAsType(source, R.id.rvInvoiceUpload, "field 'rvInvoiceUpload'", RecyclerView.class);
    target.cbMergeIntoPdf = Utils.findRequiredViewAsType(source, R.id.cbMergeIntoPdf, "field 'cbMergeIntoPdf'", CheckBox.class);
    target.btnAddImage = Utils.findRequiredViewAsType(source, R.id.btnAddImage, "field 'btnAddImage'", Button.class);
    target.edtInvoiceNo = Utils.findRequiredViewAsType(source, R.id.edtInvoiceNo, "field 'edtInvoiceNo'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogUploadInvoiceFragment target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call is detected as a repeat.
    this.target = null;

    target.btnCancel = null;
    target.btnUpload = null;
    target.imgInvoiceUpload = null;
    target.edtInvoiceDateValue = null;
    target.btnDateSetInvoiceDate = null;
    target.spinnerVendor = null;
    target.rvInvoiceUpload = null;
    target.cbMergeIntoPdf = null;
    target.btnAddImage = null;
    target.edtInvoiceNo = null;
  }
}

/*
 * Links DialogEditNoteFragment's annotated widget fields to the inflated dialog layout when
 * ButterKnife.bind runs in onCreateView. It clears them again on unbind so the fragment no longer
 * references those views.
 */
package com.fenbedor.sspsmartconnect.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class DialogEditNoteFragment_ViewBinding implements Unbinder {
  private DialogEditNoteFragment target;

  public DialogEditNoteFragment_ViewBinding(DialogEditNoteFragment target, View source) {
    this.target = target;

    // Every lookup is required, so the dialog layout must contain all eight ids with matching
    // widget types or binding throws before initView runs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // modeView hides and shows this scroll view rather than tvContent itself, so the read-only
    // text appears only through it.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DialogEditNoteFragment target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnCancel = null;
    target.btnEdit = null;
    target.btnSave = null;
    target.btnClose = null;
    target.tvContent = null;
    target.edtContent = null;
    target.nestedScrollView = null;
  }
}

/*
 * Binds the name field of DialogAddNewTemplate once the parent binding has bound the base popup
 * views, and clears it again on unbind, which throws if called a second time.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.customviews.CustomSettingPopupDialog_ViewBinding;

public class DialogAddNewTemplate_ViewBinding extends CustomSettingPopupDialog_ViewBinding {
  private DialogAddNewTemplate target;

  public DialogAddNewTemplate_ViewBinding(DialogAddNewTemplate target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an EditText.
    target.edtAddNewTemplateName = Utils.findRequiredViewAsType(source, R.id.edtAddNewTemplateName, "field 'edtAddNewTemplateName'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogAddNewTemplate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAddNewTemplateName = null;

    super.unbind();
  }
}

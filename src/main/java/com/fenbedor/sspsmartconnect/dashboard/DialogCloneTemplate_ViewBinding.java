package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.customviews.CustomSettingPopupDialog_ViewBinding;

/**
 * Binds the clone dialog's name field. Inherited views are bound by the parent binding.
 */
public class DialogCloneTemplate_ViewBinding extends CustomSettingPopupDialog_ViewBinding {
  private DialogCloneTemplate target;

  /**
   * Throws if edtTemplateName is missing or is not an EditText.
   */
  public DialogCloneTemplate_ViewBinding(DialogCloneTemplate target, View source) {
    super(target, source);
    this.target = target;

    target.edtTemplateName = Utils.findRequiredViewAsType(source, R.id.edtTemplateName, "field 'edtTemplateName'", EditText.class);
  }

  /**
   * A second call throws, since target is cleared before the field.
   */
  @Override
  public void unbind() {
    DialogCloneTemplate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTemplateName = null;

    super.unbind();
  }
}

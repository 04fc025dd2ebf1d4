/*
 * Looks up the copy-template dialog's username and password edit fields and its restaurant-id
 * auto-complete field in the given root view and assigns them to the dialog, after the base popup
 * dialog has bound its own views. unbind reverses this by nulling the three fields before the base
 * class clears its bindings.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.customviews.CustomSettingPopupDialog_ViewBinding;

public class DialogCopyTemplate_ViewBinding extends CustomSettingPopupDialog_ViewBinding {
  private DialogCopyTemplate target;

  public DialogCopyTemplate_ViewBinding(DialogCopyTemplate target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: if the id is absent from the source view, or the view is not of the
    // requested class, construction fails instead of leaving a null field.
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtRestaurantId = Utils.findRequiredViewAsType(source, R.id.edtRestaurantId, "field 'edtRestaurantId'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    DialogCopyTemplate target = this.target;
    // unbind may run only once per binding; a second call finds the target already cleared and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUsername = null;
    target.edtPassword = null;
    target.edtRestaurantId = null;

    super.unbind();
  }
}

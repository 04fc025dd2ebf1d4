/*
 * Looks up the five views of DialogEditTemplateNotification by id when its view is bound and
 * clears them on unbind, while CustomSettingPopupDialog_ViewBinding handles the shared popup
 * views.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.customviews.CustomSettingPopupDialog_ViewBinding;

public class DialogEditTemplateNotification_ViewBinding extends CustomSettingPopupDialog_ViewBinding {
  private DialogEditTemplateNotification target;

  public DialogEditTemplateNotification_ViewBinding(DialogEditTemplateNotification target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails unless the layout has a view with that id and type; lvSelectedEmployee is
    // bound to the id lvSelectedEmployees.
    target.swPushToManager = Utils.findRequiredViewAsType(source, R.id.swPushToManager, "field 'swPushToManager'", Switch.class);
    target.swPushToAssignee = Utils.findRequiredViewAsType(source, R.id.swPushToAssignee, "field 'swPushToAssignee'", Switch.class);
    target.swPushToEmployee = Utils.findRequiredViewAsType(source, R.id.swPushToEmployee, "field 'swPushToEmployee'", Switch.class);
    target.lvSelectedEmployee = Utils.findRequiredViewAsType(source, R.id.lvSelectedEmployees, "field 'lvSelectedEmployee'", ListView.class);
    target.edtSearchEmployee = Utils.findRequiredViewAsType(source, R.id.edtSearchEmployee, "field 'edtSearchEmployee'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogEditTemplateNotification target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swPushToManager = null;
    target.swPushToAssignee = null;
    target.swPushToEmployee = null;
    target.lvSelectedEmployee = null;
    target.edtSearchEmployee = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}

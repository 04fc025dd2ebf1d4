/*
 * Generated ButterKnife binding: the constructor looks up the list and both buttons by id and
 * assigns them to the dialog's fields, failing if a view is missing or has the wrong type; unbind
 * clears those fields.
 */
package com.fenbedor.sspsmartconnect.account;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class DialogSwitchRestaurant_ViewBinding implements Unbinder {
  private DialogSwitchRestaurant target;

  public DialogSwitchRestaurant_ViewBinding(DialogSwitchRestaurant target, View source) {
    this.target = target;

    target.lvRestaurant = Utils.findRequiredViewAsType(source, R.id.lvRestaurant, "field 'lvRestaurant'", ListView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btnSwitch, "field 'btnSwitch'", Button.class);
  }

  @Override
  public void unbind() {
    DialogSwitchRestaurant target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRestaurant = null;
    target.btnCancel = null;
    target.btnSwitch = null;
  }
}

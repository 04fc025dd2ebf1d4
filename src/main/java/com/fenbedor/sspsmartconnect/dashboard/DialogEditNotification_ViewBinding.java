/*
 * Binds the notification dialog's RecyclerView by id on top of the base popup dialog's bindings.
 * unbind nulls that field and then lets the base class clear its own.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.customviews.CustomSettingPopupDialog_ViewBinding;

public class DialogEditNotification_ViewBinding extends CustomSettingPopupDialog_ViewBinding {
  private DialogEditNotification target;

  public DialogEditNotification_ViewBinding(DialogEditNotification target, View source) {
    super(target, source);

    this.target = target;

    // This is a required lookup, so a layout without this id, or with a non-RecyclerView under it,
    // fails at bind time.
    target.rcvNotificationSettingList = Utils.findRequiredViewAsType(source, R.id.rcvNotificationSettingList, "field 'rcvNotificationSettingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogEditNotification target = this.target;
    // A second unbind call throws because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNotificationSettingList = null;

    super.unbind();
  }
}

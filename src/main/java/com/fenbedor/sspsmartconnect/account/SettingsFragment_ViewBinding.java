/*
 * Connects the notification switch and the icon of a SettingsFragment to views under a root view,
 * and nulls both fields on unbind. A missing or wrongly typed view makes the constructor throw. A
 * second unbind throws as well.
 */
package com.fenbedor.sspsmartconnect.account;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.switchOnOffNotification = Utils.findRequiredViewAsType(source, R.id.switch_on_off_notification, "field 'switchOnOffNotification'", SwitchCompat.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Fails fast on a second call rather than clearing the fields of a fragment this binding no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchOnOffNotification = null;
    target.imgIcon = null;
  }
}

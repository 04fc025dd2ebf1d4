/*
 * Binds the title and the Save, Cancel and Close buttons of CustomSettingPopupDialog by id, and
 * clears those fields again on unbind.
 */
package com.fenbedor.sspsmartconnect.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class CustomSettingPopupDialog_ViewBinding implements Unbinder {
    private CustomSettingPopupDialog target;

    public CustomSettingPopupDialog_ViewBinding(CustomSettingPopupDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or holds another view type, so the
        // parent layout must contain all four.
        target.btDialogSave = Utils.findRequiredViewAsType(source, R.id.btDialogSave, "field 'btDialogSave'", Button.class);
        target.btDialogCancel = Utils.findRequiredViewAsType(source, R.id.btDialogCancel, "field 'btDialogCancel'", Button.class);
        target.btDialogClose = Utils.findRequiredViewAsType(source, R.id.btDialogClose, "field 'btDialogClose'", Button.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomSettingPopupDialog target = this.target;
        // Bindings can be cleared only once. A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btDialogSave = null;
        target.btDialogCancel = null;
        target.btDialogClose = null;
        target.tvDialogTitle = null;
    }
}

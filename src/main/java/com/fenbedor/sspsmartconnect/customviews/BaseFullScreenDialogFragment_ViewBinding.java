/*
 * Binds the three shared views of BaseFullScreenDialogFragment by id from the inflated view, and
 * clears those fields again on unbind.
 */
package com.fenbedor.sspsmartconnect.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class BaseFullScreenDialogFragment_ViewBinding implements Unbinder {
    private BaseFullScreenDialogFragment target;

    public BaseFullScreenDialogFragment_ViewBinding(BaseFullScreenDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has another type, so the
        // parent layout must hold all three.
        target.btNavigationBack = Utils.findRequiredViewAsType(source, R.id.btNavigationBack, "field 'btNavigationBack'", ImageButton.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
        target.btAction = Utils.findRequiredViewAsType(source, R.id.btAction, "field 'btAction'", Button.class);
    }

    @Override
    public void unbind() {
        BaseFullScreenDialogFragment target = this.target;
        // unbind works only once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btNavigationBack = null;
        target.tvDialogTitle = null;
        target.btAction = null;
    }
}

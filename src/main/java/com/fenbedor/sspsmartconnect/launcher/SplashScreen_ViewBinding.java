/*
 * ButterKnife binding for SplashScreen's spinner. The one-argument constructor searches the
 * window's decor view, and the lookup throws if R.id.spin_kit is missing or is not a SpinKitView.
 * unbind clears the field and the stored target, so a second call throws IllegalStateException.
 */
package com.fenbedor.sspsmartconnect.launcher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.fenbedor.sspsmartconnect.R;

public class SplashScreen_ViewBinding implements Unbinder {
    private SplashScreen target;

    public SplashScreen_ViewBinding(SplashScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashScreen_ViewBinding(SplashScreen target, View source) {
        this.target = target;

        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    }

    @Override
    public void unbind() {
        SplashScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinKitView = null;
    }
}

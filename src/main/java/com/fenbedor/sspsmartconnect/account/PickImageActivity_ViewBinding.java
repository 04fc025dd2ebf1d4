/*
 * Connects the back button, done label and image list fields of a PickImageActivity to views found
 * under a root view, and nulls them on unbind. Each lookup throws if its id is missing or the view
 * has another type.
 */
package com.fenbedor.sspsmartconnect.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class PickImageActivity_ViewBinding implements Unbinder {
  private PickImageActivity target;

  @UiThread
  public PickImageActivity_ViewBinding(PickImageActivity target) {
    // The window's decor view is the root of the whole activity window, so the lookups cover the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickImageActivity_ViewBinding(PickImageActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", TextView.class);
    target.rvListImage = Utils.findRequiredViewAsType(source, R.id.rvListImage, "field 'rvListImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickImageActivity target = this.target;
    // Calling unbind twice throws instead of clearing a target that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnDone = null;
    target.rvListImage = null;
  }
}

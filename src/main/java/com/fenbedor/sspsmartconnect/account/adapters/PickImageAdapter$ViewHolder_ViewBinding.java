/*
 * Looks up the picked image, its index label and the label's container by id and assigns them to
 * the holder, then clears them on unbind. Unbind may run only once; after it, the target is null
 * and another call throws IllegalStateException.
 */
package com.fenbedor.sspsmartconnect.account.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class PickImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickImageAdapter.ViewHolder target;

  @UiThread
  public PickImageAdapter$ViewHolder_ViewBinding(PickImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // class.
    target.imgPickImage = Utils.findRequiredViewAsType(source, R.id.imgPickImage, "field 'imgPickImage'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.llIndex, "field 'llIndex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any repeated unbind.
    this.target = null;

    target.imgPickImage = null;
    target.tvIndex = null;
    target.llIndex = null;
  }
}

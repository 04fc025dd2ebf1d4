/*
 * Binds and releases InventoryItemDetailFragment's two views, the root CoordinatorLayout and the
 * detail table, by resource id into the fragment's package-private fields. unbind may run only
 * once: it clears its own reference first, so a second call throws, and then sets both fields to
 * null.
 */
package com.fenbedor.sspsmartconnect.inventory;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.fenbedor.sspsmartconnect.R;

public class InventoryItemDetailFragment_ViewBinding implements Unbinder {
  private InventoryItemDetailFragment target;

  public InventoryItemDetailFragment_ViewBinding(InventoryItemDetailFragment target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayoutInvItemDetail, "field 'mTableLayout'", AdaptiveTableLayout.class);
  }

  @Override
  public void unbind() {
    InventoryItemDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.mTableLayout = null;
  }
}

/*
 * Connects InventoryFragment's view fields to the views of an inflated layout and releases them
 * again, as the ButterKnife Unbinder contract expects. The constructor looks up each of the nine
 * views by resource id and type and stores it straight into the fragment's package-private fields,
 * which is why those fields cannot be private. unbind undoes this exactly once: a second call
 * throws, and after the first the fragment no longer holds any of the views.
 */
package com.fenbedor.sspsmartconnect.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.fenbedor.sspsmartconnect.R;

public class InventoryFragment_ViewBinding implements Unbinder {
  private InventoryFragment target;

  public InventoryFragment_ViewBinding(InventoryFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the quoted field if the id is missing from the
    // layout or the view has a different type. A layout change that drops or retypes a view
    // therefore surfaces here.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayoutInventory, "field 'mTableLayout'", AdaptiveTableLayout.class);
    target.mAppBarInventory = Utils.findRequiredViewAsType(source, R.id.appBarInventory, "field 'mAppBarInventory'", LinearLayout.class);
    target.edtDateFrom = Utils.findRequiredViewAsType(source, R.id.edt_date_value_from, "field 'edtDateFrom'", EditText.class);
    target.edtDateTo = Utils.findRequiredViewAsType(source, R.id.edt_date_value_to, "field 'edtDateTo'", EditText.class);
    target.btnDateFrom = Utils.findRequiredViewAsType(source, R.id.btn_date_set_from, "field 'btnDateFrom'", ImageView.class);
    target.btnDateTo = Utils.findRequiredViewAsType(source, R.id.btn_date_set_to, "field 'btnDateTo'", ImageView.class);
    target.btnSearchInside = Utils.findRequiredViewAsType(source, R.id.btnSearchInside, "field 'btnSearchInside'", Button.class);
    target.btnInvActionAdd = Utils.findRequiredViewAsType(source, R.id.btnInvActionAdd, "field 'btnInvActionAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    InventoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, which is what makes a repeated unbind hit the
    // exception above.
    this.target = null;

    target.rootLayout = null;
    target.mTableLayout = null;
    target.mAppBarInventory = null;
    target.edtDateFrom = null;
    target.edtDateTo = null;
    target.btnDateFrom = null;
    target.btnDateTo = null;
    target.btnSearchInside = null;
    target.btnInvActionAdd = null;
  }
}

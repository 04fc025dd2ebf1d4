/*
 * Binds InventoryItemLocationFragment's five views by resource id and type straight into its
 * package-private fields, and clears them again on unbind, following the ButterKnife Unbinder
 * contract.
 */
package com.fenbedor.sspsmartconnect.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.fenbedor.sspsmartconnect.R;

public class InventoryItemLocationFragment_ViewBinding implements Unbinder {
  private InventoryItemLocationFragment target;

  public InventoryItemLocationFragment_ViewBinding(InventoryItemLocationFragment target,
      View source) {
    this.target = target;

    // A view that is missing from the layout, or has a different type, makes the lookup fail with
    // an error that names the quoted field.
    target.recyclerViewInvItemLocation = Utils.findRequiredViewAsType(source, R.id.recycler_view_inv_item_location, "field 'recyclerViewInvItemLocation'", RecyclerView.class);
    target.floatingActionMenu = Utils.findRequiredViewAsType(source, R.id.floating_action_menu, "field 'floatingActionMenu'", FloatingActionMenu.class);
    // The field name differs from its layout id tmpSpinnerCategory; the quoted string is the field
    // name, so a lookup error points at spinnerCategory.
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.tmpSpinnerCategory, "field 'spinnerCategory'", Spinner.class);
    target.edt_search_name = Utils.findRequiredViewAsType(source, R.id.edt_search_name, "field 'edt_search_name'", EditText.class);
    target.btnSearchInside = Utils.findRequiredViewAsType(source, R.id.btnSearchInside, "field 'btnSearchInside'", Button.class);
  }

  @Override
  public void unbind() {
    InventoryItemLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes unbind one-shot: a repeat call throws instead of clearing
    // the fields again.
    this.target = null;

    target.recyclerViewInvItemLocation = null;
    target.floatingActionMenu = null;
    target.spinnerCategory = null;
    target.edt_search_name = null;
    target.btnSearchInside = null;
  }
}

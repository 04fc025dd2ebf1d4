/*
 * Assigns each annotated OrderFragment field the view with the matching id from the given
 * hierarchy, and on unbind clears those fields again. An instance serves a single fragment: unbind
 * drops its reference, and a second call fails.
 */
package com.fenbedor.sspsmartconnect.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbedor.sspsmartconnect.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing or the view has the wrong type, and the
   * quoted field name appears in that error message.
   */
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.tableLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tableLayoutOrder, "field 'tableLayoutOrder'", AdaptiveTableLayout.class);
    target.appBarOrderView = Utils.findRequiredViewAsType(source, R.id.appBarOrderView, "field 'appBarOrderView'", AppBarLayout.class);
    target.edtDateFrom = Utils.findRequiredViewAsType(source, R.id.edt_date_value_from, "field 'edtDateFrom'", EditText.class);
    target.edtDateTo = Utils.findRequiredViewAsType(source, R.id.edt_date_value_to, "field 'edtDateTo'", EditText.class);
    target.btnDateFrom = Utils.findRequiredViewAsType(source, R.id.btn_date_set_from, "field 'btnDateFrom'", ImageView.class);
    target.btnDateTo = Utils.findRequiredViewAsType(source, R.id.btn_date_set_to, "field 'btnDateTo'", ImageView.class);
    target.btnSearchInside = Utils.findRequiredViewAsType(source, R.id.btnSearchInside, "field 'btnSearchInside'", Button.class);
    target.btnOrderActionAdd = Utils.findRequiredViewAsType(source, R.id.btnOrderActionAdd, "field 'btnOrderActionAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // An already cleared binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every field stops the fragment from holding on to views of a destroyed hierarchy.
    target.tableLayoutOrder = null;
    target.appBarOrderView = null;
    target.edtDateFrom = null;
    target.edtDateTo = null;
    target.btnDateFrom = null;
    target.btnDateTo = null;
    target.btnSearchInside = null;
    target.btnOrderActionAdd = null;
  }
}

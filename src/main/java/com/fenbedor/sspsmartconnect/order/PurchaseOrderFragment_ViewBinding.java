/*
 * Connects the four view fields of a PurchaseOrderFragment to the views with matching ids under a
 * given root view, and sets them back to null on unbind. The constructor must run before the
 * fragment uses those fields, and unbind may run only once.
 */
package com.fenbedor.sspsmartconnect.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class PurchaseOrderFragment_ViewBinding implements Unbinder {
  private PurchaseOrderFragment target;

  public PurchaseOrderFragment_ViewBinding(PurchaseOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // missing any of these four ids fails here.
    target.recyclerViewPurchaseOrder = Utils.findRequiredViewAsType(source, R.id.recyclerViewPurchaseOrder, "field 'recyclerViewPurchaseOrder'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtDateOfOrder = Utils.findRequiredViewAsType(source, R.id.txtDateOfOrder, "field 'txtDateOfOrder'", TextView.class);
    target.txtDeliveryDate = Utils.findRequiredViewAsType(source, R.id.txtDeliveryDate, "field 'txtDeliveryDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPurchaseOrder = null;
    target.swipeRefreshLayout = null;
    target.txtDateOfOrder = null;
    target.txtDeliveryDate = null;
  }
}

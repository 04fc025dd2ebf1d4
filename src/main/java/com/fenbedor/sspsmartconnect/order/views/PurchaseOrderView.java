/*
 * Contract for the purchase order screen: it exposes the order and delivery date labels, the
 * list's RecyclerView and its SwipeRefreshLayout, and a call that opens a detail dialog for one
 * PurchaseOrderModel.
 */
package com.fenbedor.sspsmartconnect.order.views;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbedor.sspsmartconnect.order.DialogPurchaseOrderDetailFragment;
import com.fenbedor.sspsmartconnect.order.models.PurchaseOrderModel;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

public interface PurchaseOrderView extends AbstractViewV2Fragment {
    TextView getTxtDateOfOrder();

    TextView getTxtDeliveryDate();

    RecyclerView getRecyclerViewPurchaseOrder();

    SwipeRefreshLayout getSwipeRefreshLayout();

    /**
     * The listener is the detail dialog's OnUpdatedListener for the given order.
     */
    void onShowDialogDetailOrderList(PurchaseOrderModel purchaseOrderModel, DialogPurchaseOrderDetailFragment.OnUpdatedListener onUpdatedListener);

}

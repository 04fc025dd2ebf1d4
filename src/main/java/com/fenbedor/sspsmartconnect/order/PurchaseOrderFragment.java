/*
 * Shows the details of one purchase order. The fragment reads an order passed as JSON in its
 * arguments and hands it, together with itself, to a PurchaseOrderPresenter. It exposes its bound
 * list, refresh layout and two date text fields through getters so the presenter can fill them.
 * When asked through the PurchaseOrderView interface, it opens a detail dialog for a chosen
 * purchase order model.
 */
package com.fenbedor.sspsmartconnect.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.models.OrderModel;
import com.fenbedor.sspsmartconnect.order.models.PurchaseOrderModel;
import com.fenbedor.sspsmartconnect.order.presenters.PurchaseOrderPresenter;
import com.fenbedor.sspsmartconnect.order.views.PurchaseOrderView;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;

public class PurchaseOrderFragment extends AbstractFragment implements PurchaseOrderView {

    @BindView(R.id.recyclerViewPurchaseOrder)
    RecyclerView recyclerViewPurchaseOrder;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.txtDateOfOrder)
    TextView txtDateOfOrder;

    @BindView(R.id.txtDeliveryDate)
    TextView txtDeliveryDate;

    private PurchaseOrderPresenter presenter;

    /**
     * Held only for callers through its getter and setter; nothing in this class reads it.
     */
    private int relatedToPosition;

    public int getRelatedToPosition() {
        return relatedToPosition;
    }

    public void setRelatedToPosition(int relatedToPosition) {
        this.relatedToPosition = relatedToPosition;
    }

    /**
     * Returns null until onActivityCreated has built the presenter.
     */
    public PurchaseOrderPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.title_order_details);
    }

    @Override
    public int getFragmentViewId() {
        return 0;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.purchase_order_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments should carry the order as a JSON string under order_model_key. Without
        // arguments the item is null, and when the key is absent an empty string is passed to
        // GsonUtils.
        OrderModel item = bundle != null ? GsonUtils.toObject(bundle.getString("order_model_key", ""), OrderModel.class) : null;

        // Built here, after onCreateView has run, so the presenter can reach the bound views
        // through the getters below.
        this.presenter = new PurchaseOrderPresenter(this, item);
    }

    @Override
    public RecyclerView getRecyclerViewPurchaseOrder() {
        return recyclerViewPurchaseOrder;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public TextView getTxtDateOfOrder() {
        return txtDateOfOrder;
    }

    @Override
    public TextView getTxtDeliveryDate() {
        return txtDeliveryDate;
    }
    @Override
    public void onShowDialogDetailOrderList( PurchaseOrderModel purchaseOrderModel, DialogPurchaseOrderDetailFragment.OnUpdatedListener onUpdatedListener) {
        DialogPurchaseOrderDetailFragment dialogFragment = DialogPurchaseOrderDetailFragment.newInstance(purchaseOrderModel, onUpdatedListener);
        // When the fragment has no fragment manager, no dialog is shown at all.
        if (getFragmentManager() != null) {
            switchFragmentsV2(dialogFragment, null, DialogPurchaseOrderDetailFragment.class.getName());
        }
    }

}

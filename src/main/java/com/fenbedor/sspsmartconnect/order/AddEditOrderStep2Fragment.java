package com.fenbedor.sspsmartconnect.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.models.OrderProductGroupModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductModel;
import com.fenbedor.sspsmartconnect.order.presenters.AddEditOrderStep2Presenter;
import com.fenbedor.sspsmartconnect.order.views.AddEditOrderStep2View;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.Constants;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;
import com.fenbedor.sspsmartconnect.utils.ParseData;

/**
 * Step 2 of adding or editing an order: the order's products grouped by vendor or location. The
 * order header comes as JSON under "order_product_model_key"; the products are read from the
 * local cache step 1 filled.
 */
public class AddEditOrderStep2Fragment extends AbstractFragment implements AddEditOrderStep2View {

    private Spinner spinnerFilterByGroupName;
    private Spinner spinnerFilterByType;
    private RecyclerView recyclerViewOrderProduct;

    private AddEditOrderStep2Presenter presenter;
    private String fragmentTitle;

    public AddEditOrderStep2Fragment() {
    }

    /**
     * Returns null until onActivityCreated has run.
     */
    public AddEditOrderStep2Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.add_edit_order_step2_fragment;
    }

    @Override
    public int getFragmentViewId() {
        return 0;
    }

    @Override
    public String getFragmentTitle() {
        return fragmentTitle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spinnerFilterByGroupName = view.findViewById(R.id.spinnerFilterByGroupName);
        spinnerFilterByType = view.findViewById(R.id.spinnerFilterByType);
        recyclerViewOrderProduct = view.findViewById(R.id.recyclerViewOrderProduct);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        OrderProductModel orderProductModel = bundle != null
                ? GsonUtils.toObject(bundle.getString(Constants.BundleKeys.ORDER_PRODUCT_MODEL_KEY, ""), OrderProductModel.class)
                : null;
        // Without an order the presenter works on order id 0, the cache of a new order.
        long orderId = 0;
        fragmentTitle = getString(R.string.order);
        if (orderProductModel != null) {
            orderId = orderProductModel.getOrderId();
            // The same title the presenter sets once the order is loaded.
            fragmentTitle = getString(R.string.order) + ": " + ParseData.getString(orderProductModel.getOrderName());
        }
        presenter = new AddEditOrderStep2Presenter(this, orderId);
    }

    @Override
    public RecyclerView getRecyclerViewOrderProduct() {
        return recyclerViewOrderProduct;
    }

    @Override
    public Spinner getSpinnerFilterByGroupName() {
        return spinnerFilterByGroupName;
    }

    @Override
    public Spinner getSpinnerFilterByType() {
        return spinnerFilterByType;
    }

    @Override
    public void onShowDialogProductOrderList(OrderProductGroupModel orderProductGroupModel, long restId, int orderType,
                                             DialogListProductOrderFragment.OnUpdatedListener onUpdatedListener) {
        DialogListProductOrderFragment dialogFragment = DialogListProductOrderFragment.newInstance(orderProductGroupModel,
                restId, orderType, onUpdatedListener);
        // Shown as a page of its own; its Done button pops it off the back stack.
        if (getFragmentManager() != null) {
            switchFragmentsV2(dialogFragment, null, DialogListProductOrderFragment.class.getName());
        }
    }
}

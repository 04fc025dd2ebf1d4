/*
 * Builds step 1 of the order form in two phases. onViewCreated binds the form controls, and
 * onActivityCreated, which runs after it, parses the arguments, composes the title and creates the
 * AddEditOrderStep1Presenter. The presenter then reads and fills the form through the
 * AddEditOrderStep1View getters. It hands inventory dates back through setInventoryDateModels,
 * which refills one final list in place, so a spinner adapter built over getInventoryDateModels
 * always sees the current dates. The current order product model is a plain field that the
 * presenter sets and reads back.
 */
package com.fenbedor.sspsmartconnect.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.models.InventoryDateModel;
import com.fenbedor.sspsmartconnect.order.models.OrderModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductModel;
import com.fenbedor.sspsmartconnect.order.presenters.AddEditOrderStep1Presenter;
import com.fenbedor.sspsmartconnect.order.views.AddEditOrderStep1View;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.Constants;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;
import com.fenbedor.sspsmartconnect.utils.enums.RelatedToEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Step 1 of adding or editing an order: the order header (name, dates, type, inventory date,
 * comment). The arguments give the system ("related_to_key") and the order to edit as JSON
 * ("order_model_key", "" for a new order). The inventory dates and the current order model are
 * kept in this fragment, so they survive the view being rebuilt when the user comes back from
 * step 2.
 */
public class AddEditOrderStep1Fragment extends AbstractFragment implements AddEditOrderStep1View {

    private EditText edtOrderName;
    private EditText edtOrderDate;
    private ImageView btnSetOrderDate;
    private EditText edtDeliveryDate;
    private ImageView btnSetDeliveryDate;
    private Spinner spinnerType;
    private LinearLayout layoutInventory;
    private Spinner spinnerInventoryDate;
    private EditText edtComment;

    /**
     * The presenter is created in onActivityCreated, after the views it works on are already
     * bound.
     */
    private AddEditOrderStep1Presenter presenter;
    /**
     * This list is final: it is only cleared and refilled, never replaced, so references to it
     * stay valid.
     */
    private final List<InventoryDateModel> mInventoryDateModels = new ArrayList<>();
    /**
     * This stays null until the presenter sets it.
     */
    private OrderProductModel mCurrentOrderProductModel;
    /**
     * The title is built in onActivityCreated; getFragmentTitle returns null before that.
     */
    private String fragmentTitle;

    public AddEditOrderStep1Fragment() {
    }

    /**
     * Returns null until onActivityCreated has run.
     */
    public AddEditOrderStep1Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.add_edit_order_step1_fragment;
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
        edtOrderName = view.findViewById(R.id.edtOrderName);
        edtOrderDate = view.findViewById(R.id.edtOrderDate);
        btnSetOrderDate = view.findViewById(R.id.btnSetOrderDate);
        edtDeliveryDate = view.findViewById(R.id.edtDeliveryDate);
        btnSetDeliveryDate = view.findViewById(R.id.btnSetDeliveryDate);
        spinnerType = view.findViewById(R.id.spinnerType);
        layoutInventory = view.findViewById(R.id.layoutInventory);
        spinnerInventoryDate = view.findViewById(R.id.spinnerInventoryDate);
        edtComment = view.findViewById(R.id.edtComment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, relatedTo stays "" and orderModel stays null, so the form opens as a
        // new order.
        Bundle bundle = getArguments();
        String relatedTo = "";
        OrderModel orderModel = null;
        if (bundle != null) {
            // A missing key reads as "", which is also the value a new order carries.
            relatedTo = bundle.getString(Constants.BundleKeys.RELATED_TO_KEY, "");
            // "" (a new order) gives null.
            orderModel = GsonUtils.toObject(bundle.getString(Constants.BundleKeys.ORDER_MODEL_KEY, ""), OrderModel.class);
        }
        // The same title the presenter sets once its form is ready.
        int titleRes = orderModel != null && orderModel.getOrderId() > 0 ? R.string.title_edit_order : R.string.title_add_order;
        // An order with OrderID 12 gives the edit-order string; an OrderID of 0 or a null order
        // gives the add-order string. In both cases ": " and the type name for relatedTo follow.
        fragmentTitle = getString(titleRes) + ": " + RelatedToEnum.getTypeNameByRelatedTo(relatedTo);
        // The presenter gets relatedTo as read and the parsed order, which is null for a new
        // order.
        presenter = new AddEditOrderStep1Presenter(this, relatedTo, orderModel);
    }

    @Override
    public EditText getEdtComment() {
        return edtComment;
    }

    @Override
    public LinearLayout getLayoutInventory() {
        return layoutInventory;
    }

    @Override
    public Spinner getSpinnerInventoryDate() {
        return spinnerInventoryDate;
    }

    @Override
    public Spinner getSpinnerType() {
        return spinnerType;
    }

    /**
     * Always the same list: the presenter's spinner adapter is built over it and it is refilled
     * in place.
     */
    @Override
    public List<InventoryDateModel> getInventoryDateModels() {
        return mInventoryDateModels;
    }

    @Override
    public void setInventoryDateModels(List<InventoryDateModel> inventoryDateModels) {
        // Clearing first means a null or empty argument leaves the list empty instead of keeping
        // the earlier dates.
        mInventoryDateModels.clear();
        if (inventoryDateModels != null) {
            // The elements are copied into the fragment's own list, so later adds or removes on
            // the caller's list do not reach it.
            mInventoryDateModels.addAll(inventoryDateModels);
        }
    }

    @Override
    public EditText getEdtDeliveryDate() {
        return edtDeliveryDate;
    }

    @Override
    public ImageView getBtnSetDeliveryDate() {
        return btnSetDeliveryDate;
    }

    @Override
    public EditText getEdtOrderDate() {
        return edtOrderDate;
    }

    @Override
    public ImageView getBtnSetOrderDate() {
        return btnSetOrderDate;
    }

    @Override
    public EditText getEdtOrderName() {
        return edtOrderName;
    }

    @Override
    public OrderProductModel getCurrentOrderProductModel() {
        return mCurrentOrderProductModel;
    }

    @Override
    public void setCurrentOrderProductModel(OrderProductModel currentOrderProductModel) {
        // The model is stored exactly as given, null included; nothing is copied or checked.
        mCurrentOrderProductModel = currentOrderProductModel;
    }
}

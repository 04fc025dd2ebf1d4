/*
 * Drives the second step of editing an order: it loads the cached order and its products from
 * Realm for the logged-in user, groups the products by vendor or by item location, lists the
 * groups, and lets a second spinner narrow the list to one group. Choosing a grouping mode reloads
 * all products and rebuilds the group spinner, while choosing a single group reloads only that
 * group's products. Loading runs in an async Realm transaction whose success callback calls
 * initUI, which builds the adapter once and then calls initGroupData. Saving takes a fresh
 * snapshot of the changed products from Realm and posts it with Retrofit. On success it clears the
 * cache and opens the purchase order screen.
 */
package com.fenbedor.sspsmartconnect.order.presenters;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.PurchaseOrderFragment;
import com.fenbedor.sspsmartconnect.order.adapters.OrderProductGroupAdapter;
import com.fenbedor.sspsmartconnect.order.models.OrderModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductGroupModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductModel;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;
import com.fenbedor.sspsmartconnect.order.models.ViewGroupByModel;
import com.fenbedor.sspsmartconnect.order.services.OrderService;
import com.fenbedor.sspsmartconnect.order.views.AddEditOrderStep2View;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.RealmUtils;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.enums.ViewGroupByEnum;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEditOrderStep2Presenter {

    private final String TAG = AddEditOrderStep2Presenter.class.getName();
    private OrderProductGroupAdapter mAdapter;
    /**
     * Backing list shared with the adapter. initGroupData clears and refills it in place, so
     * notifyDataSetChanged shows the new groups without a new adapter.
     */
    private List<OrderProductGroupModel> orderProductGroupModels = new ArrayList<>();
    /**
     * Detached copy of the cached order. It is written inside the background Realm transaction and
     * read by initUI and initGroupData after the success callback, and stays null until a matching
     * cached order is found.
     */
    private OrderProductModel mOrderProductModel;
    private final AddEditOrderStep2View mAddEditOrderStep2View;
    private long mOrderId;
    /**
     * True while the next selection event of the group spinner must be ignored. It is set on
     * construction and on every load of all products, because setting a new adapter makes the
     * spinner fire onItemSelected for position 0 without user action.
     */
    private boolean isFirstRunInitFilterOrderProductGroup;
    /**
     * Records whether the last load covered all products. Only then does initGroupData rebuild the
     * group spinner, so picking one group keeps the full list of choices in that spinner.
     */
    private boolean isFilterAllOrderProduct;
    private Account mCurrentAccountLogin;

    public AddEditOrderStep2Presenter(AddEditOrderStep2View addEditOrderStep2View, long orderId) {
        this.mAddEditOrderStep2View = addEditOrderStep2View;
        this.mOrderId = orderId;
        this.isFirstRunInitFilterOrderProductGroup = true;
        // The account must be set before bindGroupTypeSpinner, because that spinner's selection
        // listener starts queries filtered by the account's user id.
        this.mCurrentAccountLogin = mAddEditOrderStep2View.getCurrentAccountLogin();
        this.mAddEditOrderStep2View.getToolBar().setVisibility(View.VISIBLE);
        bindGroupTypeSpinner();
    }

    /**
     * Loads the cached order for mOrderId and the current user, plus a filtered set of its
     * products, then refreshes the UI. With a group and isFilterAllOrderProduct false, only
     * products whose vendorId or itemLocationId equals the group id are kept, depending on the
     * grouping spinner. In every other case all products of the order are loaded.
     */
    private void getCacheOrderProductLocalDataBase(OrderProductGroupModel orderProductGroupModel, boolean isFilterAllOrderProduct) {
        this.isFilterAllOrderProduct = isFilterAllOrderProduct;
        if (isFilterAllOrderProduct) {
            // Loading all products rebuilds the group spinner, so its automatic first selection
            // must be skipped again.
            this.isFirstRunInitFilterOrderProductGroup = true;
        }
        try {
            Realm mRealm = Realm.getDefaultInstance();
            mAddEditOrderStep2View.showProgressBarInsidePage();
            // Read on the calling thread before the transaction starts, then captured by the
            // background lambda.
            ViewGroupByModel viewGroupByModel = (ViewGroupByModel) mAddEditOrderStep2View.getSpinnerFilterByGroupName().getSelectedItem();
            // The query runs on a background thread, and the success and error callbacks come back
            // on the calling thread. Both callbacks close the Realm instance opened above.
            mRealm.executeTransactionAsync(realm -> {
                //Get data OrderProductModel from local data base
                RealmResults<OrderProductModel> orderProductModelList = realm.where(OrderProductModel.class)
                        .equalTo("orderId", mOrderId)
                        .and()
                        .equalTo("userId", mCurrentAccountLogin.getUserId())
                        .findAll();
                // When no cached order exists, mOrderProductModel keeps whatever value it had, and
                // initUI works with that.
                if (orderProductModelList != null && orderProductModelList.size() > 0 && orderProductModelList.first() != null) {
                    // copyFromRealm detaches the objects, so they stay usable after the Realm
                    // closes and outside this background thread.
                    OrderProductModel orderProductModelLocalDatabase = realm.copyFromRealm(orderProductModelList.first());
                    RealmResults<ProductModel> productModelCacheResult;
                    if (orderProductGroupModel != null && !isFilterAllOrderProduct) {// is filter single
                        //Query realm.where(ProductModel.class) by filter arguments
                        if (viewGroupByModel.getTypeId() == ViewGroupByEnum.VEDER.getType()) { //Chế độ nhóm theo Vendor
                            productModelCacheResult = realm.where(ProductModel.class)
                                    .equalTo("vendorId", orderProductGroupModel.getGroupId())
                                    .and()
                                    .equalTo("orderId", mOrderId)
                                    .and()
                                    .equalTo("userId", mCurrentAccountLogin.getUserId())
                                    .findAll();
                        } else {//Chế độ nhóm theo location
                            productModelCacheResult = realm.where(ProductModel.class)
                                    .equalTo("itemLocationId", orderProductGroupModel.getGroupId())
                                    .and()
                                    .equalTo("orderId", mOrderId)
                                    .and()
                                    .equalTo("userId", mCurrentAccountLogin.getUserId())
                                    .findAll();
                        }
                    } else {
                        productModelCacheResult = realm.where(ProductModel.class)
                                .equalTo("orderId", mOrderId)
                                .and()
                                .equalTo("userId", mCurrentAccountLogin.getUserId())
                                .findAll();
                    }
                    if (orderProductModelLocalDatabase != null) {
                        if (productModelCacheResult != null)
                            orderProductModelLocalDatabase.setProductModels(realm.copyFromRealm(productModelCacheResult));
                    }
                    // Written on the background thread and read only after the success callback
                    // runs.
                    this.mOrderProductModel = orderProductModelLocalDatabase;
                }
            }, () -> {
                //Success
                mRealm.close();
                // A null context means the view is no longer attached, so the UI is left
                // untouched.
                if (mAddEditOrderStep2View.getContext() != null) {
                    mAddEditOrderStep2View.hiddenProgressBarInsidePage();
                    initUI();
                }
            }, error -> {
                //Error
                mRealm.close();
                if (mAddEditOrderStep2View.getContext() != null) {
                    mAddEditOrderStep2View.hiddenProgressBarInsidePage();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Errors thrown while opening Realm or starting the transaction still hide the
            // progress bar.
            mAddEditOrderStep2View.hiddenProgressBarInsidePage();
        }
    }

    private void setTitleForm(String orderName) {
        String title = mAddEditOrderStep2View.getStringResource(R.string.order) + ": " + orderName;
        mAddEditOrderStep2View.getToolBarTitle().setText(title);
    }

    /**
     * Sets the title from the loaded order. The adapter and the RecyclerView setup are created
     * only on the first call; later calls reuse them and only regroup the data.
     */
    private void initUI() {
        if (mOrderProductModel != null)
            setTitleForm(mOrderProductModel.getOrderName());
        if (mAdapter == null) {
            // Both the item click and the detail click open the product dialog for the tapped
            // group, passing the order id and the current grouping type.
            mAdapter = new OrderProductGroupAdapter(mAddEditOrderStep2View.getContext(), orderProductGroupModels, new OrderProductGroupAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View view, long id, Object data) {
                    if (data != null) {
                        ViewGroupByModel viewGroupByModel = (ViewGroupByModel) mAddEditOrderStep2View.getSpinnerFilterByGroupName().getSelectedItem();
                        mAddEditOrderStep2View.onShowDialogProductOrderList((OrderProductGroupModel) data, mOrderId, viewGroupByModel.getTypeId(), (orderProductGroupModel, isFilterAllOrderProduct) -> {
                        });
                    }
                }

                @Override
                public void onClickShowDetail(View view, long id, Object data) {
                    if (data != null) {
                        ViewGroupByModel viewGroupByModel = (ViewGroupByModel) mAddEditOrderStep2View.getSpinnerFilterByGroupName().getSelectedItem();
                        mAddEditOrderStep2View.onShowDialogProductOrderList((OrderProductGroupModel) data, mOrderId, viewGroupByModel.getTypeId(), (orderProductGroupModel, isFilterAllOrderProduct) -> {
                        });
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(mAddEditOrderStep2View.getContext());
            mAddEditOrderStep2View.getRecyclerViewOrderProduct().setLayoutManager(layoutManager);
            mAddEditOrderStep2View.getRecyclerViewOrderProduct().setItemAnimator(new DefaultItemAnimator());
            mAddEditOrderStep2View.getRecyclerViewOrderProduct().addItemDecoration(new DividerItemDecoration(mAddEditOrderStep2View.getContext(), DividerItemDecoration.VERTICAL));
            mAddEditOrderStep2View.getRecyclerViewOrderProduct().setAdapter(mAdapter);
        }
        initGroupData();
    }

    /**
     * Fills the grouping spinner with two fixed entries, vendor at position 0 and location at
     * position 1. Each entry's label is the "view group by" string followed by the type name.
     */
    private void bindGroupTypeSpinner() {
        LinkedList<ViewGroupByModel> viewGroupByModelLinkedList = new LinkedList<>();
        viewGroupByModelLinkedList.add(new ViewGroupByModel(ViewGroupByEnum.VEDER.getType(),
                mAddEditOrderStep2View.getStringResource(R.string.view_group_by)
                        + " " + ViewGroupByEnum.VEDER.getTypeName(),
                ViewGroupByEnum.VEDER.getTypeValueText()));
        viewGroupByModelLinkedList.add(new ViewGroupByModel(ViewGroupByEnum.LOCATION.getType(),
                mAddEditOrderStep2View.getStringResource(R.string.view_group_by)
                        + " " + ViewGroupByEnum.LOCATION.getTypeName(),
                ViewGroupByEnum.LOCATION.getTypeValueText()));

        ArrayAdapter dataAdapter2 = new ArrayAdapter(mAddEditOrderStep2View.getContext(), R.layout.spinner_item_toolbar_text_black, viewGroupByModelLinkedList);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_item_popup_toolbar);
        mAddEditOrderStep2View.getSpinnerFilterByGroupName().setAdapter(dataAdapter2);
        // Every selection reloads all products and rebuilds the group spinner. This includes the
        // one the spinner fires when its adapter is set, so this listener also triggers the first
        // data load.
        mAddEditOrderStep2View.getSpinnerFilterByGroupName().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getCacheOrderProductLocalDataBase(null, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Splits the loaded products into groups keyed by vendorId or itemLocationId, depending on the
     * grouping spinner. For example, products with vendor ids 5, 5 and 7 in vendor mode give two
     * groups: key 5 with two products and key 7 with one. Nothing happens when no order or product
     * list has been loaded.
     */
    private void initGroupData() {
        if (mOrderProductModel != null && mOrderProductModel.getProductModels() != null) {
            orderProductGroupModels.clear();

            ViewGroupByModel viewGroupByModel = (ViewGroupByModel) mAddEditOrderStep2View.getSpinnerFilterByGroupName().getSelectedItem();
            Map<Long, List<ProductModel>> mapProduct = new HashMap<>();
            // Streams with groupingBy need API 24; older devices build the same key-to-list map by
            // hand below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (viewGroupByModel.getTypeId() == ViewGroupByEnum.VEDER.getType()) {
                    mapProduct = mOrderProductModel.getProductModels().stream()
                            .collect(Collectors.groupingBy(ProductModel::getVendorId));
                } else {
                    mapProduct = mOrderProductModel.getProductModels().stream()
                            .collect(Collectors.groupingBy(ProductModel::getItemLocationId));
                }
            } else {
                for (ProductModel productModel : mOrderProductModel.getProductModels()) {
                    // Despite its name, this holds the vendor id in vendor mode.
                    long locationId;
                    if (viewGroupByModel.getTypeId() == ViewGroupByEnum.VEDER.getType()) {
                        locationId = productModel.getVendorId();
                    } else {
                        locationId = productModel.getItemLocationId();
                    }
                    List<ProductModel> productModels;
                    // The first product seen for a key creates its list, so every list in the map
                    // holds at least one product.
                    if (!mapProduct.containsKey(locationId)) {
                        productModels = new ArrayList<>();
                        productModels.add(productModel);
                        mapProduct.put(locationId, productModels);
                    } else {
                        productModels = mapProduct.get(locationId);
                        productModels.add(productModel);
                    }
                }
            }

            // HashMap key order is not defined; the groups are sorted by name afterwards.
            for (long key : mapProduct.keySet()) {
                List<ProductModel> productModels = mapProduct.get(key);
                // The group name comes from the first product in the list, taken before the list
                // is sorted.
                ProductModel productModel = productModels.get(0);

                OrderProductGroupModel orderProductGroupModel = new OrderProductGroupModel();
                orderProductGroupModel.setOrderId(mOrderProductModel.getOrderId());
                orderProductGroupModel.setGroupId(key);
                if (viewGroupByModel.getTypeId() == ViewGroupByEnum.VEDER.getType()) {
                    orderProductGroupModel.setGroupName(productModel.getVendorName());
                } else {
                    orderProductGroupModel.setGroupName(productModel.getItemLocationName());
                }

                // Orders products by location name descending (case-insensitive), then by
                // locationIndex ascending, then by product name ascending. For example, products
                // in "Bar" and "Kitchen" place Kitchen first, and within one location index 1
                // comes before index 2.
                Collections.sort(productModels, (lhs, rhs) -> {
                    int result = 0;

                    result = ParseData.getString(rhs.getItemLocationName()).compareToIgnoreCase(ParseData.getString(lhs.getItemLocationName()));
                    if (result == 0) {
                        result = Integer.compare(lhs.getLocationIndex(), rhs.getLocationIndex());
                        if (result == 0) {
                            result = ParseData.getString(lhs.getProductName()).compareToIgnoreCase(ParseData.getString(rhs.getProductName()));
                        }
                    }
                    return result;
                });

                orderProductGroupModel.setProductModels(productModels);
                orderProductGroupModels.add(orderProductGroupModel);
            }

            // Groups are shown in ascending, case-insensitive name order, which gives a fixed
            // order whatever the map's key order was.
            Collections.sort(orderProductGroupModels, (lhs, rhs) -> {
                int result = ParseData.getString(lhs.getGroupName()).compareToIgnoreCase(ParseData.getString(rhs.getGroupName()));
                return result;
            });

            // Only a full load rebuilds the group spinner. After a single-group load the spinner
            // keeps every group, even though the list shows only one.
            if (isFilterAllOrderProduct)
                bindGroupNameSpinner(orderProductGroupModels, viewGroupByModel);

            if (mAdapter != null) {
                // The selected position is reset because positions may now point to different
                // groups.
                mAdapter.resetCurrentSeletedPosition();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the group filter spinner from the current groups plus an "all" entry at position 0,
     * named for vendors or locations according to the grouping mode. The copy keeps that extra
     * entry out of the adapter's backing list.
     */
    private void bindGroupNameSpinner(List<OrderProductGroupModel> orderProductGroupModelList, ViewGroupByModel viewGroupByModel) {
        List<OrderProductGroupModel> result = new ArrayList<>();
        result.addAll(orderProductGroupModelList);

        // The "all" entry gets a name only; no group id or order id is set on it.
        OrderProductGroupModel orderProductGroupModel = new OrderProductGroupModel();
        if (viewGroupByModel != null && viewGroupByModel.getTypeId() == ViewGroupByEnum.VEDER.getType())
            orderProductGroupModel.setGroupName(mAddEditOrderStep2View.getStringResource(R.string.all_vendors));
        else
            orderProductGroupModel.setGroupName(mAddEditOrderStep2View.getStringResource(R.string.all_locations));
        result.add(0, orderProductGroupModel);

        ArrayAdapter<OrderProductGroupModel> dataAdapter2 = new ArrayAdapter(mAddEditOrderStep2View.getContext(), R.layout.spinner_item_toolbar_text_black, result);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_item_popup_toolbar);
        mAddEditOrderStep2View.getSpinnerFilterByType().setAdapter(dataAdapter2);
        mAddEditOrderStep2View.getSpinnerFilterByType().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 (the "all" entry) reloads every product and rebuilds this spinner;
                // any other position reloads only the chosen group's products.
                if (!isFirstRunInitFilterOrderProductGroup) {
                    OrderProductGroupModel groupModel = (OrderProductGroupModel) adapterView.getItemAtPosition(i);
                    getCacheOrderProductLocalDataBase(groupModel, i == 0 ? true : false);
                } else {
                    // Swallows the automatic selection made when the adapter is set, so a rebuild
                    // does not trigger another reload.
                    isFirstRunInitFilterOrderProductGroup = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows the toolbar action button and binds its click to saving. Until this runs, the step
     * offers no save action.
     */
    public void actionSaveAndNext() {
        mAddEditOrderStep2View.getToolBarButtonAction().setVisibility(View.VISIBLE);
        mAddEditOrderStep2View.getToolBarButtonAction().setOnClickListener(view -> {
            saveChangeOrder();
        });
    }

    /**
     * Validates the cached changes, sends them to the server and, on success, moves to the
     * purchase order screen.
     */
    private void saveChangeOrder() {
        OrderProductModel orderProductModel = getDataForSaveChangeFromLocalDataBase();
        String relatedToSystem = orderProductModel.getRelatedToSystem();
        long orderId = orderProductModel.getOrderId();
        String orderName = orderProductModel.getOrderName();
        String orderDate = orderProductModel.getOrderDate();
        String deliveryDate = orderProductModel.getDeliveryDate();
        // A null inventory date is sent as an empty string. The other dates are passed exactly as
        // stored.
        String inventoryDate = orderProductModel.getInventoryDate() != null ? orderProductModel.getInventoryDate() : "";
        String comment = orderProductModel.getComment();
        List<ProductModel> updateProductModels = orderProductModel.getProductModels();
        // Covers an empty snapshot, including the case where no cached order was found. The
        // snapshot method then returns a model whose product list was never set.
        if (updateProductModels == null || updateProductModels.size() == 0) {
            DialogUtils.showDialogWarningAlert(mAddEditOrderStep2View.getContext(), mAddEditOrderStep2View.getStringResource(R.string.please_enter_value_for_orders), null);
            return;
        }

        if (updateProductModels.size() > 0) {
            boolean isContinue = false;
            // At least one product must carry the sync flag and have a nonzero on-hand count or
            // order quantity. For example, if every flagged product has on-hand 0 and quantity 0,
            // the warning is shown and nothing is sent.
            for (ProductModel productModel : updateProductModels) {
                if (productModel.isSyncUpdateStatus()) {
                    if (productModel.getOnHand() != 0 || productModel.getOrderQuantity() != 0) {
                        isContinue = true;
                        break;
                    }
                }
            }
            if (!isContinue) {
                DialogUtils.showDialogWarningAlert(mAddEditOrderStep2View.getContext(), mAddEditOrderStep2View.getStringResource(R.string.please_enter_value_for_orders), null);
                return;
            }
        }

        // The JSON is built only for the debug log; the request sends the product list object
        // itself.
        String orderProductModelJson = GsonUtils.toStringJson(updateProductModels);
        LogHelper.d(TAG, orderProductModelJson);

        mAddEditOrderStep2View.showProcessingDialog();
        OrderService orderService = mAddEditOrderStep2View.getMasterRetrofit().create(OrderService.class);
        orderService.saveChangeOrder(relatedToSystem, orderId, orderName, orderDate, deliveryDate, inventoryDate, comment, updateProductModels).enqueue(new Callback<BaseResponseParseDataModel>() {
            @Override
            public void onResponse(Call<BaseResponseParseDataModel> call, Response<BaseResponseParseDataModel> response) {
                // A null context means the view was detached while the request ran, so only the
                // dialog is hidden.
                if (mAddEditOrderStep2View.getContext() == null) {
                    mAddEditOrderStep2View.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    BaseResponseParseDataModel baseResponseParseDataModel = response.body();
                    if (baseResponseParseDataModel != null && baseResponseParseDataModel.getStatus()) {
                        // Removes this order's cached products for the current user before leaving
                        // the step.
                        RealmUtils.removeCacheOrderProductByOrderIdToLocalDataBase(mAddEditOrderStep2View.getContext(),mOrderId, mCurrentAccountLogin.getUserId());
                        // Only the order id and the two dates are passed on, and the id comes from
                        // the response rather than mOrderId.
                        OrderModel orderModel = new OrderModel();
                        orderModel.setOrderId(baseResponseParseDataModel.getOrderId());
                        orderModel.setOrderDate(orderDate);
                        orderModel.setDeliveryDate(deliveryDate);
                        String orderModelJson = GsonUtils.toStringJson(orderModel);

                        Bundle bundle = new Bundle();
                        bundle.putString("order_model_key", orderModelJson);
                        // The next screen reads the order back from the bundle under the key
                        // "order_model_key".
                        mAddEditOrderStep2View.switchFragmentsV2(new PurchaseOrderFragment(), bundle, PurchaseOrderFragment.class.getName());
                    } else {
                        // Shows the server's message when a body exists, or a message extracted
                        // from the response otherwise.
                        ToastUtils.showToast(mAddEditOrderStep2View.getContext(), baseResponseParseDataModel != null ? baseResponseParseDataModel.getMessage() : RetrofitHelper.getMessageFromResponse(response));
                    }
                } else {
                    ToastUtils.showToast(mAddEditOrderStep2View.getContext(), RetrofitHelper.getMessageFromResponse(response));
                }
                // Runs after both the success navigation and the error toast.
                mAddEditOrderStep2View.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<BaseResponseParseDataModel> call, Throwable t) {
                // On a network failure the dialog is hidden and no message is shown to the user.
                t.printStackTrace();
                mAddEditOrderStep2View.hideProcessingDialog();
            }
        });
    }

    /**
     * Synchronously copies the cached order header and its changed products into a new detached
     * model. If no cached order matches, it returns an empty model with no product list.
     */
    private OrderProductModel getDataForSaveChangeFromLocalDataBase() {
        OrderProductModel orderProductModel = new OrderProductModel();
        // try-with-resources closes the Realm after the synchronous transaction. copyFromRealm is
        // needed so the returned data outlives that instance.
        try (Realm mRealm = Realm.getDefaultInstance()) {
            mRealm.executeTransaction(realm -> {
                //Get data OrderProductModel from local data base
                RealmResults<OrderProductModel> orderProductModelResults = realm.where(OrderProductModel.class)
                        .equalTo("orderId", mOrderId)
                        .and()
                        .equalTo("userId", mCurrentAccountLogin.getUserId())
                        .findAll();
                if (orderProductModelResults != null && orderProductModelResults.size() > 0) {
                    OrderProductModel orderProductModelTmp = realm.copyFromRealm(orderProductModelResults.first());
                    orderProductModel.setOrderName(orderProductModelTmp.getOrderName());
                    orderProductModel.setOrderDate(orderProductModelTmp.getOrderDate());
                    orderProductModel.setDeliveryDate(orderProductModelTmp.getDeliveryDate());
                    orderProductModel.setInventoryDate(orderProductModelTmp.getInventoryDate());
                    orderProductModel.setOrderType(orderProductModelTmp.getOrderType());
                    orderProductModel.setComment(orderProductModelTmp.getComment());
                    orderProductModel.setOrderId(orderProductModelTmp.getOrderId());
                    orderProductModel.setRelatedToSystem(orderProductModelTmp.getRelatedToSystem());

                    // Two branches are joined by or: synced products with a nonzero on-hand count,
                    // or products with a nonzero order quantity. Each branch repeats the order id
                    // and user id conditions.
                    RealmResults<ProductModel> productModelCacheResult = realm.where(ProductModel.class)
                            .equalTo("syncUpdateStatus", true)
                            .and()
                            .notEqualTo("onHand", ParseData.getDouble(0))
                            .and()
                            .equalTo("orderId", mOrderId)
                            .and()
                            .equalTo("userId", mCurrentAccountLogin.getUserId())
                            .or()
                            .notEqualTo("orderQuantity", ParseData.getDouble(0))
                            .and()
                            .equalTo("orderId", mOrderId)
                            .and()
                            .equalTo("userId", mCurrentAccountLogin.getUserId())
                            .findAll();
                    if (productModelCacheResult != null)
                        orderProductModel.setProductModels(realm.copyFromRealm(productModelCacheResult));
                }
            });
        }
        return orderProductModel;
    }
}

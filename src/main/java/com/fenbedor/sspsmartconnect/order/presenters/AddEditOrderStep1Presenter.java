/*
 * Runs the first step of adding or editing an order: it fills the toolbar title, two date fields,
 * an order-type spinner and an inventory-date spinner, and loads inventory dates and the order's
 * products from the server through Retrofit. A per-user copy of the order header and its products
 * is kept in Realm. After a short delay, initUI counts cached rows and either offers to restore
 * them or fetches from the server. Once actionSaveAndNext has wired the toolbar button, a tap
 * validates the form and compares it with the cached header, then refetches or reuses it, saves it
 * to Realm and passes it as JSON to the step-two fragment. The fields mOrderId and mRelatedTo are
 * shared by all these paths, and restoring a cache may overwrite them.
 */
package com.fenbedor.sspsmartconnect.order.presenters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.order.AddEditOrderStep2Fragment;
import com.fenbedor.sspsmartconnect.order.models.InventoryDateModel;
import com.fenbedor.sspsmartconnect.order.models.OrderModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductModel;
import com.fenbedor.sspsmartconnect.order.models.OrderTypeModel;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;
import com.fenbedor.sspsmartconnect.order.models.PurchaseUnitModel;
import com.fenbedor.sspsmartconnect.order.services.OrderService;
import com.fenbedor.sspsmartconnect.order.views.AddEditOrderStep1View;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.enums.OrderTypeEnum;
import com.fenbedor.sspsmartconnect.utils.enums.RelatedToEnum;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every UI access goes through the view held here; the onResponse of both network callbacks checks
 * getContext() first, so a detached view is not filled after a late response.
 */
public class AddEditOrderStep1Presenter extends BasePresenter {

    // attributes
    private final AddEditOrderStep1View mAddEditOrderStep1View;
    /**
     * Sent to the server as the related-to key and stored as relatedToSystem on cached headers;
     * updateUIWithLocalCacheModel replaces it with the cached record's value.
     */
    private String mRelatedTo;
    /**
     * Built by bindTypeOrderSpinner with ORDER at position 0 and INVENTORY at position 1;
     * updateUIWithLocalCacheModel searches it by type id to choose a spinner position, so it must
     * exist before any cache is applied.
     */
    private LinkedList<OrderTypeModel> orderTypeModels;
    /**
     * Created once over the view's own inventory-date list; later binds only call
     * notifyDataSetChanged, so that list must be refilled in place rather than replaced.
     */
    private ArrayAdapter mAdapterInventoryDate;
    private OrderModel mOrderModel;
    /**
     * Stays 0 when no order model is given; 0 is the key for a new-order draft in the Realm
     * queries, and any value above zero means an existing order is being edited.
     */
    private int mOrderId;
    /**
     * Supplies the userId that scopes every Realm query, delete and insert in this class to the
     * logged-in account.
     */
    private Account mCurrentAccountLogin;

    /**
     * Only stores its inputs and schedules initUI; the no-argument Handler binds to the
     * constructing thread's Looper, so the presenter must be built on a thread that has one,
     * normally the main thread.
     */
    public AddEditOrderStep1Presenter(AddEditOrderStep1View addEditOrderStep1View, String relatedTo,
                                      OrderModel orderModel) {
        // execute base condition
        super();

        mAddEditOrderStep1View = addEditOrderStep1View;
        mRelatedTo = relatedTo;
        mOrderModel = orderModel;
        if (orderModel != null) {
            // Without a model the id keeps its default 0, which selects the new-order paths
            // everywhere else.
            mOrderId = orderModel.getOrderId();
        }
        mCurrentAccountLogin = mAddEditOrderStep1View.getCurrentAccountLogin();

        // init ui here with some time to delay
        new Handler().postDelayed(this::initUI, 200);
    }

    /**
     * The order of steps matters: the type spinner is bound before the cache check because
     * checkLocalCacheOrder may call updateUIWithLocalCacheModel at once, and that loop walks
     * orderTypeModels.
     */
    private void initUI() {
        // set title from inside
        setTitleForm(mRelatedTo);

        // bind event when click set date of order
        mAddEditOrderStep1View.getBtnSetOrderDate().setOnClickListener(view -> {
            DateUtils.showDateDialog(mAddEditOrderStep1View.getEdtOrderDate(), mAddEditOrderStep1View.getContext());
        });
        // bind event when click set delivery date
        mAddEditOrderStep1View.getBtnSetDeliveryDate().setOnClickListener(view -> {
            DateUtils.showDateDialog(mAddEditOrderStep1View.getEdtDeliveryDate(), mAddEditOrderStep1View.getContext());
        });

        // bind inventory date
        if (mAddEditOrderStep1View.getInventoryDateModels() == null || mAddEditOrderStep1View.getInventoryDateModels().size() == 0) {
            getAllInventoryDate();
        } else {
            bindInventoryDateSpinner();
        }

        // bind all type order for spinner
        bindTypeOrderSpinner();

        // display default name of order
        String orderName = mAddEditOrderStep1View.getContext().getString(R.string.order_for, getCurrentDate());
        // The default name comes from today's date; restoring a cache or loaded order later
        // overwrites it.
        mAddEditOrderStep1View.getEdtOrderName().setText(orderName);

        // check if local data base has information or not
        // show dialog ask you want to fill from local or from server?
        // first we check order id above zero (!=0)
        if (mOrderId > 0 && mOrderModel != null) {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<OrderProductModel> realmResults = realm
                    .where(OrderProductModel.class)
                    .equalTo("orderId", mOrderId)
                    .and()
                    .equalTo("userId", mCurrentAccountLogin.getUserId())
                    .findAll();
            int cachedRowCount = realmResults.size();
            realm.close();
            // Exactly one cached row leads to the restore prompt; zero rows, or more than one,
            // goes to the server with isClickSaveAndNext false, so the header fields come from
            // mOrderModel.
            if (cachedRowCount == 1) {
                checkLocalCacheOrder();
            } else {
                // not have order cache in local data base
                // get data from server and bind to fragment
                 getAllOrderProduct(false);
            }
        } else {
            // New-order branch: drafts are keyed by orderId 0 plus relatedToSystem, so each
            // related-to system keeps its own draft per user.
            Realm realm = Realm.getDefaultInstance();
            RealmResults<OrderProductModel> realmResults = realm
                    .where(OrderProductModel.class)
                    .equalTo("orderId", 0)
                    .and()
                    .equalTo("relatedToSystem", mRelatedTo)
                    .and()
                    .equalTo("userId", mCurrentAccountLogin.getUserId())
                    .findAll();
            int cachedRowCount = realmResults.size();
            realm.close();
            // With zero or several draft rows nothing more happens and the form keeps its
            // defaults, with no server call.
            if (cachedRowCount == 1) {
                checkLocalCacheOrder();
            }
        }
    }

    /**
     * If the view already holds a model, it is applied directly with no prompt. Otherwise the
     * order date and relatedToSystem are read from Realm, and only a non-empty order date shows
     * the dialog: confirming restores the cache, declining deletes it and, when editing, refetches
     * from the server.
     */
    private void checkLocalCacheOrder() {
        if (mAddEditOrderStep1View.getCurrentOrderProductModel() == null) {
            Realm realm = Realm.getDefaultInstance();
            OrderProductModel orderProductModel = realm.where(OrderProductModel.class)
                    .equalTo("orderId", mOrderId)
                    .and()
                    .equalTo("userId", mCurrentAccountLogin.getUserId())
                    .findFirst();
            String strOrderDate = orderProductModel.getOrderDate();
            String relatedToSystem = realm.where(OrderProductModel.class)
                    .equalTo("orderId", mOrderId)
                    .and()
                    .equalTo("userId", mCurrentAccountLogin.getUserId())
                    .findFirst().getRelatedToSystem();
            // Both values read above are plain Strings, so they stay usable after the Realm
            // instance is closed.
            realm.close();
            // An empty cached order date means no prompt, and the form keeps its defaults.
            if (!TextUtils.isEmpty(strOrderDate)) {
                String typeEquipmentName = RelatedToEnum.getTypeNameByRelatedTo(relatedToSystem);
                DialogUtils.showDialogConfirm(mAddEditOrderStep1View.getContext(),
                        mAddEditOrderStep1View.getStringResource(R.string.do_you_want_to_recover_data_offline, typeEquipmentName),
                        (dialog, which) -> {
                            // get cache and update ui
                            getCacheAndUpdateUi();
                        },
                        (dialog, which) -> {
                            // action remove data from local data base here
                            removeCacheOrderProductByOrderIdToLocalDataBase();
                        }, false);
            }
        } else {
            // set data from cache
            updateUIWithLocalCacheModel(mAddEditOrderStep1View.getCurrentOrderProductModel(), mRelatedTo);
        }
    }

    /**
     * Recreates the list with two entries each time it is called. The listener hides the inventory
     * layout when ORDER is selected and shows it for any other type.
     */
    private void bindTypeOrderSpinner() {
        orderTypeModels = new LinkedList<>();
        OrderTypeModel orderTypeModel;
        orderTypeModel = new OrderTypeModel(OrderTypeEnum.ORDER.getType()
                , OrderTypeEnum.ORDER.getTypeName(), OrderTypeEnum.ORDER.getTypeValueText());
        orderTypeModels.add(orderTypeModel);
        orderTypeModel = new OrderTypeModel(OrderTypeEnum.INVENTORY.getType()
                , OrderTypeEnum.INVENTORY.getTypeName(), OrderTypeEnum.INVENTORY.getTypeValueText());
        orderTypeModels.add(orderTypeModel);

        ArrayAdapter arrayAdapterTypeOrder = new ArrayAdapter<>(mAddEditOrderStep1View.getContext(),
                R.layout.spinner_item_toolbar_text_black, orderTypeModels);
        arrayAdapterTypeOrder.setDropDownViewResource(R.layout.spinner_item_popup_toolbar);

        mAddEditOrderStep1View.getSpinnerType().setAdapter(arrayAdapterTypeOrder);
        mAddEditOrderStep1View.getSpinnerType().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OrderTypeModel currentOrderTypeModel = (OrderTypeModel) parent.getItemAtPosition(position);
                if (OrderTypeEnum.ORDER.getType() == currentOrderTypeModel.getOrderTypeId()) {
                    mAddEditOrderStep1View.getLayoutInventory().setVisibility(View.GONE);
                } else {
                    mAddEditOrderStep1View.getLayoutInventory().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts on position 0, the ORDER entry, so a fresh form has the inventory section hidden.
        mAddEditOrderStep1View.getSpinnerType().setSelection(0);
    }

    /**
     * The first call creates the adapter; later calls only refresh it, which is what the
     * inventory-date callback relies on after refilling the list.
     */
    private void bindInventoryDateSpinner() {
        if (mAdapterInventoryDate == null) {
            mAdapterInventoryDate = new ArrayAdapter<>(mAddEditOrderStep1View.getContext(),
                    R.layout.spinner_item_toolbar_text_black, mAddEditOrderStep1View.getInventoryDateModels());
            mAdapterInventoryDate.setDropDownViewResource(R.layout.spinner_item_popup_toolbar);
            mAddEditOrderStep1View.getSpinnerInventoryDate().setAdapter(mAdapterInventoryDate);
            mAddEditOrderStep1View.getSpinnerInventoryDate().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            mAdapterInventoryDate.notifyDataSetChanged();
        }
    }

    /**
     * Makes the toolbar button visible and sets its click handling. A valid form that differs from
     * the cache clears the cached rows and refetches products with isClickSaveAndNext true. An
     * unchanged form reuses the cached header and moves on.
     */
    public void actionSaveAndNext() {
        mAddEditOrderStep1View.getToolBarButtonAction().setVisibility(View.VISIBLE);
        mAddEditOrderStep1View.getToolBarButtonAction().setOnClickListener(view -> {
            // validation before save and next step
            if (vadidateData()) {
                if (checkHasChangedData()) {
                    // remove data out of local
                    // check if have cache and remove
                    removeCacheOrderProductByOrderIdToLocalDataBase(mAddEditOrderStep1View.getContext(),
                            mOrderId, mCurrentAccountLogin.getUserId());
                    // execute get all product and populate where call api
                    getAllOrderProduct(true);
                } else {
                    // save cache and switch to next step
                    saveCacheAndSwitchNewFragment(getOrderProductModelFromLocalDataBase(), true);
                }
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast. Dates are parsed as
     * MM-dd-yyyy, and if either fails to parse the date comparison is skipped. Example: a delivery
     * date one day before the order date gives compareTo < 0 and is rejected, while the same day
     * is accepted.
     */
    private boolean vadidateData() {
        OrderTypeModel currentOrderTypeModel = (OrderTypeModel) mAddEditOrderStep1View.getSpinnerType().getSelectedItem();
        String orderName = mAddEditOrderStep1View.getEdtOrderName().getText().toString();
        if (TextUtils.isEmpty(orderName)) {
            ToastUtils.showToast(mAddEditOrderStep1View.getContext(), R.string.the_order_name_is_required);
            return false;
        }
        String dateOfOrder = mAddEditOrderStep1View.getEdtOrderDate().getText().toString();
        if (TextUtils.isEmpty(dateOfOrder)) {
            ToastUtils.showToast(mAddEditOrderStep1View.getContext(), R.string.the_date_of_order_is_required);
            return false;
        }
        String deliveryDate = mAddEditOrderStep1View.getEdtDeliveryDate().getText().toString();
        if (TextUtils.isEmpty(deliveryDate)) {
            ToastUtils.showToast(mAddEditOrderStep1View.getContext(), R.string.the_delivery_date_is_required);
            return false;
        }

        // check delivery date with order date
        Date orderDate = DateUtils.convertStringToDate(dateOfOrder, "MM-dd-yyyy");
        Date strDeliveryDate = DateUtils.convertStringToDate(deliveryDate, "MM-dd-yyyy");
        if (orderDate != null && strDeliveryDate != null) {
            if (strDeliveryDate.compareTo(orderDate) < 0) {
                // alert message here
                ToastUtils.showToast(mAddEditOrderStep1View.getContext(),
                        R.string.delivery_date_should_be_greater_than_or_equal_to_order_date);
                return false;
            }
        }

        // An inventory date is required only when the INVENTORY type is selected; an ORDER form
        // passes with the spinner empty.
        InventoryDateModel inventoryDateModel = (InventoryDateModel) mAddEditOrderStep1View.getSpinnerInventoryDate().getSelectedItem();
        String inventoryDate = inventoryDateModel != null ? inventoryDateModel.getInventoryDate() : "";
        if (currentOrderTypeModel != null && currentOrderTypeModel.getOrderTypeId() == OrderTypeEnum.INVENTORY.getType()
                && TextUtils.isEmpty(inventoryDate)) {
            ToastUtils.showToast(mAddEditOrderStep1View.getContext(), R.string.the_inventory_date_is_required);
            return false;
        }

        return true;
    }

    /**
     * Returns true as soon as one field differs from the cached header, and false only when all
     * match. Name and comment are compared exactly, both dates ignore case, the type is compared
     * by id, and the inventory date is compared only for INVENTORY.
     */
    private boolean checkHasChangedData() {
        OrderProductModel orderProductModel = getOrderProductModelFromLocalDataBase();
        // When no row exists, the header loader returns a blank model, so an empty cached name is
        // treated as changed data.
        if (!TextUtils.isEmpty(orderProductModel.getOrderName())) {
            OrderTypeModel currentOrderTypeModel = (OrderTypeModel) mAddEditOrderStep1View.getSpinnerType().getSelectedItem();
            // check order name
            String orderName = mAddEditOrderStep1View.getEdtOrderName().getText().toString();
            if (!ParseData.getString(orderProductModel.getOrderName()).equals(orderName)) return true;

            // check date of order
            String dateOfOrder = mAddEditOrderStep1View.getEdtOrderDate().getText().toString();
            if (!ParseData.getString(orderProductModel.getOrderDate()).equalsIgnoreCase(dateOfOrder))
                return true;

            // check comment
            String comment = mAddEditOrderStep1View.getEdtComment().getText().toString();
            if (!ParseData.getString(orderProductModel.getComment()).equals(comment))
                return true;

            // check delivery date
            String deliveryDate = mAddEditOrderStep1View.getEdtDeliveryDate().getText().toString();
            if (!ParseData.getString(orderProductModel.getDeliveryDate())
                    .equalsIgnoreCase(deliveryDate)) return true;

            // check order type
            if (currentOrderTypeModel != null
                    && currentOrderTypeModel.getOrderTypeId() != orderProductModel.getOrderType())
                return true;

            // check inventory date
            if (currentOrderTypeModel != null
                    && currentOrderTypeModel.getOrderTypeId() == OrderTypeEnum.INVENTORY.getType()) {
                InventoryDateModel inventoryDateModel = (InventoryDateModel) mAddEditOrderStep1View.getSpinnerInventoryDate().getSelectedItem();
                String inventoryDate = inventoryDateModel != null ? inventoryDateModel.getInventoryDate() : "";
                if (!ParseData.getString(orderProductModel.getInventoryDate()).equalsIgnoreCase(inventoryDate))
                    return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Calendar.MONTH is zero-based, so 1 is added; for example, January is 0 in Calendar and is
     * passed as 1.
     */
    private String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        return DateUtils.formatStringDateMMddYYYY(calendar.get(Calendar.DATE)
                , calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
    }

    /**
     * Asynchronous fetch of the inventory dates for mRelatedTo. A 200 response with a body refills
     * the view's list and binds or refreshes the spinner. A non-200 response shows the server
     * message. A failure is logged and the processing dialog is hidden.
     */
    private void getAllInventoryDate() {
        OrderService orderService = mAddEditOrderStep1View.getMasterRetrofit().create(OrderService.class);
        Call<InventoryDateModel.InventoryDateParseResponse> call =
                orderService.getInventoryDateByRelatedTo(mRelatedTo);
        call.enqueue(new Callback<InventoryDateModel.InventoryDateParseResponse>() {
            @Override
            public void onResponse(Call<InventoryDateModel.InventoryDateParseResponse> call, Response<InventoryDateModel.InventoryDateParseResponse> response) {
                // Returns early when the view has lost its context, so nothing is bound on a
                // detached view.
                if (mAddEditOrderStep1View.getContext() == null) return;

                if (response.code() == 200) {
                    InventoryDateModel.InventoryDateParseResponse inventoryDateParseResponse
                            = response.body();
                    if (inventoryDateParseResponse != null) {
                        List<InventoryDateModel> inventoryDateModels = inventoryDateParseResponse.getInventoryDateModels();
                        // The list is cleared and refilled in place instead of being replaced, so
                        // an existing adapter over the same list sees the new rows; a null list
                        // from the server leaves it empty.
                        mAddEditOrderStep1View.getInventoryDateModels().clear();
                        if (inventoryDateModels != null) {
                            mAddEditOrderStep1View.getInventoryDateModels().addAll(inventoryDateModels);
                        }
                        bindInventoryDateSpinner();
                    }
                } else {
                    ToastUtils.showToast(mAddEditOrderStep1View.getContext(), RetrofitHelper.getMessageFromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<InventoryDateModel.InventoryDateParseResponse> call, Throwable t) {
                t.printStackTrace();
                mAddEditOrderStep1View.hideProcessingDialog();
            }
        });
    }

    /**
     * Collects header fields, asks the server for the order's products, and wraps them in a new
     * OrderProductModel. Editing on first load (isClickSaveAndNext false) saves the model and
     * fills the form. Every other case saves it, products included, and opens step two.
     */
    private void getAllOrderProduct(boolean isClickSaveAndNext) {
        OrderTypeModel currentOrderTypeModel = (OrderTypeModel) mAddEditOrderStep1View.getSpinnerType().getSelectedItem();
        // Reads the selected type, so the type spinner must be bound and have a selection before
        // this runs.
        int orderType = currentOrderTypeModel.getOrderTypeId();

        String orderName;
        String deliveryDate;
        String dateOfOrder;
        String comment;
        String inventoryDate;
        // On first load of an existing order the values come from the passed model, not the form,
        // because the form still holds defaults.
        if (mOrderId > 0 && mOrderModel != null && !isClickSaveAndNext) {
            orderName = mOrderModel.getOrderName();
            dateOfOrder = mOrderModel.getOrderDate();
            deliveryDate = mOrderModel.getDeliveryDate();
            inventoryDate = mOrderModel.getInventoryDate();
            comment = mOrderModel.getComment();
            // check order type
            orderType = !TextUtils.isEmpty(inventoryDate) ? OrderTypeEnum.INVENTORY.getType()
                    : OrderTypeEnum.ORDER.getType();
        } else {
            orderName = mAddEditOrderStep1View.getEdtOrderName().getText().toString();
            deliveryDate = mAddEditOrderStep1View.getEdtDeliveryDate().getText().toString();
            dateOfOrder = mAddEditOrderStep1View.getEdtOrderDate().getText().toString();
            comment = mAddEditOrderStep1View.getEdtComment().getText().toString();
            InventoryDateModel inventoryDateModel = (InventoryDateModel) mAddEditOrderStep1View.getSpinnerInventoryDate().getSelectedItem();
            // check inventory option
            inventoryDate = currentOrderTypeModel.getOrderTypeId() == OrderTypeEnum.INVENTORY.getType() && inventoryDateModel != null
                    ? inventoryDateModel.getInventoryDate() : "";
        }

        mAddEditOrderStep1View.showProcessingDialog();

        OrderService orderService = mAddEditOrderStep1View.getMasterRetrofit().create(OrderService.class);
        Call<OrderProductModel.OrderProductResponseData> call =
                orderService.getProductByOrderId(mRelatedTo, mOrderId, dateOfOrder, inventoryDate);

        // Effectively final copies, so the anonymous callback can capture the values chosen in
        // either branch.
        int finalOrderType = orderType;
        String finalOrderName = orderName;
        String finalDateOfOrder = dateOfOrder;
        String finalDeliveryDate = deliveryDate;
        String finalInventoryDate = inventoryDate;
        String finalComment = comment;
        call.enqueue(new Callback<OrderProductModel.OrderProductResponseData>() {
            @Override
            public void onResponse(Call<OrderProductModel.OrderProductResponseData> call, Response<OrderProductModel.OrderProductResponseData> response) {
                // The dialog is still hidden when the view is detached, so the early return does
                // not leave it showing.
                if (mAddEditOrderStep1View.getContext() == null) {
                    mAddEditOrderStep1View.hideProcessingDialog();
                    return;
                }
                if (response.code() == 200) {
                    OrderProductModel.OrderProductResponseData orderProductResponseData =
                            response.body();
                    if (orderProductResponseData != null) {
                        List<ProductModel> productModels = orderProductResponseData.getProductModels();
                        OrderProductModel orderProductModel = new OrderProductModel();
                        orderProductModel.setOrderName(finalOrderName);
                        orderProductModel.setOrderDate(finalDateOfOrder);
                        orderProductModel.setDeliveryDate(finalDeliveryDate);
                        orderProductModel.setInventoryDate(finalInventoryDate);
                        orderProductModel.setOrderType(finalOrderType);
                        orderProductModel.setOrderId(mOrderId);
                        orderProductModel.setComment(finalComment);
                        orderProductModel.setProductModels(productModels);
                        orderProductModel.setRelatedToSystem(mRelatedTo);

                        // check to save cache to local data base and update ui
                        if (mOrderId > 0 && !isClickSaveAndNext) {
                            saveCacheAndUpdateUi(orderProductModel);
                        } else {
                            // check to save cache to local data base and switch new fragment
                            saveCacheAndSwitchNewFragment(orderProductModel, false);
                        }
                    }
                } else {
                    ToastUtils.showToast(mAddEditOrderStep1View.getContext(), RetrofitHelper.getMessageFromResponse(response));
                }
                // Reached after a success or a non-200 toast; a 200 response with no body just
                // closes the dialog.
                mAddEditOrderStep1View.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<OrderProductModel.OrderProductResponseData> call, Throwable t) {
                t.printStackTrace();
                mAddEditOrderStep1View.hideProcessingDialog();
                // Only a no-connectivity failure shows a toast; any other failure is logged and
                // only hides the dialog.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showToast(mAddEditOrderStep1View.getContext(), mAddEditOrderStep1View.getContext().getString(R.string.no_internet_connection));
                }
            }
        });
    }

    /**
     * The model is stored on the view and written into the form only after the asynchronous Realm
     * write succeeds; a failed write shows a toast instead.
     */
    private void saveCacheAndUpdateUi(OrderProductModel orderProductModel) {
        saveCacheOrderProductToLocalDataBase(orderProductModel, false,
                () -> {
                    mAddEditOrderStep1View.setCurrentOrderProductModel(orderProductModel);
                    updateUIWithLocalCacheModel(orderProductModel, mRelatedTo);
                }, this::showSaveCacheError);
    }

    /**
     * Falls back to the app name string when the error has no message, so the toast is never given
     * a null text.
     */
    private void showSaveCacheError(Throwable error) {
        Context context = mAddEditOrderStep1View.getContext();
        ToastUtils.showToast(context, error.getMessage() == null ? context.getString(R.string.app_name) : error.getMessage());
    }

    /**
     * After a successful write, the model is stored on the view, serialised with Gson under
     * "order_product_model_key", and handed to a new step-two fragment.
     */
    private void saveCacheAndSwitchNewFragment(OrderProductModel orderProductModel,
                                               boolean isOrderOnly) {
        saveCacheOrderProductToLocalDataBase(orderProductModel, isOrderOnly,
                () -> {
                    mAddEditOrderStep1View.setCurrentOrderProductModel(orderProductModel);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_product_model_key", GsonUtils.toStringJson(orderProductModel));
                    mAddEditOrderStep1View.switchFragmentsV2(new AddEditOrderStep2Fragment(), bundle, AddEditOrderStep2Fragment.class.getName());
                }, this::showSaveCacheError);
    }

    /**
     * Stamps the user id on the header, products and purchase units, and the order id on the
     * units, before writing, because later queries filter on these fields. The asynchronous
     * transaction deletes the header rows for this order and user and then inserts the new one.
     * Unless isOrderOnly is set, it does the same for product rows.
     */
    private void saveCacheOrderProductToLocalDataBase(OrderProductModel orderProductModel, boolean isOrderOnly,
                                                      Realm.Transaction.OnSuccess onSuccess, Realm.Transaction.OnError onError) {
        mAddEditOrderStep1View.showProgressBarInsidePage();

        // set user id for model
        orderProductModel.setUserId(mCurrentAccountLogin.getUserId());
        if (orderProductModel.getProductModels() != null) {
            // Product and unit fields are set on the model objects in place, so the caller's model
            // carries these ids into the Gson bundle as well.
            for (ProductModel productModel : orderProductModel.getProductModels()) {
                productModel.setUserId(mCurrentAccountLogin.getUserId());
                for (PurchaseUnitModel purchaseUnitModel : productModel.getPurchaseUnitModels()) {
                    purchaseUnitModel.setOrderId(mOrderId);
                    purchaseUnitModel.setUserId(mCurrentAccountLogin.getUserId());
                }
            }
        }

        try {
            Realm realm = Realm.getDefaultInstance();
            // The write runs in Realm's background transaction; it captures the unmanaged model
            // built here, not a managed object.
            realm.executeTransactionAsync(realmTransaction -> {
                        // remove order product info first
                        realmTransaction.where(OrderProductModel.class)
                                .equalTo("orderId", mOrderId)
                                .and()
                                .equalTo("userId", mCurrentAccountLogin.getUserId())
                                .findAll()
                                .deleteAllFromRealm();
                        // save order product info
                        if (orderProductModel != null) {
                            realmTransaction.insertOrUpdate(orderProductModel);

                            // check to insert product to data base also
                            if (!isOrderOnly) {
                                // remove product list
                                realmTransaction.where(ProductModel.class)
                                        .equalTo("orderId", mOrderId)
                                        .and()
                                        .equalTo("userId", mCurrentAccountLogin.getUserId())
                                        .findAll()
                                        .deleteAllFromRealm();

                                // insert all product
                                if (orderProductModel.getProductModels() != null) {
                                    for (ProductModel productModel : orderProductModel.getProductModels()) {
                                        realmTransaction.insertOrUpdate(productModel);
                                    }
                                }
                            }
                        }
                    }
                    , () -> {
                        // The Realm instance is closed only in these callbacks, so it stays open
                        // while the asynchronous transaction is pending; both paths also hide the
                        // page progress bar.
                        realm.close();
                        mAddEditOrderStep1View.hiddenProgressBarInsidePage();
                        if (onSuccess != null) {
                            onSuccess.onSuccess();
                        }
                    }
                    , error -> {
                        realm.close();
                        mAddEditOrderStep1View.hiddenProgressBarInsidePage();
                        if (onError != null) {
                            onError.onError(error);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletes the cached rows for this order and user through the three-argument overload. When
     * editing, it then reloads the order from the server; a new-order form keeps its defaults.
     */
    private void removeCacheOrderProductByOrderIdToLocalDataBase() {
        removeCacheOrderProductByOrderIdToLocalDataBase(mAddEditOrderStep1View.getContext(),
                mOrderId, mCurrentAccountLogin.getUserId());

        // get data from server and bind to fragment
        if (mOrderId > 0) {
            getAllOrderProduct(false);
        }
    }

    /**
     * Restores from Realm into the form. relatedToSystem is read from the stored row and passed
     * on, so the title and mRelatedTo follow the cached record rather than the value given at
     * construction.
     */
    private void getCacheAndUpdateUi() {
        OrderProductModel orderProductModel = getOrderProductModelFromLocalDataBase();
        // set data from cache
        mAddEditOrderStep1View.setCurrentOrderProductModel(orderProductModel);
        Realm realm = Realm.getDefaultInstance();
        OrderProductModel orderProductModelByRealm = realm
                .where(OrderProductModel.class)
                .equalTo("orderId", mOrderId)
                .and()
                .equalTo("userId", mCurrentAccountLogin.getUserId())
                .findFirst();
        String relatedToSystem = orderProductModelByRealm.getRelatedToSystem();
        realm.close();
        updateUIWithLocalCacheModel(orderProductModel, relatedToSystem);
    }

    /**
     * Runs a synchronous transaction and copies the first matching header into a new unmanaged
     * model; copyFromRealm detaches it first. It never returns null: with no row, every field
     * keeps its default. Products are not copied.
     */
    private OrderProductModel getOrderProductModelFromLocalDataBase() {
        final OrderProductModel orderProductModel = new OrderProductModel();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realmTransaction -> {
                RealmResults<OrderProductModel> realmResults = realmTransaction
                        .where(OrderProductModel.class)
                        .equalTo("orderId", mOrderId)
                        .and()
                        .equalTo("userId", mCurrentAccountLogin.getUserId())
                        .findAll();

                if (realmResults != null && realmResults.size() > 0
                        && realmResults.first() != null) {
                    OrderProductModel modelCache = realmResults.first();
                    modelCache = realmTransaction.copyFromRealm(modelCache);
                    orderProductModel.setOrderName(modelCache.getOrderName());
                    orderProductModel.setOrderDate(modelCache.getOrderDate());
                    orderProductModel.setDeliveryDate(modelCache.getDeliveryDate());
                    orderProductModel.setInventoryDate(modelCache.getInventoryDate());
                    orderProductModel.setOrderType(modelCache.getOrderType());
                    orderProductModel.setComment(modelCache.getComment());
                    orderProductModel.setOrderId(modelCache.getOrderId());
                    orderProductModel.setRelatedToSystem(modelCache.getRelatedToSystem());
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return orderProductModel;
    }

    /**
     * Uses the edit title only when both a positive order id and an order model are present;
     * otherwise it uses the add title. Both append the type name for the related-to value.
     */
    private void setTitleForm(String relatedTo) {
        String typeTools = RelatedToEnum.getTypeNameByRelatedTo(relatedTo);
        String strTitle = mAddEditOrderStep1View.getStringResource(R.string.title_add_order) + ": " + typeTools;
        if (mOrderId > 0 && mOrderModel != null) {
            strTitle = mAddEditOrderStep1View.getStringResource(R.string.title_edit_order) + ": " + typeTools;
        }
        mAddEditOrderStep1View.getToolBarTitle().setText(strTitle);
    }

    /**
     * Overwrites mOrderId and mRelatedTo from the given model before filling the fields, so later
     * queries, saves and the recomputed title use the cached values.
     */
    private void updateUIWithLocalCacheModel(OrderProductModel orderProductModel, String relatedToSystem) {
        if (orderProductModel != null) {
            mOrderId = orderProductModel.getOrderId();
            mRelatedTo = relatedToSystem;
            setTitleForm(mRelatedTo);
            mAddEditOrderStep1View.getEdtOrderName().setText(orderProductModel.getOrderName());
            mAddEditOrderStep1View.getEdtOrderDate().setText(orderProductModel.getOrderDate());
            mAddEditOrderStep1View.getEdtDeliveryDate().setText(orderProductModel.getDeliveryDate());
            // check inventory date exist or not
            List<InventoryDateModel> inventoryDateModels = mAddEditOrderStep1View.getInventoryDateModels();
            // The inventory spinner is set only if the dates are already loaded; the first
            // case-insensitive match wins, and without a match the current selection stays.
            if (!TextUtils.isEmpty(orderProductModel.getInventoryDate()) && inventoryDateModels != null
                    && inventoryDateModels.size() > 0) {
                for (int i = 0; i < inventoryDateModels.size(); i++) {
                    String inventoryDate = ParseData.getString(inventoryDateModels.get(i).getInventoryDate());
                    if (inventoryDate.equalsIgnoreCase(orderProductModel.getInventoryDate())) {
                        mAddEditOrderStep1View.getSpinnerInventoryDate().setSelection(i);
                        break;
                    }
                }
            }
            mAddEditOrderStep1View.getEdtComment().setText(orderProductModel.getComment());
            // set type of order
            for (int i = 0; i < orderTypeModels.size(); i++) {
                if (orderTypeModels.get(i).getOrderTypeId() == orderProductModel.getOrderType()) {
                    mAddEditOrderStep1View.getSpinnerType().setSelection(i);
                    break;
                }
            }
        }
    }
}

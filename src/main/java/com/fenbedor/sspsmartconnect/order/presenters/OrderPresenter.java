/*
 * Runs an order list screen: it wires the view's date pickers, search and add buttons, a spinner
 * of food, beverage and retail order systems, and an order table, then fetches orders over
 * Retrofit for the chosen system and date range. The constructor drives setup through initUI,
 * which prepares the shared search model, binds the spinner, builds the table adapter and starts
 * the first fetch. Fetched orders go into one orderModels list, which every rebuilt adapter
 * receives through a new OrderDataSource. The chosen spinner position is saved per user in Realm's
 * AccountSwitchRestaurant record. Switching system while a cached offline order (orderId 0) exists
 * asks the user before that cache is removed.
 */
package com.fenbedor.sspsmartconnect.order.presenters;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.cleveroad.adaptivetablelayout.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.account.model.AccountSwitchRestaurant;
import com.fenbedor.sspsmartconnect.inventory.presenters.BaseInventoryPresenter;
import com.fenbedor.sspsmartconnect.order.AddEditOrderStep1Fragment;
import com.fenbedor.sspsmartconnect.order.PurchaseOrderFragment;
import com.fenbedor.sspsmartconnect.order.adapters.OrderTableAdapter;
import com.fenbedor.sspsmartconnect.order.datasource.OrderDataSource;
import com.fenbedor.sspsmartconnect.order.models.OrderModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductModel;
import com.fenbedor.sspsmartconnect.order.models.OrderSearchModel;
import com.fenbedor.sspsmartconnect.order.models.OrderSystemModel;
import com.fenbedor.sspsmartconnect.order.services.OrderService;
import com.fenbedor.sspsmartconnect.order.views.OrderView;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.enums.RelatedToEnum;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPresenter extends BaseInventoryPresenter {
    private OrderView mOrderView;
    /**
     * Cleared and refilled in place on each successful fetch, and passed to every new
     * OrderDataSource, so the table always reads this same list.
     */
    private List<OrderModel> orderModels = new ArrayList<>();
    private OrderTableAdapter mTableAdapter;
    /**
     * Its user id scopes every Realm query here, both the cached offline order rows and the
     * AccountSwitchRestaurant record.
     */
    private Account mCurrentAccountLogin;
    // ---------------------------AppBarLayout---------------------------------------
    private boolean isAppBarOrderViewExpanded;

    private Handler handler = new Handler();
    /**
     * Spinner position last saved for this user, reread on each spinner selection and compared
     * with the new position; 0 when the user has no AccountSwitchRestaurant record.
     */
    private int orderSystem = 0;

    /**
     * The account is read before initUI because bindTypeOrderSpinner queries Realm by its user id.
     */
    public OrderPresenter(OrderView orderView) {
        mOrderView = orderView;
        mCurrentAccountLogin = orderView.getCurrentAccountLogin();
        initUI();
    }

    /**
     * Order matters: the search model must be set before the date fields are filled from it, and
     * the spinner must be bound before getAllOrderModels, which casts the spinner's selected item.
     */
    private void initUI() {
        initSearchModel();
        bindTypeOrderSpinner();
        mOrderView.getBtnDateFrom().setOnClickListener(v -> DateUtils.showDateDialog(mOrderView.getEdtDateFrom(), mOrderView.getContext()));

        mOrderView.getBtnDateTo().setOnClickListener(v -> DateUtils.showDateDialog(mOrderView.getEdtDateTo(), mOrderView.getContext()));

        // Only empty fields take the shared range, so dates already showing in the view are kept.
        if (TextUtils.isEmpty(mOrderView.getEdtDateFrom().getText().toString())) {
            mOrderView.getEdtDateFrom().setText(OrderSearchModel.getInstance().getBeginDate());
        }
        if (TextUtils.isEmpty(mOrderView.getEdtDateTo().getText().toString())) {
            mOrderView.getEdtDateTo().setText(OrderSearchModel.getInstance().getEndDate());
        }
        // The offset is 0 when fully expanded and minus the scroll range when fully collapsed, so
        // the flag is false only when fully collapsed; with a range of 200, offset -200 gives 0
        // (false) and offset -50 gives 150 (true).
        mOrderView.getAppBarOrderView().addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> isAppBarOrderViewExpanded = Math.abs(offset) - appBarLayout.getTotalScrollRange() != 0);

        mOrderView.getBtnSearchInside().setOnClickListener(v -> getAllOrderModels());
        mOrderView.getBtnOrderActionAdd().setOnClickListener(v -> addOrEditOrder(null));
        initTableAdapter();
        getAllOrderModels();
    }

    private void initSearchModel() {
        // Guarded by isInitialized so the default range is set once, and later screens reuse
        // whatever range and position the shared model holds.
        if (!OrderSearchModel.getInstance().isInitialized()) {
            OrderSearchModel.getInstance().setRelatedToPosition(0);
            //Set date range, seven days ago and seven days ahead
            Calendar calendarBegin = Calendar.getInstance();
            calendarBegin.add(Calendar.DAY_OF_MONTH, -7);
            int beginDayOfMonth = calendarBegin.get(Calendar.DATE);
            // Calendar.MONTH is zero-based, so one is added to get the month number; add on
            // DAY_OF_MONTH rolls into the previous or next month and year as needed.
            int beginMonth = calendarBegin.get(Calendar.MONTH) + 1;
            int beginYear = calendarBegin.get(Calendar.YEAR);
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.add(Calendar.DAY_OF_MONTH, 7);
            int endDayOfMonth = calendarEnd.get(Calendar.DATE);
            int endMonth = calendarEnd.get(Calendar.MONTH) + 1;
            int endYear = calendarEnd.get(Calendar.YEAR);
            OrderSearchModel.getInstance().setBeginDate(DateUtils.formatStringDateMMddYYYY(beginDayOfMonth, beginMonth, beginYear));
            OrderSearchModel.getInstance().setEndDate(DateUtils.formatStringDateMMddYYYY(endDayOfMonth, endMonth, endYear));
            OrderSearchModel.getInstance().setInitialized(true);
        }
    }

    /**
     * A null orderModel means a new order, signalled by an empty string under order_model_key;
     * otherwise the order is passed as JSON for editing.
     */
    private void addOrEditOrder(OrderModel orderModel) {
        OrderSystemModel orderSystemModel = (OrderSystemModel) mOrderView.getToolBarSpinner().getSelectedItem();
        String relatedTo = orderSystemModel.getRelatedTo();
        Bundle bundle = new Bundle();
        bundle.putString("related_to_key", relatedTo);
        if (orderModel != null) {
            bundle.putString("order_model_key", GsonUtils.toStringJson(orderModel));
        } else {
            bundle.putString("order_model_key", "");
        }
        mOrderView.switchFragmentsV2(new AddEditOrderStep1Fragment(), bundle, AddEditOrderStep1Fragment.class.getName());
    }

    /**
     * Passes only the flag and the current system, with no order_model_key, so the next step works
     * from the cached offline order.
     */
    private void editOfflineOrder() {
        OrderSystemModel orderSystemModel = (OrderSystemModel) mOrderView.getToolBarSpinner().getSelectedItem();
        String relatedTo = orderSystemModel.getRelatedTo();
        Bundle bundle = new Bundle();
        bundle.putString("related_to_key", relatedTo);
        bundle.putBoolean("edit_offline_order_key", true);
        mOrderView.switchFragmentsV2(new AddEditOrderStep1Fragment(), bundle, AddEditOrderStep1Fragment.class.getName());
    }

    /**
     * Because the flag is true unless fully collapsed, a partly scrolled bar collapses on the next
     * call.
     */
    public void setExpandCollapseAppBar() {
        boolean toExpand = !isAppBarOrderViewExpanded;
        mOrderView.getAppBarOrderView().setExpanded(toExpand);
    }

    /**
     * The table is rebound with a fresh adapter after a configuration change; the data stays in
     * orderModels.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        initTableAdapter();
        notifyDataSetChangedAdapter(0);
    }

    /**
     * After a failed call, attempts 0, 1 and 2 each rebuild the adapter and retry, so there are at
     * most four notify calls; a failure on attempt 3 is dropped without notice.
     */
    private void notifyDataSetChangedAdapter(int attempt) {
        try {
            mTableAdapter.notifyDataSetChanged();
        } catch (IllegalStateException e) {
            if (attempt < 3) {
                initTableAdapter();
                notifyDataSetChangedAdapter(attempt + 1);
            }
        }
    }

    /**
     * Builds headers from the string array and a new data source each time; any exception is
     * printed and swallowed, leaving mTableAdapter as the previous adapter.
     */
    private void initTableAdapter() {
        try {
            ArrayList<String> listHeaders = new ArrayList<>(Arrays.asList(mOrderView.getContext().getResources().getStringArray(R.array.arr_header_order_view)));
            OrderDataSource order_data_source = new OrderDataSource(mOrderView.getContext(), listHeaders, orderModels);
            mTableAdapter = new OrderTableAdapter(mOrderView.getContext(), order_data_source);
            mOrderView.getTableLayoutOrder().setAdapter(mTableAdapter);
            mTableAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onLeftTopHeaderClick() {
                }

                @Override
                public void onColumnHeaderClick(int columnPosition) {
                }

                @Override
                public void onRowHeaderClick(int rowPosition) {
                    // The data source is read one index lower than the row position, so row 1 maps
                    // to entry 0; a null result shows no dialog.
                    Object object = order_data_source.getRowHeaderData(rowPosition - 1);
                    if (object != null) {
                        OrderModel orderModel = (OrderModel) object;
                        DialogUtils.showDialogListActionItems(mOrderView.getContext(), R.array.menu_action_order, (dialog, itemView, which, text) -> {
                            // Choice 0 opens the order for editing, choice 1 opens the purchase
                            // order screen with the order as JSON; other choices do nothing.
                            switch (which) {
                                case 0:
                                    addOrEditOrder(orderModel);
                                    break;
                                case 1:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_model_key", GsonUtils.toStringJson(object));
                                    mOrderView.switchFragmentsV2(new PurchaseOrderFragment(), bundle, PurchaseOrderFragment.class.getName());
                                    break;
                            }
                        });
                    }
                }

                @Override
                public void onItemClick(int i, int i1) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions 0, 1 and 2 are food, beverage and retail, and these positions are what gets saved
     * as the user's order system, so the list order must match stored values.
     */
    private void bindTypeOrderSpinner() {
        List<OrderSystemModel> list = new LinkedList<>();
        list.add(new OrderSystemModel(RelatedToEnum.FOOD.getType(), RelatedToEnum.FOOD.getTypeName(), RelatedToEnum.FOOD.getRelatedTo()));
        list.add(new OrderSystemModel(RelatedToEnum.BEVERAGE.getType(), RelatedToEnum.BEVERAGE.getTypeName(), RelatedToEnum.BEVERAGE.getRelatedTo()));
        list.add(new OrderSystemModel(RelatedToEnum.RETAIL.getType(), RelatedToEnum.RETAIL.getTypeName(), RelatedToEnum.RETAIL.getRelatedTo()));
        ArrayAdapter<OrderSystemModel> spinnerArrayAdapter = new ArrayAdapter<>(mOrderView.getContext(), R.layout.spinner_item_toolbar, list);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_popup_toolbar);
        mOrderView.getToolBarSpinner().setAdapter(spinnerArrayAdapter);
        mOrderView.getToolBarSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                Realm realm = Realm.getDefaultInstance();
                int countOfOrder = realm.where(OrderProductModel.class).equalTo("orderId", 0).and().equalTo("userId", mCurrentAccountLogin.getUserId()).findAll().size();
                final String orderName;
                if (countOfOrder == 1) {
                    OrderProductModel orderProductModel = realm.where(OrderProductModel.class).equalTo("orderId", 0).and().equalTo("userId", mCurrentAccountLogin.getUserId()).findFirst();
                    orderName = orderProductModel.getOrderName();
                } else {
                    orderName = "";
                }
                realm.close();
                // Reloads the saved position so the comparison below uses the stored value, not
                // the previous selection.
                try (Realm realmTypeOrderSystem = Realm.getDefaultInstance()) {
                    realmTypeOrderSystem.executeTransaction(realm1 -> {
                        AccountSwitchRestaurant accountSwitchRestaurant = realm1
                                .where(AccountSwitchRestaurant.class)
                                .equalTo("userId", mCurrentAccountLogin.getUserId())
                                .findFirst();
                        if (accountSwitchRestaurant != null) {
                            orderSystem = accountSwitchRestaurant.getTypeOrderSystem();
                        } else {
                            orderSystem = 0;
                        }
                    });
                }
                // Asks only when the new position differs from the saved one and an offline order
                // name was found.
                if (orderSystem != position && !orderName.equals("")) {
                    String content = mOrderView.getStringResource(R.string.order_for_name, orderName);
                    content = mOrderView.getStringResource(R.string.do_you_want_to_change_system_data_offline, content);
                    DialogUtils.showDialogConfirm(mOrderView.getContext(), content, (dialog, which) -> {
                        // On confirm, the cached orderId 0 products for this user are removed
                        // before the new position is saved and orders are refetched.
                        removeCacheOrderProductByOrderIdToLocalDataBase(mOrderView.getContext(), 0L, mCurrentAccountLogin.getUserId());
                        OrderSearchModel.getInstance().setRelatedToPosition(position);
                        try (Realm realmTypeOrderSystem = Realm.getDefaultInstance()) {
                            realmTypeOrderSystem.executeTransaction(realm1 -> {
                                AccountSwitchRestaurant accountSwitchRestaurant = realm1
                                        .where(AccountSwitchRestaurant.class)
                                        .equalTo("userId", mCurrentAccountLogin.getUserId())
                                        .findFirst();
                                if (accountSwitchRestaurant != null) {
                                    // Only an existing record is updated; with no record for the
                                    // user the position is not persisted, though the search model
                                    // still takes it.
                                    accountSwitchRestaurant.setTypeOrderSystem(position);
                                    realm1.insertOrUpdate(accountSwitchRestaurant);
                                }
                            });
                        }
                        getAllOrderModels();
                    }, (dialog, which) -> {
                        // On cancel, the spinner returns to the position held in the search model
                        // and the cached offline order is opened for editing.
                        mOrderView.getToolBarSpinner().setSelection(OrderSearchModel.getInstance().getRelatedToPosition());
                        // Open the cached offline order for editing
                        editOfflineOrder();
                    }, false);
                } else {
                    // No pending offline order or no system change: the position is saved and the
                    // list refetched directly.
                    try (Realm realmTypeOrderSystem = Realm.getDefaultInstance()) {
                        realmTypeOrderSystem.executeTransaction(realm1 -> {
                            AccountSwitchRestaurant accountSwitchRestaurant = realm1
                                    .where(AccountSwitchRestaurant.class)
                                    .equalTo("userId", mCurrentAccountLogin.getUserId())
                                    .findFirst();
                            if (accountSwitchRestaurant != null) {
                                accountSwitchRestaurant.setTypeOrderSystem(position);
                                realm1.insertOrUpdate(accountSwitchRestaurant);
                            }
                        });
                    }
                    OrderSearchModel.getInstance().setRelatedToPosition(position);
                    getAllOrderModels();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Restores the user's saved system on the spinner, falling back to position 0 when no
        // record exists.
        try (Realm realmTypeOrderSystem = Realm.getDefaultInstance()) {
            realmTypeOrderSystem.executeTransaction(realm1 -> {
                AccountSwitchRestaurant accountSwitchRestaurant = realm1
                        .where(AccountSwitchRestaurant.class)
                        .equalTo("userId", mCurrentAccountLogin.getUserId())
                        .findFirst();
                if (accountSwitchRestaurant != null) {
                    mOrderView.getToolBarSpinner().setSelection(accountSwitchRestaurant.getTypeOrderSystem());
                } else {
                    mOrderView.getToolBarSpinner().setSelection(0);
                }
            });
        }
    }

    /**
     * Reads the system and date text at call time and asks for page 1 with Integer.MAX_VALUE as
     * page size, so all matching orders come in one response.
     */
    private void getAllOrderModels() {
        OrderSystemModel orderSystemModel = (OrderSystemModel) mOrderView.getToolBarSpinner().getSelectedItem();
        String relatedTo = orderSystemModel.getRelatedTo();
        String beginDate = mOrderView.getEdtDateFrom().getText().toString();
        String endDate = mOrderView.getEdtDateTo().getText().toString();
        mOrderView.showProcessingDialog();
        OrderService orderService = mOrderView.getMasterRetrofit().create(OrderService.class);
        Call<OrderModel.OrderResponseData> call = orderService.getAllOrder(relatedTo, beginDate, endDate, 1, Integer.MAX_VALUE);
        call.enqueue(new Callback<OrderModel.OrderResponseData>() {
            @Override
            public void onResponse(Call<OrderModel.OrderResponseData> call, Response<OrderModel.OrderResponseData> response) {
                // A null context means the view is gone, so only the dialog is hidden before
                // returning without touching other views.
                if (mOrderView.getContext() == null) {
                    mOrderView.hideProcessingDialog();
                    return;
                }
                if (response.code() == 200) {
                    OrderModel.OrderResponseData orderResponseData = response.body();
                    if (orderResponseData != null) {
                        List<OrderModel> orderModelList = orderResponseData.getOrderModels();
                        // Cleared before filling; a null list leaves orderModels empty without
                        // changing table visibility, and an empty list hides the table.
                        orderModels.clear();
                        if (orderModelList != null) {
                            if (orderModelList.size() == 0) {
                                mOrderView.getTableLayoutOrder().setVisibility(View.GONE);
                            } else {
                                orderModels.addAll(orderModelList);
                                mOrderView.getTableLayoutOrder().setVisibility(View.VISIBLE);
                            }
                        }
                        // The adapter is rebuilt after the list changes and then notified.
                        initTableAdapter();
                        notifyDataSetChangedAdapter(0);
                    }
                } else {
                    // A non-200 reply shows the server message and leaves orderModels as it was.
                    ToastUtils.showToast(mOrderView.getContext(), RetrofitHelper.getMessageFromResponse(response));
                }
                mOrderView.hideProcessingDialog();
                // Runs after every response, so an empty result, a null body or an error with an
                // already empty list all show the no-records snackbar.
                if (orderModels.size() == 0) {
                    ToastUtils.showSnackbar(mOrderView.getContext(), mOrderView.getTableLayoutOrder(), mOrderView.getContext().getString(R.string.no_records_found));
                }
            }

            @Override
            public void onFailure(Call<OrderModel.OrderResponseData> call, Throwable t) {
                t.printStackTrace();
                mOrderView.hideProcessingDialog();

                // Only connectivity failures show a message; other failures just hide the dialog.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showSnackbar(mOrderView.getContext(), mOrderView.getTableLayoutOrder(), mOrderView.getContext().getString(R.string.no_internet_connection));
                }
            }
        });
    }
}

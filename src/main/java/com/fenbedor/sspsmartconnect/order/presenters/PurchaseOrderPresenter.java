/*
 * Loads the purchase detail for one order from the server, groups its line items by vendor, and
 * shows them in a RecyclerView together with allotment and summary rows. The constructor builds
 * the UI and starts the first fetch. Later fetches come from pull-to-refresh, from a date range
 * change reported by the adapter, or from a detail dialog that reports an SMS sent. The three
 * lists are created once and handed to the adapter, so each fetch clears and refills them in place
 * and then notifies the adapter. The adapter also supplies the start and end dates sent with every
 * request.
 */
package com.fenbedor.sspsmartconnect.order.presenters;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.inventory.presenters.BaseInventoryPresenter;
import com.fenbedor.sspsmartconnect.order.adapters.PurchaseOrderAdapter;
import com.fenbedor.sspsmartconnect.order.models.OrderModel;
import com.fenbedor.sspsmartconnect.order.models.PurchaseAllotmentModel;
import com.fenbedor.sspsmartconnect.order.models.PurchaseOrderModel;
import com.fenbedor.sspsmartconnect.order.services.OrderService;
import com.fenbedor.sspsmartconnect.order.views.PurchaseOrderView;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PurchaseOrderPresenter extends BaseInventoryPresenter {
    private final OrderModel mOrderModel;
    private final long mOrderId;


    private PurchaseOrderView mPurchaseOrderView;
    private PurchaseOrderAdapter mAdapter;

    /**
     * These lists are shared by reference with the adapter, so they are only cleared and refilled;
     * assigning a new list to a field would leave the adapter showing the old one.
     */
    private List<PurchaseOrderModel> listOrderDetailModels = new ArrayList<>();
    private List<PurchaseAllotmentModel> listPurchaseAllotment = new ArrayList<>();
    private List<PurchaseAllotmentModel> listSummary = new ArrayList<>();

    /**
     * The order id is captured once here and reused for every reload. initUI runs last, so the
     * view must already supply its context, recycler view, date text views and refresh layout.
     */
    public PurchaseOrderPresenter(PurchaseOrderView purchaseOrderView, OrderModel orderModel) {
        this.mPurchaseOrderView = purchaseOrderView;
        mOrderModel = orderModel;
        mOrderId = orderModel.getOrderId();
        initUI();
    }

    private void initUI() {
        mAdapter = new PurchaseOrderAdapter(
                mPurchaseOrderView.getContext(),
                listOrderDetailModels,
                listPurchaseAllotment,
                listSummary,
                new PurchaseOrderAdapter.OnItemClickListener() {
                    @Override
                    public void onClickOrderPlaced(View view, long position, Object object) {
                        // The dialog callback passes the SMS flag to the adapter's month
                        // selection, and reloads the order detail only when an SMS was sent.
                        if (object != null) {
                            mPurchaseOrderView.onShowDialogDetailOrderList(
                                    (PurchaseOrderModel) object,
                                    (model, isSendSMS) -> {
                                        mAdapter.selectDateTypeThisMonth(isSendSMS);
                                        if (isSendSMS){
                                            getPurchaseOrders(mOrderId);
                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    public void onClickShowDetail(View view, long position, Object object) {
                        // Uses the same dialog and the same reload rule as the order-placed click.
                        if (object != null) {
                            mPurchaseOrderView.onShowDialogDetailOrderList(
                                    (PurchaseOrderModel) object,
                                    (model, isSendSMS) -> {
                                        mAdapter.selectDateTypeThisMonth(isSendSMS);
                                        if (isSendSMS){
                                            getPurchaseOrders(mOrderId);
                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    public void onSelectDateRange() {
                        // getPurchaseOrders reads the start and end dates from the adapter on each
                        // call, so a changed range takes effect on this reload.
                        getPurchaseOrders(mOrderId);
                    }
                });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mPurchaseOrderView.getContext());
        mPurchaseOrderView.getRecyclerViewPurchaseOrder().setLayoutManager(layoutManager);
        mPurchaseOrderView.getRecyclerViewPurchaseOrder().setItemAnimator(new DefaultItemAnimator());
        mPurchaseOrderView.getRecyclerViewPurchaseOrder().addItemDecoration(new DividerItemDecoration(mPurchaseOrderView.getContext(), DividerItemDecoration.VERTICAL));
        mPurchaseOrderView.getRecyclerViewPurchaseOrder().setAdapter(mAdapter);

        mPurchaseOrderView.getTxtDateOfOrder().setText(mOrderModel.getOrderDate());
        mPurchaseOrderView.getTxtDeliveryDate().setText(mOrderModel.getDeliveryDate());

        mPurchaseOrderView.getSwipeRefreshLayout().setOnRefreshListener(() -> {
            getPurchaseOrders(mOrderId);
        });

        // The first load runs after the adapter is attached, because the request reads the
        // adapter's dates and the result is shown through notifyDataSetChanged.
        getPurchaseOrders(mOrderId);
    }

    /**
     * Shows the blocking dialog only when a swipe refresh is not already showing its own spinner.
     * The request is asynchronous; Retrofit on Android delivers the callback on the main thread,
     * where the lists and views are updated.
     */
    private void getPurchaseOrders(long orderId) {
        if (!mPurchaseOrderView.getSwipeRefreshLayout().isRefreshing()) {
            mPurchaseOrderView.showProcessingDialog();
        }
        Retrofit retrofit = mPurchaseOrderView.getMasterRetrofit();
        OrderService service = retrofit.create(OrderService.class);
        service.getOrderDetailById(orderId, mAdapter.getStartDate(),mAdapter.getEndDate()).enqueue(new Callback<PurchaseOrderModel.OrderDetailResponse>() {
            @Override
            public void onResponse(Call<PurchaseOrderModel.OrderDetailResponse> call, Response<PurchaseOrderModel.OrderDetailResponse> response) {
                // If the view has no context, only the dialog is hidden: the lists, the refresh
                // spinner and any messages are skipped.
                if (mPurchaseOrderView.getContext() == null) {
                    mPurchaseOrderView.hideProcessingDialog();
                    return;
                }
                // Only HTTP 200 counts as success. Any other code shows the server's message and
                // keeps the previous lists.
                if (response.code() == 200) {
                    PurchaseOrderModel.OrderDetailResponse orderDetailResponse = response.body();
                    if (orderDetailResponse != null) {
                        List<PurchaseOrderModel.OrderListModel> orderListModels = orderDetailResponse.getOrderList();
                        // The lists are cleared only for a non-null body. A 200 response with an
                        // empty body leaves the old data in place and does not notify the adapter.
                        listOrderDetailModels.clear();
                        listPurchaseAllotment.clear();
                        listSummary.clear();
                        if (orderListModels != null) {
                            if (orderListModels.size() > 0) {
                                Map<Long, List<PurchaseOrderModel.OrderListModel>> result = new HashMap<>();
                                // Collectors.groupingBy needs API 24; the loop below builds the
                                // same map of vendor id to items, keeping response order within
                                // each vendor. Example: items a, b, c with vendor ids 5, 7, 5 give
                                // {5: [a, c], 7: [b]}.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    result = orderListModels.stream().collect(Collectors.groupingBy(PurchaseOrderModel.OrderListModel::getVendorId));
                                } else {
                                    for (PurchaseOrderModel.OrderListModel orderListModel : orderListModels) {
                                        long vendorId = orderListModel.getVendorId();
                                        if (!result.containsKey(vendorId)) {
                                            List<PurchaseOrderModel.OrderListModel> listOrder = new ArrayList<>();
                                            listOrder.add(orderListModel);
                                            result.put(vendorId, listOrder);
                                        } else {
                                            List<PurchaseOrderModel.OrderListModel> listOrder = result.get(vendorId);
                                            listOrder.add(orderListModel);
                                        }
                                    }
                                }
                                // Loop Map to create a list of Parent or Child
                                for (Long vendorId : result.keySet()) {
                                    List<PurchaseOrderModel.OrderListModel> listOrderByVendor = result.get(vendorId);
                                    // Vendor name and the notification and placed flags come from
                                    // the first item of each group; the same fields on later items
                                    // of that vendor are not read.
                                    PurchaseOrderModel.OrderListModel mOrderList = listOrderByVendor.get(0);
                                    PurchaseOrderModel purchaseOrderModel = new PurchaseOrderModel();
                                    purchaseOrderModel.setOrderId(mOrderId);
                                    purchaseOrderModel.setVenderId(mOrderList.getVendorId());
                                    purchaseOrderModel.setVenderName(mOrderList.getVendorName());
                                    purchaseOrderModel.setVendorNotification(mOrderList.isVendorNotification());
                                    purchaseOrderModel.setOrderPlacedFlg(mOrderList.isOrderPlacedFlg());
                                    purchaseOrderModel.setSendNotification(mOrderList.isSendNotification());
                                    purchaseOrderModel.setOrderList(listOrderByVendor);
                                    // Sums each item's total price for the vendor. Example: items
                                    // priced 12.5 and 7.5 give a totalCostOfOrders of 20.0.
                                    double totalCost = 0;
                                    for(PurchaseOrderModel.OrderListModel item : listOrderByVendor){
                                        totalCost += item.getTotalPrice();
                                    }
                                    purchaseOrderModel.setTotalCostOfOrders(totalCost);
                                    listOrderDetailModels.add(purchaseOrderModel);
                                }
                            }
                        }
                        // Allotments and summary are copied straight from the response, each only
                        // when present, so a missing section leaves its list empty after the clear
                        // above.
                        if (orderDetailResponse.getPurchaseAllotments() != null){
                            listPurchaseAllotment.addAll(orderDetailResponse.getPurchaseAllotments());
                        }
                        if (orderDetailResponse.getSummary() != null){
                            listSummary.addAll(orderDetailResponse.getSummary());
                        }
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.showToast(mPurchaseOrderView.getContext(), RetrofitHelper.getMessageFromResponse(response));
                }
                // Clears the refresh spinner and the dialog on both the success and the error
                // paths once a context exists.
                mPurchaseOrderView.getSwipeRefreshLayout().setRefreshing(false);
                mPurchaseOrderView.hideProcessingDialog();

                // After a non-200 response the lists were not cleared, so this snackbar appears
                // only if no vendor rows were already shown.
                if (listOrderDetailModels.size() ==0){
                    ToastUtils.showSnackbar(mPurchaseOrderView.getContext(),mPurchaseOrderView.getRecyclerViewPurchaseOrder(),mPurchaseOrderView.getContext().getString(R.string.no_records_found));
                }
            }

            @Override
            public void onFailure(Call<PurchaseOrderModel.OrderDetailResponse> call, Throwable t) {
                // On failure the lists stay unchanged. Only a connectivity failure shows a message
                // to the user; every other failure is logged.
                t.printStackTrace();
                mPurchaseOrderView.getSwipeRefreshLayout().setRefreshing(false);
                mPurchaseOrderView.hideProcessingDialog();

                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showToast(mPurchaseOrderView.getContext(), mPurchaseOrderView.getContext().getString(R.string.no_internet_connection));
                }
            }
        });
    }
}

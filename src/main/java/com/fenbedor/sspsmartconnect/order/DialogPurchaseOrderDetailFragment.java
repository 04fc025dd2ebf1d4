/*
 * Shows one purchase order in a full-screen dialog: the vendor name, the order lines in an
 * adaptive table and the total cost, and lets the user mark an unplaced order as placed.
 * newInstance puts the model and listener straight into fields, and onCreateView fills every view
 * from that model. The Order Placed button opens a confirmation whose positive action calls
 * sendUpdateOrderPlaced with the checkbox state. On server success that sets
 * needRefreshListQuestion and pops the back stack, and onDismiss then hands the model and the flag
 * to the listener. A configuration change rebuilds the table adapter from the same rows.
 */
package com.fenbedor.sspsmartconnect.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.cleveroad.adaptivetablelayout.OnItemClickListener;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.order.adapters.OrderListTableAdapter;
import com.fenbedor.sspsmartconnect.order.datasource.OrderListDataSource;
import com.fenbedor.sspsmartconnect.order.models.PurchaseOrderModel;
import com.fenbedor.sspsmartconnect.order.services.OrderService;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogPurchaseOrderDetailFragment extends BaseDialogFragment {

  /**
   * Created with the fragment and used in the shown code only to delay the table refresh after a
   * configuration change.
   */
  private Handler handler = new Handler();
  private PurchaseOrderModel mPurchaseOrderModel;
  private OnUpdatedListener onUpdatedListener;
  /**
   * Becomes true only when the server confirms the order as placed, and is passed to the listener
   * in onDismiss so the caller knows whether to reload; every other dismissal reports false.
   */
  private boolean needRefreshListQuestion = false;
  /**
   * Makes the window sizing in updateUIDialog run on the first onStart only, not on every restart
   * of the fragment.
   */
  private boolean isFirstRun = true;
  private CheckBox cbSendNotification;

  private OrderListTableAdapter mTableAdapter;
  private AdaptiveTableLayout adaptiveTableLayout;
  private List<PurchaseOrderModel.OrderListModel> listOrderListModers;

  /**
   * Called from onDismiss with the same model instance that was given to newInstance, plus the
   * refresh flag.
   */
  public interface OnUpdatedListener {
    void onDismiss(PurchaseOrderModel model, boolean needRefreshListQuestion);
  }

  /**
   * The model and listener are stored in fields, not in an arguments bundle, so a fragment rebuilt
   * by the system through the no-argument constructor has a null model, which onCreateView treats
   * as no order to show.
   */
  public static DialogPurchaseOrderDetailFragment newInstance(PurchaseOrderModel purchaseOrderModel, OnUpdatedListener listener) {
    DialogPurchaseOrderDetailFragment dialog = new DialogPurchaseOrderDetailFragment();
    dialog.mPurchaseOrderModel = purchaseOrderModel;
    dialog.onUpdatedListener = listener;
    return dialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // remove titlebar
    setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
  }

  @Override
  public void onStart() {
    if (isFirstRun) {
      updateUIDialog();
      isFirstRun = false;
    }
    super.onStart();
  }

  private void updateUIDialog() {
    Dialog dialog = getDialog();
    if (dialog == null || dialog.getWindow() == null) {
      return;
    }
    // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in
    // both width and height.
    final int FULL_SCREEN_WIDTH = -1;
    dialog.getWindow().setLayout(FULL_SCREEN_WIDTH, FULL_SCREEN_WIDTH);
    // With adjust-resize the keyboard shrinks the window instead of covering its lower part.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_dialog_purchase_order_show_detail, container, false);
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // Tapping outside does not close the dialog, so it closes only through the Cancel/Close
      // button or after a successful update.
      dialog.setCanceledOnTouchOutside(false);
      // A transparent window background lets the layout's own background show as the dialog frame.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // no order to show
    if (mPurchaseOrderModel == null && dialog != null) {
      // Returns the inflated but unfilled view, because the dialog is already closing and every
      // later line needs the model.
      dialog.dismiss();
      return view;
    }

    TextView textTitle = (TextView) view.findViewById(R.id.txtTitle);
    textTitle.setText(getBaseActivity().getString(R.string.vendor) + ": " + ParseData.getString(mPurchaseOrderModel.getVenderName()));
    Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
    // Closes through popBackStack, not dismiss, the same route that is taken after a successful
    // update.
    btnCancel.setOnClickListener(v -> getFragmentManager().popBackStack());

    Button btnOrderPlaced = (Button) view.findViewById(R.id.btnOrderPlaced);
    cbSendNotification = (CheckBox) view.findViewById(R.id.cbSendNotification);
    btnOrderPlaced.setOnClickListener(onClickOrderPlaced);

    // An order that is already placed is read-only: the place button is hidden, Cancel reads
    // Close, and the checkbox shows the stored notification choice but cannot be changed.
    if (mPurchaseOrderModel.isOrderPlacedFlg()) {
      btnOrderPlaced.setVisibility(View.GONE);
      btnCancel.setText(R.string.close);
      cbSendNotification.setEnabled(false);
      cbSendNotification.setChecked(mPurchaseOrderModel.isSendNotification());
    } else {
      // For an unplaced order the checkbox is enabled and pre-checked only when the vendor accepts
      // notifications; otherwise it is locked unchecked, so the update request sends false.
      if (mPurchaseOrderModel.isVendorNotification()) {
        cbSendNotification.setEnabled(true);
        cbSendNotification.setChecked(true);
      } else {
        cbSendNotification.setEnabled(false);
        cbSendNotification.setChecked(false);
      }
    }

    TextView txtNoRecordsFound = (TextView) view.findViewById(R.id.txtNoRecordsFound);
    TextView txtTotalCostOfOrders = (TextView) view.findViewById(R.id.txtTotalCostOfOrders);

    // Kept in a field so onConfigurationChanged can rebuild the adapter with the same rows.
    listOrderListModers = mPurchaseOrderModel.getOrderList();
    txtTotalCostOfOrders.setText(getString(R.string.total_cost_of_orders) + ": " + mPurchaseOrderModel.getTotalCostOfOrdersDisplay());

    adaptiveTableLayout = (AdaptiveTableLayout) view.findViewById(R.id.tableLayoutOrderList);
    initTableAdapter(adaptiveTableLayout, listOrderListModers);

    return view;
  }

  /**
   * The checkbox is read when the user confirms, not when the button is pressed; the negative
   * action is null, so declining just closes the confirmation.
   */
  private View.OnClickListener onClickOrderPlaced = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

      DialogUtils.showDialogConfirm(getBaseActivity(), R.string.order_placed_title, R.string.do_you_want_to_mark_the_order_as_placed, (dialog, which) ->
              sendUpdateOrderPlaced(mPurchaseOrderModel.getOrderId(), mPurchaseOrderModel.getVenderId(), cbSendNotification.isChecked()), null);
    }
  };

  /**
   * Runs for every dismissal: it hides the keyboard, then reports the model and the refresh flag
   * to the listener if one was given.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    KeyboardUtil.hideKeyboard(getActivity());
    if (onUpdatedListener !=null) {
      onUpdatedListener.onDismiss(mPurchaseOrderModel, needRefreshListQuestion);
    }
  }

  /**
   * bind the order list to the table
   */
  private void initTableAdapter(AdaptiveTableLayout tableLayout, List<PurchaseOrderModel.OrderListModel> orderListModelList) {
    try {
      List<String> headerList = new ArrayList<>(Arrays.asList(getBaseActivity().getResources().getStringArray(R.array.arr_header_order_list_view)));
      OrderListDataSource orderListDataSource = new OrderListDataSource(getBaseActivity(), headerList,
              orderListModelList);
      mTableAdapter = new OrderListTableAdapter(getBaseActivity(), orderListDataSource);

      mTableAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(int row, int column) {
        }

        @Override
        public void onColumnHeaderClick(int columnPosition) {
        }

        @Override
        public void onLeftTopHeaderClick() {
        }

        @Override
        public void onRowHeaderClick(int rowPosition) {

        }
      });

      tableLayout.setAdapter(mTableAdapter);

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    initTableAdapter(adaptiveTableLayout, listOrderListModers);

    handler.postDelayed(() -> {
      if (mTableAdapter != null) {
        mTableAdapter.notifyDataSetChanged();
      }
    }, 200);
  }


  /**
   * update order placed status to server
   * @param orderId
   * @param vendorId
   */
  private void sendUpdateOrderPlaced(long orderId, long vendorId, boolean sendNotification) {
    getBaseActivity().showProcessing();

    OrderService orderService = getMasterRetrofit().create(OrderService.class);
    Call<BaseResponseParseDataModel> call = orderService.updateOrderPlaced(orderId, vendorId, sendNotification);
    call.enqueue(new Callback<BaseResponseParseDataModel>() {
      @Override
      public void onResponse(Call<BaseResponseParseDataModel> call, Response<BaseResponseParseDataModel> response) {

        // The reply can arrive after the fragment has left its activity; getBaseActivity is then
        // null and no UI is touched.
        if (getBaseActivity() == null) return;

        // Success needs both HTTP 200 and a body whose status is true; a 200 with a false status
        // and any other code both show the message taken from the response.
        if (response.code() == 200) {
          BaseResponseParseDataModel responseParseDataModel = response.body();
          if (responseParseDataModel != null && responseParseDataModel.getStatus()) {
            // Set before popBackStack so that the resulting onDismiss reports true to the
            // listener.
            needRefreshListQuestion = true;
            ToastUtils.showToast(getBaseActivity(), responseParseDataModel.getMessage());
            getFragmentManager().popBackStack(); // close the dialog
          } else {
            ToastUtils.showToast(getBaseActivity(), RetrofitHelper.getMessageFromResponse(response));
          }
        } else {
          ToastUtils.showToast(getBaseActivity(), RetrofitHelper.getMessageFromResponse(response));
        }

        // Reached after each branch above, so the indicator is hidden whether the update succeeded
        // or not.
        getBaseActivity().hideProcessing();
      }

      @Override
      public void onFailure(Call<BaseResponseParseDataModel> call, Throwable t) {
        if (getBaseActivity() == null) return;

        getBaseActivity().hideProcessing();

        // A connectivity exception gets its own no-internet message; any other failure shows the
        // generic update-failed text and prints the stack trace.
        if (t instanceof SSPCheckListApplication.NoConnectivityException) {
          ToastUtils.showToast(getBaseActivity(), R.string.no_internet_connection);
        } else {
          ToastUtils.showToast(getBaseActivity(), R.string.update_fail);
          t.printStackTrace();
        }
      }
    });
  }
}

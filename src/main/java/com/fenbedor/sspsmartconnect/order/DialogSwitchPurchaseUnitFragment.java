/*
 * Lets the user switch a product to a different purchase unit chosen from a list. newInstance
 * deep-copies the product through a Gson round trip, so edits never reach the caller's object, and
 * it keeps the JSON in the arguments so onCreate can rebuild the copy after recreation. initUI
 * fills the shared list with the product's other units, sorted by name, with a blank model at the
 * top. Save takes the first selected unit, writes its name and id into the copy and passes the
 * copy to the listener before dismissing. The window width depends on screen orientation.
 */
package com.fenbedor.sspsmartconnect.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.adapters.PurchaseUnitItemAdapter;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;
import com.fenbedor.sspsmartconnect.order.models.PurchaseUnitModel;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DialogSwitchPurchaseUnitFragment extends BaseDialogFragment {

  private RecyclerView recyclerViewPurchaseUnit;
  /**
   * Shared by reference with the adapter; initUI refills this same list in place and then notifies
   * the adapter, so it must never be replaced.
   */
  private List<PurchaseUnitModel> purchaseUnitModelList = new ArrayList<>();
  private PurchaseUnitItemAdapter mAdapter;
  /**
   * A copy of the caller's product; Save mutates this copy, never the caller's instance.
   */
  private ProductModel mCurrentProductModel;
  private OnUpdateItemListener mOnUpdateItemListener;
  private static final String ARG_PRODUCT_JSON = "product_json";

  public interface OnUpdateItemListener {

    /**
     * Receives the edited copy; it is called only when Save finds a selected unit.
     */
    void onSeletedItem(ProductModel updateProduct);
  }

  /**
   * Serialising to JSON and parsing it back gives an independent copy; a null product leaves both
   * the field and the arguments unset, and the listener is never put in the arguments.
   */
  static DialogSwitchPurchaseUnitFragment newInstance(ProductModel currentProductModel, OnUpdateItemListener listener) {
    DialogSwitchPurchaseUnitFragment dialog = new DialogSwitchPurchaseUnitFragment();
    if (currentProductModel != null) {
      Gson gson = new Gson();
      String json = gson.toJson(currentProductModel);
      dialog.mCurrentProductModel = gson.fromJson(json, ProductModel.class);
      Bundle args = new Bundle();
      args.putString(ARG_PRODUCT_JSON, json);
      dialog.setArguments(args);
    }
    dialog.mOnUpdateItemListener = listener;
    return dialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the copy only when the field is empty, as happens when the fragment is rebuilt
    // without going through newInstance; the listener is not restored here.
    if (mCurrentProductModel == null && getArguments() != null && getArguments().getString(ARG_PRODUCT_JSON) != null) {
      mCurrentProductModel = new Gson().fromJson(getArguments().getString(ARG_PRODUCT_JSON), ProductModel.class);
    }
    // remove titlebar
    setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
  }

  @Override
  public void onStart() {
    updateUIDialog();
    super.onStart();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateUIDialog();
  }

  /**
   * In portrait the dialog spans the full width; otherwise it takes 70% of the screen width, for
   * example 70 × 1920 = 134400, divided by 100 gives 1344 px. Multiplying first keeps the integer
   * result from truncating to zero.
   */
  private void updateUIDialog() {
    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

    int screenWidth = metrics.widthPixels;
    final Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Both branches allow closing by tapping outside, and because onStart runs after
      // onCreateView this overrides the false set there.
      dialog.setCanceledOnTouchOutside(true);
    } else if (dialog != null && dialog.getWindow() != null) {
      int dialogWidth = (70 * screenWidth) / 100; // In percentage
      dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.setCanceledOnTouchOutside(true);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_dialog_switch_purchase_unit, container, false);
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      dialog.setCanceledOnTouchOutside(false);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // The title is formatted with the product name, so this line needs mCurrentProductModel to be
    // set.
    String title = getString(R.string.select_purchase_unit_in_product,
            mCurrentProductModel.getProductName());
    TextView textTitle = (TextView) view.findViewById(R.id.txtTitle);
    textTitle.setText(title);
    // Cancel dismisses without calling the listener, so the product stays unchanged.
    view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    view.findViewById(R.id.btnSave).setOnClickListener(onClickSave);
    recyclerViewPurchaseUnit = (RecyclerView) view.findViewById(R.id.recycler_view_purchase_unit);
    initUI();
    return view;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    KeyboardUtil.hideKeyboard(getActivity());
  }

  private View.OnClickListener onClickSave = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

      // The first selected unit in adapter order wins; with none selected, or no listener, the
      // dialog just dismisses with no update.
      PurchaseUnitModel itemSelected = null;
      if (mAdapter != null) {
        List<PurchaseUnitModel> purchaseUnitModels = mAdapter.getItems();
        for (PurchaseUnitModel unitModel : purchaseUnitModels) {
          if (unitModel.isSelected()) {
            itemSelected = unitModel;
            break;
          }
        }

        if (itemSelected != null && mOnUpdateItemListener != null) {
          mCurrentProductModel.setPurchaseUnit(itemSelected.getPurchaseUnit());
          mCurrentProductModel.setPurchaseUnitId(itemSelected.getPurchaseUnitId());
          mOnUpdateItemListener.onSeletedItem(mCurrentProductModel);
        }
      }

      dismiss();
    }
  };

  private void initUI() {
    mAdapter = new PurchaseUnitItemAdapter(getBaseActivity(), purchaseUnitModelList);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity());
    recyclerViewPurchaseUnit.setLayoutManager(mLayoutManager);
    recyclerViewPurchaseUnit.setItemAnimator(new DefaultItemAnimator());
    recyclerViewPurchaseUnit.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
    recyclerViewPurchaseUnit.setHasFixedSize(true);
    recyclerViewPurchaseUnit.setItemViewCacheSize(20);
    recyclerViewPurchaseUnit.setDrawingCacheEnabled(true);
    recyclerViewPurchaseUnit.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    recyclerViewPurchaseUnit.setAdapter(mAdapter);

    if (mCurrentProductModel != null) {

      // Clearing first keeps repeated calls from adding the units twice.
      purchaseUnitModelList.clear();
      if (mCurrentProductModel.getPurchaseUnitModels() != null) {
        for (PurchaseUnitModel unitModel : mCurrentProductModel.getPurchaseUnitModels()) {
          // The product's current unit is left out, and every offered unit starts unselected; this
          // changes the selection flags on the copy's own unit models.
          if (unitModel.getPurchaseUnitId() != mCurrentProductModel.getPurchaseUnitId()) {
            unitModel.setSelected(false);
            purchaseUnitModelList.add(unitModel);
          }
        }
        // sort the list
        Collections.sort(purchaseUnitModelList, (lhs, rhs) ->
                ParseData.getString(lhs.getPurchaseUnit()).compareToIgnoreCase(ParseData.getString(rhs.getPurchaseUnit())));
      }

      // The blank model is inserted after sorting, so it always stays at position 0, and it is
      // added even when the product has no unit list.
      purchaseUnitModelList.add(0, new PurchaseUnitModel());

      if (mAdapter != null) {
        mAdapter.notifyDataSetChanged();
      }
    }
  }


}

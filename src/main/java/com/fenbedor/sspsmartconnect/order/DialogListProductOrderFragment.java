/*
 * Shows a full-screen dialog that lists one order product group's products in an adaptive table,
 * in windows of about pageSize rows cut from the group's full list. The table adapter calls
 * loadMore with a row index, and this fragment then moves the window, rebuilds the adapter and
 * restores a scroll position. Tapping a row does one of three things: warns about an already
 * placed product, asks whether to make a grouped alternative the default, or opens
 * DialogUpdateProductOrderFragment. Edits are written both to the in-memory group list and to the
 * Realm rows matching the product and mOrderId. The window fields and mProductModels must stay in
 * step, because row clicks index into mProductModels.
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
import android.widget.TextView;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.cleveroad.adaptivetablelayout.OnItemClickListener;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.adapters.ProductListTableAdapter;
import com.fenbedor.sspsmartconnect.order.datasource.ProductListDataSource;
import com.fenbedor.sspsmartconnect.order.models.OrderProductGroupModel;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.StringUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.enums.ViewGroupByEnum;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogListProductOrderFragment extends BaseDialogFragment implements ProductListTableAdapter.LoadMore {
    /**
     * Fields are set directly on the new instance; the group's product list is the source every
     * window is cut from, and mOrderId scopes every Realm query.
     */
    public static DialogListProductOrderFragment newInstance(OrderProductGroupModel orderProductGroupModel, long mOrderId, int mViewGroupType, OnUpdatedListener updatedListener) {
        DialogListProductOrderFragment fragment = new DialogListProductOrderFragment();
        fragment.mOrderProductGroupModel = orderProductGroupModel;
        fragment.onUpdatedListener = updatedListener;
        fragment.mOrderId = mOrderId;
        fragment.mViewGroupType = mViewGroupType;
        return fragment;
    }

    private OrderProductGroupModel mOrderProductGroupModel;
    private long mOrderId;
    private ProductListTableAdapter mTableAdapter;
    private AdaptiveTableLayout adaptiveTableLayout;
    /**
     * x and y hold scroll offsets saved in notifyTableDataSetChanged; y1 holds the vertical scroll
     * captured on the first forward page load and is copied into y when backward paging reaches
     * the start.
     */
    private int x, y,y1;
    private int mViewGroupType;
    private OnUpdatedListener onUpdatedListener;
    private Handler handler = new Handler();
    /**
     * Set while loadMore moves the window so a nested callback does not page again.
     */
    private boolean isLoadding;
    /**
     * isFirstRun limits window resizing to the first onStart; isFistLoad stays true until loadMore
     * first sees row 0, which blocks backward paging on that first call.
     */
    private boolean isFirstRun = true;
    private boolean isFistLoad= true;
    /**
     * With pageSize 30 the first window spans inclusive indexes 0 to 29, and positionLoadding 29
     * is the row whose load triggers the next page.
     */
    private int pageSize=30;
    private int positionLoadding=pageSize-1;
    private int positionStart= 0;
    private int positionEnd= positionStart+pageSize -1 ;
    /**
     * Current window as a subList view of the group's list; table row r maps to index r - 1 here.
     */
    private List<ProductModel> mProductModels= new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,
                android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public void onStart() {
        // The window is resized only once, so later starts keep whatever layout is current.
        if (isFirstRun) {
            updateUIDialog();
            isFirstRun = false;
        }
        super.onStart();
    }

    private void updateUIDialog() {
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Fills the screen and resizes for the soft keyboard instead of letting it cover the
            // table.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_dialog_list_product_order, container, false);
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        TextView txtTitle = (TextView) v.findViewById(R.id.txtTitle);
        // Title is the vendor label or the location label, chosen by mViewGroupType, followed by
        // the group name.
        txtTitle.setText(ParseData.getString(mViewGroupType == ViewGroupByEnum.VEDER.getType() ? ViewGroupByEnum.VEDER.getTypeName() + ": " + ParseData.getString(mOrderProductGroupModel.getGroupName()) : ViewGroupByEnum.LOCATION.getTypeName() + ": " + ParseData.getString(mOrderProductGroupModel.getGroupName())));


        Button btnDone = (Button) v.findViewById(R.id.toolbarBtnAction);
        btnDone.setText(StringUtils.fromHtml(getString(R.string.done)));
        btnDone.setOnClickListener(view -> {
            // Done pops the fragment back stack rather than calling dismiss.
            getFragmentManager().popBackStack();
        });
        adaptiveTableLayout = (AdaptiveTableLayout) v.findViewById(R.id.tableLayoutListProduct);
        // First window: with 45 products this takes indexes 0 to 29; with 12 it takes all 12.
        if (pageSize< mOrderProductGroupModel.getProductModels().size()){
            mProductModels = mOrderProductGroupModel.getProductModels().subList(0, pageSize);
        }else {
            mProductModels = mOrderProductGroupModel.getProductModels().subList(0, mOrderProductGroupModel.getProductModels().size());
        }
        initTableAdapter();

        return v;
    }

    /**
     * Returns page number page of size limit: page 2, limit 30 gives 60 to 90, and with 75 items
     * 60 to 75. A fromIndex past the size makes subList throw IndexOutOfBoundsException.
     */
    private List<ProductModel> getListProductModelsByPage(List<ProductModel> mProductModels, int page, int limit) {
        int fromIndex = (page * limit);
        int toIndex = fromIndex + limit;
        if (toIndex <= mProductModels.size()) {
            return mProductModels.subList(fromIndex, toIndex);
        } else {
            return mProductModels.subList(fromIndex, mProductModels.size());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the adapter is rebuilt and the table is rescrolled with act
        // 0.
        initTableAdapter();
        notifyTableDataSetChanged(0,0);
    }

    private void refreshTableProductList() {
        initTableAdapter();
        // The new adapter is notified 300 ms later through this fragment's handler, and only if it
        // is still set.
        handler.postDelayed(() -> {
            if (mTableAdapter != null) mTableAdapter.notifyDataSetChanged();
        }, 300);
    }

    private void initTableAdapter() {
        try {
            List<String> mHeaders;
            // Header texts depend on the grouping type, so they must match the columns the adapter
            // draws for that type.
            if (mViewGroupType == ViewGroupByEnum.VEDER.getType()) {
                String[] arrHeader = getBaseActivity().getResources().getStringArray(R.array.arr_header_list_product_order_type_vender);
                mHeaders = new ArrayList<>(Arrays.asList(arrHeader));
            } else {
                String[] arrHeader = getBaseActivity().getResources().getStringArray(R.array.arr_header_list_product_order_type_location);
                mHeaders = new ArrayList<>(Arrays.asList(arrHeader));
            }
            ProductListDataSource mTableDataAdapter = new ProductListDataSource(getBaseActivity(), mHeaders, mProductModels);
            // Passing this as LoadMore is how the adapter reports rows for paging; pageSize is
            // shared with it.
            mTableAdapter = new ProductListTableAdapter(getBaseActivity(),mViewGroupType,mTableDataAdapter,this, pageSize);

            mTableAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onColumnHeaderClick(int columnPosition) {
                }

                @Override
                public void onLeftTopHeaderClick() {
                }

                @Override
                public void onItemClick(int roxPosition, int columnPosition) {
                    // Item taps and row-header taps both pass the table row to
                    // validProductItemData, which shifts it by one.
                    validProductItemData(roxPosition);
                }

                @Override
                public void onRowHeaderClick(int rowPosition) {
                    validProductItemData(rowPosition);
                }
            });
            adaptiveTableLayout.setAdapter(mTableAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void validProductItemData(int rowPosition) {
        // Row 0 of the table is not a product, so row 3 maps to mProductModels index 2.
        ProductModel product = mProductModels.get(rowPosition - 1);
        if (product == null) return;
        // Placed products only get a warning. An unplaced product with seqNo above 1 in a group
        // (groupId > 0) needs confirmation before editing. Any other product opens the edit dialog
        // directly.
        if (product.isProductPlacedFlg()) {
            DialogUtils.showDialogWarningAlert(getBaseActivity(), ParseData.getString(product.getWarningMessageIsPleaced()), (dialog, which) -> {
            });
        } else {
            if(product.getSeqNo()>1 && product.getGroupId()>0){
                confirmSetDefaultProductGroup(product);
            } else {
                showDialogUpdateProduct(product);
            }

        }
    }

    private void showDialogUpdateProduct(ProductModel product) {
        // The edit dialog receives the whole group list, not just the current window.
        onShowDialogUpdateProductOrder(product, mOrderProductGroupModel.getProductModels(), new DialogUpdateProductOrderFragment.OnUpdateItemListener() {
            @Override
            public void onDismiss(ProductModel product) {
                // act 2 matches no case in notifyTableDataSetChanged, so only notifyDataSetChanged
                // runs and the scroll position is left alone.
                initTableAdapter();
                notifyTableDataSetChanged(0,2);
            }

            @Override
            public List<ProductModel> onUpdateItem(ProductModel product, boolean isUpdateGroup) {
                if (product != null) {
                    if (!isUpdateGroup) {
                        for (ProductModel seftDefaultProduct : mOrderProductGroupModel.getProductModels()) {
                            if (seftDefaultProduct.getProductId() == product.getProductId()) {
                                seftDefaultProduct.setOnHand(product.getOnHand());
                                seftDefaultProduct.setOrderQuantity(product.getOrderQuantity());
                                seftDefaultProduct.setPurchaseUnit(product.getPurchaseUnit());
                                seftDefaultProduct.setPurchaseUnitId(product.getPurchaseUnitId());
                                updateDataToLocalDataBase(seftDefaultProduct);
                                break;
                            }
                        }
                    } else {
                        updateSetDefaultProductGroup(product);
                    }
                }
                return mOrderProductGroupModel.getProductModels();
            }
        });
    }

    public void confirmSetDefaultProductGroup(final ProductModel product) {
        if (product == null) return;
        // On confirm the product becomes seqNo 1, the group is reordered in Realm, and only then
        // does the edit dialog open. The negative action is null, so cancelling changes nothing.
        DialogUtils.showDialogConfirm(getBaseActivity(), getString(R.string.do_you_want_to_order_this_product, product.getGroupName()), (dialog, which) -> {
            product.setSeqNo(1);
            updateSetDefaultProductGroup(product);
            showDialogUpdateProduct(product);
        }, null);
    }


    public void onShowDialogUpdateProductOrder(ProductModel product, List<ProductModel> productModels, DialogUpdateProductOrderFragment.OnUpdateItemListener updateItemListener) {
        DialogUpdateProductOrderFragment dialogFragment = DialogUpdateProductOrderFragment.newInstance(product, productModels, updateItemListener);
        // The edit dialog is shown only when a fragment manager is available.
        if (getFragmentManager() != null)
            dialogFragment.show(getFragmentManager(), "dialog");
    }

    private void updateDataToLocalDataBase(final ProductModel selectedProduct) {
        if (selectedProduct == null) return;
        // try-with-resources closes the Realm instance after executeTransaction, which runs the
        // block synchronously on this thread.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(bgrealm -> {
                // The lookup is by productId and mOrderId, so only this order's row changes. With
                // no match nothing is written, although the in-memory copy was already updated.
                ProductModel product = bgrealm.where(ProductModel.class).equalTo("productId", selectedProduct.getProductId()).and().equalTo("orderId", mOrderId).findFirst();
                if (product != null) {
                    product.setOnHand(selectedProduct.getOnHand());
                    product.setOrderQuantity(selectedProduct.getOrderQuantity());
                    product.setPurchaseUnitId(selectedProduct.getPurchaseUnitId());
                    product.setPurchaseUnit(selectedProduct.getPurchaseUnit());
                    // Marks the row as changed locally so a later sync can pick it up.
                    product.setSyncUpdateStatus(true);
                    bgrealm.insertOrUpdate(product);
                }
            });
        }
    }

    private void updateSetDefaultProductGroup(final ProductModel selectedProduct) {
        if (selectedProduct == null) return;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(bgrealm -> {
               // All products of the selected product's group within this order.
               RealmResults<ProductModel> products = bgrealm.where(ProductModel.class).equalTo("groupId", selectedProduct.getGroupId()).and().equalTo("orderId", mOrderId).findAll();
               if(products!=null){
                   for (ProductModel product:products) {
                        // The selected product takes its new seqNo and quantities. Each other
                        // member moves down one place, has its quantities cleared and takes the
                        // selected purchase unit. For example, seqNos 1, 2, 3 where the third is
                        // chosen become 2, 3, 1.
                        if (product.getProductId() == selectedProduct.getProductId()) {
                            product.setSeqNo(selectedProduct.getSeqNo());
                            product.setOnHand(selectedProduct.getOnHand());
                            product.setOrderQuantity(selectedProduct.getOrderQuantity());
                            product.setPurchaseUnit(selectedProduct.getPurchaseUnit());
                            product.setPurchaseUnitId(selectedProduct.getPurchaseUnitId());
                            product.setSyncUpdateStatus(true);
                            bgrealm.insertOrUpdate(product);
                        } else {
                            product.setSeqNo(product.getSeqNo() + 1);
                            product.setOnHand(0);
                            product.setOrderQuantity(0);
                            product.setPurchaseUnit(selectedProduct.getPurchaseUnit());
                            product.setPurchaseUnitId(selectedProduct.getPurchaseUnitId());
                            product.setSyncUpdateStatus(true);
                            bgrealm.insertOrUpdate(product);
                        }

                        //update local data
                        for(ProductModel productModel: mOrderProductGroupModel.getProductModels()){
                            if(productModel.getProductId() == product.getProductId()){
                                productModel.setOnHand(product.getOnHand());
                                productModel.setOrderQuantity(product.getOrderQuantity());
                                productModel.setPurchaseUnit(product.getPurchaseUnit());
                                productModel.setPurchaseUnitId(product.getPurchaseUnitId());
                                productModel.setSeqNo(product.getSeqNo());
                                break;
                            }
                        }
                   }

               }
               // The table is rebuilt once, inside the transaction block, after all rows are
               // written, even when the group has no rows.
               refreshTableProductList();

            });
        }
    }

    /**
     * count is the retry depth. act 0 jumps to the top and then to vertical 400, act 1 returns to
     * the saved y minus 50, and any other value only notifies.
     */
    private void notifyTableDataSetChanged(int count,int act) {
        try {
            mTableAdapter.notifyDataSetChanged();
            switch (act){
                case 0:
                    y = adaptiveTableLayout.getLayoutScrollY();
                    x = adaptiveTableLayout.getLayoutScrollX();
                    adaptiveTableLayout.scrollBackToTop();
                    try {
                        // An ArrayIndexOutOfBoundsException from scrolling is ignored so
                        // notifyLayoutChanged still runs.
                        adaptiveTableLayout.scrollTo(x, 400);
                    }catch (ArrayIndexOutOfBoundsException e){

                    }

                    adaptiveTableLayout.notifyLayoutChanged();
                    break;
                case 1:
                    x = adaptiveTableLayout.getLayoutScrollX();
                    adaptiveTableLayout.scrollBackToTop();
                    adaptiveTableLayout.scrollTo(x, y-50);
                    adaptiveTableLayout.notifyLayoutChanged();
                    break;
            }

        } catch (IllegalStateException e) {
            // On IllegalStateException the adapter is reattached and the whole step is retried, at
            // most three times (counts 0, 1 and 2).
            if (count < 3) {
                adaptiveTableLayout.setAdapter(mTableAdapter);
                notifyTableDataSetChanged(count + 1,act);
            }
        }
    }



    @Override
    public void loadMore(int item) {
        // Forward paging starts when the adapter reports the window's trigger row and no load is
        // in progress.
        if (item == positionLoadding && !isLoadding) {
            isLoadding=true;
            if(positionLoadding== pageSize -1) {
                // y1 is taken only while positionLoadding still has its initial value, meaning on
                // the first forward load.
                y1=adaptiveTableLayout.getLayoutScrollY();
            }
            // Each new window overlaps the previous one by 8 rows. From 0 to 29 it becomes start
            // 22, end 59, trigger 37, so the 38-row window has its last row at index 37. The next
            // window is 52 to 89.
            positionStart= positionEnd -7;//-7 : add more 8 element
            positionEnd+=pageSize;
            positionLoadding= positionEnd - positionStart;
            // positionEnd is inclusive, hence the + 1. Near the end the window is cut at the list
            // size, e.g. 22 to 45 for 45 products.
            if(positionEnd < mOrderProductGroupModel.getProductModels().size()) {
                mProductModels = mOrderProductGroupModel.getProductModels().subList(positionStart, positionEnd + 1);
            }else{
                mProductModels = mOrderProductGroupModel.getProductModels().subList(positionStart, mOrderProductGroupModel.getProductModels().size());
            }
            // An empty window leaves the table as it is. Otherwise it is rebuilt and scrolled with
            // act 0.
            if(mProductModels.size()>0) {
                initTableAdapter();
                notifyTableDataSetChanged(0,0);
            }
            // Loading is synchronous, so the guard is cleared before returning.
            isLoadding=false;

        } else if(item ==0 && !isFistLoad && !isLoadding && positionStart!= 0 ){
            isLoadding=true;
            // From 52 to 89 this goes back to 22 to 59 with trigger 37. From 22, the start drops
            // to -8 and is clamped to 0, y is restored from y1 and the end becomes 29, giving the
            // first page again.
            positionStart-=pageSize;
            if(positionStart<0) {
                positionStart = 0;
                y=y1;
            }
            positionEnd-=pageSize;
            positionLoadding= positionEnd - positionStart;
            // When positionEnd is at or past the list size, mProductModels keeps its previous
            // window.
            if(positionEnd < mOrderProductGroupModel.getProductModels().size()) {
                mProductModels = mOrderProductGroupModel.getProductModels().subList(positionStart, positionEnd + 1);
            }
            if(mProductModels.size()>0) {
                initTableAdapter();
                // act 1 scrolls back near the saved vertical offset instead of jumping to 400.
                notifyTableDataSetChanged(0,1);
            }
            isLoadding=false;

        }


        // isFistLoad is cleared only after the checks above, so the first row-0 report never pages
        // backward.
        if(item==0 ) {
            isFistLoad = false;
        }
    }

    /**
     * Callback given through newInstance, carrying the group and whether a group update happened.
     */
    public interface OnUpdatedListener {
        void onDismiss(OrderProductGroupModel productGroup, boolean isUpdateGroup);
    }
}

/*
 * Shows one inventory location's items in a scrollable table, loads them from the local Realm
 * store and writes edits back to it. The constructor reads the filters from the bundle, builds the
 * table once with the full set of headers, then loads the matching records, copies them out of
 * Realm and shows the first page. The table only ever gets a window of the full list. load() moves
 * that window when the table reports the row it has reached, and each move rebuilds the data
 * source and adapter, then refreshes and restores the scroll position. Row clicks open an edit
 * dialog; its updates are applied to the in-memory item and saved to Realm.
 */
package com.fenbedor.sspsmartconnect.inventory.presenters;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cleveroad.adaptivetablelayout.OnItemClickListener;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.DialogUpdateItemFragment;
import com.fenbedor.sspsmartconnect.inventory.adapters.InventoryItemDetailTableAdapter;
import com.fenbedor.sspsmartconnect.inventory.datasource.InventoryItemDetailDataSource;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;
import com.fenbedor.sspsmartconnect.inventory.views.InventoryItemDetailView;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.LoadMore;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.ParseData;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class InventoryItemDetailPresenter extends BaseInventoryPresenter implements LoadMore {
    private static final String TAG = InventoryItemDetailPresenter.class.getSimpleName();
    /**
     * Full list of detached models from the last query. After loading, the display list is a
     * subList view of this list, so both lists share the same model objects.
     */
    private List<InventoryItemGridModel> listInvItmGridModels = new ArrayList<>();
    private List<InventoryItemGridModel> listInvItmGridModelDisplay = new ArrayList<>();
    private InventoryItemDetailDataSource invItemDetailDataSource;
    private InventoryItemDetailView mInvItmDetailView;
    private AbstractViewV2Fragment mCurrentFragment;
    private Account mCurrentAccountLogin;

    private InventoryItemDetailTableAdapter mTableAdapter;
    /**
     * Last scroll offsets. Type 0 refreshes save them. y is also set from y1 when paging back
     * reaches the start, and type 1 refreshes read it.
     */
    private int x;
    private int y;
    /**
     * Stays true until the first load(0) call, so that call never pages backwards.
     */
    private boolean isFistLoad = true;
    /**
     * Paging window, with positionEnd as an inclusive index into the full list. With pageSize 30
     * the start values are positionLoadding 29, positionStart 0 and positionEnd 29.
     * positionLoadding is the index inside the displayed window whose load call fetches the next
     * page.
     */
    private int pageSize = 30;
    private int positionLoadding = pageSize - 1;
    private int positionStart = 0;
    private int positionEnd = positionStart + pageSize - 1;
    private List<InventoryItemGridModel> gridModels = new ArrayList<>();
    /**
     * Set while a window swap is running, so a load call made during the swap is ignored.
     */
    private boolean isLoadding;
    /**
     * Scroll Y saved on the first forward page, restored when backward paging clamps to the start.
     */
    private int y1;

    private String mInventoryDate, mRelatedTo, mLocationName;
    private long mItemLocationId;
    private String mCategoryIdFilter, mProductRecipeNameFilter;

    /**
     * With a null bundle the filter fields stay null. The first initUITableAdapter call runs on an
     * empty list, so every header is kept; getDataFromLocal then rebuilds the table with real
     * data.
     */
    public InventoryItemDetailPresenter(InventoryItemDetailView invItemDetailView, AbstractViewV2Fragment fragment, Bundle bundle) {
        mInvItmDetailView = invItemDetailView;
        this.mCurrentFragment = fragment;
        this.mCurrentAccountLogin = mInvItmDetailView.getCurrentAccountLogin();

        if(bundle != null){
            mInventoryDate = bundle.getString("inventory_date_key", "");
            mRelatedTo = bundle.getString("related_to_key", "");
            mLocationName = bundle.getString("location_name_key", "");
            mItemLocationId = bundle.getLong("item_location_id_key", 0L);
            mCategoryIdFilter = bundle.getString("category_id_filter_key", "");
            mProductRecipeNameFilter = bundle.getString("product_recipe_name_filter_key", "");
        }

        initUITableAdapter();

        getDataFromLocal();
    }

    /**
     * Turns the toolbar search button into a save button whose click sends the current inventory
     * for this user and date through saveInventoryItemToServer.
     */
    public void bindActionSaveButton() {
        mInvItmDetailView.getToolBarSearchButton().setVisibility(View.VISIBLE);
        mInvItmDetailView.getToolBarSearchButton().setImageResource(R.drawable.ic_save_button);
        mInvItmDetailView.getToolBarSearchButton().setOnClickListener(view -> saveInventoryItemToServer(mInvItmDetailView.getContext()
                , mRelatedTo, mInventoryDate, null, mCurrentFragment, true, mCurrentAccountLogin.getUserId()));
    }

    /**
     * Init the table.
     */
    private void initUITableAdapter() {

        // initialize AdaptableTableView model
        List<String> headersLeft = new ArrayList<>(Arrays.asList(mInvItmDetailView.getContext().getResources().getStringArray(R.array.arr_header_inventory_itm_detail)));

        // Which columns are hidden depends only on the first model's flags. With an empty list,
        // all headers from the string array remain.
        if (listInvItmGridModels != null && listInvItmGridModels.size() > 0) {

            InventoryItemGridModel invItmGridModelOutput = listInvItmGridModels.get(0);

            if (!invItmGridModelOutput.isDisplaySubCategory()) {
                int index = 0;
                for (index = 0; index < headersLeft.size(); index++) {
                    if (ParseData.getString(headersLeft.get(index)).equalsIgnoreCase(mInvItmDetailView.getContext().getString(R.string.sub_category))) {
                        break;
                    }
                }
                // Falls back to the first column when the header is not found
                if (index >= headersLeft.size()) {
                    index = 0;
                }

                headersLeft.remove(index);
            }

            if (!invItmGridModelOutput.isDisplaySubNumber()) {
                // index starts at 0, so if no header matches the sub number label, the first
                // header is removed instead.
                int index = 0;
                for (int i = 0; i < headersLeft.size(); i++) {
                    if (ParseData.getString(headersLeft.get(i)).equalsIgnoreCase(mInvItmDetailView.getContext().getString(R.string.sub_number))) {
                        index = i;
                        break;
                    }
                }

                headersLeft.remove(index);
            }
        }

        // A new data source and adapter are created on every call. Replacing
        // listInvItmGridModelDisplay has no effect on screen until this method runs again.
        invItemDetailDataSource = new InventoryItemDetailDataSource(mInvItmDetailView.getContext(), headersLeft, listInvItmGridModelDisplay);

        mTableAdapter = new InventoryItemDetailTableAdapter(mInvItmDetailView.getContext(), invItemDetailDataSource, this);
        mInvItmDetailView.getTableLayoutInvItemDetail().setAdapter(mTableAdapter);
        // Cell clicks and row-header clicks both open the edit dialog for that row. Column and
        // corner header clicks do nothing.
        mTableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int row, final int column) {

                showDialogAddDataItemDetail(row);
            }

            @Override
            public void onRowHeaderClick(final int row) {

                showDialogAddDataItemDetail(row);
            }

            @Override
            public void onColumnHeaderClick(final int column) {

            }

            @Override
            public void onLeftTopHeaderClick() {

            }
        });

    }

    /**
     * Refreshes the adapter and then, by type, adjusts scrolling. Type 0 saves the current
     * offsets, jumps to the top and scrolls to the saved x at y 400. Type 1 scrolls to the saved x
     * at the stored y minus 50. Any other type, such as 2, only notifies the adapter.
     */
    private void notifyTableDatasetChanged(int RETRY_COUNT, int type) {
        final int MAX_RETRIES = 3;

        try {
            mTableAdapter.notifyDataSetChanged();

            if (type == 0) {
                y = mInvItmDetailView.getTableLayoutInvItemDetail().getLayoutScrollY();
                x = mInvItmDetailView.getTableLayoutInvItemDetail().getLayoutScrollX();
                mInvItmDetailView.getTableLayoutInvItemDetail().scrollBackToTop();
                try {
                    // An out-of-range scroll is swallowed, so the layout notification below still
                    // runs.
                    mInvItmDetailView.getTableLayoutInvItemDetail().scrollTo(x, 400);
                }catch (ArrayIndexOutOfBoundsException e){

                }
                mInvItmDetailView.getTableLayoutInvItemDetail().notifyLayoutChanged();
            } else if (type == 1) {
                x = mInvItmDetailView.getTableLayoutInvItemDetail().getLayoutScrollX();
                mInvItmDetailView.getTableLayoutInvItemDetail().scrollBackToTop();
                mInvItmDetailView.getTableLayoutInvItemDetail().scrollTo(x, y - 50);
                mInvItmDetailView.getTableLayoutInvItemDetail().notifyLayoutChanged();
            }

        } catch (IllegalStateException e) {
            Log.e(TAG, e.getMessage());

            // Re-attaches the adapter and tries again. Starting from 0, the call runs at most four
            // times, with counts 0, 1, 2 and 3; after the fourth failure the error is only logged.
            if (RETRY_COUNT < MAX_RETRIES) {
                mInvItmDetailView.getTableLayoutInvItemDetail().setAdapter(mTableAdapter);
                notifyTableDatasetChanged(++RETRY_COUNT, type);
            }
        }
    }

    private void showDialogAddDataItemDetail(int row) {
        // Table rows are offset by one from display-list indices, so row 1 maps to the first
        // displayed model.
        InventoryItemGridModel model = listInvItmGridModelDisplay.get(row - 1);
        mInvItmDetailView.onShowDialogAddDataItemDetail(model, listInvItmGridModels, new DialogUpdateItemFragment.OnUpdateItemListener() {
            @Override
            public void onDismiss(InventoryItemGridModel item) {
                // After the dialog closes, the table is rebuilt from the current lists and
                // refreshed without moving the scroll position.
                initUITableAdapter();
                notifyTableDatasetChanged(0, 2);
            }

            @Override
            public void onUpdateItem(InventoryItemGridModel item) {
                if (item != null) {
                    // The labeled break stops at the first model in the full list with the same
                    // refId. Only that model is changed and saved, and a null item is ignored.
                    Label:
                    {
                        for (InventoryItemGridModel inventoryItemGridModel : listInvItmGridModels) {
                            if (inventoryItemGridModel.getRefId() == item.getRefId()) {
                                inventoryItemGridModel.setCount(item.getCount());
                                inventoryItemGridModel.setPack(item.getPack());
                                inventoryItemGridModel.setProductItemLocationStorageUnit(item.getProductItemLocationStorageUnit());
                                inventoryItemGridModel.setAdd(item.getAdd());
                                updateDataToLocalDataBase(inventoryItemGridModel);
                                break Label;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies row reordering made in the table. The full list is rebuilt in the new visible order,
     * with each position renumbered, and then the table is redrawn.
     */
    private void checkModifyDataTable() {
        final Map<Integer, Integer> modifications = mInvItmDetailView.getTableLayoutInvItemDetail().getLinkedAdapterRowsModifications();

        if (modifications != null && !modifications.isEmpty()) {
            LogHelper.d(TAG, "row is Modified");

            final List<InventoryItemGridModel> slotOrderItems = new ArrayList<>(listInvItmGridModels.size());

            // Iterate through each row and get the original row position
            for (int i = 0, rowCount = invItemDetailDataSource.getRowsCount(); i < rowCount; ++i) {
                // The map is keyed by the current row position and holds the row's original
                // position. A missing key means the row did not move.
                final Integer oldRowPosition = modifications.get(i);
                final int searchRowPosition = oldRowPosition != null ? oldRowPosition : i;

                // For each row retrieve the row object and add to the
                // slotOrderItems structure
                final List<InventoryItemGridModel> slotOrderItemList = invItemDetailDataSource.getRow(searchRowPosition);

                if (slotOrderItemList != null && !slotOrderItemList.isEmpty()) {
                    slotOrderItems.addAll(slotOrderItemList);
                }
            }

            listInvItmGridModels = new LinkedList<>();

            // Positions are numbered from 1 in the new order; for example, three rows get 1, 2 and
            // 3.
            int indx = 1;
            for (InventoryItemGridModel model : slotOrderItems) {
                model.setProductItemLocationIndex(indx++);
                listInvItmGridModels.add(model);
            }

            initUITableAdapter();
            notifyTableDatasetChanged(0, 2);
        }
    }

    /**
     * Queries the current user's items at this location whose name contains the name filter,
     * ignoring case. Only the first page is shown afterwards.
     */
    private void getDataFromLocal() {
        mInvItmDetailView.showProgressBarInsidePage();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                RealmResults<InventoryItemGridModel> results;
                // The category condition is added only when a category filter is present.
                // Otherwise every category at the location matches.
                if(!TextUtils.isEmpty(mCategoryIdFilter)){
                    results = transactionRealm.where(InventoryItemGridModel.class)
                            .equalTo("userId", mCurrentAccountLogin.getUserId()).and()
                            .equalTo("itemLocationId", mItemLocationId).and()
                            .equalTo("itemLocationName", mLocationName).and()
                            .equalTo("categoryId", mCategoryIdFilter).and()
                            .contains("itemName", mProductRecipeNameFilter, Case.INSENSITIVE)
                            .findAll();
                }else{
                    results = transactionRealm.where(InventoryItemGridModel.class)
                            .equalTo("userId", mCurrentAccountLogin.getUserId()).and()
                            .equalTo("itemLocationId", mItemLocationId).and()
                            .equalTo("itemLocationName", mLocationName).and()
                            .contains("itemName", mProductRecipeNameFilter, Case.INSENSITIVE)
                            .findAll();
                }

                if(results != null){
                    // copyFromRealm detaches the results, so the models stay usable after
                    // try-with-resources closes the Realm.
                    listInvItmGridModels = transactionRealm.copyFromRealm(results);
                    if(listInvItmGridModels.size() >= pageSize){
                        // For example, 45 results display indices 0 to 29, while 20 results are
                        // all displayed.
                        listInvItmGridModelDisplay = listInvItmGridModels.subList(0, pageSize);
                    }else{
                        listInvItmGridModelDisplay = listInvItmGridModels;
                    }
                }

                // The table is rebuilt inside the transaction callback, right after the lists are
                // replaced.
                initUITableAdapter();
                notifyTableDatasetChanged(0, 2);
                mInvItmDetailView.hiddenProgressBarInsidePage();
            });
        }finally {
            // Also hides the progress bar when the query or transaction throws.
            mInvItmDetailView.hiddenProgressBarInsidePage();
        }
    }

    /**
     * Finds the stored record by user, refId, type, location id and location name. It copies over
     * count and storage unit, sets pack from the model's storage-unit display text, and marks the
     * record for sync. If no record matches, nothing is written.
     */
    private void updateDataToLocalDataBase(InventoryItemGridModel invItmGridModel) {
        if (invItmGridModel != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(transactionRealm -> {
                    InventoryItemGridModel inventoryItemGridModelOutputResult = transactionRealm.where(InventoryItemGridModel.class)
                            .equalTo("userId", mCurrentAccountLogin.getUserId()).and().equalTo("refId", invItmGridModel.getRefId())
                            .and().equalTo("type", invItmGridModel.getType())
                            .and().equalTo("itemLocationId", invItmGridModel.getItemLocationId())
                            .and().equalTo("itemLocationName", invItmGridModel.getItemLocationName())
                            .findFirst();

                    if (inventoryItemGridModelOutputResult != null) {
                        inventoryItemGridModelOutputResult.setCount(invItmGridModel.getCount());
                        inventoryItemGridModelOutputResult.setProductItemLocationStorageUnit(invItmGridModel.getProductItemLocationStorageUnit());
                        inventoryItemGridModelOutputResult.setPack(invItmGridModel.getProductItemLocationStorageUnitDisplay(mInvItmDetailView.getContext()));
                        inventoryItemGridModelOutputResult.setSyncUpdateStatus(true);

                        transactionRealm.insertOrUpdate(inventoryItemGridModelOutputResult);
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the table for the new configuration and refreshes with type 0, so the saved scroll
     * position is applied again.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        initUITableAdapter();
        notifyTableDatasetChanged(0, 0);
    }

    /**
     * The adapter calls this with a row index. Reaching positionLoadding moves the window forward.
     * Index 0 after the first call moves it back by one page if it is not already at the start.
     */
    @Override
    public void load(int index) {
        if (index == positionLoadding && !isLoadding) {
            isLoadding = true;

            // positionLoadding is 29 only on the first page, so y1 holds the first page's scroll
            // offset.
            if (positionLoadding == pageSize - 1) {
                y1 = mInvItmDetailView.getTableLayoutInvItemDetail().getLayoutScrollY();
            }

            // For example, from start 0 and end 29 this gives start 22, end 59 and trigger 37. The
            // new window has 38 rows and overlaps the previous one by 8 rows (indices 22 to 29).
            // The next move gives 52, 89 and 37.
            positionStart = positionEnd - 7;
            positionEnd = positionEnd + pageSize;
            positionLoadding = positionEnd - positionStart;

            // subList takes end + 1 because positionEnd is inclusive. Near the end of the list the
            // window is cut at the list size.
            if (positionEnd < listInvItmGridModels.size()) {
                gridModels = listInvItmGridModels.subList(positionStart, positionEnd + 1);
            } else {
                gridModels = listInvItmGridModels.subList(positionStart, listInvItmGridModels.size());
            }
            if (gridModels.size() > 0) {
                listInvItmGridModelDisplay = gridModels;
                initUITableAdapter();
                notifyTableDatasetChanged(0, 0);
            }
            isLoadding = false;

        } else if (index == 0 && !isFistLoad && !isLoadding) {

            if (positionStart != 0) {
                isLoadding = true;
                positionStart = positionStart - pageSize;
                // For example, start 22 becomes -8 and is clamped to 0, with end 29 and trigger
                // 29, which restores the first-page state. The saved first-page scroll y1 is then
                // used for the type 1 refresh.
                if (positionStart < 0) {
                    positionStart = 0;
                    y = y1;
                }
                positionEnd = positionEnd - pageSize;
                positionLoadding = positionEnd - positionStart;

                // If positionEnd is not below the list size, gridModels keeps the window from the
                // previous step.
                if (positionEnd < listInvItmGridModels.size()) {
                    gridModels = listInvItmGridModels.subList(positionStart, positionEnd + 1);
                }
                if (gridModels.size() > 0) {
                    listInvItmGridModelDisplay = gridModels;
                    initUITableAdapter();
                    notifyTableDatasetChanged(0, 1);
                }
                isLoadding = false;
            }
        }
        // Whatever branch ran, the first index-0 call only clears isFistLoad.
        if (index == 0)
            isFistLoad = false;
    }
}

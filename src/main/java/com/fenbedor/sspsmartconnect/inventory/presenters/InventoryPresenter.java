/*
 * Presents the inventory list screen. It wires the view's date pickers, search button, add button
 * and a type spinner, and loads inventory for the chosen type and date range through a Retrofit
 * service. Results go into an adaptive table and are cached per user in Realm, and that cache is
 * read back when the device is offline. Tapping a row header first checks Realm for an offline
 * inventory that has not been uploaded; the user can then resume, upload or delete it before the
 * item location screen opens. The list lsMainInventoryModels is shared with the table's data
 * source and is refilled in place, while the adapter itself is rebuilt after every load.
 */
package com.fenbedor.sspsmartconnect.inventory.presenters;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.cleveroad.adaptivetablelayout.OnItemClickListener;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.inventory.DialogAddInventoryFragment;
import com.fenbedor.sspsmartconnect.inventory.InventoryFragment;
import com.fenbedor.sspsmartconnect.inventory.InventoryItemLocationFragment;
import com.fenbedor.sspsmartconnect.inventory.adapters.InventoryTableAdapter;
import com.fenbedor.sspsmartconnect.inventory.datasource.InventoryItemDataSource;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryModel;
import com.fenbedor.sspsmartconnect.inventory.models.InventorySync;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryTypeModel;
import com.fenbedor.sspsmartconnect.inventory.services.InventoryService;
import com.fenbedor.sspsmartconnect.inventory.views.InventoryView;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.enums.RelatedToEnum;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseInventoryPresenter for the cache helpers it calls: deleteInvLocationCache(Context,
 * userId), checkExistedInvItmNotSaveServer and saveInventoryItemToServer.
 */
public class InventoryPresenter extends BaseInventoryPresenter {

    /**
     * Source of every widget, the Context, the Retrofit instance, the dialogs and fragment
     * switching used here.
     */
    private InventoryView mInventoryView;
    /**
     * Handed to InventoryItemDataSource by reference and never reassigned. Loads clear and refill
     * this same list so that the data source, and any rebuilt adapter, sees the new rows.
     */
    private List<InventoryModel> lsMainInventoryModels = new LinkedList<>();
    /**
     * Holds FOOD, BEVERAGE and RETAIL in that order. A spinner position stored in the fragment
     * indexes into this list.
     */
    private List<InventoryTypeModel> inventoryTypeModels;
    private InventoryTableAdapter mTableAdapter;
    private InventoryFragment mCurrentFragment;
    /**
     * Used only to post the delayed table refresh in notifyDataSetChangedAdapter.
     */
    private Handler handler = new Handler();
    /**
     * When true, the delayed refresh is skipped. The fragment sets it through setOnPause.
     */
    private boolean isOnPause = false;
    private Account mCurrentAccountLogin;
    /**
     * Written inside the Realm transaction lambda in checkCacheInventoryLocation, which is why
     * they are fields and not locals. They hold the date and type of the user's first
     * InventorySync record, or empty strings when there is none.
     */
    String strInvDateSync,strInvRelatedToSync;

    /**
     * The account is read once here and reused for every cache query. initUI runs at once, so the
     * view's widgets and Context must already exist.
     */
    public InventoryPresenter(InventoryView mInventoryView, InventoryFragment mCurrentFragment) {
        super();
        this.mInventoryView = mInventoryView;
        this.mCurrentFragment = mCurrentFragment;
        this.mCurrentAccountLogin = mInventoryView.getCurrentAccountLogin();
        initUI();
    }

    public void setOnPause(boolean onPause) {
        isOnPause = onPause;
    }

    @SuppressWarnings("All")
    private void initUI() {
        bindTypeInventorySpinner();
        mInventoryView.getBtnDateFrom().setOnClickListener((v) -> {
            DateUtils.showDateDialog(mInventoryView.getEdtDateFrom(), mInventoryView.getContext());
        });
        mInventoryView.getBtnDateTo().setOnClickListener((v) -> {
            DateUtils.showDateDialog(mInventoryView.getEdtDateTo(), mInventoryView.getContext());
        });
        mInventoryView.getBtnSearchInside().setOnClickListener((v) -> {
            getAllInventory();
        });
        mInventoryView.getBtnInvActionAdd().setOnClickListener((v) -> {
            mInventoryView.onShowDialogAddInventory(new DialogAddInventoryFragment.OnSaveItemListener() {
                @Override
                public void onSaveItem(Dialog dialog, String dateOfInventory, int cogsPercent, int cogsWeekOrder) {
                    addNewInventory(dialog, dateOfInventory, cogsPercent, cogsWeekOrder);
                }

                @Override
                public void onDismiss() {
                }
            });
        });
        // Default range: first day of the current month to today
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. For example, on the 15th of month 3 the
        // fields become day 1 and day 15 of month 3.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        // Fields that already hold text are kept, so the default range only fills empty fields.
        if (TextUtils.isEmpty(mInventoryView.getEdtDateFrom().getText().toString())) {
            mInventoryView.getEdtDateFrom().setText(DateUtils.formatStringDateMMddYYYY(1, month, year));
        }
        if (TextUtils.isEmpty(mInventoryView.getEdtDateTo().getText().toString())) {
            mInventoryView.getEdtDateTo().setText(DateUtils.formatStringDateMMddYYYY(day, month, year));
        }
        initTableAdapter();
    }

    @SuppressWarnings("All")
    private void initTableAdapter() {
        try {
            List<String> headers = new ArrayList<>(Arrays.asList(mInventoryView.getContext().getResources().getStringArray(R.array.arr_header_inventory)));
            final InventoryItemDataSource inventoryItemDataSource = new InventoryItemDataSource(mInventoryView.getContext(), headers, lsMainInventoryModels);
            mTableAdapter = new InventoryTableAdapter(mInventoryView.getContext(), inventoryItemDataSource);
            mTableAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int row, int column) {

                }

                @Override
                public void onLeftTopHeaderClick() {

                }

                @Override
                public void onColumnHeaderClick(int column) {

                }

                @Override
                public void onRowHeaderClick(int row) {
                    // The table's row number is shifted by one from the data source's index. A
                    // null entry means no model sits there, so nothing happens.
                    Object obj = inventoryItemDataSource.getRowHeaderData(row - 1);
                    if (obj != null) {
                        InventoryModel inventoryModel = (InventoryModel) obj;
                        checkCacheInventoryLocation(inventoryModel.getItemDate());
                    }
                }
            });
            mInventoryView.getTableLayoutInventory().setAdapter(mTableAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the adapter for the new configuration, then schedules a refresh.
     */
    public void onConfigurationChanged(Configuration configuration) {
        //Init table adpater
        initTableAdapter();
        //Notify DataSet
        notifyDataSetChangedAdapter();
    }

    private void notifyDataSetChangedAdapter() {
        // Waits 300 ms before notifying. mTableAdapter is read when the task runs, so the newest
        // adapter is the one notified.
        handler.postDelayed(() -> {
            if (!isOnPause) {
                mTableAdapter.notifyDataSetChanged();
            }
        }, 300);
    }

    @SuppressWarnings("All")
    public void setExpandCollapseAppBar() {
        // The callback recomputes the table layout after the app bar changes size.
        mInventoryView.changeExpandCollapseAppbar(() -> mTableAdapter.notifyLayoutChanged());
    }

    @SuppressWarnings("All")
    private void getAllInventory() {
        mInventoryView.showProcessingDialog();
        final InventoryTypeModel inventoryTypeModel = (InventoryTypeModel) mInventoryView.getToolBarSpinner().getSelectedItem();
        final String relatedTo = inventoryTypeModel.getRelatedTo();
        final String fromDate = mInventoryView.getEdtDateFrom().getText().toString();
        final String toDate = mInventoryView.getEdtDateTo().getText().toString();
        InventoryService inventoryService = mInventoryView.getMasterRetrofit().create(InventoryService.class);
        // Requests page 1 with Integer.MAX_VALUE as the page size, so all matching rows come in a
        // single page.
        inventoryService.getAllInventory(relatedTo, fromDate, toDate, 1, Integer.MAX_VALUE).enqueue(new Callback<InventoryModel.InventoryParseDataModel>() {
            @Override
            public void onResponse(Call<InventoryModel.InventoryParseDataModel> call, Response<InventoryModel.InventoryParseDataModel> response) {
                // A null Context means the view has gone, so the UI is left untouched beyond
                // hiding the dialog.
                if (mInventoryView.getContext() == null) {
                    mInventoryView.hideProcessingDialog();
                    return;
                }
                int status = response.code();
                if (status == 200) {
                    InventoryModel.InventoryParseDataModel inventoryParseDataModel = response.body();
                    if (inventoryParseDataModel != null) {
                        List<InventoryModel> inventoryModelList = inventoryParseDataModel.getInventoryModels();
                        // The list is cleared even when the body holds no list, so the table then
                        // shows no rows.
                        lsMainInventoryModels.clear();
                        if (inventoryModelList != null) {
                            lsMainInventoryModels.addAll(inventoryModelList);
                        }
                        initTableAdapter();
                        notifyDataSetChangedAdapter();
                        // An empty result only shows a snackbar. It does not replace the Realm
                        // cache, so earlier cached rows survive.
                        if (lsMainInventoryModels != null && lsMainInventoryModels.size() == 0) {
                            ToastUtils.showSnackbar(mInventoryView.getContext(), mInventoryView.getTableLayoutInventory(), mInventoryView.getContext().getString(R.string.no_records_found));
                        } else {
                            saveInvModelCacheToLocalDataBase(lsMainInventoryModels, relatedTo);
                        }
                    }
                } else {
                    ToastUtils.showToast(mInventoryView.getContext(), RetrofitHelper.getMessageFromResponse(response));
                }
                mInventoryView.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<InventoryModel.InventoryParseDataModel> call, Throwable t) {
                // Only a NoConnectivityException offers a retry, and that retry reads the offline
                // cache instead of calling the server again. Other failures are only logged.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showSnackbarRetry(mInventoryView.getContext(), mInventoryView.getTableLayoutInventory(), mInventoryView.getContext().getString(R.string.no_internet_connection_using_offline_data), (v) -> {
                        getInvModelCacheFromLocalDataBase(relatedTo, fromDate, toDate);
                    });
                }
                t.printStackTrace();
                mInventoryView.hideProcessingDialog();
            }
        });
    }

    @SuppressWarnings("all")
    private void saveInvModelCacheToLocalDataBase(List<InventoryModel> inventoryModels, String relatedTo) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction((realmDb) -> {
                // Replace the cached inventory of the current user
                RealmResults results = realmDb.where(InventoryModel.class).equalTo("userId", mCurrentAccountLogin.getUserId()).findAll();
                results.deleteAllFromRealm();
                if (inventoryModels != null) {
                    for (InventoryModel inventoryModel : inventoryModels) {
                        Date dateInvModel = null;
                        // An empty itemDate leaves itemDateTime null, and such rows never match
                        // the date-range query in getInvModelCacheFromLocalDataBase.
                        if (!TextUtils.isEmpty(inventoryModel.getItemDate())) {
                            dateInvModel = DateUtils.convertStringToDate(inventoryModel.getItemDate());
                        }
                        // These setters change the same objects held in lsMainInventoryModels,
                        // because that list shares references with the list passed in.
                        inventoryModel.setRelatedTo(relatedTo);
                        inventoryModel.setItemDateTime(dateInvModel);
                        inventoryModel.setUserId(mCurrentAccountLogin.getUserId());
                        realmDb.insertOrUpdate(inventoryModel);
                    }
                }
            });
        }
    }

    @SuppressWarnings("all")
    private void getInvModelCacheFromLocalDataBase(String relatedTo, String fromDate, String toDate) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction((realmDb) -> {
                // Database operations
                Date filterFromDate = DateUtils.convertStringToDate(fromDate, "MM-dd-yyyy");
                Date filterToDate = DateUtils.convertStringToDate(toDate, "MM-dd-yyyy");
                RealmResults results = realmDb.where(InventoryModel.class)
                        .equalTo("relatedTo", relatedTo)
                        .and()
                        .equalTo("userId", mCurrentAccountLogin.getUserId())
                        .and()
                        .greaterThanOrEqualTo("itemDateTime", filterFromDate)
                        .and()
                        .lessThanOrEqualTo("itemDateTime", filterToDate)
                        .findAll();
                if (results != null) {
                    // copyFromRealm returns detached objects, so the rows stay usable after the
                    // Realm instance closes at the end of the try block.
                    List<InventoryModel> inventoryModels = realmDb.copyFromRealm(results);
                    lsMainInventoryModels.clear();
                    if (inventoryModels != null) {
                        lsMainInventoryModels.addAll(inventoryModels);
                    }
                    //Init table adpater
                    initTableAdapter();
                    //Notify DataSet
                    notifyDataSetChangedAdapter();
                    if (lsMainInventoryModels != null && lsMainInventoryModels.size() == 0) {
                        ToastUtils.showSnackbar(mInventoryView.getContext(), mInventoryView.getTableLayoutInventory(), mInventoryView.getContext().getString(R.string.no_records_found));
                    }
                }
            });
        }
    }

    private void bindTypeInventorySpinner() {
        // A new list is built on each call. ArrayAdapter shows each entry through its toString.
        inventoryTypeModels = new LinkedList<>();
        inventoryTypeModels.add(new InventoryTypeModel(RelatedToEnum.FOOD.getType(), RelatedToEnum.FOOD.getTypeName(), RelatedToEnum.FOOD.getRelatedTo()));
        inventoryTypeModels.add(new InventoryTypeModel(RelatedToEnum.BEVERAGE.getType(), RelatedToEnum.BEVERAGE.getTypeName(), RelatedToEnum.BEVERAGE.getRelatedTo()));
        inventoryTypeModels.add(new InventoryTypeModel(RelatedToEnum.RETAIL.getType(), RelatedToEnum.RETAIL.getTypeName(), RelatedToEnum.RETAIL.getRelatedTo()));
        final ArrayAdapter<InventoryTypeModel> arrayAdapter = new ArrayAdapter<InventoryTypeModel>(mInventoryView.getContext(), R.layout.spinner_item_toolbar, inventoryTypeModels);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item_popup_toolbar);
        mInventoryView.getToolBarSpinner().setAdapter(arrayAdapter);
        mInventoryView.getToolBarSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored in the fragment so the same type is reselected when this
                // screen is built again; every change of type reloads the list.
                mCurrentFragment.setRelatedToPosition(position);
                getAllInventory();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Restores the type that was last stored in the fragment.
        mInventoryView.getToolBarSpinner().setSelection(mCurrentFragment.getRelatedToPosition());
    }

    /**
     * Finds the index of the entry whose relatedTo matches, ignoring case, and stores it in the
     * fragment. Empty input or no match leaves the stored position unchanged.
     */
    private void cachePositionCurrentRelatedTo(String currentRelatedTo) {
        if (inventoryTypeModels != null && inventoryTypeModels.size() > 0) {
            if (!TextUtils.isEmpty(currentRelatedTo)) {
                int pos = 0;
                for (InventoryTypeModel inventoryTypeModel : inventoryTypeModels) {
                    if (currentRelatedTo.equalsIgnoreCase(inventoryTypeModel.getRelatedTo())) {
                        mCurrentFragment.setRelatedToPosition(pos);
                        break;
                    }
                    pos++;
                }
            }
        }
    }

    /**
     * Check cache inventory location
     *
     * @return true if there was no synced inventory date to check against.
     */
    private boolean checkCacheInventoryLocation(String selectedInventoryDate) {
        final InventoryTypeModel inventoryTypeModel = (InventoryTypeModel) mInventoryView.getToolBarSpinner().getSelectedItem();
        final String relatedTo = inventoryTypeModel.getRelatedTo();
        // Row dates are parsed as MM-dd-yyyy, so a date in any other format gives null here and
        // takes the clear-and-open path.
        Date selectedDate = DateUtils.convertStringToDate(selectedInventoryDate, "MM-dd-yyyy");
        //Sync Inventory
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction((realmDb) -> {
                // Database operations
                RealmResults results = realmDb.where(InventorySync.class)
                        .equalTo("userId", mCurrentAccountLogin.getUserId())
                        .findAll();
                if (results.size() > 0) {
                    // Only the first InventorySync record of the user is used.
                    InventorySync inventorySync = (InventorySync) results.first();
                    strInvDateSync = inventorySync.getItemDate();
                    strInvRelatedToSync = inventorySync.getRelatedTo();
                } else {
                    strInvDateSync = "";
                    strInvRelatedToSync = "";
                }
            });
        }
        // Resolved before the checks below, for use in the warning message.
        String strTypeName = RelatedToEnum.getTypeNameByRelatedTo(strInvRelatedToSync);
        if (selectedDate == null || TextUtils.isEmpty(strInvDateSync)) {
            deleteInvLocationCache(selectedInventoryDate);
            return true;
        }
        Date syncDate = DateUtils.convertStringToDate(strInvDateSync, "MM-dd-yyyy");
        // Reached only when a sync record exists and the selected date parsed, so both dates can
        // be compared.
        if (checkExistedInvItmNotSaveServer(mCurrentAccountLogin.getUserId())) {
            // The selected row is the synced date and type, so the cached inventory reopens.
            if (selectedDate.equals(syncDate) && relatedTo != null && relatedTo.equalsIgnoreCase(strInvRelatedToSync)) {
                gotoInventoryLocation(strInvDateSync, strInvRelatedToSync);
                return false;
            }
            String message = mInventoryView.getContext().getString(R.string.your_offline_inventory_data_for, strInvDateSync, strTypeName);
            // The three handlers, in order, upload the cached inventory, ask before deleting it,
            // and resume it.
            DialogUtils.showWarningSaveCacheInventory(mInventoryView.getContext(), message,
                    (dialog, which) -> {
                        saveInventoryItemToServer(mInventoryView.getContext(), strInvRelatedToSync, strInvDateSync, selectedInventoryDate, mCurrentFragment, false, mCurrentAccountLogin.getUserId());
                    },
                    (dialog, which) -> {
                        confirmDeleteCacheInvLocation(strInvDateSync, selectedInventoryDate, strInvRelatedToSync);
                    },
                    (dialog, which) -> {
                        gotoInventoryLocation(strInvDateSync, strInvRelatedToSync);
                    }
            );
            return false;
        }
        // A sync record exists, but checkExistedInvItmNotSaveServer found nothing unsaved for this
        // user, so the old cache is cleared and the selected date opens.
        deleteInvLocationCache(selectedInventoryDate);
        return false;
    }

    /**
     * Second confirmation before deleting. Confirming clears the cache and opens the newly chosen
     * date; declining goes back to the cached inventory's date and type.
     */
    private void confirmDeleteCacheInvLocation(String selectInvDateItemCache, String inventoryDate, String invRelatedTo) {
        String message = mInventoryView.getContext().getString(R.string.your_data_will_be_permanently_deleted);
        DialogUtils.showDialogWarning(mInventoryView.getContext(), message, (dialog, which) -> {
            deleteInvLocationCache(inventoryDate);
        }, (dialog, which) -> {
            gotoInventoryLocation(selectInvDateItemCache, invRelatedTo);
        });
    }

    /**
     * Passing an empty type makes gotoInventoryLocation use the type currently selected in the
     * spinner.
     */
    public void deleteInvLocationCache(String inventoryDate) {
        deleteInvLocationCache(mInventoryView.getContext(), mCurrentAccountLogin.getUserId());
        gotoInventoryLocation(inventoryDate, "");
    }

    private void gotoInventoryLocation(String inventoryDate, String invRelatedTo) {
        // An empty type falls back to the spinner's selection, so the bundle always carries a
        // type.
        if (TextUtils.isEmpty(invRelatedTo)) {
            final InventoryTypeModel inventoryTypeModel = (InventoryTypeModel) mInventoryView.getToolBarSpinner().getSelectedItem();
            invRelatedTo = inventoryTypeModel.getRelatedTo();
        }
        // Storing the type's position makes this screen show that type when the user comes back to
        // it.
        cachePositionCurrentRelatedTo(invRelatedTo);
        final Bundle bundle = new Bundle();
        // These two keys carry the date and type to InventoryItemLocationFragment.
        bundle.putString("inventory_date_key", inventoryDate);
        bundle.putString("related_to_key", invRelatedTo);
        mInventoryView.switchFragmentsV2(new InventoryItemLocationFragment(), bundle, InventoryItemLocationFragment.class.getName());
    }

    /**
     * Posts the selected type, date and COGS values. Only a 200 response whose status is true
     * closes the dialog and runs the cache check for the new date. A false status shows the
     * server's message and leaves the dialog open.
     */
    final void addNewInventory(Dialog dialog, String dateOfInventory, int cogsPercent, int cogsWeekOrder) {
        final InventoryTypeModel inventoryTypeModel = (InventoryTypeModel) mInventoryView.getToolBarSpinner().getSelectedItem();
        final String relatedTo = inventoryTypeModel.getRelatedTo();
        mInventoryView.showProcessingDialog();
        InventoryService inventoryService = mInventoryView.getMasterRetrofit().create(InventoryService.class);
        inventoryService.addNewInventory(relatedTo, dateOfInventory, cogsPercent, cogsWeekOrder).enqueue(new Callback<BaseResponseParseDataModel>() {
            @Override
            public void onResponse(Call<BaseResponseParseDataModel> call, Response<BaseResponseParseDataModel> response) {
                if (mInventoryView.getContext() == null) {
                    mInventoryView.hideProcessingDialog();
                    return;
                }
                int status = response.code();
                if (status == 200) {
                    BaseResponseParseDataModel baseResponseParseDataModel = response.body();
                    if (baseResponseParseDataModel != null) {
                        if (baseResponseParseDataModel.getStatus()) {
                            //Close dialog
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            //Refresh
                            if (!checkCacheInventoryLocation(dateOfInventory)) {
                                // When the check returns true it has already cleared the cache and
                                // opened the new date, so no reload happens in that case.
                                getAllInventory();
                            }
                        } else {
                            ToastUtils.showToast(mInventoryView.getContext(), baseResponseParseDataModel.getMessage());
                        }
                    }
                } else {
                    ToastUtils.showToast(mInventoryView.getContext(), RetrofitHelper.getMessageFromResponse(response));
                }
                mInventoryView.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<BaseResponseParseDataModel> call, Throwable t) {
                // The retry resends the same arguments with the same dialog instance. Other
                // failures are only logged.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showSnackbarRetry(mInventoryView.getContext(), mInventoryView.getTableLayoutInventory(), mInventoryView.getContext().getString(R.string.no_internet_connection), (v) -> {
                        addNewInventory(dialog, dateOfInventory, cogsPercent, cogsWeekOrder);
                    });
                }
                t.printStackTrace();
                mInventoryView.hideProcessingDialog();
            }
        });
    }
}

/*
 * Sends a user's locally edited inventory grid rows from Realm to the server.
 * saveInventoryItemToServer is the entry point. After an optional confirm, it asks the server
 * whether an inventory exists for the related-to code and date. If one exists, the pending rows
 * are sent as updates. Otherwise the user is asked to create the inventory, and once the
 * add-inventory request succeeds the rows are sent with their item ids set to 0. Each server step
 * is an enqueued Retrofit call that shows the fragment's processing dialog and hides it in its
 * callback. After a successful update the rows' pending flag is cleared in Realm, and the screen
 * either goes back, clearing stored sync state, or broadcasts a redirect to the new date.
 */
package com.fenbedor.sspsmartconnect.inventory.presenters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.inventory.DialogAddInventoryFragment;
import com.fenbedor.sspsmartconnect.inventory.InventoryFragment;
import com.fenbedor.sspsmartconnect.inventory.InventoryItemDetailFragment;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridSyncUpdateModel;
import com.fenbedor.sspsmartconnect.inventory.models.InventorySync;
import com.fenbedor.sspsmartconnect.inventory.services.InventoryItemDetailService;
import com.fenbedor.sspsmartconnect.inventory.services.InventoryService;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.SharedPreferencesUtils;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields; every method receives the context, fragment and user id it needs, and the chain
 * of calls passes them along unchanged.
 */
public class BaseInventoryPresenter extends BasePresenter {

    /**
     * checkExistedInvItmNotSaveServer from the base presenter decides whether this user has
     * anything to send; when it returns false only an info alert appears and no request is made.
     * isShowConfirm chooses between asking the user first and going straight to the existence
     * check.
     */
    void saveInventoryItemToServer(Context context, String inventoryRelatedTo, String inventoryDate,
                                   String strInvNewDate, AbstractViewV2Fragment fragment, boolean isShowConfirm, int userId) {
        if (checkExistedInvItmNotSaveServer(userId)) {
            if (isShowConfirm) {
                DialogUtils.showDialogConfirm(context,
                        context.getString(R.string.do_you_want_save_data_to_server),
                        (dialog, which) -> checkExistInventory(context, inventoryRelatedTo, inventoryDate, strInvNewDate, fragment, userId), null);
            } else {
                checkExistInventory(context, inventoryRelatedTo, inventoryDate, strInvNewDate, fragment, userId);
            }
        } else {// No records are edited for saving data to server.
            DialogUtils.showDialogInfoAlert(context,
                    context.getString(R.string.no_records_is_edited_for_saving_data_to_server),
                    null);
        }
    }

    /**
     * Collects this user's rows, copies them out of Realm, maps each to a sync model and hands
     * both lists to updateInventoryItem. With isCreateNew false, the query selects only rows
     * flagged syncUpdateStatus. With isCreateNew true, it also ORs in the user's rows with a
     * non-zero itemId, and every model's itemId is sent as 0, since this path follows
     * addNewInventory.
     */
    private void executeSaveInvItmToServer(Context context, String inventoryRelatedTo, String inventoryDate,
                                           String strInvNewDate, AbstractViewV2Fragment fragment, boolean isCreateNew, int userId) {

        // try-with-resources closes this Realm as soon as the transaction returns, while the
        // request started inside it completes later.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                RealmResults<InventoryItemGridModel> inventoryItemGridRealmResults;

                if (isCreateNew) {
                    inventoryItemGridRealmResults = realm1.where(InventoryItemGridModel.class)
                            .equalTo("userId", userId).and()
                            .equalTo("syncUpdateStatus", true)
                            .or()
                            .equalTo("userId", userId).and()
                            .notEqualTo("itemId", 0).findAll();
                } else {
                    inventoryItemGridRealmResults = realm1.where(InventoryItemGridModel.class)
                            .equalTo("userId", userId).and()
                            .equalTo("syncUpdateStatus", true).findAll();
                }

                if (inventoryItemGridRealmResults != null) {
                    // copyFromRealm gives unmanaged copies, so the list can still be read in
                    // updateInventoryItem's callback and in updateAfterSyncFinished after this
                    // Realm is closed.
                    List<InventoryItemGridModel> inventoryItemGridModels =
                            realm1.copyFromRealm(inventoryItemGridRealmResults);

                    if (inventoryItemGridModels !=null && inventoryItemGridModels.size() > 0) {
                        List<InventoryItemGridSyncUpdateModel> models = new ArrayList<>();

                        for (InventoryItemGridModel m : inventoryItemGridModels) {
                            InventoryItemGridSyncUpdateModel model = new InventoryItemGridSyncUpdateModel();
                            // Example: a stored row with itemId 57 is sent as 57 on the update
                            // path and as 0 on the create-new path; the other fields are copied as
                            // stored.
                            model.setItemId(isCreateNew ? 0L : m.getItemId());
                            model.setRowIndex(m.getRowIndex());
                            model.setProductItemLocationStorageUnit(m.getProductItemLocationStorageUnit());
                            model.setCount(m.getCount());
                            // pack is sent as the storage unit's display text, which needs the
                            // context, rather than the raw unit value set just above.
                            model.setPack(m.getProductItemLocationStorageUnitDisplay(context));
                            model.setPackSizeProduct(m.getPackSizeProduct());
                            model.setPrice(m.getPrice());
                            model.setType(m.getType());
                            model.setRefId(m.getRefId());
                            model.setLocationName(m.getItemLocationName());
                            model.setItemLocationId(m.getItemLocationId());
                            models.add(model);
                        }

                        // Called inside the transaction, but it only enqueues the request, so the
                        // transaction ends before the server answers.
                        updateInventoryItem(context, inventoryRelatedTo, inventoryDate, strInvNewDate, fragment, models, inventoryItemGridModels, userId);
                    } else {// No records are edited for saving data to server.
                        // Reached when the query matched no rows, for example when the create-new
                        // query finds neither flagged nor numbered rows.
                        DialogUtils.showDialogInfoAlert(context,
                                context.getString(R.string.no_records_is_edited_for_saving_data_to_server),
                                null);
                    }
                }
            });
        }
    }

    private void checkExistInventory(Context context, String inventoryRelatedTo, String inventoryDate,
                                     String strInvNewDate, AbstractViewV2Fragment fragment, int userId) {
        // The dialog is hidden in every callback branch below, including the detached-fragment
        // return and onFailure.
        fragment.showProcessingDialog();

        Call<InventoryItemGridSyncUpdateModel.CheckExistInventoryResponse> checkExistInventoryCall =
                fragment.getMasterRetrofit().create(InventoryItemDetailService.class)
                        .checkExistInventory(inventoryRelatedTo, inventoryDate);

        checkExistInventoryCall.enqueue(new Callback<InventoryItemGridSyncUpdateModel.CheckExistInventoryResponse>() {
            @Override
            public void onResponse(Call<InventoryItemGridSyncUpdateModel.CheckExistInventoryResponse> call,
                                   Response<InventoryItemGridSyncUpdateModel.CheckExistInventoryResponse> response) {
                // A null context means the fragment is no longer attached; only the dialog is
                // hidden and no further step or message runs.
                if (fragment.getContext() == null) {
                    fragment.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    InventoryItemGridSyncUpdateModel.CheckExistInventoryResponse responseData = response.body();

                    // A 200 with an empty body shows nothing and ends the flow once the dialog is
                    // hidden.
                    if (responseData != null) {
                        // status true means an inventory already exists for this related-to code
                        // and date, so the rows are sent as updates keeping their item ids; false
                        // leads to the create-new prompt.
                        if (responseData.getStatus()) {
                            executeSaveInvItmToServer(context, inventoryRelatedTo, inventoryDate, strInvNewDate, fragment, false, userId);
                        } else {
                            showDialogConfirmCreateNew(context, inventoryRelatedTo, inventoryDate, strInvNewDate, fragment, userId);
                        }
                    }
                } else {
                    ToastUtils.showToast(context, RetrofitHelper.getMessageFromResponse(response));
                }

                // This runs after executeSaveInvItmToServer has returned, by which time
                // updateInventoryItem may already have shown the dialog again and enqueued its
                // request.
                fragment.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<InventoryItemGridSyncUpdateModel.CheckExistInventoryResponse> call,
                                  Throwable t) {
                // Only a connectivity failure gets a message; any other failure is just logged.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showToast(context, context.getString(R.string.no_internet_connection));
                }

                t.printStackTrace();
                fragment.hideProcessingDialog();
            }
        });
    }


    private void showDialogConfirmCreateNew(Context context, String inventoryRelatedTo, String inventoryDate,
                                            String strInvNewDate, AbstractViewV2Fragment fragment, int userId) {
        // The message is formatted with inventoryDate. Yes opens the add-inventory dialog; No
        // leaves for the inventory table without saving.
        DialogUtils.showDialogConfirm(context,
                context.getString(R.string.do_you_want_create_new_inventory, inventoryDate),
                (dialog, which) -> createNewInventoryItem(inventoryRelatedTo, inventoryDate, strInvNewDate, fragment, userId),
                (dialog, which) -> backToInventoryTable(fragment));
    }

    private void backToInventoryTable(AbstractViewV2Fragment fragment) {
        // Replaces the current screen with a new InventoryFragment, tagged with its class name.
        fragment.switchFragmentsV2(new InventoryFragment(), null, InventoryFragment.class.getName());
    }

    private void createNewInventoryItem(String inventoryRelatedTo, String inventoryDate,
                                        String strInvNewDate, AbstractViewV2Fragment fragment, int userId) {
        DialogAddInventoryFragment dialogAddInventoryFragment;
        // onSaveItem passes the chosen item and location ids to addNewInventory together with the
        // original inventoryDate. onDismiss does nothing, so closing the dialog ends the flow.
        dialogAddInventoryFragment = DialogAddInventoryFragment.newInstance(new DialogAddInventoryFragment.OnSaveItemListener() {
            @Override
            public void onSaveItem(Dialog dialog, String selectedDate,
                                   int itemId, int locationId) {
                addNewInventory(dialog, inventoryDate, inventoryRelatedTo, strInvNewDate, itemId, locationId, fragment, userId);
            }

            @Override
            public void onDismiss() {
            }
        }, inventoryDate);

        // Without a fragment manager the dialog is not shown and the save stops here.
        if (fragment.getFragmentManager() != null) {
            dialogAddInventoryFragment.show(fragment.getFragmentManager(), "dialog");
        }
    }

    /**
     * Creates the inventory on the server for the chosen item and location. On success it closes
     * the add dialog and sends the rows down the create-new path.
     */
    private void addNewInventory(Dialog dialog, String inventoryDate, String inventoryRelatedTo,
                                 String strInvNewDate, int itemId, int locationId,
                                 AbstractViewV2Fragment fragment, int userId) {
        fragment.showProcessingDialog();
        Call<BaseResponseParseDataModel> addNewInventoryCall =
                fragment.getMasterRetrofit().create(InventoryService.class)
                        .addNewInventory(inventoryRelatedTo, inventoryDate, itemId, locationId);

        addNewInventoryCall.enqueue(new Callback<BaseResponseParseDataModel>() {
            @Override
            public void onResponse(Call<BaseResponseParseDataModel> call,
                                   Response<BaseResponseParseDataModel> response) {
                // As in the other callbacks, a detached fragment only hides the dialog.
                if (fragment.getContext() == null) {
                    fragment.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    // Only a body with status true continues; a 200 with status false leaves the
                    // add dialog open and shows only the server message.
                    if (response.body() != null && response.body().getStatus()) {
                        if (dialog != null)
                            dialog.dismiss();

                        executeSaveInvItmToServer(fragment.getContext(), inventoryRelatedTo, inventoryDate, strInvNewDate, fragment, true, userId);
                    }
                }

                // The server message is shown for every response that gets past the detach check,
                // whether or not it succeeded.
                ToastUtils.showToast(fragment.getContext(), RetrofitHelper.getMessageFromResponse(response));
                fragment.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<BaseResponseParseDataModel> call,
                                  Throwable t) {
                // Only a connectivity failure gets a message; other failures are logged and the
                // add dialog stays open.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showToast(fragment.getContext(), fragment.getContext().getString(R.string.no_internet_connection));
                }

                t.printStackTrace();
                fragment.hideProcessingDialog();
            }
        });
    }

    /**
     * Sends all mapped models for this related-to code and date in one request. inventoryItemGrids
     * holds the copied rows the models were built from, and it is used only after success to clear
     * their pending flag.
     */
    private void updateInventoryItem(Context context, String inventoryRelatedTo, String inventoryDate,
                                     String strInvNewDate, AbstractViewV2Fragment fragment,
                                     List<InventoryItemGridSyncUpdateModel> models, List<InventoryItemGridModel> inventoryItemGrids,
                                     int userId) {
        fragment.showProcessingDialog();

        InventoryItemDetailService updateInvGridService =
                fragment.getMasterRetrofit().create(InventoryItemDetailService.class);

        Call<InventoryItemGridSyncUpdateModel.InvSyncUpdateParseResponseModel> updateInventoryItemGridCall =
                updateInvGridService.updateInventoryItem(inventoryRelatedTo, inventoryDate, models);

        updateInventoryItemGridCall.enqueue(new Callback<InventoryItemGridSyncUpdateModel.InvSyncUpdateParseResponseModel>() {

            @Override
            public void onResponse(Call<InventoryItemGridSyncUpdateModel.InvSyncUpdateParseResponseModel> call,
                                   Response<InventoryItemGridSyncUpdateModel.InvSyncUpdateParseResponseModel> response) {
                if (fragment.getContext() == null) {
                    fragment.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    InventoryItemGridSyncUpdateModel.InvSyncUpdateParseResponseModel responseData = response.body();

                    if (responseData != null) {
                        // Only status true counts as saved. Status false or a non-200 code shows
                        // the server message and leaves the rows flagged for a later save.
                        if (responseData.getStatus()) {
                            // After sync finished, mark the synced items as no longer pending
                            updateAfterSyncFinished(context, inventoryItemGrids, userId);

                            // The current screen decides the follow-up. From the item detail
                            // screen, the stored sync date and related-to code are removed, the
                            // user's sync records are deleted and the screen goes back. From any
                            // other screen, a local broadcast asks for the inventory at
                            // strInvNewDate to be opened.
                            if (fragment.getCurrentSelectFragment() != null &&
                                    fragment.getCurrentSelectFragment() instanceof InventoryItemDetailFragment) {
                                // Clear dateSync, relatedToCode and move back to inventory table screen.
                                SharedPreferencesUtils.removeDateSyncInventory(context);
                                SharedPreferencesUtils.removeRelateToSyncInventory(context);

                                // Clear pending sync records of this user
                                try (Realm realm = Realm.getDefaultInstance()) {
                                    // Deletes every InventorySync record of this user, not only
                                    // the one for this date.
                                    realm.executeTransaction(realm1 -> realm1.where(InventorySync.class)
                                            .equalTo("userId", userId)
                                            .findAll().deleteAllFromRealm());
                                }
                                // Checked again before navigating, because the preferences and
                                // Realm work above ran after the first check.
                                if (fragment.getContext() != null) {
                                    fragment.onBackPressFragment(false);
                                }
                            } else {
                                // LocalBroadcastManager delivers this only to receivers registered
                                // in this app for the same action string. The extras carry the
                                // redirect flag and the date to open.
                                Intent intent = new Intent("HOME_BROADCAST_RECEIVER_FILTER");
                                intent.putExtra("redirect_inventory_to_new_date_key", true);
                                intent.putExtra("inventory_date_key", strInvNewDate);

                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                        } else {
                            ToastUtils.showToast(context, RetrofitHelper.getMessageFromResponse(response));
                        }
                    }
                } else {
                    ToastUtils.showToast(context, RetrofitHelper.getMessageFromResponse(response));
                }

                fragment.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<InventoryItemGridSyncUpdateModel.InvSyncUpdateParseResponseModel> call,
                                  Throwable t) {
                // Only a connectivity failure gets a message; otherwise the rows stay flagged and
                // the error is just logged.
                if (t instanceof SSPCheckListApplication.NoConnectivityException)
                    ToastUtils.showToast(context, context.getString(R.string.no_internet_connection));

                t.printStackTrace();
                fragment.hideProcessingDialog();
            }
        });
    }

    /**
     * Clears syncUpdateStatus on the stored rows that were just sent, so the update-path query no
     * longer selects them.
     */
    private void updateAfterSyncFinished(Context context, List<InventoryItemGridModel> inventoryItemGridModels,
                                         int userId) {
        // Reset syncUpdateStatus of the stored items matching the synced ones
        if (inventoryItemGridModels != null && inventoryItemGridModels.size() > 0) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {

                    for (InventoryItemGridModel model : inventoryItemGridModels) {
                        // The copies are detached, so the managed row is looked up by user, refId,
                        // type, location id and location name. Only the first match changes, and a
                        // copy with no match, for example a row removed since the copy was taken,
                        // is skipped.
                        InventoryItemGridModel inventoryItemGridRealmObj = r.where(InventoryItemGridModel.class)
                                .equalTo("userId", userId).and()
                                .equalTo("refId", model.getRefId()).and()
                                .equalTo("type", model.getType()).and()
                                .equalTo("itemLocationId", model.getItemLocationId()).and()
                                .equalTo("itemLocationName", model.getItemLocationName())
                                .findFirst();

                        if (inventoryItemGridRealmObj != null) {
                            inventoryItemGridRealmObj.setSyncUpdateStatus(false);
                            r.insertOrUpdate(inventoryItemGridRealmObj);
                        }
                    }

                    // The success toast runs inside the transaction whenever the list is
                    // non-empty, whether or not any row matched; an empty list shows no toast.
                    ToastUtils.showToast(context, R.string.save_data_to_server_is_succesfully);
                });
            }
        }
    }
}

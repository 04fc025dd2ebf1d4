/*
 * Drives an inventory screen that lists item locations for one inventory date and related-to
 * value, filtered by a category spinner and a search text. On setup it loads the categories cached
 * in Realm for the logged-in user. It then rebuilds the location list from cached grid rows when a
 * stored sync row matches this screen's date and related-to value; otherwise it fetches locations,
 * grid rows and categories from the server and replaces the per-user cache with them. The location
 * and category lists are mutated in place and shared with their adapters, and tapping a location
 * opens a detail fragment that carries the current filters.
 */
package com.fenbedor.sspsmartconnect.inventory.presenters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.inventory.InventoryItemDetailFragment;
import com.fenbedor.sspsmartconnect.inventory.adapters.InvItemDetailAdapter;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryIndexModel;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;
import com.fenbedor.sspsmartconnect.inventory.models.InventorySync;
import com.fenbedor.sspsmartconnect.inventory.models.ItemCategoryModel;
import com.fenbedor.sspsmartconnect.inventory.services.InventoryItemLocationService;
import com.fenbedor.sspsmartconnect.inventory.views.InventoryItemLocationView;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.SharedPreferencesUtils;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * All UI work starts in the constructor, so the view must already expose its context, spinner,
 * search field, recycler view, menu and logged-in account when this presenter is created.
 */
public class InventoryItemLocationPresenter extends BaseInventoryPresenter {

    private InventoryItemLocationView mInvItmLocationView;
    /**
     * Wraps itemCategoryModels directly, so refilling that list and calling notifyDataSetChanged
     * updates the spinner without building a new adapter.
     */
    private ArrayAdapter<ItemCategoryModel> spinnerCategoryAdapter;

    private final String mInventoryDate;
    private final String mRelatedTo;
    /**
     * Its user id scopes every Realm query and delete here, so one user's cached rows never mix
     * with another's.
     */
    private Account mCurrentAccountLogin;
    private AbstractViewV2Fragment mCurrentFragment;
    /**
     * Filled by bindCategoryData from the stored InventorySync row, or set to empty strings when
     * there is none, and then compared with mInventoryDate and mRelatedTo to decide between cache
     * and network.
     */
    String strInvDateSync, strInvRelatedToSync;
    /**
     * Backing list of the location RecyclerView adapter; it is cleared and refilled in place,
     * never reassigned, because the adapter keeps this reference.
     */
    private List<InventoryIndexModel> listInventoryIndexModels = new ArrayList<>();
    /**
     * Backing list of the category spinner adapter; when filled, index 0 holds a synthetic
     * select-all entry ahead of the real categories.
     */
    private List<ItemCategoryModel> itemCategoryModels = new ArrayList<>();

    public InventoryItemLocationPresenter(InventoryItemLocationView mInvItmLocationView,
                                          String mInventoryDate,
                                          String mRelatedTo, AbstractViewV2Fragment mCurrentFragment) {
        this.mCurrentFragment = mCurrentFragment;
        this.mInvItmLocationView = mInvItmLocationView;
        this.mInventoryDate = mInventoryDate;
        this.mRelatedTo = mRelatedTo;

        // Must be read before initUI, because the Realm queries that initUI triggers filter on
        // this account's user id.
        this.mCurrentAccountLogin = mInvItmLocationView.getCurrentAccountLogin();

        initUI();
    }

    /**
     * Order matters: the adapter and list setup come first, so the load started by the last step
     * in bindCategoryData has a recycler view to notify.
     */
    private void initUI() {
        // The click handler passes the current spinner selection and search text with the
        // location, so the detail screen can apply the same filters.
        InvItemDetailAdapter mLocationAdapter = new InvItemDetailAdapter(mInvItmLocationView.getContext(), listInventoryIndexModels, (v, position, obj) -> {
            // A null object is ignored, so rows that carry no model open nothing.
            if (obj != null) {
                InventoryIndexModel invModel = (InventoryIndexModel) obj;
                Bundle bundle = new Bundle();
                // With an empty spinner the selected item is null, and the category filter then
                // stays an empty string.
                ItemCategoryModel categoryModel = (ItemCategoryModel) mInvItmLocationView.getSpinnerCategory().getSelectedItem();
                String categoryId = "";
                if (categoryModel != null) {
                    categoryId = categoryModel.getCategoryId();
                }
                String productRecipeName = mInvItmLocationView.getEdtSearchName().getText().toString();
                bundle.putString("inventory_date_key", mInventoryDate);
                bundle.putString("related_to_key", mRelatedTo);
                bundle.putString("location_name_key", invModel.getLocationName());
                bundle.putLong("item_location_id_key", invModel.getItemLocationId());
                //filter and search
                bundle.putString("category_id_filter_key", categoryId);
                bundle.putString("product_recipe_name_filter_key", productRecipeName);
                mInvItmLocationView.switchFragmentsV2(new InventoryItemDetailFragment(), bundle, InventoryItemDetailFragment.class.getName());
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mInvItmLocationView.getContext());
        mInvItmLocationView.getRecyclerViewInvItemLocation().setLayoutManager(layoutManager);
        mInvItmLocationView.getRecyclerViewInvItemLocation().setItemAnimator(new DefaultItemAnimator());
        mInvItmLocationView.getRecyclerViewInvItemLocation().addItemDecoration(new DividerItemDecoration(mInvItmLocationView.getContext(), LinearLayout.VERTICAL));
        mInvItmLocationView.getRecyclerViewInvItemLocation().setAdapter(mLocationAdapter);

        // The search button re-queries only the local cache and does not call the server.
        mInvItmLocationView.getBtnSearchInside().setOnClickListener(v -> getItemLocalFromDataBase());

        // bindCategoryData follows this call and performs the first data load, either from the
        // cache or from the network.
        setupActionMenu();

        //create adapter spinner category
        bindCategoryData();
    }

    /**
     * Refills itemCategoryModels with detached copies of this user's cached categories. When none
     * are cached, the list is left empty with no select-all entry, and that empty list later makes
     * bindCategoryData choose the network.
     */
    private void getCategoriesFromDataBase() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realmTransaction -> {
                RealmResults<ItemCategoryModel> queryCategoryModel = realmTransaction.where(ItemCategoryModel.class).equalTo("userId", mCurrentAccountLogin.getUserId()).findAll();
                if (queryCategoryModel != null) {
                    // copyFromRealm detaches the rows, so they stay usable after the
                    // try-with-resources block closes the Realm instance.
                    List<ItemCategoryModel> cacheCategoryModels = realmTransaction.copyFromRealm(queryCategoryModel);
                    itemCategoryModels.clear();
                    if (cacheCategoryModels != null && cacheCategoryModels.size() > 0) {
                        ItemCategoryModel selectAllCategory = new ItemCategoryModel();
                        selectAllCategory.setCategoryName(mInvItmLocationView.getContext().getString(R.string.select_all_categories));
                        itemCategoryModels.add(0, selectAllCategory);
                        itemCategoryModels.addAll(cacheCategoryModels);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the location list from cached grid rows, keeping one row per distinct location name
     * that matches the user, the search text and, when one is chosen, the category.
     */
    private void getItemLocalFromDataBase() {
        mInvItmLocationView.showProgressBarInsidePage();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realmTransaction -> {
                String categoryId = "";
                ItemCategoryModel categoryModel = (ItemCategoryModel) mInvItmLocationView.getSpinnerCategory().getSelectedItem();
                if (categoryModel != null) {
                    categoryId = categoryModel.getCategoryId();
                }
                String productRecipeName = mInvItmLocationView.getEdtSearchName().getText().toString();
                RealmResults<InventoryItemGridModel> queryInvGridModel;
                // An empty or null category id skips the category filter, so all of the user's
                // categories are searched.
                if (!TextUtils.isEmpty(categoryId)) {
                    queryInvGridModel = realmTransaction.where(InventoryItemGridModel.class)
                            .distinct("itemLocationName")//distinct location
                            .equalTo("userId", mCurrentAccountLogin.getUserId())
                            .and().equalTo("categoryId", categoryId) //loc and categoryId
                            .and().contains("itemName", productRecipeName, Case.INSENSITIVE)//loc, categoryId and item
                            .findAll();
                } else {
                    queryInvGridModel = realmTransaction.where(InventoryItemGridModel.class)
                            .distinct("itemLocationName")//distinct location
                            .equalTo("userId", mCurrentAccountLogin.getUserId())
                            .and().contains("itemName", productRecipeName, Case.INSENSITIVE)//loc and item
                            .findAll();
                }
                if (queryInvGridModel != null) {
                    List<InventoryItemGridModel> invGridModels = realmTransaction.copyFromRealm(queryInvGridModel);
                    List<InventoryIndexModel> indexModels = new ArrayList<>();
                    // An empty result still reaches the clear below, so an earlier list never
                    // stays on screen after a search that matches nothing.
                    if (invGridModels != null && invGridModels.size() > 0) {
                        //sort asc
                        Collections.sort(invGridModels, (o1, o2) -> Integer.compare(o1.getItemLocationSortOrder(), o2.getItemLocationSortOrder()));
                        int level = 1;
                        for (InventoryItemGridModel itmObj : invGridModels) {
                            indexModels.add(new InventoryIndexModel(itmObj.getItemLocationId(), itmObj.getItemLocationName(), level++));
                        }
                    }
                    listInventoryIndexModels.clear();
                    // The head placeholder is added even when nothing matched, so after a local
                    // load the list always holds at least one entry.
                    listInventoryIndexModels.addAll(indexModels);
                    //add empty placeholder item at the head of the list
                    listInventoryIndexModels.add(0, new InventoryIndexModel());
                    //notify
                    notifyDataSetChangedAdapter();
                }
                mInvItmLocationView.hiddenProgressBarInsidePage();
            });
        } finally {
            // The finally block also hides the progress bar if the query throws, so the bar cannot
            // stay visible after an error.
            mInvItmLocationView.hiddenProgressBarInsidePage();
        }
    }

    /**
     * Delegates to the inherited runLayoutRecyclerViewAnimation, which receives the recycler view
     * backed by listInventoryIndexModels.
     */
    private void notifyDataSetChangedAdapter() {
        runLayoutRecyclerViewAnimation(mInvItmLocationView.getRecyclerViewInvItemLocation());
    }

    /**
     * Fetches locations, grid rows and categories for this date and related-to value, then
     * replaces the per-user cache with them. The stored sync markers are removed first, so a
     * failed or abandoned request leaves no marker that would make bindCategoryData trust the old
     * cache.
     */
    private void getAllLocationByInventoryFromNetwork() {
        //remove cache date sync
        SharedPreferencesUtils.removeDateSyncInventory(mInvItmLocationView.getContext());
        SharedPreferencesUtils.removeRelateToSyncInventory(mInvItmLocationView.getContext());
        //delete inventory sync
        try (Realm realm = Realm.getDefaultInstance()) {
            // Deletes every InventorySync row for this user, so the cache condition in
            // bindCategoryData fails until saveCacheToLocalDataBase writes a new row.
            realm.executeTransaction(realmTransaction -> {
                RealmResults<InventorySync> inventorySyncs = realmTransaction.where(InventorySync.class).equalTo("userId", mCurrentAccountLogin.getUserId()).findAll();
                inventorySyncs.deleteAllFromRealm();
            });
        }
        // The current category and search text go to the server with the request, so the response
        // already reflects the on-screen filters.
        String categoryId = "";
        ItemCategoryModel categoryModel = (ItemCategoryModel) mInvItmLocationView.getSpinnerCategory().getSelectedItem();
        if (categoryModel != null) {
            categoryId = categoryModel.getCategoryId();
        }
        String searchString = mInvItmLocationView.getEdtSearchName().getText().toString();

        mInvItmLocationView.showProcessingDialog();
        Retrofit retrofit = mInvItmLocationView.getMasterRetrofit();
        InventoryItemLocationService services = retrofit.create(InventoryItemLocationService.class);
        Call<InventoryIndexModel.InventoryIndexParseResponseModel> callLocationByInv =
                services.getAllLocationByInventory(mRelatedTo, mInventoryDate, categoryId, searchString);
        // The callback runs after the request finishes, and it may do so after the screen has gone
        // away.
        callLocationByInv.enqueue(new Callback<InventoryIndexModel.InventoryIndexParseResponseModel>() {
            @Override
            public void onResponse(Call<InventoryIndexModel.InventoryIndexParseResponseModel> call, Response<InventoryIndexModel.InventoryIndexParseResponseModel> response) {
                // A null context means the view is no longer attached, so only the dialog is
                // dismissed and nothing else touches the UI.
                if (mInvItmLocationView.getContext() == null) {
                    mInvItmLocationView.hideProcessingDialog();
                    return;
                }
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    InventoryIndexModel.InventoryIndexParseResponseModel indexParseResponseModel = response.body();
                    if (indexParseResponseModel != null) {
                        //response result
                        List<InventoryIndexModel> resultIndex = indexParseResponseModel.getInventoryIndexModels();
                        List<InventoryItemGridModel> resultInvGrid = indexParseResponseModel.getInventoryItemGridModels();
                        List<ItemCategoryModel> resultCategory = indexParseResponseModel.getItemCategoryModels();
                        //clear cache item
                        itemCategoryModels.clear();
                        //set adapter
                        if (resultCategory != null) {
                            // The select-all entry is added only when the server sent a category
                            // list; a null list leaves the spinner empty.
                            ItemCategoryModel selectAllCategory = new ItemCategoryModel();
                            selectAllCategory.setCategoryName(mInvItmLocationView.getContext().getString(R.string.select_all_categories));
                            itemCategoryModels.add(0, selectAllCategory);
                            itemCategoryModels.addAll(resultCategory);
                        }
                        //notify data change
                        if (spinnerCategoryAdapter != null) {
                            spinnerCategoryAdapter.notifyDataSetChanged();
                        }

                        //set adapter
                        listInventoryIndexModels.clear();
                        // When resultIndex is null the list stays empty, with no placeholder, and
                        // only that case reaches the no-records snackbar below, because a non-null
                        // result always adds the placeholder.
                        if (resultIndex != null) {
                            listInventoryIndexModels.addAll(resultIndex);
                            //add empty placeholder item at the head of the list
                            listInventoryIndexModels.add(0, new InventoryIndexModel());
                        }
                        //notify
                        notifyDataSetChangedAdapter();

                        if (listInventoryIndexModels.size() == 0) {
                            ToastUtils.showSnackbar(mInvItmLocationView.getContext(), mInvItmLocationView.getRecyclerViewInvItemLocation(), mInvItmLocationView.getContext().getString(R.string.no_records_found));
                        }

                        //save cache to local storage
                        saveCacheToLocalDataBase(resultCategory, resultIndex, resultInvGrid);
                    }
                } else {
                    // Non-200 responses show the message extracted from the response and leave the
                    // lists and cache unchanged.
                    ToastUtils.showToast(mInvItmLocationView.getContext(), RetrofitHelper.getMessageFromResponse(response));
                }
                mInvItmLocationView.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<InventoryIndexModel.InventoryIndexParseResponseModel> call, Throwable t) {
                // Only a missing connection offers a retry, and the retry runs this whole method
                // again, including clearing the sync markers.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showSnackbarRetry(mInvItmLocationView.getContext(), mInvItmLocationView.getRecyclerViewInvItemLocation(),
                            mInvItmLocationView.getContext().getString(R.string.no_internet_connection), v -> getAllLocationByInventoryFromNetwork());
                }
                t.printStackTrace();
                mInvItmLocationView.hideProcessingDialog();
            }
        });
    }

    /**
     * Every generated menu button shares this listener, which only toggles the floating menu with
     * animation.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FloatingActionMenu floatingActionMenu = mInvItmLocationView.getFloatingActionMenu();
            floatingActionMenu.toggle(true);
        }
    };

    /**
     * Builds one mini button per label in the string array, using the array index as the view id.
     */
    private void setupActionMenu() {
        String[] label = mInvItmLocationView.getContext().getResources().getStringArray(R.array.inv_item_location_action_menu);

        for (int i = 0; i < label.length; i++) {
            String item = label[i];
            FloatingActionButton floatingActionButton = new FloatingActionButton(mInvItmLocationView.getContext());
            floatingActionButton.setId(i);
            floatingActionButton.setLabelText(item);
            floatingActionButton.setColorNormal(ContextCompat.getColor(mInvItmLocationView.getContext(), R.color.colorAccent));
            floatingActionButton.setColorPressed(ContextCompat.getColor(mInvItmLocationView.getContext(), R.color.colorPrimary));
            floatingActionButton.setOnClickListener(clickListener);

            // Only indexes 0 and 1 get icons, so any further label produces a button without an
            // image.
            switch(i) {
                case 0:
                    floatingActionButton.setImageResource(R.drawable.ic_action_add_white);
                    break;
                case 1:
                    floatingActionButton.setImageResource(R.drawable.ic_action_edit_white);
                    break;
            }
            floatingActionButton.setButtonSize(FloatingActionButton.SIZE_MINI);

            //add to action menu
            mInvItmLocationView.getFloatingActionMenu().addMenuButton(floatingActionButton);
        }

        // Lets a touch outside the open menu close it.
        mInvItmLocationView.getFloatingActionMenu().setClosedOnTouchOutside(true);
    }

    /**
     * Sets up the category spinner over the cached categories and then starts the first load.
     * Attaching the selection listener here also ties each later category change to a fresh local
     * query.
     */
    private void bindCategoryData() {
        //get category from local database
        getCategoriesFromDataBase();
        //setup spinner
        spinnerCategoryAdapter = new ArrayAdapter<>(mInvItmLocationView.getContext(), android.R.layout.simple_spinner_dropdown_item, itemCategoryModels);
        // The spinner adapter receives itemCategoryModels after getCategoriesFromDataBase has
        // filled it, so the cached categories show right away.
        spinnerCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mInvItmLocationView.getSpinnerCategory().setAdapter(spinnerCategoryAdapter);
        //event selected spinner category
        mInvItmLocationView.getSpinnerCategory().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getItemLocalFromDataBase();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realmTransaction -> {
                RealmResults<InventorySync> inventorySyncs = realmTransaction.where(InventorySync.class).equalTo("userId", mCurrentAccountLogin.getUserId()).findAll();
                // Only the first sync row is read; a user normally has at most one because
                // saveCacheToLocalDataBase deletes the old rows before inserting.
                if (inventorySyncs.size() > 0) {
                    InventorySync tmpSync = inventorySyncs.first();
                    strInvDateSync = tmpSync.getItemDate();
                    strInvRelatedToSync = tmpSync.getRelatedTo();
                } else {
                    strInvDateSync = "";
                    strInvRelatedToSync = "";
                }
            });
        }

        // The cache is used only when a sync row with both values exists and at least one cached
        // category was loaded. The stored date and related-to value must match this screen's
        // values.
        if (!TextUtils.isEmpty(strInvRelatedToSync) && !TextUtils.isEmpty(strInvDateSync)
                && TextUtils.equals(strInvDateSync, mInventoryDate) && TextUtils.equals(strInvRelatedToSync, mRelatedTo)
                && itemCategoryModels != null && itemCategoryModels.size() > 0) {
            //get cache data from local data base
            getItemLocalFromDataBase();
        } else {
            //get data from network
            getAllLocationByInventoryFromNetwork();
        }
    }

    /**
     * Replaces, inside one Realm transaction, this user's cached categories, index rows and grid
     * rows with the given lists, then writes a new sync marker for this date and related-to value.
     * A null list clears that table for the user and inserts nothing.
     */
    private void saveCacheToLocalDataBase(final List<ItemCategoryModel> cacheCategoryModels,
                                          final List<InventoryIndexModel> cacheIndexItemModels,
                                          final List<InventoryItemGridModel> cacheItemGridModels) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realmTransaction -> {
                //clear and save new ItemCategoryModel
                RealmResults<ItemCategoryModel> removeCategoryModels = realmTransaction.where(ItemCategoryModel.class).equalTo("userId", mCurrentAccountLogin.getUserId()).findAll();
                removeCategoryModels.deleteAllFromRealm();
                if (cacheCategoryModels != null) {
                    for (ItemCategoryModel itemCateg : cacheCategoryModels) {
                        // Each incoming row is stamped with the current user id, so the userId
                        // queries elsewhere can find it and later deletes can remove it.
                        itemCateg.setUserId(mCurrentAccountLogin.getUserId());
                        realmTransaction.insertOrUpdate(itemCateg);
                    }
                }
                //clear and save new InventoryIndexModel
                RealmResults<InventoryIndexModel> removeInvIndexModel = realmTransaction.where(InventoryIndexModel.class).equalTo("userId", mCurrentAccountLogin.getUserId()).findAll();
                removeInvIndexModel.deleteAllFromRealm();
                if (cacheIndexItemModels != null) {
                    for (InventoryIndexModel invIndx : cacheIndexItemModels) {
                        invIndx.setUserId(mCurrentAccountLogin.getUserId());
                        realmTransaction.insertOrUpdate(invIndx);
                    }
                }
                //clear and save new InventoryItemGridModel
                RealmResults<InventoryItemGridModel> removeInvGridItemModel = realmTransaction.where(InventoryItemGridModel.class).equalTo("userId", mCurrentAccountLogin.getUserId()).findAll();
                removeInvGridItemModel.deleteAllFromRealm();
                if (cacheItemGridModels != null) {
                    for (InventoryItemGridModel invGrid : cacheItemGridModels) {
                        invGrid.setUserId(mCurrentAccountLogin.getUserId());
                        realmTransaction.insertOrUpdate(invGrid);
                    }
                }

                //clear and create new InventorySync
                RealmResults<InventorySync> inventorySyncs = realmTransaction.where(InventorySync.class).equalTo("userId", mCurrentAccountLogin.getUserId()).findAll();
                // Removes the old marker before inserting the new one, keeping a single current
                // sync row per user.
                inventorySyncs.deleteAllFromRealm();
                //save new InventorySync
                InventorySync mInvCache = new InventorySync(mCurrentAccountLogin.getUserId(), mInventoryDate, mRelatedTo);
                realmTransaction.insertOrUpdate(mInvCache);

                //save into shared preference
                SharedPreferencesUtils.saveDateSyncInventory(mInvItmLocationView.getContext(), mInventoryDate);
                //save into shared preference
                SharedPreferencesUtils.saveRelateToSyncInventory(mInvItmLocationView.getContext(), mRelatedTo);
            });
        }
    }

    /**
     * Turns the toolbar search button into a visible save button whose click passes this screen's
     * related-to value, date, fragment and user id to the inherited saveInventoryItemToServer.
     */
    public void bindActionSaveButton() {
        mInvItmLocationView.getToolBarSearchButton().setVisibility(View.VISIBLE);
        mInvItmLocationView.getToolBarSearchButton().setImageResource(R.drawable.ic_save_button);
        mInvItmLocationView.getToolBarSearchButton().setOnClickListener(v ->
                saveInventoryItemToServer(mInvItmLocationView.getContext(), mRelatedTo, mInventoryDate,
                        null, mCurrentFragment, true, mCurrentAccountLogin.getUserId()));
    }
}

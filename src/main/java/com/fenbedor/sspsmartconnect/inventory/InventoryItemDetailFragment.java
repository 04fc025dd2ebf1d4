/*
 * Shows a table of inventory item details, titled with an optional location name, and hands it to
 * an InventoryItemDetailPresenter. onActivityCreated reads the location name from the arguments to
 * build the title. It then creates the presenter with those same arguments, and the presenter
 * later receives configuration changes. Two view callbacks open dialogs: a list of actions from
 * the inv_item_detail_action_menu array, and an update dialog for one grid item given together
 * with all entries. Each dialog is shown only while a FragmentManager is available.
 */
package com.fenbedor.sspsmartconnect.inventory;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;
import com.fenbedor.sspsmartconnect.inventory.presenters.InventoryItemDetailPresenter;
import com.fenbedor.sspsmartconnect.inventory.views.InventoryItemDetailView;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogActionListItems;

import java.util.List;

public class InventoryItemDetailFragment extends AbstractFragment implements InventoryItemDetailView {

    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;

    @BindView(R.id.tableLayoutInvItemDetail)
    AdaptiveTableLayout mTableLayout;

    private InventoryItemDetailPresenter presenter;

    /**
     * Set in onActivityCreated; getFragmentTitle returns null until then.
     */
    private String fragmentTitle;
    private String mLocationName;

    public InventoryItemDetailPresenter getInventoryItemDetailPresenter() {
        return presenter;
    }


    @Override
    public String getFragmentTitle() {
        return fragmentTitle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments mLocationName stays null, and TextUtils.isEmpty treats null the same
        // as "", so both cases keep the plain inventory title.
        if (bundle != null)
            mLocationName = bundle.getString("location_name_key", "");

        fragmentTitle = getBaseFragmentActivity().getString(R.string.title_inventory);
        if (!TextUtils.isEmpty(mLocationName)) {
            if (getContext() != null)
                fragmentTitle = getContext().getString(R.string.title_inventory_location_name, mLocationName);
        }
        // The arguments are passed on unchanged, including when they are null.
        presenter = new InventoryItemDetailPresenter(this, this, getArguments());
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.inventory_item_detail_fragment;
    }

    @Override
    public int getFragmentViewId() {
        return 0;
    }

    @Override
    public AdaptiveTableLayout getTableLayoutInvItemDetail() {
        return mTableLayout;
    }

    @Override
    public void onShowDialogActionInvItemDetail(DialogInterface.OnClickListener onClickListener) {
        // The activity is needed to load the menu strings; when it is absent no dialog is shown
        // and the listener never receives a click.
        if (getActivity() != null) {
            DialogFragment dialogFragment = DialogActionListItems.newInstance(
                    R.string.choose_action, getActivity().getResources().getStringArray(R.array.inv_item_detail_action_menu)
                    , onClickListener);
            if (getFragmentManager() != null)
                dialogFragment.show(getFragmentManager(), "dialog");
        }
    }

    @Override
    public void onShowDialogAddDataItemDetail(InventoryItemGridModel tableItem, List<InventoryItemGridModel> allEntries,
                                              DialogUpdateItemFragment.OnUpdateItemListener onUpdateItemListener) {
        DialogFragment dialogAddInventoryFragment = DialogUpdateItemFragment.newInstance(tableItem, allEntries, onUpdateItemListener);
        // As in the action dialog, a missing FragmentManager means the dialog is built but never
        // shown.
        if (getFragmentManager() != null)
            dialogAddInventoryFragment.show(getFragmentManager(), "dialog");
    }

    @Override
    public CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relies on the presenter created in onActivityCreated.
        getInventoryItemDetailPresenter().onConfigurationChanged(newConfig);
    }

}

/*
 * Shows a list screen for one inventory date: a RecyclerView, a floating action menu, a category
 * spinner, a name search field and a search button. These are exposed through the
 * InventoryItemLocationView getters to an InventoryItemLocationPresenter. onActivityCreated reads
 * the inventory date and a relatedTo code from the arguments and builds the title from them. It
 * then creates the presenter with the same two values, so the title and the presenter always agree
 * on them.
 */
package com.fenbedor.sspsmartconnect.inventory;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionMenu;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.presenters.InventoryItemLocationPresenter;
import com.fenbedor.sspsmartconnect.inventory.views.InventoryItemLocationView;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.enums.RelatedToEnum;

public class InventoryItemLocationFragment extends AbstractFragment implements InventoryItemLocationView {

    @BindView(R.id.recycler_view_inv_item_location)
    RecyclerView recyclerViewInvItemLocation;

    @BindView(R.id.floating_action_menu)
    FloatingActionMenu floatingActionMenu;

    @BindView(R.id.tmpSpinnerCategory)
    Spinner spinnerCategory;

    @BindView(R.id.edt_search_name)
    EditText edt_search_name;

    @BindView(R.id.btnSearchInside)
    Button btnSearchInside;

    private InventoryItemLocationPresenter mPresenter;
    /**
     * Both stay null when the fragment has no arguments, and are handed to the presenter as they
     * are.
     */
    private String inventoryDate;
    private String relatedTo;
    private String fragmentTitle;

    @Override
    public String getFragmentTitle() {
        return fragmentTitle;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.inventory_item_location_fragment;
    }

    @Override
    public int getFragmentViewId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            inventoryDate = bundle.getString("inventory_date_key", "");
            relatedTo = bundle.getString("related_to_key", "");
        }
        fragmentTitle = getBaseFragmentActivity().getString(R.string.title_inventory);
        // A non-empty date fills the title_inventory_date format with the date and the type name
        // that RelatedToEnum maps relatedTo to. An empty or missing date keeps the plain inventory
        // title even when relatedTo is set.
        if (!TextUtils.isEmpty(inventoryDate)) {
            if (getContext() != null) {
                fragmentTitle = getContext().getString(R.string.title_inventory_date, inventoryDate, RelatedToEnum.getTypeNameByRelatedTo(relatedTo));
            }
        }
        // Created after the fields are read, so it receives the values just parsed rather than the
        // initial nulls.
        mPresenter = new InventoryItemLocationPresenter(this, inventoryDate, relatedTo, this);
    }


    @Override
    public RecyclerView getRecyclerViewInvItemLocation() {
        return recyclerViewInvItemLocation;
    }

    @Override
    public FloatingActionMenu getFloatingActionMenu() {
        return floatingActionMenu;
    }

    @Override
    public Spinner getSpinnerCategory() {
        return spinnerCategory;
    }

    @Override
    public EditText getEdtSearchName() {
        return edt_search_name;
    }

    @Override
    public Button getBtnSearchInside() {
        return btnSearchInside;
    }

    public InventoryItemLocationPresenter getPresenter() {
        return mPresenter;
    }
}

/*
 * Shows the inventory screen: a table, a from/to date pair with picker buttons, a search button
 * and an add button, all bound by ButterKnife and exposed through the InventoryView getters to an
 * InventoryPresenter. The presenter is built in onActivityCreated. Every lifecycle callback below
 * (onStart, onResume, onPause, onConfigurationChanged) forwards to it, so they all depend on that
 * creation having happened first. Two other view methods act on the screen:
 * onShowDialogAddInventory opens the add dialog, and changeExpandCollapseAppbar animates the app
 * bar open or shut and reports when it has finished.
 */
package com.fenbedor.sspsmartconnect.inventory;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.presenters.InventoryPresenter;
import com.fenbedor.sspsmartconnect.inventory.views.InventoryView;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

public class InventoryFragment extends AbstractFragment implements InventoryView {

    private static final long APPBAR_ANIMATION_DURATION = 500;

    private int relatedToPosition;

    public int getRelatedToPosition() {
        return relatedToPosition;
    }

    public void setRelatedToPosition(int relatedToPosition) {
        this.relatedToPosition = relatedToPosition;
    }

    /**
     * Filled by InventoryFragment_ViewBinding from the inflated layout and set back to null on
     * unbind, so these fields are only usable between binding and unbinding.
     */
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;

    @BindView(R.id.tableLayoutInventory)
    AdaptiveTableLayout mTableLayout;

    @BindView(R.id.appBarInventory)
    LinearLayout mAppBarInventory;

    @BindView(R.id.edt_date_value_from)
    EditText edtDateFrom;

    @BindView(R.id.edt_date_value_to)
    EditText edtDateTo;

    @BindView(R.id.btn_date_set_from)
    ImageView btnDateFrom;

    @BindView(R.id.btn_date_set_to)
    ImageView btnDateTo;

    @BindView(R.id.btnSearchInside)
    Button btnSearchInside;

    @BindView(R.id.btnInvActionAdd)
    FloatingActionButton btnInvActionAdd;

    /**
     * Null until onActivityCreated runs; getInventoryPresenter and the lifecycle overrides below
     * read it without a null check.
     */
    private InventoryPresenter inventoryPresenter;

    public InventoryPresenter getInventoryPresenter() {
        return inventoryPresenter;
    }

    @Override
    public String getFragmentTitle() {
        return getBaseFragmentActivity().getString(R.string.title_inventory);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_inventory;
    }

    @Override
    public int getFragmentViewId() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreate, so it exists before onStart, the first callback
        // below that uses it.
        inventoryPresenter = new InventoryPresenter(this, this);
    }


    @Override
    public AdaptiveTableLayout getTableLayoutInventory() {
        return mTableLayout;
    }

    @Override
    public EditText getEdtDateFrom() {
        return edtDateFrom;
    }

    @Override
    public EditText getEdtDateTo() {
        return edtDateTo;
    }

    @Override
    public ImageView getBtnDateFrom() {
        return btnDateFrom;
    }

    @Override
    public ImageView getBtnDateTo() {
        return btnDateTo;
    }

    @Override
    public Button getBtnSearchInside() {
        return btnSearchInside;
    }

    @Override
    public FloatingActionButton getBtnInvActionAdd() {
        return btnInvActionAdd;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded after super so the presenter sees the configuration already applied; like the
        // other forwarding callbacks, it needs the presenter from onActivityCreated.
        inventoryPresenter.onConfigurationChanged(newConfig);
    }


    @Override
    public void onShowDialogAddInventory(DialogAddInventoryFragment.OnSaveItemListener onSaveItemListener) {
        DialogAddInventoryFragment dialogAddInventoryFragment = DialogAddInventoryFragment.newInstance(onSaveItemListener);
        // With no FragmentManager, as when the fragment is not attached, the dialog is created but
        // nothing is shown.
        if (getFragmentManager() != null)
            dialogAddInventoryFragment.show(getFragmentManager(), "dialog");
    }

    @Override
    public CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public void changeExpandCollapseAppbar(final AppbarExpandChangeListener appbarExpandChangeListener) {
        // The current visibility picks the direction: a VISIBLE bar is collapsed, and any other
        // state (GONE or INVISIBLE) is expanded.
        boolean isExpand = mAppBarInventory.getVisibility() == View.VISIBLE;

        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The caller is told only when the animation ends, so anything it does next runs
                // after the bar has settled, not while it is still moving.
                appbarExpandChangeListener.onAnimationFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        Animation expandCollapseAnimation;
        if (isExpand) {
            expandCollapseAnimation = ViewUtils.getCollapseAnimation(mAppBarInventory);
        } else {
            expandCollapseAnimation = ViewUtils.getExpandAnimation(mAppBarInventory);
        }

        expandCollapseAnimation.setAnimationListener(animationListener);
        // Each toggle lasts 500 ms, whichever direction was chosen.
        expandCollapseAnimation.setDuration(500);
        mAppBarInventory.startAnimation(expandCollapseAnimation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the presenter the fragment is paused. The flag is cleared in onStart and onResume.
        getInventoryPresenter().setOnPause(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from paused without being stopped runs only onResume, so the flag has to be
        // cleared here as well as in onStart.
        getInventoryPresenter().setOnPause(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getInventoryPresenter().setOnPause(false);
    }
}

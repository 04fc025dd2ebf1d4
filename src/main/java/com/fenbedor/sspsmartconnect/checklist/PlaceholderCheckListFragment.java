/*
 * Shows a checklist list screen inside a parent CheckListFragment and hands its views to a
 * PlaceholderPresenter, which drives them. The fragment binds a RecyclerView, a swipe-refresh
 * layout, an empty-state text and a footer from fragment_list_checklist. It exposes them through
 * the PlaceholderCheckListView getters and forwards template selection back to its parent.
 */
package com.fenbedor.sspsmartconnect.checklist;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.checklist.models.CheckListTemplateModel;
import com.fenbedor.sspsmartconnect.checklist.presenters.PlaceholderPresenter;
import com.fenbedor.sspsmartconnect.checklist.views.PlaceholderCheckListView;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;

public class PlaceholderCheckListFragment extends AbstractFragment implements PlaceholderCheckListView {
    /**
     * Filled by ButterKnife's view binding; until then the getters below return null.
     */
    @BindView(R.id.recycler_view_checklist)
    RecyclerView recyclerViewCheckList;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;

    @BindView(R.id.layout_footer)
    FrameLayout layout_footer;

    private PlaceholderPresenter presenter;

    public static PlaceholderCheckListFragment newInstance(Bundle bundle) {
        PlaceholderCheckListFragment instance = new PlaceholderCheckListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    public PlaceholderPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_list_checklist;
    }

    @Override
    public int getFragmentViewId() {
        return 0;
    }

    @Override
    public String getFragmentTitle() {
        return getBaseFragmentActivity().getString(R.string.title_check_list);
    }

    /**
     * Casts the parent fragment, so this fragment must be a child of a CheckListFragment, or the
     * cast throws ClassCastException. With no parent it returns null.
     */
    private CheckListFragment getCheckListFragment() {
        return (CheckListFragment) getParentFragment();
    }

    @Override
    public RecyclerView getRecyclerViewCheckList() {
        return recyclerViewCheckList;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swiperefresh;
    }

    @Override
    public FrameLayout getLayoutFooter() {
        return layout_footer;
    }

    @Override
    public TextView getTxtNoRecordsFound() {
        return txtNoRecordsFound;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, once the view exists, and gets the same Bundle that was
        // passed to newInstance. getPresenter() returns null before this runs.
        presenter = new PlaceholderPresenter(this, getArguments());
    }

    @Override
    public void onSelectCheckListTemplateModel(CheckListTemplateModel model) {
        // Selection goes straight to the parent fragment, with no handling here.
        getCheckListFragment().onSelectCheckListTemplateModel(model);
    }
}

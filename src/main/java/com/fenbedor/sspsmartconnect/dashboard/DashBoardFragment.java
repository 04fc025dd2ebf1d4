/*
 * Builds the dashboard screen around a DashboardPresenter. onViewCreated looks up every control of
 * the layout first, then creates the presenter and calls initUI. From then on the presenter
 * reaches the controls only through the DashboardView getters, and calls back into the show and
 * switch methods to open menus, dialogs or the template editor. Every dialog builder called here
 * gets the same presenter and this fragment along with its listener. onDestroyView cancels the
 * presenter's calls before the base class tears the view down.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.Switch;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.checklist.DialogAnswerQuestionFragment;
import com.fenbedor.sspsmartconnect.checklist.models.CheckListTemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.adapters.DashboardTableAdapter;
import com.fenbedor.sspsmartconnect.dashboard.datasource.DashboardDataSource;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.presenters.DashboardPresenter;
import com.fenbedor.sspsmartconnect.dashboard.views.DashboardView;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.Constants;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

/**
 * Dashboard tab: a collapsible search panel over a table of checklist templates, with a button to
 * add a template. The presenter drives everything; this class hands it the views and opens the
 * dialogs, popups and the template editor it asks for.
 */
public class DashBoardFragment extends AbstractFragment implements DashboardView {

    /**
     * This is in milliseconds, as Animation.setDuration takes it, and applies to the collapse and
     * to the expand alike.
     */
    private static final long APPBAR_ANIMATION_DURATION = 500;

    /**
     * This is the search panel that changeExpandCollapseAppbar animates; its current visibility
     * decides the direction.
     */
    private LinearLayout mAppBarDashboard;
    private LinearLayout mLnloActiveSearchFields;
    private LinearLayout mLnloCheckListType;
    private EditText mEdtSearchName;
    private EditText mEdtSearchDate;
    private ImageView mBtnSearchDate;
    private Spinner mSpinnerCheckListType;
    private Switch mSwSearchFilterStatus;
    private Button mBtnSearch;
    private Button mBtnReset;
    private Button mBtnDelete;
    private Button mBtnActive;
    private AdaptiveTableLayout mTableLayoutDashboard;
    private FloatingActionButton mBtnDashboardActionAdd;

    /**
     * A new presenter replaces this one each time the view is created, so a dialog opened earlier
     * holds the presenter of an earlier view.
     */
    private DashboardPresenter mDashboardPresenter;

    public DashBoardFragment() {
    }

    /**
     * This returns null until onViewCreated has run for the first time.
     */
    public DashboardPresenter getDashboardPresenter() {
        return mDashboardPresenter;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public int getFragmentViewId() {
        return 0;
    }

    @Override
    public String getFragmentTitle() {
        return getBaseFragmentActivity().getString(R.string.title_dashboard);
    }

    /**
     * A new presenter is made each time the view is created, since initUI binds its listeners to
     * the views of this layout and fills the type spinner once per presenter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All controls are bound before the presenter is built, because initUI reaches them
        // through the getters below and would otherwise get null.
        mAppBarDashboard = view.findViewById(R.id.appBarDashboard);
        mLnloActiveSearchFields = view.findViewById(R.id.lnloActiveSearchFields);
        mLnloCheckListType = view.findViewById(R.id.lnloCheckListType);
        mEdtSearchName = view.findViewById(R.id.edtSearchName);
        mEdtSearchDate = view.findViewById(R.id.edtSearchDate);
        mBtnSearchDate = view.findViewById(R.id.btnSearchDate);
        mSpinnerCheckListType = view.findViewById(R.id.spinnerCheckListType);
        mSwSearchFilterStatus = view.findViewById(R.id.swSearchFilterStatus);
        mBtnSearch = view.findViewById(R.id.btnSearch);
        mBtnReset = view.findViewById(R.id.btnReset);
        mBtnDelete = view.findViewById(R.id.btnDelete);
        mBtnActive = view.findViewById(R.id.btnActive);
        mTableLayoutDashboard = view.findViewById(R.id.tableLayoutDashboard);
        mBtnDashboardActionAdd = view.findViewById(R.id.btnDashboardActionAdd);

        mDashboardPresenter = new DashboardPresenter(this);
        mDashboardPresenter.initUI();
    }

    @Override
    public void onDestroyView() {
        // Pending loads are cancelled so their replies do not reach the views being released.
        mDashboardPresenter.cancelAllCall();
        // The presenter's calls are cancelled first, while the view still exists; the base
        // teardown runs after that.
        super.onDestroyView();
    }

    /**
     * Each of these getters returns the view found in the latest onViewCreated; the presenter uses
     * them instead of holding the views itself.
     */
    @Override
    public LinearLayout getLnloCheckListType() {
        return mLnloCheckListType;
    }

    @Override
    public Button getBtnSearch() {
        return mBtnSearch;
    }

    @Override
    public FloatingActionButton getBtnDashboardActionAdd() {
        return mBtnDashboardActionAdd;
    }

    @Override
    public AdaptiveTableLayout getTableLayoutDashboard() {
        return mTableLayoutDashboard;
    }

    @Override
    public ImageView getBtnSearchDate() {
        return mBtnSearchDate;
    }

    @Override
    public EditText getEdtSearchName() {
        return mEdtSearchName;
    }

    @Override
    public EditText getEdtSearchDate() {
        return mEdtSearchDate;
    }

    @Override
    public Spinner getSpinnerCheckListType() {
        return mSpinnerCheckListType;
    }

    @Override
    public Button getBtnReset() {
        return mBtnReset;
    }

    @Override
    public Button getBtnDelete() {
        return mBtnDelete;
    }

    @Override
    public Button getBtnActive() {
        return mBtnActive;
    }

    @Override
    public LinearLayout getLnloActiveSearchFields() {
        return mLnloActiveSearchFields;
    }

    @Override
    public Switch getSwSearchFilterStatus() {
        return mSwSearchFilterStatus;
    }

    /**
     * Collapses the search panel when it is shown and expands it otherwise. The listener is told
     * when the animation ends.
     */
    @Override
    public void changeExpandCollapseAppbar(final AppbarExpandChangeListener appbarExpandChangeListener) {
        // VISIBLE means the panel is open, so this call collapses it. GONE or INVISIBLE means it
        // is closed, so this call expands it.
        boolean isExpand = mAppBarDashboard.getVisibility() == View.VISIBLE;

        Animation expandCollapseAnimation = isExpand ? ViewUtils.getCollapseAnimation(mAppBarDashboard)
                : ViewUtils.getExpandAnimation(mAppBarDashboard);
        // Only the end of the animation matters, so the start and repeat callbacks are left empty.
        expandCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener runs after the panel has finished moving, not when the animation
                // starts.
                appbarExpandChangeListener.onAnimationFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // This is set after ViewUtils builds the animation, so it replaces whatever duration the
        // animation came with: 500 ms either way.
        expandCollapseAnimation.setDuration(APPBAR_ANIMATION_DURATION);
        mAppBarDashboard.startAnimation(expandCollapseAnimation);
    }

    @Override
    public void showAddNewFragment(DialogAddNewTemplate.OnDialogEventListener listener) {
        // The builder receives the fragment manager, the presenter and this view together with the
        // caller's listener. The other dialog methods below follow the same pattern.
        DialogAddNewTemplate.buildAndShow(getFragmentManager(), mDashboardPresenter, this, listener);
    }

    /**
     * The row menu of an active template; the chosen item id goes back to the presenter.
     */
    @Override
    public void showPopupMenuMoreAction(View view, String id, PopupMenuMoreActionListener listener) {
        // The menu is anchored to the tapped row's view and aligned to its end edge, and it is
        // filled from the template more-actions menu resource.
        PopupMenu popupMenu = ViewUtils.makePopupMenu(getContext(), view,
                R.menu.menu_dashboard_template_more_actions, Gravity.END);
        // Returning true marks the click as handled, after the item id has been handed to the
        // listener.
        popupMenu.setOnMenuItemClickListener(item -> {
            listener.onMenuItemClickListener(item.getItemId());
            return true;
        });
        popupMenu.show();
    }

    @Override
    public void showSetTimeDialog(TemplateModel templateModel,
                                  DialogEditTemplateSetTime.OnPostSaveChangeTemplateSetTimeListener listener) {
        DialogEditTemplateSetTime.buildAndShow(getFragmentManager(), mDashboardPresenter, this, templateModel, listener);
    }

    /**
     * Opens the checklist answer dialog for the template, read-only. The dialog loads the questions
     * and the template header from the template id alone.
     */
    @Override
    public void showDialogViewAnswers(int templateId) {
        // The model carries only the template id; every other field keeps its default.
        CheckListTemplateModel checkListTemplateModel = new CheckListTemplateModel();
        checkListTemplateModel.setTemplateId(templateId);
        DialogAnswerQuestionFragment dialog = DialogAnswerQuestionFragment.newInstance(checkListTemplateModel, this, null);
        // This is set before show, so the dialog opens read-only from the start.
        dialog.setAllowEdit(false);
        // getFragmentManager returns null once the fragment is no longer attached. In that case
        // the dialog is built but never shown, and the call returns without error.
        if (getFragmentManager() != null)
            dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void showCopyTemplateDialog(int templateId) {
        DialogCopyTemplate.buildAndShow(getFragmentManager(), mDashboardPresenter, this, templateId);
    }

    @Override
    public void showEditTemplateNotificationDialog(int templateId) {
        DialogEditTemplateNotification.buildAndShow(getFragmentManager(), mDashboardPresenter, this, templateId);
    }

    @Override
    public void showCloneTemplateDialog(TemplateModel templateModel, DialogCloneTemplate.OnDialogEventListener listener) {
        DialogCloneTemplate.buildAndShow(getFragmentManager(), mDashboardPresenter, this, templateModel, listener);
    }

    @Override
    public void showEditNotificationDialog() {
        DialogEditNotification.buildAndShow(getFragmentManager(), mDashboardPresenter, this);
    }

    @Override
    public void switchToEditTemplateFragment(int templateId) {
        Bundle bundle = new Bundle();
        // The template id is the only argument the edit screen receives here.
        bundle.putInt(Constants.BundleKeys.DASHBOARD_EDIT_TEMPLATE_ID, templateId);
        // Each call makes a fresh EditTemplateFragment, and the class name is passed as the string
        // identifying this switch.
        switchFragmentsV2(new EditTemplateFragment(), bundle, EditTemplateFragment.class.getName());
    }

    @Override
    public DashboardTableAdapter buildDashboardTableAdapter(DashboardDataSource dataSource,
                                                            SparseArray<View> headers,
                                                            boolean hasFilter) {
        // Each call builds a new adapter with this fragment's context; the data source, the header
        // views and hasFilter are passed through unchanged.
        return new DashboardTableAdapter(getContext(), dataSource, headers, hasFilter);
    }
}

/*
 * Runs a multi-page template editor made of a pager with swiping turned off and a row of tab dots
 * that only shows which page is open. onCreateView reads the template id from the arguments,
 * creates the EditTemplatePresenter once, and then builds the pager from it. After that the
 * presenter drives the screen through the EditTemplateView methods. They hand it widgets from the
 * pager pages by fixed position, open dialogs and popup menus whose clicks go back to listeners it
 * supplies, and switch the home activity's busy state. onDestroyView cancels the presenter's
 * pending calls.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.customviews.BaseFullScreenDialogFragment;
import com.fenbedor.sspsmartconnect.customviews.CustomViewPager;
import com.fenbedor.sspsmartconnect.dashboard.adapters.EditTemplateViewPageAdapter;
import com.fenbedor.sspsmartconnect.dashboard.adapters.TemplateQuestionsTableAdapter;
import com.fenbedor.sspsmartconnect.dashboard.adapters.UserScheduleListViewAdapter;
import com.fenbedor.sspsmartconnect.dashboard.datasource.TemplateQuestionsDataSource;
import com.fenbedor.sspsmartconnect.dashboard.models.AssignTypeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.DepartmentModel;
import com.fenbedor.sspsmartconnect.dashboard.models.EmployeeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.MealPeriodModel;
import com.fenbedor.sspsmartconnect.dashboard.models.PositionModel;
import com.fenbedor.sspsmartconnect.dashboard.models.StationModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateQuestionModel;
import com.fenbedor.sspsmartconnect.dashboard.models.UserScheduleModel;
import com.fenbedor.sspsmartconnect.dashboard.presenters.EditTemplatePresenter;
import com.fenbedor.sspsmartconnect.dashboard.utils.EmployeeUtils;
import com.fenbedor.sspsmartconnect.dashboard.views.EditTemplateView;
import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

import java.util.List;

public class EditTemplateFragment extends AbstractFragment implements EditTemplateView {
   
    /**
     * Filled in by EditTemplateFragment_ViewBinding from the inflated view and set back to null
     * when that binding is unbound.
     */
    @BindView(R.id.pager)
    CustomViewPager mPager;
    @BindView(R.id.tabDots)
    TabLayout mTabLayout;
    /**
     * Kept across view re-creation: onCreateView builds it only while it is null, so a new view
     * reuses the same presenter and its state.
     */
    private EditTemplatePresenter mEditTemplatePresenter;
    /**
     * Replaced on every initViewPager; the page getters below index and cast its children, so they
     * work only once the adapter has created those pages.
     */
    private EditTemplateViewPageAdapter mPagerAdapter;
    /**
     * Reusable holder, created on first use, into which showTabLayout reads the alpha of a tab
     * animation that is still running.
     */
    private Transformation mTabLayoutFadeInTransformation;
    
    @Override
    public int getFragmentViewId() {
        return 0;
    }
    
    @Override
    protected int getFragmentLayout() {
        return R.layout.dashboard_edit_viewpager;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // initViewPager below uses mPager and mTabLayout, so both must be bound by the time the
        // superclass returns the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        
        // -1 is used only when there are no arguments; a Bundle without the key makes getInt
        // return 0 instead.
        int templateId = -1;
        if (getArguments() != null) {
            templateId = getArguments().getInt("dashboard_edit_template_id");
        }
        
        // The null check keeps presenter creation and init() to one run per fragment instance,
        // even when the view is rebuilt.
        if (mEditTemplatePresenter == null) {
            mEditTemplatePresenter = new EditTemplatePresenter(this, templateId);
            mEditTemplatePresenter.init();
        }
        
        // Must come after the presenter exists, because the adapter is constructed with it.
        initViewPager();
        
        return view;
    }
    
    private void initViewPager() {
        mPagerAdapter = new EditTemplateViewPageAdapter(getContext(), mEditTemplatePresenter);
        mPager.setAdapter(mPagerAdapter);
        // With autoRefresh set to true, the dots are rebuilt whenever the adapter's data changes.
        mTabLayout.setupWithViewPager(mPager, true);
        
        // Assumes the TabLayout's first child is the LinearLayout that holds one view per tab; the
        // cast fails if it is not.
        LinearLayout tabStrip = ((LinearLayout) mTabLayout.getChildAt(0));
        
        // Tab dots are indicators only; swallow touches so they cannot switch pages
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Only tabs that exist at this point get the listener.
            tabStrip.getChildAt(i).setOnTouchListener((v, event) -> true);
        }
        
        // With swiping off and the dots inert, the page changes only through code that holds the
        // pager, which getViewPager exposes.
        mPager.setmPagingEnabled(false);
        
    }
    
    @Override
    public void onDestroyView() {
        // Runs before super, because the presenter outlives the view and its pending calls must
        // not report back to views that are being destroyed.
        mEditTemplatePresenter.cancelAllCall();
        super.onDestroyView();
    }
    
    @Override
    public String getFragmentTitle() {
        // A resource id of 0 means the current page has no title, so an empty string is returned
        // instead of looking up id 0.
        if (mEditTemplatePresenter.getCurrentPageTitleResId() != 0) {
            return getStringResource(mEditTemplatePresenter.getCurrentPageTitleResId());
        }
        
        return "";
    }
    
    @Override
    public ViewPager getViewPager() {
        return mPager;
    }
    
    @Override
    public EditText getEdtTemplateName() {
        // Page 0 holds the name and time fields; the cast assumes every adapter child is an
        // EditTemplatePageViewHolder.
        return ((EditTemplatePageViewHolder) mPagerAdapter.getChildren().get(0)).getEdtInfoName();
    }
    
    @Override
    public Button getBtSetTime() {
        return ((EditTemplatePageViewHolder) mPagerAdapter.getChildren().get(0)).getBtSetTime();
    }
    
    @Override
    public EditText getEdtSetTime() {
        return ((EditTemplatePageViewHolder) mPagerAdapter.getChildren().get(0)).getEdtSetTime();
    }
    
    @Override
    public AdaptiveTableLayout getQuestionsTable() {
        // Page 1 holds the questions table, its add button and the empty-list label.
        return ((EditTemplatePageViewHolder) mPagerAdapter.getChildren().get(1)).getQuestionsTable();
    }
    
    @Override
    public FloatingActionButton getAddQuestionButton() {
        return ((EditTemplatePageViewHolder) mPagerAdapter.getChildren().get(1)).getBtnAddNewQuestion();
    }
    
    @Override
    public TextView getTvNoQuestionFound() {
        return ((EditTemplatePageViewHolder) mPagerAdapter.getChildren().get(1)).getTvNoQuestionFound();
    }
    
    @Override
    public int getCurrentChildIndex() {
        // The index comes from the presenter's own record, not from mPager.getCurrentItem().
        return mEditTemplatePresenter.getCurrentPageIndex();
    }
    
    @Override
    public void setHomeBusy() {
        // getActivity() is null while the fragment is detached, and then the busy flag is left
        // alone; the cast assumes the host is a HomeActivity.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            homeActivity.getHomePresenter().isBusy();
        }
    }
    
    @Override
    public void setHomeNotBusy() {
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            homeActivity.getHomePresenter().isNotBusy();
        }
    }
    
    @Override
    public void showSetTimeDialog(TemplateModel template, DialogEditTemplateSetTime.OnPostSaveChangeTemplateSetTimeListener listener) {
        // The presenter and this view are passed so the dialog can call back into both.
        DialogEditTemplateSetTime.buildAndShow(getFragmentManager(), mEditTemplatePresenter, this, template, listener);
    }
    
    @Override
    public void showQuestionActionsPopupMenu(View viewClicked, EditTemplateView.OnQuestionActionsPopupMenuItemClickedListener listener) {
        PopupMenu popupMenu = ViewUtils.makePopupMenu(getContext(), viewClicked,
                                                      R.menu.menu_dashboard_template_question_actions, Gravity.START);
        
        // The listener gets only the menu item id, and the click is always reported as handled.
        popupMenu.setOnMenuItemClickListener(item -> {
            listener.onItemClicked(item.getItemId());
            return true;
        });
        
        popupMenu.show();
    }
    
    @Override
    public EditTemplatePageViewHolder getEditAssignToView() {
        // Returns the whole holder for page 2, whose assign fields anchor the assign popups below.
        return (EditTemplatePageViewHolder) mPagerAdapter.getChildren().get(2);
    }
    
    @Override
    public EditTemplatePageViewHolder getEditShareToEmployeeView() {
        return (EditTemplatePageViewHolder) mPagerAdapter.getChildren().get(3);
    }
    
    @Override
    public TemplateQuestionsTableAdapter getQuestionTableAdapter(TemplateQuestionsDataSource templateDataSource,
                                                                 SparseArray<View> headerViews) {
        return new TemplateQuestionsTableAdapter(getContext(), templateDataSource, headerViews);
    }
    
    @Override
    public void initEditShareToEmployeeListView() {
        // Must run before the share list shows data; the LinearLayoutManager built from a Context
        // lays rows out vertically.
        getEditShareToEmployeeView().getRcvListEmployee().setLayoutManager(new LinearLayoutManager(getContext()));
    }
    
    @Override
    public void showQuestionAddEditDialog(TemplateQuestionModel questionModel,
                                          List<EmployeeModel> listShareTo,
                                          int dialogMode,
                                          int selectedColumnIndex,
                                          BaseFullScreenDialogFragment.DialogEventListener dialogEventListener) {
        
        DialogAddEditQuestion.buildAndShow(getFragmentManager(), mEditTemplatePresenter, this, dialogMode, questionModel,
                                           listShareTo, selectedColumnIndex, dialogEventListener);
    }
    
    @Override
    public void showPopupDropdownSearchEmployee(View searchView,
                                                String deparmentName,
                                                List<EmployeeModel> listSearch,
                                                List<EmployeeModel> listSharedTo,
                                                boolean isMultiSelect,
                                                EmployeeUtils.OnEmployeeSearchPopupItemClickedListener listener) {
        EmployeeUtils.showPopupDropdownSearchEmployee(getContext(), searchView, deparmentName, listSearch, listSharedTo,
                                                      isMultiSelect, listener);
    }
    
    @Override
    public void showPopupMenuAssignType(List<AssignTypeModel> listAssignType, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popupMenu = ViewUtils.makePopupMenu(getContext(), getEditAssignToView().getEdtAssignType(),
                                                      Gravity.END);
        
        for (AssignTypeModel model : listAssignType) {
            // Each model's id becomes the item id, so the listener can match the chosen item back
            // to an assign type through item.getItemId().
            popupMenu.getMenu().add(Menu.NONE, model.getAssignTypeID(), Menu.NONE, model.getAssignTypeName());
        }
        
        popupMenu.setOnMenuItemClickListener(listener);
        
        popupMenu.show();
    }
    
    @Override
    public void showPopupMenuDepartments(List<DepartmentModel> listAllDept, List<DepartmentModel> listSelectedDept,
                                         PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popupMenu = ViewUtils.makePopupMenu(getContext(), getEditAssignToView().getEdtAssignDepartment(), Gravity.END);
        
        for (DepartmentModel model : listAllDept) {
            // The checked state uses List.contains, so it relies on DepartmentModel equality.
            popupMenu.getMenu().add(Menu.NONE, model.getDeptID(), Menu.NONE, model.getDeptName()).setCheckable(true)
               .setChecked(listSelectedDept.contains(model));
        }
        
        popupMenu.setOnMenuItemClickListener(listener);
        
        popupMenu.show();
    }
    
    @Override
    public void showPopupMenuPositions(List<PositionModel> listAllPositions, List<PositionModel> listSelectedPositions,
                                       List<DepartmentModel> listSelectedDept, PopupMenu.OnMenuItemClickListener listener) {
        // Anchored to the department field, like the department menu. A position is listed only if
        // its department id matches a selected department, once for each match. For example, a
        // position in department 3 with selected departments [3, 5] is added once, and an empty
        // selection gives an empty menu.
        PopupMenu popupMenu = ViewUtils.makePopupMenu(getContext(), getEditAssignToView().getEdtAssignDepartment(),
                                                      Gravity.END);
        
        for (PositionModel model : listAllPositions) {
            for (DepartmentModel departmentModel : listSelectedDept) {
                if (departmentModel.getDeptID() == model.getDeparmentID()) {
                    popupMenu.getMenu().add(Menu.NONE, model.getPositionID(), Menu.NONE, model.getPositionName()).setCheckable(true)
                       .setChecked(listSelectedPositions.contains(model));
                }
            }
        }
        
        popupMenu.setOnMenuItemClickListener(listener);
        
        popupMenu.show();
    }
    
    @Override
    public void showPopupMenuStations(List<StationModel> listAllStations, List<StationModel> listSelectedStations,
                                      List<PositionModel> listSelectedPositions, PopupMenu.OnMenuItemClickListener listener) {
        // A station is listed only if both its department id and its position id match a selected
        // position; with no selected positions, the menu is empty.
        PopupMenu popupMenu = ViewUtils.makePopupMenu(getContext(), getEditAssignToView().getEdtAssignDepartment(),
                                                      Gravity.END);
        
        for (StationModel model : listAllStations) {
            for (PositionModel positionModel : listSelectedPositions) {
                if (positionModel.getDeparmentID() == model.getDeparmentID()
                    && model.getPositionID() == positionModel.getPositionID()) {
                    popupMenu.getMenu().add(Menu.NONE, model.getPositionStationID(), Menu.NONE, model.getPositionStationName())
                       .setCheckable(true).setChecked(listSelectedStations.contains(model));
                }
            }
        }
        
        popupMenu.setOnMenuItemClickListener(listener);
        
        popupMenu.show();
    }
    
    @Override
    public void showPopupMenuMealPeriod(List<MealPeriodModel> listMealPeriod, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popupMenu = ViewUtils.makePopupMenu(getContext(), getEditAssignToView().getEdtAssignMealPeriod(),
                                                      Gravity.END);
        
        for (MealPeriodModel model : listMealPeriod) {
            // These items are not checkable, unlike the department, position and station items.
            popupMenu.getMenu().add(Menu.NONE, model.getMealPeriodID(), Menu.NONE, model.getMealPeriodName());
        }
        
        popupMenu.setOnMenuItemClickListener(listener);
        
        popupMenu.show();
    }
    
    @Override
    public void showShareToEmployeeActionPopup(View recyclerView, PopupMenu.OnMenuItemClickListener listener) {
        // Items come from the menu resource and not from the models, and the popup is anchored to
        // the view that was passed in.
        PopupMenu popupMenu = ViewUtils.makePopupMenu(getContext(), recyclerView,
                                                      R.menu.menu_dashboard_share_to_employee_action_popup, Gravity.END);
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }
    
    @Override
    public void showEditTemplateNotificationDialog(int modes) {
        // The modes value is passed through unchanged, with the presenter and this view, so the
        // dialog can call back.
        DialogEditTemplateNotification.buildAndShow(getFragmentManager(), mEditTemplatePresenter, this, modes);
    }
    
    @Override
    public void showWarningNotAssignOrShare(MaterialDialog.SingleButtonCallback onContinueClick,
                                            MaterialDialog.SingleButtonCallback onSkipCallback) {
        // The Continue and Skip callbacks come from the caller and run on the matching button.
        DialogUtils.showDialogWarning(getContext(),
                                      getStringResource(R.string.dashboard_template_edit_warning_no_assign_share),
                                      R.string.text_continue, R.string.skip, onContinueClick, onSkipCallback);
    }
    
    @Override
    public void showWarningNotRequire(MaterialDialog.SingleButtonCallback onContinueClick,
                                      MaterialDialog.SingleButtonCallback onSkipCallback) {
        DialogUtils.showDialogWarning(getContext(), getStringResource(R.string.dashboard_template_edit_warning_not_require),
                                      R.string.text_continue, R.string.skip, onContinueClick, onSkipCallback);
    }
    
    @Override
    public UserScheduleListViewAdapter initUserScheduleListViewAdapter(List<UserScheduleModel> listUserSchedules) {
        // Builds a new adapter on every call; the caller holds on to it.
        return new UserScheduleListViewAdapter(getContext(), listUserSchedules);
    }
    
    @Override
    public void showTabLayout() {
        if (mTabLayoutFadeInTransformation == null) {
            mTabLayoutFadeInTransformation = new Transformation();
        }
        
        // Start the fade-in from the current alpha if a previous animation is still running
        float from = 0;
        if (mTabLayout.getAnimation() != null && !mTabLayout.getAnimation().hasEnded()) {
            // The view's drawing time is the clock its animation runs on, so the sampled alpha is
            // the one currently shown. For example, a fade-out that has reached alpha 0.4 gives a
            // fade-in from 0.4 to 1.
            long time = mTabLayout.getDrawingTime();
            mTabLayout.getAnimation().getTransformation(time, mTabLayoutFadeInTransformation);
            from = mTabLayoutFadeInTransformation.getAlpha();
        }
        
        // Fades in over 500 ms and slows toward the end.
        AlphaAnimation animFadeIn = new AlphaAnimation(from, 1);
        animFadeIn.setInterpolator(new DecelerateInterpolator());
        animFadeIn.setDuration(500);
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // When the fade-in ends, the dots stay for a 1500 ms offset and then fade over 700
                // ms. A new showTabLayout call during that time starts again from the current
                // alpha.
                AlphaAnimation animFadeOut = new AlphaAnimation(1, 0);
                animFadeOut.setDuration(700);
                animFadeOut.setStartOffset(1500);
                mTabLayout.startAnimation(animFadeOut);
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
        });
        mTabLayout.startAnimation(animFadeIn);
    }
    
    /**
     * Returns null until the first onCreateView has run.
     */
    public EditTemplatePresenter getEditTemplatePresenter() {
        return mEditTemplatePresenter;
    }
}

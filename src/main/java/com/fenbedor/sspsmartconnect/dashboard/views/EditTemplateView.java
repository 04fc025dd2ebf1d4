/*
 * Declares what the template editing screen offers to the code that drives it: the questions table
 * and its adapter, a ViewPager with the assign-to and share-to-employee page views, the template
 * name and set-time fields, and popup menus and dialogs for choosing assignment targets and
 * editing questions. Choices come back through listener arguments, PopupMenu item listeners,
 * MaterialDialog button callbacks or an employee search listener, so the caller reacts inside
 * those callbacks. The busy pair lets the caller mark the home screen busy and release it, and the
 * two warning methods each show a two-button dialog whose buttons the caller wires up.
 */
package com.fenbedor.sspsmartconnect.dashboard.views;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.fenbedor.sspsmartconnect.customviews.BaseFullScreenDialogFragment;
import com.fenbedor.sspsmartconnect.dashboard.DialogEditTemplateSetTime;
import com.fenbedor.sspsmartconnect.dashboard.EditTemplatePageViewHolder;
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
import com.fenbedor.sspsmartconnect.dashboard.utils.EmployeeUtils;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

import java.util.List;

public interface EditTemplateView extends AbstractViewV2Fragment {
    TextView getTvNoQuestionFound();

    FloatingActionButton getAddQuestionButton();

    ViewPager getViewPager();

    AdaptiveTableLayout getQuestionsTable();

    /**
     * Pair with setHomeNotBusy so a busy state set before a long step is cleared afterwards, on
     * failure as well as on success.
     */
    void setHomeBusy();

    void setHomeNotBusy();

    EditTemplatePageViewHolder getEditAssignToView();

    EditTemplatePageViewHolder getEditShareToEmployeeView();

    void showPopupMenuAssignType(List<AssignTypeModel> assignTypeModels, PopupMenu.OnMenuItemClickListener listener);

    void showPopupMenuMealPeriod(List<MealPeriodModel> mealPeriodModels, PopupMenu.OnMenuItemClickListener listener);

    /**
     * Receives the full list together with the already selected subset, so the current choices are
     * known when the menu is built.
     */
    void showPopupMenuDepartments(List<DepartmentModel> departmentModels, List<DepartmentModel> departmentModelsSelected, PopupMenu.OnMenuItemClickListener listener);

    /**
     * The stations and positions menus each also take a related full list (positions here,
     * departments in the positions menu) beside their own full and chosen lists.
     */
    void showPopupMenuStations(List<StationModel> mStationModelsFull,
                               List<StationModel> mStationModelsChosen, List<PositionModel> mPositionModelsFull
            , PopupMenu.OnMenuItemClickListener listener);

    void showPopupMenuPositions(List<PositionModel> mPositionModelsFull,
                                List<PositionModel> mPositionModelsChosen
            , List<DepartmentModel> mDepartmentModelsFull, PopupMenu.OnMenuItemClickListener listener);

    void showQuestionActionsPopupMenu(View v, OnQuestionActionsPopupMenuItemClickedListener listener);

    /**
     * fragmentType and questionPosition are passed through with the question and its employee
     * list; the outcome comes back through the DialogEventListener.
     */
    void showQuestionAddEditDialog(TemplateQuestionModel questionModel, List<EmployeeModel> questionEmployeeModelList
            , int fragmentType, int questionPosition, BaseFullScreenDialogFragment.DialogEventListener listener);

    TemplateQuestionsTableAdapter getQuestionTableAdapter(TemplateQuestionsDataSource dataSource, SparseArray<View> headers);

    void showShareToEmployeeActionPopup(View v, PopupMenu.OnMenuItemClickListener listener);

    void initEditShareToEmployeeListView();

    UserScheduleListViewAdapter initUserScheduleListViewAdapter(List<UserScheduleModel> userScheduleModelList);

    void showSetTimeDialog(TemplateModel alarmTimeModel, DialogEditTemplateSetTime.OnPostSaveChangeTemplateSetTimeListener listener);

    Button getBtSetTime();

    EditText getEdtTemplateName();

    EditText getEdtSetTime();

    void showTabLayout();

    int getCurrentChildIndex();

    /**
     * anchorView positions the dropdown, isMultiSelect chooses between picking one or several
     * employees, and selectedEmployeeModelList carries the current picks into the popup.
     */
    void showPopupDropdownSearchEmployee(View anchorView, String contentId
            , List<EmployeeModel> popupEmployeeModelList
            , List<EmployeeModel> selectedEmployeeModelList
            , boolean isMultiSelect
            , EmployeeUtils.OnEmployeeSearchPopupItemClickedListener listener);

    /**
     * Reports the menu item id picked from the popup shown by showQuestionActionsPopupMenu.
     */
    interface OnQuestionActionsPopupMenuItemClickedListener {
        void onItemClicked(int menuItemId);
    }

    /**
     * Same shape as the question actions listener, carrying only the chosen menu item id.
     */
    interface OnQuestionTypePopupMenuItemClickListener {
        void onItemClicked(int menuItemId);
    }

    void showEditTemplateNotificationDialog(int templateId);

    /**
     * The caller supplies both button callbacks; the dialog only shows the warning and forwards
     * whichever button is pressed.
     */
    void showWarningNotRequire(MaterialDialog.SingleButtonCallback setTimeSingleButtonCallback,
                               MaterialDialog.SingleButtonCallback cancelSingleButtonCallback);

    void showWarningNotAssignOrShare(MaterialDialog.SingleButtonCallback leftButtonCallback,
                                     MaterialDialog.SingleButtonCallback rightButtonCallback);
}

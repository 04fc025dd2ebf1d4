/*
 * Presenter for the assign-to section of an edit-template form. It holds the reference lists
 * (departments, positions, stations, meal periods, assign types) and the current choices: one
 * assign type, a schedule date, several departments, positions and stations, and one meal period.
 * It writes those choices into the view holder's fields and popup menus, and tells the parent
 * EditTemplatePresenter when the form is edited. Data arrives through updateData: comma-separated
 * ID strings are parsed into selections, choices that no longer fit are pruned, the UI is
 * refreshed if it is loaded, and user schedules are fetched with Retrofit. The parent reads the
 * result back through validate, checkAssigned and the getters.
 */
package com.fenbedor.sspsmartconnect.dashboard.presenters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.dashboard.EditTemplatePageViewHolder;
import com.fenbedor.sspsmartconnect.dashboard.adapters.UserScheduleListViewAdapter;
import com.fenbedor.sspsmartconnect.dashboard.models.AssignModel;
import com.fenbedor.sspsmartconnect.dashboard.models.AssignTypeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.DepartmentModel;
import com.fenbedor.sspsmartconnect.dashboard.models.MealPeriodModel;
import com.fenbedor.sspsmartconnect.dashboard.models.PositionModel;
import com.fenbedor.sspsmartconnect.dashboard.models.StationModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.models.UserScheduleModel;
import com.fenbedor.sspsmartconnect.dashboard.services.EditTemplateService;
import com.fenbedor.sspsmartconnect.dashboard.views.EditTemplateView;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The caller drives the lifecycle: initUi once the view exists, uiDestroyed when it goes away, and
 * updateData whenever template and assignment data arrive. mEditAssignView stays null until initUi
 * runs.
 */
class EditTemplateAssignPresenter {
    /**
     * Used both to parse incoming ID strings and to build outgoing ones. The outgoing builders
     * leave a trailing separator, so positions 4 and 7 become "4,7,".
     */
    private static final String ID_LIST_SEPARATOR = ",";
    /**
     * Item count handed to ViewUtils each time the nested schedule list is resized.
     */
    private static final int SCHEDULE_LIST_SHOW_ITEM_COUNT = 5;

    /**
     * Reference lists from the constructor, kept by reference and never changed here. The
     * selection lists below hold elements taken from these lists, so the contains and remove calls
     * compare against these same objects.
     */
    private List<DepartmentModel> mDepartments;
    private List<PositionModel> mPositions;
    private List<StationModel> mStations;
    private List<AssignTypeModel> mAssignTypes;

    private EditTemplateView mEditTemplateView;
    private EditTemplatePageViewHolder mEditAssignView;
    private EditTemplatePresenter mEditTemplatePresenter;

    /**
     * Stays null until updateData finds the template's assign type or the user picks one from the
     * popup. Every reader treats null as type 0.
     */
    private AssignTypeModel mCurrentAssignType;
    /**
     * Mirrors the schedule date field's text through its TextWatcher. It is sent unchanged to the
     * schedule service and returned by getCurrentScheduleDateStr.
     */
    private String mCurrentScheduleDateStr = "";
    private List<DepartmentModel> mSelectedDepartments = new ArrayList<>();
    private List<PositionModel> mSelectedPositions = new ArrayList<>();
    private List<StationModel> mSelectedStations = new ArrayList<>();
    /**
     * The constructor replaces this list with its own argument.
     */
    private List<MealPeriodModel> mMealPeriods = new ArrayList<>();
    /**
     * Only one meal period is kept even when the assignment lists several.
     * updateMealPeriodByAssignModel takes the first match in mMealPeriods order.
     */
    private MealPeriodModel mCurrentMealPeriodModel;
    /**
     * The same instance is the schedule adapter's backing list. The load callback clears and
     * refills it in place, so notifyDataSetChanged is enough to show the change.
     */
    private List<UserScheduleModel> mCurrentUserSchedules = new ArrayList<>();
    private TemplateModel mCurrentTemplateModel;
    private AssignModel mCurrentAssignModel;

    /**
     * Set by every field's TextWatcher, and those watchers also fire on programmatic setText. A
     * plain updateUi therefore marks the form edited, which is why refresh paths call
     * formNotEdited afterwards.
     */
    private boolean mEdited = false;
    /**
     * True between initUi and uiDestroyed. While it is false, updateData and schedule responses
     * only store data and skip every view update.
     */
    private boolean mViewLoaded = false;
    /**
     * Once schedules have been shown this stays true, so a recreated view shows the table title
     * again in setupUserScheduleUi.
     */
    private boolean mShowUserScheduleDetailTable = false;
    /**
     * A focus request that arrived before the data was ready. It is served and cleared at the end
     * of updateData.
     */
    private boolean mPendingFocusToAssignPage = false;
    /**
     * Set once updateData receives both models. It is never reset, not even by uiDestroyed.
     */
    private boolean mAssignPageDataReady = false;

    /**
     * Only stores references and touches no views. All lists must be non-null because later
     * methods iterate them without checks.
     */
    EditTemplateAssignPresenter(EditTemplateView editTemplateView,
                                EditTemplatePresenter editTemplatePresenter,
                                List<DepartmentModel> departments,
                                List<PositionModel> positions,
                                List<StationModel> stations,
                                List<MealPeriodModel> mealPeriodList,
                                List<AssignTypeModel> assignTypeList) {
        mEditTemplateView = editTemplateView;
        mEditTemplatePresenter = editTemplatePresenter;

        mDepartments = departments;
        mPositions = positions;
        mStations = stations;
        mMealPeriods = mealPeriodList;
        mAssignTypes = assignTypeList;
    }

    void initUi() {
        // Captured before setup, because the setText calls in updateUi fire the watchers and set
        // mEdited to true. A form that was unedited is reset afterwards, while one that was
        // already edited stays edited.
        boolean isEdit = mEdited;
        // Fetched on every initUi because the view holder may be new after the page was rebuilt.
        mEditAssignView = mEditTemplateView.getEditAssignToView();
        setupAssignTypeLine();
        setupScheduleDateLine();
        setupDepartmentLine();
        setupPositionLine();
        setupStationLine();
        setupMealPeriodLine();
        setupUserScheduleUi();
        updateUi();
        if (!isEdit) {
            formNotEdited();
        }
        // Set last, so schedule responses that arrive during setup do not touch views that are
        // still half wired.
        mViewLoaded = true;
    }

    /**
     * Only the flag changes. mEditAssignView still points at the old holder, but every guarded
     * update skips it.
     */
    void uiDestroyed() {
        mViewLoaded = false;
    }

    private void updateUi() {
        // Each step rewrites one field from the stored state. Stations are rewritten after
        // departments and positions, so the pruned lists are what gets shown.
        updateUiByAssignType();
        updateUiByScheduleDate();
        updateUiByDeptId();
        updateUiByPositionId();
        updateUiByStationId();
        updateUiByMealPeriodId();
    }

    /**
     * Both models are stored even when one is null. In that case nothing is parsed, no schedule is
     * loaded and mAssignPageDataReady keeps its old value.
     */
    void updateData(TemplateModel templateModel, AssignModel assignModel) {
        mCurrentTemplateModel = templateModel;
        mCurrentAssignModel = assignModel;
        if (mCurrentTemplateModel == null || mCurrentAssignModel == null) {
            return;
        }
        updateDataFromAssignModel();
        // Runs only for a non-zero assign type and completes asynchronously, so
        // mAssignPageDataReady becomes true before the schedule response arrives.
        updateUserScheduleByAssignModel();
        mAssignPageDataReady = true;
        // Serves a requestFocusAssignPage call made before any data existed, then clears the flag.
        if (mPendingFocusToAssignPage) {
            focusToAssign();
            mPendingFocusToAssignPage = false;
        }
    }

    /**
     * The assign type and date come from the template model, and the selections come from the
     * assign model. Pruning has to follow all parsing because it compares departments, positions
     * and stations against each other.
     */
    private void updateDataFromAssignModel() {
        updateAssignTypeByAssignModel();
        updateScheduleDateByAssignModel();
        updateSelectedDepartmentsByAssignModel();
        updatePositionByAssignModel();
        updateStationByAssignModel();
        updateMealPeriodByAssignModel();
        // Drops stored positions and stations whose department or position is not among the stored
        // selections. Example: departments {1} with a position of department 2 loses that
        // position.
        removeIncorrectData();
        if (mViewLoaded) {
            updateUiByAssignModel();
        }
    }

    private void updateUiByAssignModel() {
        updateUi();
        // Must follow updateUi, whose setText calls have just marked the form edited through the
        // watchers.
        formNotEdited();
    }

    private void setupAssignTypeLine() {
        // The button and the text field both open the same popup, and so do the other lines set up
        // below.
        mEditAssignView.getBtAssignType().setOnClickListener(view -> showPopupAssignType());
        mEditAssignView.getEdtAssignType().setOnClickListener(view -> showPopupAssignType());
        mEditAssignView.getEdtAssignType().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires when updateUiByAssignType sets the text, not only on user input.
                formEdited();
            }
        });
    }

    private void updateAssignTypeByAssignModel() {
        if (mCurrentTemplateModel == null) {
            return;
        }
        // Matches by the template's assign type ID. If nothing matches, the previous
        // mCurrentAssignType is kept, or it stays null.
        for (AssignTypeModel assignTypeModel : mAssignTypes) {
            if (assignTypeModel.getAssignTypeID() == mCurrentTemplateModel.getAssignTypeID()) {
                mCurrentAssignType = assignTypeModel;
                break;
            }
        }
    }

    private void showPopupAssignType() {
        // Popup item IDs are assign type IDs. An ID that matches no type leaves the current type
        // as it is but still redraws.
        mEditTemplateView.showPopupMenuAssignType(mAssignTypes, item -> {
            for (AssignTypeModel assignTypeModel : mAssignTypes) {
                if (assignTypeModel.getAssignTypeID() == item.getItemId()) {
                    mCurrentAssignType = assignTypeModel;
                    break;
                }
            }
            // Redraws every field. Department, position and station selections are kept even when
            // the new type hides their rows.
            updateUi();
            return true;
        });
    }

    private void updateUiByAssignType() {
        // Null maps to 0. Type 0 and any ID other than 1–3 hide the whole detail container. Type 1
        // hides both the station and meal-period rows, type 2 shows stations, and type 3 shows the
        // meal period. The department and position rows are never toggled here, so they show
        // whenever the container does.
        int assignTypeID = mCurrentAssignType != null ? mCurrentAssignType.getAssignTypeID() : 0;
        switch (assignTypeID) {
            case 0:
                mEditAssignView.getLnloAssignToDetailContainer().setVisibility(View.GONE);
                break;
            case 1:
                mEditAssignView.getLnloAssignToDetailContainer().setVisibility(View.VISIBLE);
                mEditAssignView.getLnloAssignStationContainer().setVisibility(View.GONE);
                mEditAssignView.getLnloAssignMealPeriodContainer().setVisibility(View.GONE);
                break;
            case 2:
                mEditAssignView.getLnloAssignToDetailContainer().setVisibility(View.VISIBLE);
                mEditAssignView.getLnloAssignMealPeriodContainer().setVisibility(View.GONE);
                mEditAssignView.getLnloAssignStationContainer().setVisibility(View.VISIBLE);
                break;
            case 3:
                mEditAssignView.getLnloAssignToDetailContainer().setVisibility(View.VISIBLE);
                mEditAssignView.getLnloAssignStationContainer().setVisibility(View.GONE);
                mEditAssignView.getLnloAssignMealPeriodContainer().setVisibility(View.VISIBLE);
                break;
            default:
                mEditAssignView.getLnloAssignToDetailContainer().setVisibility(View.GONE);
                break;
        }
        // With no type chosen the field keeps its current text rather than being cleared.
        if (mCurrentAssignType != null) {
            mEditAssignView.getEdtAssignType().setText(mCurrentAssignType.getAssignTypeName());
        }
    }

    private void setupScheduleDateLine() {
        // The date dialog writes into the field with the pattern MM/dd/yyyy. The field's watcher
        // then copies the text into mCurrentScheduleDateStr.
        mEditAssignView.getBtAssignScheduleDate().setOnClickListener(view ->
                mEditTemplateView.showDateDialog(mEditAssignView.getEdtAssignScheduleDate(), "MM/dd/yyyy"));
        mEditAssignView.getEdtAssignScheduleDate().setOnClickListener(view ->
                mEditTemplateView.showDateDialog(mEditAssignView.getEdtAssignScheduleDate(), "MM/dd/yyyy"));
        mEditAssignView.getEdtAssignScheduleDate().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is the source of the date. updateUiByScheduleDate's own setText also
                // loops back through here with the same value.
                mCurrentScheduleDateStr = s.toString();
                formEdited();
            }
        });
    }

    private void updateScheduleDateByAssignModel() {
        // A null template resets the date to an empty string, and checkAssigned then reports the
        // form as not assigned.
        mCurrentScheduleDateStr = mCurrentTemplateModel == null ? "" : mCurrentTemplateModel.getScheduleDateFormat();
    }

    private void updateUiByScheduleDate() {
        mEditAssignView.getEdtAssignScheduleDate().setText(mCurrentScheduleDateStr);
    }

    // Drops selected positions and stations that belong to departments or positions no longer selected.
    private void removeIncorrectData() {
        // An empty department selection means no department filter, so nothing is dropped. With
        // departments 1 and 2 and only 1 selected, every selected position or station whose
        // department ID is 2 is removed.
        if (!mSelectedDepartments.isEmpty()) {
            for (DepartmentModel departmentModel : mDepartments) {
                if (!mSelectedDepartments.contains(departmentModel)) {
                    // The i-- after remove keeps the index on the element that shifted into the
                    // removed slot. Without it, two matching neighbours would leave the second one
                    // in place.
                    for (int i = 0; i < mSelectedPositions.size(); i++) {
                        if (mSelectedPositions.get(i).getDeparmentID() == departmentModel.getDeptID()) {
                            mSelectedPositions.remove(i);
                            i--;
                        }
                    }
                    for (int i = 0; i < mSelectedStations.size(); i++) {
                        if (mSelectedStations.get(i).getDeparmentID() == departmentModel.getDeptID()) {
                            mSelectedStations.remove(i);
                            i--;
                        }
                    }
                }
            }
        }
        // Runs after the department pass, so positions removed there also drop their stations. If
        // no position is left selected, this pass is skipped and the remaining stations stay.
        if (!mSelectedPositions.isEmpty()) {
            for (PositionModel positionModel : mPositions) {
                if (!mSelectedPositions.contains(positionModel)) {
                    for (int i = 0; i < mSelectedStations.size(); i++) {
                        if (mSelectedStations.get(i).getPositionID() == positionModel.getPositionID()) {
                            mSelectedStations.remove(i);
                            i--;
                        }
                    }
                }
            }
        }
    }

    private void setupDepartmentLine() {
        mEditAssignView.getBtAssignDepartment().setOnClickListener(view -> showPopupMenuDepartments());
        mEditAssignView.getEdtAssignDepartment().setOnClickListener(view -> showPopupMenuDepartments());
        mEditAssignView.getEdtAssignDepartment().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                formEdited();
            }
        });
    }

    /**
     * An empty parsed list keeps the previous selection instead of clearing it. IDs that match no
     * department are ignored, and the new selection follows mDepartments order, not the string's
     * order.
     */
    private void updateSelectedDepartmentsByAssignModel() {
        if (mCurrentAssignModel != null) {
            List<Integer> selectedDepartmentIds = ParseData
                    .getListIntegerFromString(mCurrentAssignModel.getDepartments(), ID_LIST_SEPARATOR);
            // The same keep-on-empty rule applies to the position, station and meal-period parsers
            // below.
            if (!selectedDepartmentIds.isEmpty()) {
                mSelectedDepartments.clear();
                for (DepartmentModel departmentModel : mDepartments) {
                    if (selectedDepartmentIds.contains(departmentModel.getDeptID())) {
                        mSelectedDepartments.add(departmentModel);
                    }
                }
            }
        }
    }

    private void showPopupMenuDepartments() {
        // Only this popup requires a non-zero assign type. The position and station popups open
        // whatever the type is.
        if (mCurrentAssignType != null && mCurrentAssignType.getAssignTypeID() != 0) {
            mEditTemplateView.showPopupMenuDepartments(mDepartments, mSelectedDepartments, item -> {
                // The check state is flipped by hand and then mirrored into mSelectedDepartments.
                // An item ID that matches no department only changes the menu item.
                item.setChecked(!item.isChecked());
                for (DepartmentModel departmentModel : mDepartments) {
                    if (item.getItemId() == departmentModel.getDeptID()) {
                        if (item.isChecked()) {
                            mSelectedDepartments.add(departmentModel);
                        } else {
                            mSelectedDepartments.remove(departmentModel);
                        }
                        break;
                    }
                }
                // Unticking a department drops its positions and stations before the fields are
                // redrawn.
                removeIncorrectData();
                updateUi();
                return true;
            });
        }
    }

    private void updateUiByDeptId() {
        StringBuilder deptNames = new StringBuilder();
        // Joins names with ", " and leaves no separator after the last one, so two departments A
        // and B give "A, B". The position and station lines use the same pattern.
        for (int i = 0; i < mSelectedDepartments.size(); i++) {
            deptNames.append(mSelectedDepartments.get(i).getDeptName())
                    .append(i == mSelectedDepartments.size() - 1 ? "" : ", ");
        }
        mEditAssignView.getEdtAssignDepartment().setText(deptNames);
    }

    private void setupPositionLine() {
        mEditAssignView.getBtAssignPosition().setOnClickListener(view -> showPopupMenuPositions());
        mEditAssignView.getEdtAssignPosition().setOnClickListener(view -> showPopupMenuPositions());
        mEditAssignView.getEdtAssignPosition().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                formEdited();
            }
        });
    }

    private void updatePositionByAssignModel() {
        if (mCurrentAssignModel != null) {
            List<Integer> selectedPositions = ParseData
                    .getListIntegerFromString(mCurrentAssignModel.getPositions(), ID_LIST_SEPARATOR);
            if (!selectedPositions.isEmpty()) {
                mSelectedPositions.clear();
                for (PositionModel positionModel : mPositions) {
                    if (selectedPositions.contains(positionModel.getPositionID())) {
                        mSelectedPositions.add(positionModel);
                    }
                }
            }
        }
    }

    private void showPopupMenuPositions() {
        // With no department selected, every department is passed, so the popup can offer
        // positions from all of them.
        mEditTemplateView.showPopupMenuPositions(mPositions, mSelectedPositions,
                mSelectedDepartments.isEmpty() ? mDepartments : mSelectedDepartments, item -> {
                    item.setChecked(!item.isChecked());
                    for (PositionModel positionModel : mPositions) {
                        if (item.getItemId() == positionModel.getPositionID()) {
                            if (item.isChecked()) {
                                mSelectedPositions.add(positionModel);
                            } else {
                                mSelectedPositions.remove(positionModel);
                            }
                            break;
                        }
                    }
                    // Unticking a position here drops its stations through the position pass of
                    // removeIncorrectData.
                    removeIncorrectData();
                    updateUi();
                    return true;
                });
    }

    private void updateUiByPositionId() {
        StringBuilder positionNames = new StringBuilder();
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            positionNames.append(mSelectedPositions.get(i).getPositionName())
                    .append(i == mSelectedPositions.size() - 1 ? "" : ", ");
        }
        mEditAssignView.getEdtAssignPosition().setText(positionNames);
    }

    private void setupStationLine() {
        mEditAssignView.getBtAssignStation().setOnClickListener(view -> showPopupMenuStations());
        mEditAssignView.getEdtAssignStation().setOnClickListener(view -> showPopupMenuStations());
        mEditAssignView.getEdtAssignStation().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                formEdited();
            }
        });
    }

    private void updateStationByAssignModel() {
        if (mCurrentAssignModel != null) {
            List<Integer> selectedStations = ParseData
                    .getListIntegerFromString(mCurrentAssignModel.getStations(), ID_LIST_SEPARATOR);
            if (!selectedStations.isEmpty()) {
                mSelectedStations.clear();
                for (StationModel stationModel : mStations) {
                    if (selectedStations.contains(stationModel.getPositionStationID())) {
                        mSelectedStations.add(stationModel);
                    }
                }
            }
        }
    }

    private void showPopupMenuStations() {
        List<PositionModel> activePositions;
        // The popup is scoped in order of preference: the selected positions; otherwise the
        // positions of the selected departments; otherwise all positions. Example: no positions
        // and departments {2} gives every position whose department ID is 2.
        if (!mSelectedPositions.isEmpty()) {
            activePositions = mSelectedPositions;
        } else {
            activePositions = new ArrayList<>();
            if (!mSelectedDepartments.isEmpty()) {
                for (DepartmentModel departmentModel : mSelectedDepartments) {
                    for (PositionModel positionModel : mPositions) {
                        if (positionModel.getDeparmentID() == departmentModel.getDeptID()) {
                            activePositions.add(positionModel);
                        }
                    }
                }
            } else {
                activePositions.addAll(mPositions);
            }
        }
        // Unlike the department and position popups, this one prunes nothing and redraws only the
        // station field, because no other selection depends on stations.
        mEditTemplateView.showPopupMenuStations(mStations, mSelectedStations, activePositions, item -> {
            item.setChecked(!item.isChecked());
            for (StationModel stationModel : mStations) {
                if (item.getItemId() == stationModel.getPositionStationID()) {
                    if (item.isChecked()) {
                        mSelectedStations.add(stationModel);
                    } else {
                        mSelectedStations.remove(stationModel);
                    }
                    break;
                }
            }
            updateUiByStationId();
            return true;
        });
    }

    private void updateUiByStationId() {
        StringBuilder stationNames = new StringBuilder();
        for (int i = 0; i < mSelectedStations.size(); i++) {
            stationNames.append(mSelectedStations.get(i).getPositionStationName())
                    .append(i == mSelectedStations.size() - 1 ? "" : ", ");
        }
        mEditAssignView.getEdtAssignStation().setText(stationNames);
    }

    private void setupMealPeriodLine() {
        mEditAssignView.getBtAssignMealPeriod().setOnClickListener(view -> showPopupMenuMealPeriods());
        mEditAssignView.getEdtAssignMealPeriod().setOnClickListener(view -> showPopupMenuMealPeriods());
        mEditAssignView.getEdtAssignMealPeriod().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                formEdited();
            }
        });
    }

    private void updateMealPeriodByAssignModel() {
        if (mCurrentAssignModel != null) {
            List<Integer> selectedMealPeriods = ParseData
                    .getListIntegerFromString(mCurrentAssignModel.getMealPeriods(), ID_LIST_SEPARATOR);
            if (!selectedMealPeriods.isEmpty()) {
                // The first match in mMealPeriods order wins. If the list is ordered 3, 5, the
                // string "5,3" still selects 3.
                for (MealPeriodModel mealPeriodModel : mMealPeriods) {
                    if (selectedMealPeriods.contains(mealPeriodModel.getMealPeriodID())) {
                        mCurrentMealPeriodModel = mealPeriodModel;
                        break;
                    }
                }
            }
        }
    }

    private void showPopupMenuMealPeriods() {
        mEditTemplateView.showPopupMenuMealPeriod(mMealPeriods, item -> {
            for (MealPeriodModel mealPeriodModel : mMealPeriods) {
                if (mealPeriodModel.getMealPeriodID().intValue() == item.getItemId()) {
                    mCurrentMealPeriodModel = mealPeriodModel;
                    break;
                }
            }
            updateUiByMealPeriodId();
            return true;
        });
    }

    private void updateUiByMealPeriodId() {
        StringBuilder mealPeriodName = new StringBuilder();
        // With no meal period chosen, the field is left unchanged rather than cleared.
        if (mCurrentMealPeriodModel != null) {
            mealPeriodName.append(mCurrentMealPeriodModel.getMealPeriodName());
            mEditAssignView.getEdtAssignMealPeriod().setText(mealPeriodName);
        }
    }

    private void setupUserScheduleUi() {
        ViewUtils.setListviewNestedInScrollViewScrollable(mEditAssignView.getLvUserSchedule());
        // The adapter is built on mCurrentUserSchedules itself, so schedules loaded earlier show
        // without copying.
        UserScheduleListViewAdapter scheduleListViewAdapter = mEditTemplateView.initUserScheduleListViewAdapter(mCurrentUserSchedules);
        mEditAssignView.getLvUserSchedule().setAdapter(scheduleListViewAdapter);
        // Restores the table title's visibility after the view is recreated.
        mEditAssignView.getLnloAssignUserScheduleTableTitle().setVisibility(mShowUserScheduleDetailTable ? View.VISIBLE : View.GONE);
        ViewUtils.setListViewHeightBasedOnChildren(mEditAssignView.getLvUserSchedule(), SCHEDULE_LIST_SHOW_ITEM_COUNT);
        // Schedules loaded while the view was gone are shown, and the list is resized, now that
        // the view exists.
        if (!mCurrentUserSchedules.isEmpty()) {
            updateUserScheduleUi();
        }
        mEditAssignView.getBtLoadUserSchedule().setOnClickListener(view -> loadUserSchedule());
    }

    private void updateUserScheduleUi() {
        ((UserScheduleListViewAdapter) mEditAssignView.getLvUserSchedule().getAdapter()).notifyDataSetChanged();
        // Stays true afterwards, so the title remains visible even when a later load returns no
        // schedules.
        mShowUserScheduleDetailTable = true;
        mEditAssignView.getLnloAssignUserScheduleTableTitle().setVisibility(View.VISIBLE);
        ViewUtils.setListViewHeightBasedOnChildren(mEditAssignView.getLvUserSchedule(), SCHEDULE_LIST_SHOW_ITEM_COUNT);
    }

    private void updateUserScheduleByAssignModel() {
        // Without a non-zero assign type no schedule request is made, and mCurrentAssignType is
        // never dereferenced in loadUserSchedule.
        if (mCurrentAssignType == null || mCurrentAssignType.getAssignTypeID() == 0) {
            return;
        }
        loadUserSchedule();
    }

    private void loadUserSchedule() {
        mEditTemplateView.showProcessingDialog();
        // A meal period ID of 0 is sent when none is chosen.
        int mealPeriodId = mCurrentMealPeriodModel != null ? mCurrentMealPeriodModel.getMealPeriodID().intValue() : 0;
        EditTemplateService templateService = mEditTemplateView.getMasterRetrofit().create(EditTemplateService.class);
        // Only positions, stations, the date, the type and the meal period are sent. Departments
        // are not part of the request.
        templateService
                .getUserScheduleByAssignTo(mCurrentScheduleDateStr,
                        ParseData.convertListToString(mSelectedPositions, ID_LIST_SEPARATOR),
                        ParseData.convertListToString(mSelectedStations, ID_LIST_SEPARATOR),
                        mCurrentAssignType.getAssignTypeID(), mealPeriodId)
                .enqueue(new Callback<AssignModel.GetUserScheduleByAssignToResponse>() {
                    @Override
                    public void onResponse(Call<AssignModel.GetUserScheduleByAssignToResponse> call,
                                           Response<AssignModel.GetUserScheduleByAssignToResponse> response) {
                        // A null context means the page is gone, so the response is dropped after
                        // the dialog is hidden.
                        if (mEditTemplateView.getContext() == null) {
                            mEditTemplateView.hideProcessingDialog();
                            return;
                        }
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            AssignModel.GetUserScheduleByAssignToResponse scheduleResponse = response.body();
                            // Cleared before the null check, so an HTTP 200 with an empty body
                            // still empties the table.
                            mCurrentUserSchedules.clear();
                            if (scheduleResponse == null || scheduleResponse.getScheduleModels() == null) {
                                if (mViewLoaded) {
                                    updateUserScheduleUi();
                                }
                                mEditTemplateView.hideProcessingDialog();
                                return;
                            }
                            mCurrentUserSchedules.addAll(scheduleResponse.getScheduleModels());
                            if (mViewLoaded) {
                                updateUserScheduleUi();
                            }
                        } else {
                            // On a non-200 response the previous schedules are kept and only a
                            // message is shown.
                            mEditTemplateView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                        }
                        mEditTemplateView.hideProcessingDialog();
                    }

                    @Override
                    public void onFailure(Call<AssignModel.GetUserScheduleByAssignToResponse> call,
                                          Throwable t) {
                        t.printStackTrace();
                        mEditTemplateView.hideProcessingDialog();
                        // Failures other than the no-connectivity exception only hide the dialog
                        // and print the stack trace, with no message to the user.
                        if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                            mEditTemplateView.showToastMessage(R.string.no_internet_connection);
                        }
                    }
                });
    }

    /**
     * Checks the visible field texts, not the selection lists. The date is checked first, then the
     * rule for the type. A null type always passes. Example: type 3 with a position but an empty
     * meal-period field shows the meal-period warning and returns false.
     */
    boolean validate() {
        if (mCurrentAssignType != null) {
            if (mCurrentAssignType.getAssignTypeID() != 0
                    && TextUtils.isEmpty(mEditAssignView.getEdtAssignScheduleDate().getText().toString())) {
                mEditTemplateView.showToastMessage(R.string.template_form_assign_to_warning_provide_schedule_date);
                return false;
            }
            // Types 1 and 3 need position text and type 2 needs station text. No type needs
            // department text.
            if (mCurrentAssignType.getAssignTypeID() == 1 && TextUtils.isEmpty(mEditAssignView.getEdtAssignPosition().getText().toString())) {
                mEditTemplateView.showToastMessage(R.string.template_form_assign_to_warning_provide_valid_position);
                return false;
            }
            if (mCurrentAssignType.getAssignTypeID() == 2 && TextUtils.isEmpty(mEditAssignView.getEdtAssignStation().getText().toString())) {
                mEditTemplateView.showToastMessage(R.string.template_form_assign_to_warning_provide_valid_station);
                return false;
            }
            if (mCurrentAssignType.getAssignTypeID() == 3) {
                if (TextUtils.isEmpty(mEditAssignView.getEdtAssignPosition().getText().toString())) {
                    mEditTemplateView.showToastMessage(R.string.template_form_assign_to_warning_provide_valid_position);
                    return false;
                }
                if (TextUtils.isEmpty(mEditAssignView.getEdtAssignMealPeriod().getText().toString())) {
                    mEditTemplateView.showToastMessage(R.string.template_form_assign_to_warning_provide_valid_meal_period);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each edit is passed on at once, so the parent learns of every field change.
     */
    private void formEdited() {
        mEdited = true;
        mEditTemplatePresenter.formEdited();
    }

    private void formNotEdited() {
        mEdited = false;
        mEditTemplatePresenter.formNotEdited();
    }

    boolean isEdited() {
        return mEdited;
    }

    int getCurrentAssignType() {
        return mCurrentAssignType != null ? mCurrentAssignType.getAssignTypeID() : 0;
    }

    String getCurrentScheduleDateStr() {
        return mCurrentScheduleDateStr;
    }

    /**
     * Positions are included for types 1, 2 and 3 and left out otherwise, which yields an empty
     * string. Positions 4 and 7 give "4,7,".
     */
    String getPositionString() {
        StringBuilder resultBuilder = new StringBuilder();
        if (mCurrentAssignType != null && (mCurrentAssignType.getAssignTypeID() == 1 || mCurrentAssignType.getAssignTypeID() == 3 || mCurrentAssignType.getAssignTypeID() == 2)) {
            for (PositionModel positionModel : mSelectedPositions) {
                resultBuilder.append(positionModel.getPositionID()).append(ID_LIST_SEPARATOR);
            }
        }
        return resultBuilder.toString();
    }

    /**
     * Stations are sent only for type 2. Any other type yields an empty string even if stations
     * are selected.
     */
    String getPostStationString() {
        StringBuilder resultBuilder = new StringBuilder();
        if (mCurrentAssignType != null && mCurrentAssignType.getAssignTypeID() == 2) {
            for (StationModel stationModel : mSelectedStations) {
                resultBuilder.append(stationModel.getPositionStationID()).append(ID_LIST_SEPARATOR);
            }
        }
        return resultBuilder.toString();
    }

    /**
     * Returns the meal-period ID as an int. It is 0 unless the type is 3 and a meal period is
     * chosen.
     */
    int getMealPeriodString() {
        return mCurrentAssignType != null && mCurrentMealPeriodModel != null && mCurrentAssignType.getAssignTypeID() == 3
                ? mCurrentMealPeriodModel.getMealPeriodID().intValue()
                : 0;
    }

    boolean checkAssigned() {
        if (mCurrentAssignType == null) {
            return false;
        }
        // Uses the stored lists and date rather than the field text. Type 3 needs only a date
        // here. Example: type 2 with a date but no stations returns false.
        return (mCurrentAssignType.getAssignTypeID() != 0
                && !TextUtils.isEmpty(mCurrentScheduleDateStr)
                && (mCurrentAssignType.getAssignTypeID() != 1 || !mSelectedPositions.isEmpty())
                && (mCurrentAssignType.getAssignTypeID() != 2 || !mSelectedStations.isEmpty()));
    }

    private void focusToAssign() {
        // Opens the popup matching the current type. Type 3 and other IDs do nothing.
        switch (mCurrentAssignType != null ? mCurrentAssignType.getAssignTypeID() : 0) {
            case 0:
                showPopupAssignType();
                break;
            case 1:
                showPopupMenuPositions();
                break;
            case 2:
                showPopupMenuStations();
                break;
            default:
                break;
        }
    }

    boolean isDataReady() {
        return mAssignPageDataReady;
    }

    void requestFocusAssignPage() {
        // Focus runs now if updateData has already received both models. Otherwise it waits in
        // mPendingFocusToAssignPage.
        if (mAssignPageDataReady) {
            focusToAssign();
        } else {
            mPendingFocusToAssignPage = true;
        }
    }
}

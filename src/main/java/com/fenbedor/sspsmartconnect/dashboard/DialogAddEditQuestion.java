/*
 * Shows a full-screen dialog for creating or editing one checklist template question and sends the
 * result to the server. buildAndShow stores the inputs and starts a question-type request, and the
 * dialog is shown only after that request returns types. initUi then builds a grouped type menu,
 * wires listeners and fills the fields from mEditingQuestion. mCurrentQuestionTypeView is the
 * shared state that decides which sections are visible, which of the two list adapters the list
 * shows and how the type-specific content is turned into JSON. Save validates the form, sends one
 * request and dismisses without waiting for the reply, and the parent is told through onSave only
 * on HTTP 200.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Switch;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.customviews.BaseFullScreenDialogFragment;
import com.fenbedor.sspsmartconnect.dashboard.adapters.QuestionTypeListAdapter;
import com.fenbedor.sspsmartconnect.dashboard.models.EmployeeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.QuestionDropdownTypeListviewItemModel;
import com.fenbedor.sspsmartconnect.dashboard.models.QuestionTypeViewModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateQuestionModel;
import com.fenbedor.sspsmartconnect.dashboard.services.EditTemplateService;
import com.fenbedor.sspsmartconnect.dashboard.utils.EmployeeUtils;
import com.fenbedor.sspsmartconnect.dashboard.views.EditTemplateView;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edit Template Question DialogFragment
 */
public class DialogAddEditQuestion extends BaseFullScreenDialogFragment {

    /**
     * Passed to the ViewUtils height helper each time the list changes, so the visible height is
     * capped at this many rows.
     */
    private static final int LIST_DROPDOWN_SHOW_ITEM_COUNT = 3; // Show dropdown list items, showing item will be scrollable
    // UI elements
    // part 1
    @BindView(R.id.edtQuestionContent) EditText edtQuestionContent;
    // part 2
    @BindView(R.id.edtQuestionType) EditText edtQuestionType;
    /**
     * Opens the same question-type popup as a tap on edtQuestionType.
     */
    @BindView(R.id.btQuestionType) ImageButton btQuestionType;
    // part 3
    @BindView(R.id.lnReadOnly) LinearLayout lnReadOnly;
    /**
     * Its checked state is sent as the required flag, and each change calls formEdited.
     */
    @BindView(R.id.swRequired) Switch swRequired;
    // part 3 - 4 Measurement Setup
    @BindView(R.id.lnloMeasurementSetup) LinearLayout lnloMeasurementSetup;
    /**
     * Min and max are both limited to 0..Integer.MAX_VALUE. On save, validateMeasurementRange
     * rejects max below min.
     */
    @BindView(R.id.edtMeasurementRangeMin) EditText edtMeasurementRangeMin;
    @BindView(R.id.edtMeasurementRangeMax) EditText edtMeasurementRangeMax;
    /**
     * Unit and message must both be non-empty before a type 11 question passes
     * validateQuestionValues.
     */
    @BindView(R.id.edtMeasurementUnit) EditText edtMeasurementUnit;
    @BindView(R.id.edtMeasurementMessage) EditText edtMeasurementMessage;
    // part 3 - 5 Dropdown, Multiple choice input UI
    @BindView(R.id.lnloDropdownGroupContainer) LinearLayout lnloDropdownGroupContainer;
    /**
     * Has two roles. For type 5 it holds the choice text for the add button. For type 4 its text
     * is the search query for the employee popup.
     */
    @BindView(R.id.edtDropdownAdd) EditText edtDropdownAdd;
    /**
     * Hidden for type 4, where employees are added only by picking them in the search popup.
     */
    @BindView(R.id.btDropdownAdd) ImageButton btDropdownAdd;
    /**
     * Its adapter is switched between the employee adapter and the multiple-choice adapter in
     * updateDropdownGroupUiByQuestionType.
     */
    @BindView(R.id.lvDropdownTypeItemsList) ListView lvDropdownTypeItemsList;
    // part 3 - 6 Running total
    @BindView(R.id.lnRunningTotal)
    LinearLayout lnRunningTotal;

    /**
     * Visible only for types 12 and 13, but its checked state is sent on save whatever the type.
     */
    @BindView(R.id.swRunningTotal)
    Switch swRunningTotal;

    /**
     * The text is read as an int on save, and empty text becomes 0.
     */
    @BindView(R.id.edtCompletedPoint)
    EditText edtCompletedPoint;
    // Data
    private List<QuestionTypeViewModel> mQuestionTypeViews = new ArrayList<>();
    /**
     * Its rows carry employee ids. Like the multiple-choice adapter, it is created in onAttach and
     * keeps its rows when the user switches type.
     */
    private ArrayAdapter<QuestionDropdownTypeListviewItemModel> mEmployeeListViewAdapter;
    /**
     * Its rows carry only text, with id 0. The add button appends to it.
     */
    private ArrayAdapter<QuestionDropdownTypeListviewItemModel> mMultipleChoiceListViewAdapter;
    /**
     * Cleared and refilled on each successful type request, and read when the type menu is built.
     */
    private List<TemplateQuestionModel.QuestionTypeModel> mCurrentTemplateQuestionTypes = new ArrayList<>(); // question types loaded from the api
    /**
     * Set to a none entry with id -1 at the start of initUi, so getTypeId calls that follow never
     * see null.
     */
    private QuestionTypeViewModel mCurrentQuestionTypeView; // currently selected question type
    /**
     * Sent with every save request.
     */
    private int mTemplateId; // current form use this id for saving, changing and updating questions
    /**
     * Null means a new question. Its id is then sent as 0, and every field starts empty, or at "0"
     * for the range fields.
     */
    private TemplateQuestionModel mEditingQuestion; // the question editing or creating
    /**
     * The candidate list that the employee search popup works on, and the source used to find
     * which employees are already chosen.
     */
    private List<EmployeeModel> mEmployeeByTenantModels; // All company's employees
    /**
     * Created once in setupSearchEmployeeListener and handed to EmployeeUtils each time the search
     * popup opens.
     */
    private EmployeeUtils.OnEmployeeSearchPopupItemClickedListener mOnEmployeeSearchPopupItemClickedListener;
    /**
     * Sent unchanged as the sort order in the save request.
     */
    private int mSortOrder;

    /**
     * Build the data for dialog then show it on screen
     * @param fragmentManager fragment manager
     * @param presenter current active presenter
     * @param parentView current parent view
     * @param templateId template id
     * @param editingQuestion editing question
     * @param employeeByTenantModels company's employees
     * @param sortOrder sort order of the question
     * @param dialogEventListener parent fragment implement this listener to receive data
     */
    public static void buildAndShow(FragmentManager fragmentManager,
                                    BasePresenter presenter,
                                    AbstractViewV2Fragment parentView,
                                    int templateId,
                                    TemplateQuestionModel editingQuestion,
                                    List<EmployeeModel> employeeByTenantModels,
                                    int sortOrder,
                                    DialogEventListener dialogEventListener) {
        // The fragment is created with its no-argument constructor and its fields are set
        // directly. Nothing appears on screen at this point.
        DialogAddEditQuestion dialogAddEditQuestion = new DialogAddEditQuestion();
        dialogAddEditQuestion.mEditingQuestion = editingQuestion;
        dialogAddEditQuestion.mEmployeeByTenantModels = employeeByTenantModels;
        dialogAddEditQuestion.mTemplateId = templateId;
        dialogAddEditQuestion.mSortOrder = sortOrder;
        dialogAddEditQuestion.mBasePresenter = presenter;
        dialogAddEditQuestion.mParentView = parentView;
        dialogAddEditQuestion.mFragmentManager = fragmentManager;
        dialogAddEditQuestion.mDialogEventListener = dialogEventListener;
        // The dialog is shown from the response callback, and only when the type request returns
        // 200 with a non-null body.
        dialogAddEditQuestion.loadData(); // start loading data
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both adapters need a Context, so they are made here. setupDropdownListView dismisses the
        // dialog if they are still null when the UI is set up.
        mEmployeeListViewAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        mMultipleChoiceListViewAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
    }

    // Dialog used life-cycle override methods
    @Override
    protected void initUi() {
        // Must run first: setupItemTypeLine calls updateUiByQuestionType, which reads
        // mCurrentQuestionTypeView.getTypeId().
        assignQuestionTypeNone();
        // part 1 - Init item question line
        setupItemQuestionLine();
        // part 2 - Init item type line
        setupItemTypeLine();
        setupRequiredLine();
        setupCompletedPointLine();
        setupDropdownGroupTypeUi();
        setupMeasurementTypeUi();
        // Filling the fields fires the text watchers and switch listeners registered above, and
        // each of them calls formEdited. That is why the edit state is reset afterwards.
        updateEditQuestionUiByQuestionModel();
        // Assign edit state
        formResetEditState();
    }

    @Override
    protected void onActionButtonPressed() { // Save button
        // Save goes through validation first, and the dialog stays open when validation fails.
        onEditingQuestionSave();
    }

    @Override
    protected void onBackPressed(boolean cancelled) {
        // With the employee popup open and cancelled true, bubble becomes false, so the back press
        // only closes the popup. With cancelled false, it closes the popup and is also passed on.
        boolean bubble = true;
        if (EmployeeUtils.isShowing()) {
            EmployeeUtils.dismissPopup();
            bubble = !cancelled;
        }
        if (bubble) super.onBackPressed(cancelled);
    }

    // Private methods
    private void updateEditQuestionUiByQuestionModel() {
        updateItemQuestionLineByQuestionModel();
        // Must come before the dropdown and measurement updates, because both branch on the type
        // found here. When mEditingQuestion is null the type is none (-1), so the branches that
        // read the model are skipped.
        updateQuestionTypeFromQuestionModel();
        updateRequiredLineByQuestionModel();
        updateCompletedPointLineByQuestionModel();
        // Checks the running-total switch only when an editing question exists and is marked
        // running total.
        swRunningTotal.setChecked(mEditingQuestion != null && mEditingQuestion.isRunningTotal());
        updateDropdownGroupTypeUiByQuestionModel();
        updateMeasurementTypeUiByQuestionModel();
        // Assign edit state
        formResetEditState();
    }

    // Part 1: item question edit line
    private void setupItemQuestionLine() {
        // Any change to the question text marks the form as edited.
        edtQuestionContent.addTextChangedListener(new TextWatcher() {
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

    private void updateItemQuestionLineByQuestionModel() {
        // Empty text for a new question keeps validateQuestionValues false until the user types
        // something.
        edtQuestionContent.setText(mEditingQuestion == null ? "" : mEditingQuestion.getItemQuestion());
    }

    // Part 2: item type line
    private void setupItemTypeLine() {
        // set on click listener
        btQuestionType.setOnClickListener((view) -> showPopupMenuQuestionType(edtQuestionType));
        edtQuestionType.setOnClickListener((view) -> showPopupMenuQuestionType(edtQuestionType));
        // updateUiByQuestionType writes the chosen type name into this field, so picking a type
        // also marks the form as edited.
        edtQuestionType.addTextChangedListener(new TextWatcher() {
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
        // Relies on mCurrentTemplateQuestionTypes having been filled by the type request before
        // the dialog was shown.
        setupQuestionTypeListViews();
        // Applies the current (none) type so the section visibility is right before the model
        // values are loaded.
        updateUiByQuestionType();
    }

    private void showPopupMenuQuestionType(View parent) {
        // The clicked index counts group title rows too, because mQuestionTypeViews holds titles
        // and types in the same order as the popup list.
        showPopupMenuQuestionType(parent, mQuestionTypeViews, (index) -> {
            mCurrentQuestionTypeView = mQuestionTypeViews.get(index);
            updateUiByQuestionType();
        });
    }

    private void showPopupMenuQuestionType(View parent, List<QuestionTypeViewModel> questionTypeViews, EditTemplateView.OnQuestionTypePopupMenuItemClickListener onQuestionTypePopupMenuItemClickListener) {
        Context context = getContext();
        if (context != null) {
            // Focusable, so that a tap outside or a back press closes the popup.
            PopupWindow popupWindow = new PopupWindow(context);
            popupWindow.setAnimationStyle(R.style.custom_popup_menu_animation_style);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Matches the popup width to the anchor field.
            popupWindow.setWidth(parent.getWidth());
            // Elevation is set only when SDK_INT is greater than 21.
            if (Build.VERSION.SDK_INT > 21) {
                popupWindow.setElevation(getResources().getDimension(R.dimen.popup_window_elevation));
            }
            View layout = ViewUtils.inflateView(context, R.layout.dashboard_add_edit_template_question_type_popup_layout);
            ListView listView = layout.findViewById(R.id.lvDropdownQuestionType);
            QuestionTypeListAdapter dropdownListAdapter = new QuestionTypeListAdapter(questionTypeViews);
            listView.setAdapter(dropdownListAdapter);
            // Passes the clicked position to the callback and then closes the popup.
            listView.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long l) -> {
                onQuestionTypePopupMenuItemClickListener.onItemClicked(position);
                popupWindow.dismiss();
            });
            popupWindow.setContentView(layout);
            // A y offset of minus the anchor height places the popup over the anchor instead of
            // below it.
            popupWindow.showAsDropDown(parent, 0, -parent.getHeight());
        }
    }

    private void setupQuestionTypeListViews() {
        // Each API type is placed under the title row of its group. A group's title is appended at
        // the end the first time that group appears.
        for (int i = 0; i < mCurrentTemplateQuestionTypes.size(); i++) {
            String groupTypeName = mCurrentTemplateQuestionTypes.get(i).getGroupTypeName();
            boolean groupAddedToViews = false; // check if group add to question type views list
            int currentIndex = 0; // set currentIndex for constructing
            // Check group existing
            for (int j = 0; j < mQuestionTypeViews.size(); j++) {
                // Finds the title row of this type's group, matched on the exact group name.
                if (mQuestionTypeViews.get(j).isGroupTitle() && mQuestionTypeViews.get(j).getText().equals(groupTypeName)) {
                    groupAddedToViews = true;
                    currentIndex = j;
                    break;
                }
            }
            // If group not in the list, add group to the end of the list
            if (!groupAddedToViews) {
                currentIndex = mQuestionTypeViews.size();
                mQuestionTypeViews.add(new QuestionTypeViewModel(mCurrentTemplateQuestionTypes.get(i).getGroupTypeName(), true, 0, 0));
                // A new group's first type goes straight after its title.
                currentIndex++; // Add right after the new group
            } else { // If exists, compare the current sort order of the list and the sort order to construct
                // Custom insert to the list
                for (int k = currentIndex; k < mQuestionTypeViews.size(); k++) {
                    // Scans forward from the title while rows belong to this group and have a sort
                    // order at or below the new one. The scan stops at a larger sort order or at
                    // another group's title. Example: title(0), X(2), Y(5) and new Z(3) gives
                    // insert index 2, so Z lands between X and Y.
                    if (mQuestionTypeViews.get(k).getSortOrder() <= mCurrentTemplateQuestionTypes.get(i).getSortOrder() && (!mQuestionTypeViews.get(k).isGroupTitle() || mQuestionTypeViews.get(k).getText().equals(groupTypeName))) {
                        currentIndex = k + 1;
                    } else {
                        break;
                    }
                }
            }
            // The type row keeps its item type id and sort order. The insert index comes from
            // either branch above.
            mQuestionTypeViews.add(currentIndex, new QuestionTypeViewModel(mCurrentTemplateQuestionTypes.get(i).getItemTypeName(), false, mCurrentTemplateQuestionTypes.get(i).getItemTypeID(), mCurrentTemplateQuestionTypes.get(i).getSortOrder()));
        }
    }

    private void updateQuestionTypeFromQuestionModel() {
        if (mEditingQuestion != null) {
            // No break, so if several rows have the question's type id, the last one wins. If none
            // matches, the earlier none value stays.
            for (QuestionTypeViewModel questionTypeView : mQuestionTypeViews) {
                if (questionTypeView.getTypeId() == mEditingQuestion.getItemTypeID()) {
                    mCurrentQuestionTypeView = questionTypeView;
                }
            }
        } else {
            assignQuestionTypeNone();
        }
        updateUiByQuestionType();
    }

    private void assignQuestionTypeNone() {
        // Empty text makes edtQuestionType empty, so validateQuestionValues fails until the user
        // picks a type.
        mCurrentQuestionTypeView = new QuestionTypeViewModel("", false, -1, -1);// -1 is none
    }

    private void updateUiByQuestionType() {
        // Shows or hides the list, measurement, lnReadOnly and running-total sections by type id.
        // btDropdownAdd is changed only for types 4 and 5, because it sits in the list section.
        switch (mCurrentQuestionTypeView.getTypeId()) {
            // Types 17 and 18 hide all four sections, including lnReadOnly.
            case 17:
            case 18:
                lnloDropdownGroupContainer.setVisibility(View.GONE);
                lnloMeasurementSetup.setVisibility(View.GONE);
                lnReadOnly.setVisibility(View.GONE);
                lnRunningTotal.setVisibility(View.GONE);
                break;
            case 4: // Dropdown employee list
                lnloDropdownGroupContainer.setVisibility(View.VISIBLE);
                lnloMeasurementSetup.setVisibility(View.GONE);
                btDropdownAdd.setVisibility(View.GONE);
                lnReadOnly.setVisibility(View.VISIBLE);
                lnRunningTotal.setVisibility(View.GONE);
                break;
            case 5: // Multiple choice
                lnloDropdownGroupContainer.setVisibility(View.VISIBLE);
                lnloMeasurementSetup.setVisibility(View.GONE);
                btDropdownAdd.setVisibility(View.VISIBLE);
                lnReadOnly.setVisibility(View.VISIBLE);
                lnRunningTotal.setVisibility(View.GONE);
                break;
            case 11: // Measurement
                lnloDropdownGroupContainer.setVisibility(View.GONE);
                lnloMeasurementSetup.setVisibility(View.VISIBLE);
                lnReadOnly.setVisibility(View.VISIBLE);
                lnRunningTotal.setVisibility(View.GONE);
                break;
            // Types 12 and 13 are the only ones that show the running-total line.
            case 12:
                lnloDropdownGroupContainer.setVisibility(View.GONE);
                lnloMeasurementSetup.setVisibility(View.GONE);
                lnReadOnly.setVisibility(View.VISIBLE);
                lnRunningTotal.setVisibility(View.VISIBLE);
                break;
            case 13:
                lnloDropdownGroupContainer.setVisibility(View.GONE);
                lnloMeasurementSetup.setVisibility(View.GONE);
                lnReadOnly.setVisibility(View.VISIBLE);
                lnRunningTotal.setVisibility(View.VISIBLE);
                break;
            default: // None and other types
                lnloDropdownGroupContainer.setVisibility(View.GONE);
                lnloMeasurementSetup.setVisibility(View.GONE);
                lnReadOnly.setVisibility(View.VISIBLE);
                lnRunningTotal.setVisibility(View.GONE);
                break;
        }
        // Writing the type name fires the type field's watcher, which calls formEdited.
        edtQuestionType.setText(mCurrentQuestionTypeView.getText());
        // Points the list at the adapter for the new type, clears the add field and resizes the
        // list.
        updateDropdownGroupTypeUi();
    }

    // Part 3: Required line
    private void setupRequiredLine() {
        // The required and running-total switches both mark the form as edited when toggled.
        swRequired.setOnCheckedChangeListener((compoundButton, isChecked) -> formEdited());
        swRunningTotal.setOnCheckedChangeListener((compoundButton, isChecked) -> formEdited());
    }

    private void setupCompletedPointLine() {
        // Completed points are limited to 0..Integer.MAX_VALUE.
        ViewUtils.setNumberEditTextInputRange(edtCompletedPoint, 0, Integer.MAX_VALUE);
        edtCompletedPoint.addTextChangedListener(new TextWatcher() {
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

    private void updateRequiredLineByQuestionModel() {
        swRequired.setChecked(mEditingQuestion != null && mEditingQuestion.isRequired());
    }

    private void updateCompletedPointLineByQuestionModel() {
        // An int becomes text through string concatenation. For a new question the field is empty,
        // which saves as 0.
        edtCompletedPoint.setText(mEditingQuestion != null ? ""+mEditingQuestion.getCompletedPoint() : "");
    }

    // Part 3->5: Dropdown/ multiple choice group type Ui
    private void setupDropdownGroupTypeUi() {
        setupDropdownListView();
        btDropdownAdd.setOnClickListener((view -> {
            // Blank text is ignored. Otherwise the text becomes a multiple-choice row with id 0,
            // because the button is hidden for type 4.
            if (!TextUtils.isEmpty(edtDropdownAdd.getText().toString())) {
                mMultipleChoiceListViewAdapter.add(new QuestionDropdownTypeListviewItemModel(edtDropdownAdd.getText().toString(), 0));
                updateDropdownGroupListview();
                edtDropdownAdd.setText("");
                // Scrolls to the new last row.
                lvDropdownTypeItemsList.setSelection(lvDropdownTypeItemsList.getAdapter().getCount() - 1); // jump to last item position
            }
            // Focus and keyboard go back to the field even when nothing was added, so several
            // choices can be typed one after another.
            edtDropdownAdd.requestFocus();
            mParentView.showKeyboard(edtDropdownAdd);
        }));
        edtDropdownAdd.setOnFocusChangeListener((view, hasFocus) -> {
            // For type 4, focusing the field opens the employee search with the current text.
            if (mCurrentQuestionTypeView.getTypeId() == 4 && hasFocus) {
                showPopupDropdownSearchEmployee(edtDropdownAdd.getText().toString());
            }
        });
        // A tap is also handled, because tapping a field that already has focus does not fire a
        // focus change.
        edtDropdownAdd.setOnClickListener((view) -> {
            if (mCurrentQuestionTypeView.getTypeId() == 4) {
                showPopupDropdownSearchEmployee(edtDropdownAdd.getText().toString());
            }
        });
        edtDropdownAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches only while the field has focus. updateDropdownGroupUiByQuestionType
                // clears focus before it clears the text, so that reset does not open the popup.
                if (mCurrentQuestionTypeView.getTypeId() == 4 && edtDropdownAdd.hasFocus()) {
                    showPopupDropdownSearchEmployee(s.toString());
                }
            }
        });
    }

    private void setupDropdownListView() {
        // The search listener is created before the adapter checks, so it exists even if the
        // dialog is dismissed below.
        setupSearchEmployeeListener();
        if (mEmployeeListViewAdapter != null) {
            // With notify on change, add, remove and clear refresh the list at once.
            mEmployeeListViewAdapter.setNotifyOnChange(true);
        } else {
            // Without adapters there is nothing to show the rows, so the dialog closes and the
            // rest of the setup is skipped.
            dismiss();
            return;
        }
        if (mMultipleChoiceListViewAdapter != null) {
            mMultipleChoiceListViewAdapter.setNotifyOnChange(true);
        } else {
            dismiss();
            return;
        }

        // A tap on a row opens the item action menu for that row's position.
        lvDropdownTypeItemsList.setOnItemClickListener((adapterView, view, index, l) -> {
            showPopupDropdownItemActions(view, index);
        });

        // Set scrollable for nested listview
        ViewUtils.setListviewNestedInScrollViewScrollable(lvDropdownTypeItemsList);
    }

    private void setupSearchEmployeeListener() {
        // needDelete removes the first row whose id matches the employee. Otherwise a row is
        // appended without any duplicate check here. In both cases the list is resized, scrolled
        // to the end and the search text cleared.
        mOnEmployeeSearchPopupItemClickedListener = (EmployeeModel employee, boolean needDelete) -> {
            if (needDelete) {
                for (int index = 0; index < mEmployeeListViewAdapter.getCount(); index++) {
                    QuestionDropdownTypeListviewItemModel item = mEmployeeListViewAdapter.getItem(index);
                    if (item != null && item.getId() == employee.getEmployeeID()) {
                        mEmployeeListViewAdapter.remove(item);
                        break;
                    }
                }
            } else {
                QuestionDropdownTypeListviewItemModel dropdownItem = new QuestionDropdownTypeListviewItemModel(employee.getEmployeeName(), employee.getEmployeeID());
                mEmployeeListViewAdapter.add(dropdownItem);
            }
            updateDropdownGroupListview();
            lvDropdownTypeItemsList.setSelection(lvDropdownTypeItemsList.getAdapter().getCount() - 1); // jump to last item position
            edtDropdownAdd.setText("");
        };
    }

    private void updateDropdownGroupTypeUi() { // Sub component method, triggered by #updateUiByQuestionType() and #updateDropdownGroupTypeUiByQuestionModel()
        updateDropdownGroupUiByQuestionType();
        updateDropdownGroupListview();
    }

    /**
     * Clears first so reloading does not duplicate rows. Only the adapter for the current type is
     * filled, and the other keeps whatever rows it had.
     */
    private void updateDropdownGroupTypeUiByQuestionModel() {
        if (mCurrentQuestionTypeView.getTypeId() == 4) { // Dropdown
            mEmployeeListViewAdapter.clear();
            for (int i = 0; i < mEditingQuestion.getEmployeeModels().size(); i++) {
                mEmployeeListViewAdapter.add(new QuestionDropdownTypeListviewItemModel(mEditingQuestion.getEmployeeModels().get(i).getName(), mEditingQuestion.getEmployeeModels().get(i).getId()));
            }
        } else if (mCurrentQuestionTypeView.getTypeId() == 5) { // Multiple choice
            mMultipleChoiceListViewAdapter.clear();
            for (int i = 0; i < mEditingQuestion.getMultipleChoiceModels().size(); i++) {
                mMultipleChoiceListViewAdapter.add(new QuestionDropdownTypeListviewItemModel(mEditingQuestion.getMultipleChoiceModels().get(i).getItemValue(), 0));
            }
        }
        updateDropdownGroupTypeUi();
    }

    /**
     * Types other than 4 and 5 leave the adapter as it was, and the list section is hidden for
     * them.
     */
    private void updateDropdownGroupUiByQuestionType() {
        // Update each group by type of the selected question
        if (mCurrentQuestionTypeView.getTypeId() == 4) { // Dropdown, search employee
            edtDropdownAdd.setHint(R.string.template_form_add_edit_question_employee_name_hint);
            lvDropdownTypeItemsList.setAdapter(mEmployeeListViewAdapter);
        } else if (mCurrentQuestionTypeView.getTypeId() == 5) { // Multiple choice
            edtDropdownAdd.setHint(R.string.template_form_add_edit_question_multiple_choice_hint);
            lvDropdownTypeItemsList.setAdapter(mMultipleChoiceListViewAdapter);
        }
        // Clearing focus before clearing the text keeps the search watcher from opening the
        // employee popup.
        edtDropdownAdd.clearFocus();
        edtDropdownAdd.setText("");
    }

    private void updateDropdownGroupListview() {
        // Every add or remove goes through here, so any list change both resizes the list and
        // marks the form as edited.
        ViewUtils.setListViewHeightBasedOnChildren(lvDropdownTypeItemsList, LIST_DROPDOWN_SHOW_ITEM_COUNT);
        formEdited();
    }

    private void showPopupDropdownItemActions(View anchor, int position) {
        // The position was captured when the row was tapped. The adapter is chosen from the
        // current type at the moment Delete is picked.
        showPopupDropdownItemActions(anchor, (item) -> {
            if (item.getItemId() == R.id.itemDelete) {
                ArrayAdapter<QuestionDropdownTypeListviewItemModel> currentAdapter = getCurrentDropdownListAdapter();
                currentAdapter.remove(currentAdapter.getItem(position));
                updateDropdownGroupListview();
            }
            // Returning true marks every menu click as handled, Delete or not.
            return true;
        });
    }

    private void showPopupDropdownItemActions(View anchor, PopupMenu.OnMenuItemClickListener listener) {
        // The menu is anchored to the tapped row with START gravity.
        PopupMenu popupMenu = ViewUtils.makePopupMenu(getContext(), anchor, R.menu.menu_dashboard_template_question_edit_dropdown_item_actions, Gravity.START);
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }

    private void showPopupDropdownSearchEmployee(String search) {
        // Collects, in the tenant list's order, the employees whose id already appears in the
        // list, so the popup receives the current selection.
        List<EmployeeModel> holdEmployeeModels = new ArrayList<>();
        for (int i = 0; i < mEmployeeByTenantModels.size(); i++) { // Loop to get selected employee
            for (int a = 0; a < mEmployeeListViewAdapter.getCount(); a++) {
                QuestionDropdownTypeListviewItemModel item = mEmployeeListViewAdapter.getItem(a);
                if (item != null && item.getId() == mEmployeeByTenantModels.get(i).getEmployeeID()) {
                    holdEmployeeModels.add(mEmployeeByTenantModels.get(i));
                    break;
                }
            }
        }
        EmployeeUtils.showPopupDropdownSearchEmployee(getContext(), edtDropdownAdd, search, mEmployeeByTenantModels, holdEmployeeModels, false, true, mOnEmployeeSearchPopupItemClickedListener);
    }

    private ArrayAdapter<QuestionDropdownTypeListviewItemModel> getCurrentDropdownListAdapter() {
        // Any type other than 4 returns the multiple-choice adapter. Callers use it only for types
        // 4 and 5.
        return mCurrentQuestionTypeView.getTypeId() == 4 ? mEmployeeListViewAdapter : mMultipleChoiceListViewAdapter;
    }

    // Part 3->4: Measurement Ui
    private void setupMeasurementTypeUi() {
        // Both range fields accept values from 0 to Integer.MAX_VALUE only.
        ViewUtils.setNumberEditTextInputRange(edtMeasurementRangeMin, 0, Integer.MAX_VALUE);
        ViewUtils.setNumberEditTextInputRange(edtMeasurementRangeMax, 0, Integer.MAX_VALUE);
        // Each of the four measurement fields marks the form as edited when its text changes.
        edtMeasurementRangeMin.addTextChangedListener(new TextWatcher() {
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
        edtMeasurementRangeMax.addTextChangedListener(new TextWatcher() {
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
        edtMeasurementUnit.addTextChangedListener(new TextWatcher() {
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
        edtMeasurementMessage.addTextChangedListener(new TextWatcher() {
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

    private void updateMeasurementTypeUiByQuestionModel() {
        // Only type 11 fills these fields. For an edited question the model's measurement object
        // must be present, because it is dereferenced here.
        if (mCurrentQuestionTypeView.getTypeId() == 11) { // Measurement
            // A new question starts with min and max at "0", which pass the range check because
            // equal values are allowed.
            edtMeasurementRangeMin.setText(mEditingQuestion == null ? "0" : ""+mEditingQuestion.getMeasurementModel().getRangeMin());
            edtMeasurementRangeMax.setText(mEditingQuestion == null ? "0" : ""+mEditingQuestion.getMeasurementModel().getRangeMax());
            edtMeasurementUnit.setText(mEditingQuestion == null ? "" : mEditingQuestion.getMeasurementModel().getUnit());
            edtMeasurementMessage.setText(mEditingQuestion == null ? "" : mEditingQuestion.getMeasurementModel().getMessage());
        }
    }

    // Save button
    private void onEditingQuestionSave() {
        // Both checks run before branching. If both fail, the general validation warning is the
        // one shown.
        boolean validate = validateQuestionValues();
        boolean validateRange = validateMeasurementRange();
        if (validate && validateRange) {
            // Completed points from edtCompletedPoint. Empty text is sent as 0.
            String continues = edtCompletedPoint.getText().toString();
            saveChangeItemQuestion(
                    mEditingQuestion == null ? 0 : mEditingQuestion.getItemQuestionID(),
                    edtQuestionContent.getText().toString(),
                    TextUtils.isEmpty(continues) ? 0 : Integer.parseInt(continues),
                    mCurrentQuestionTypeView.getTypeId(),
                    swRequired.isChecked(),
                    generateQuestionContent(),
                    swRunningTotal.isChecked());
            // The edit state is reset and the dialog dismissed right after the request is queued.
            // The reply is handled through mParentView and the listener, not this dialog.
            formResetEditState();
            dismiss();
        } else if (!validate) {
            // The text checks failed: missing question text, no type picked, or, for type 11,
            // missing unit or message.
            mParentView.showToastMessage(R.string.template_form_add_edit_question_validate_warning);
        } else {
            mParentView.showToastMessage(R.string.template_form_add_edit_question_validate_measure_range_warning);
        }
    }

    private String generateQuestionContent() {
        // The content field is a JSON array of rows for types 4 and 5, a measurement object for
        // type 11, and an empty string for every other type.
        String content = "";
        if (mCurrentQuestionTypeView.getTypeId() == 4 || mCurrentQuestionTypeView.getTypeId() == 5) { // Dropdown, Multiple choice groups
            ArrayAdapter<QuestionDropdownTypeListviewItemModel> currentDropdownListAdapter = getCurrentDropdownListAdapter();
            List<TemplateQuestionModel.ContentEmployeeModel> contentEmployeeModels = new ArrayList<>();
            List<TemplateQuestionModel.ContentMultipleChoiceModel> contentMultipleChoiceModels = new ArrayList<>();
            // Each row's position i in the list goes into its content entry. Null rows are skipped
            // but still use up their index.
            for (int i = 0; i < currentDropdownListAdapter.getCount(); i++) {
                QuestionDropdownTypeListviewItemModel item = currentDropdownListAdapter.getItem(i);
                if (item != null) {
                    if (mCurrentQuestionTypeView.getTypeId() == 4) {
                        contentEmployeeModels.add(new TemplateQuestionModel.ContentEmployeeModel(item.getText(), item.getId(), i));
                    } else if (mCurrentQuestionTypeView.getTypeId() == 5) {
                        contentMultipleChoiceModels.add(new TemplateQuestionModel.ContentMultipleChoiceModel(item.getText(), i));
                    }
                }
            }
            if (mCurrentQuestionTypeView.getTypeId() == 4) { // Dropdown model
                content = GsonUtils.toStringJson(contentEmployeeModels);
            } else if (mCurrentQuestionTypeView.getTypeId() == 5) { // Multiple choice model
                content = GsonUtils.toStringJson(contentMultipleChoiceModels);
            }
        } else if (mCurrentQuestionTypeView.getTypeId() == 11) { // Measurement
            // Unit, message and the min and max parsed by ParseData.getInt form the measurement
            // content.
            TemplateQuestionModel.ContentMeasurementModel measurementModel = new TemplateQuestionModel.ContentMeasurementModel(edtMeasurementUnit.getText().toString(), edtMeasurementMessage.getText().toString(), ParseData.getInt(edtMeasurementRangeMin.getText().toString()), ParseData.getInt(edtMeasurementRangeMax.getText().toString()));
            content = GsonUtils.toStringJson(measurementModel);
        }
        return content;
    }

    // Validate question values
    private boolean validateQuestionValues() {
        // edtQuestionType is empty only when no type has been picked, since the none entry has
        // empty text.
        boolean validate = !TextUtils.isEmpty(edtQuestionContent.getText().toString()) && !TextUtils.isEmpty(edtQuestionType.getText().toString());
        if (mCurrentQuestionTypeView.getTypeId() == 11) { // Measurement
            if (validate) {
                if (TextUtils.isEmpty(edtMeasurementUnit.getText().toString())
                || TextUtils.isEmpty(edtMeasurementMessage.getText().toString())) {
                    validate = false;
                }
            }
        }
        return validate;
    }

    private boolean validateMeasurementRange() {
        if (mCurrentQuestionTypeView.getTypeId() == 11) { // Measurement
            // Example: min 10 and max 5 fail and show the range warning. Equal values pass, and
            // every other type always passes.
            if (ParseData.getInt(edtMeasurementRangeMax.getText()) < ParseData.getInt(edtMeasurementRangeMin.getText())) {
                return false;
            }
        }
        return true;
    }

    // API methods
    private void getAllQuestionTypes() {
        // The call is registered with the presenter and removed again when it ends, both here and
        // in the save request.
        mParentView.showProcessingDialog();
        Call<List<TemplateQuestionModel.QuestionTypeModel>> call = mParentView.getMasterRetrofit().create(EditTemplateService.class).getAllQuestionType();
        mBasePresenter.addNewCall(call);
        call.enqueue(new Callback<List<TemplateQuestionModel.QuestionTypeModel>>() {
            @Override
            public void onResponse(Call<List<TemplateQuestionModel.QuestionTypeModel>> call, Response<List<TemplateQuestionModel.QuestionTypeModel>> response) {
                // If the parent view has no context, only the processing dialog is hidden and the
                // dialog is not shown.
                if (mParentView.getContext() != null) {
                    if (response.code() == 200) {
                        List<TemplateQuestionModel.QuestionTypeModel> result = response.body();
                        // Old types are cleared even when the body is null. In that case the list
                        // stays empty and showDialog is never called.
                        mCurrentTemplateQuestionTypes.clear(); // clear old data
                        if (result != null) {
                            mCurrentTemplateQuestionTypes.addAll(result);
                            showDialog(); // show dialog to user
                        }
                    } else mParentView.showToastMessage(response.message());
                    mParentView.hideProcessingDialog();
                    mBasePresenter.removeCall(call);
                } else {
                    mParentView.hideProcessingDialog();
                }
            }

            @Override
            public void onFailure(Call<List<TemplateQuestionModel.QuestionTypeModel>> call, Throwable t) {
                t.printStackTrace();
                mParentView.hideProcessingDialog();
                // A connectivity failure gets a toast. Any other failure is only printed to the
                // stack trace.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                }
                mBasePresenter.removeCall(call);
            }
        });
    }

    private void saveChangeItemQuestion(int itemQuestionID, String itemQuestion, int completedPoint, int itemTypeID, boolean required, String content, boolean isRunningTotal) {
        mParentView.showProcessingDialog();
        // The request adds the stored sort order and template id to the values read from the form.
        Call<TemplateQuestionModel.SaveChangeItemQuestionResponse> call = mParentView.getMasterRetrofit().create(EditTemplateService.class).saveChangeItemQuestion(new TemplateQuestionModel.SaveChangeItemQuestionRequest(itemQuestionID, itemQuestion, completedPoint, itemTypeID, required, mSortOrder, mTemplateId, content, isRunningTotal));
        mBasePresenter.addNewCall(call);
        call.enqueue(new Callback<TemplateQuestionModel.SaveChangeItemQuestionResponse>() {
            @Override
            public void onResponse(Call<TemplateQuestionModel.SaveChangeItemQuestionResponse> call, Response<TemplateQuestionModel.SaveChangeItemQuestionResponse> response) {
                if (mParentView.getContext() != null) {
                    if (response.code() == 200) {
                        // The parent is told to refresh only on 200. The message from the response
                        // is shown for any status code.
                        mDialogEventListener.onSave(); // trigger event for parent fragment receive data
                    }
                    mParentView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                    mParentView.hideProcessingDialog();
                    mBasePresenter.removeCall(call);
                } else {
                    mParentView.hideProcessingDialog();
                }
            }

            @Override
            public void onFailure(Call<TemplateQuestionModel.SaveChangeItemQuestionResponse> call, Throwable t) {
                t.printStackTrace();
                mParentView.hideProcessingDialog();
                // As with the type request, a toast appears only for the no-connectivity
                // exception.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                }
                mBasePresenter.removeCall(call);
            }
        });
    }

    // MVP methods
    private void loadData() {
        // The question types must be loaded before the dialog can be shown and built.
        getAllQuestionTypes();
    }

    @Override
    protected int getTitleId() {
        return R.string.template_form_add_edit_question_dialog_title;
    }

    @Override
    protected int getActionButtonTextId() {
        return R.string.save;
    }

    @Override
    protected int getLayoutId() {
        // The layout that holds every view bound above.
        return R.layout.dashboard_add_edit_template_question_layout;
    }

}

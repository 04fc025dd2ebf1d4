/*
 * Builds one page of a four-page template editor. The constructor stores the inflater, parent and
 * page index, then inflates the layout for that index and looks up only that page's child views.
 * Callers take the page root from getLayout and reach the page's widgets through the getters.
 * Getters for widgets that belong to a different page return null, because their fields are never
 * assigned.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.fenbedor.sspsmartconnect.R;

public class EditTemplatePageViewHolder {
    //Page identifiers
    public static final int TEMPLATE_INFO_INDEX = 0;
    public static final int QUESTIONS_INDEX = 1;
    public static final int ASSIGN_TO_INDEX = 2;
    public static final int SHARE_TO_EMPLOYEE_INDEX = 3;
    /**
     * Equals the number of page indices, 0 to 3, and initLayout has a branch for each of them.
     */
    public static final int PAGE_COUNT = 4;

    /**
     * Used only as the parent argument to inflate, with attachToRoot false. The inflated layout
     * gets layout params from this parent but is not added to it.
     */
    private ViewGroup mContainer;
    private LayoutInflater mInflater;
    /**
     * Chooses which layout and which view group is set up. A value outside 0 to 3 is built as the
     * template info page, but getPosition still returns the raw value.
     */
    private int mPosition;
    /**
     * Root view of the inflated page, and the only view the caller receives directly.
     */
    private View mLayout;

    //Template info views
    private EditText edtInfoName;
    private Button btSetTime;
    private EditText edtSetTime;

    //Questions views
    private AdaptiveTableLayout questionsTable;
    private FloatingActionButton btnAddNewQuestion;
    private TextView tvNoQuestionFound;

    //Assign to views
    private EditText edtAssignType;
    private EditText edtAssignScheduleDate;
    private EditText edtAssignDepartment;
    private EditText edtAssignPosition;
    private EditText edtAssignStation;
    private EditText edtAssignMealPeriod;
    private ImageButton btAssignType;
    private ImageButton btAssignScheduleDate;
    private ImageButton btAssignDepartment;
    private ImageButton btAssignPosition;
    private ImageButton btAssignStation;
    private ImageButton btAssignMealPeriod;
    private LinearLayout lnloAssignUserScheduleTableTitle;
    private LinearLayout lnloAssignToDetailContainer;
    private LinearLayout lnloAssignStationContainer;
    private LinearLayout lnloAssignMealPeriodContainer;
    private Button btLoadUserSchedule;
    private ListView lvUserSchedule;

    //Share to employees views
    private EditText edtSearchEmployeeName;
    private RecyclerView rcvListEmployee;
    private Button btEditNotification;

    /**
     * Inflation and view lookup happen right here in the constructor, so the inflater and
     * container must already be usable when the holder is created.
     */
    public EditTemplatePageViewHolder(LayoutInflater inflater, ViewGroup container, int position){
        mContainer = container;
        mInflater = inflater;
        mPosition = position;

        initLayout();
    }

    /**
     * Each branch inflates one layout and then fills only that page's fields, leaving every other
     * page's fields null.
     */
    private void initLayout(){
        switch (mPosition){
            case TEMPLATE_INFO_INDEX:
                // With attachToRoot false, the caller must add the view returned by getLayout to a
                // parent itself.
                mLayout = mInflater.inflate(R.layout.dashboard_edit_template_info, mContainer, false);
                setupTemplateInfoViews(mLayout);
                break;
            case QUESTIONS_INDEX:
                mLayout = mInflater.inflate(R.layout.dashboard_edit_list_question, mContainer, false);
                setupQuestionsViews(mLayout);
                break;
            case ASSIGN_TO_INDEX:
                mLayout = mInflater.inflate(R.layout.dashboard_edit_assign_to, mContainer, false);
                setupAssignToViews(mLayout);
                break;
            case SHARE_TO_EMPLOYEE_INDEX:
                mLayout = mInflater.inflate(R.layout.dashboard_edit_share_to_employees, mContainer, false);
                setupShareToEmployeesViews(mLayout);
                break;
            // Any unknown position falls back to the template info layout, so mLayout is never
            // left unset.
            default:
                mLayout = mInflater.inflate(R.layout.dashboard_edit_template_info, mContainer, false);
                setupTemplateInfoViews(mLayout);
                break;
        }
    }

    /**
     * findViewById returns null for an id that is absent from the inflated layout, so each field
     * is only as reliable as the layout's ids.
     */
    private void setupTemplateInfoViews(View layoutView){
        edtInfoName = layoutView.findViewById(R.id.edt_dashboard_add_edit_info_name);
        btSetTime = layoutView.findViewById(R.id.bt_dashboard_add_edit_info_set_time);
        edtSetTime = layoutView.findViewById(R.id.edt_dashboard_add_edit_info_set_time);
    }

    private void setupQuestionsViews(View layoutView){
        questionsTable = layoutView.findViewById(R.id.tableLayoutAddEditQuestions);
        btnAddNewQuestion = layoutView.findViewById(R.id.btnAddNewQuestion);
        tvNoQuestionFound = layoutView.findViewById(R.id.tvNoQuestion);
    }

    /**
     * Looks up the text fields, their matching image buttons, the container layouts, the load
     * button and the schedule list of the assign-to page.
     */
    private void setupAssignToViews(View layoutView){
        edtAssignType = layoutView.findViewById(R.id.edtAssignType);
        edtAssignScheduleDate = layoutView.findViewById(R.id.edtAssignScheduleDate);
        edtAssignDepartment = layoutView.findViewById(R.id.edtAssignDepartment);
        edtAssignPosition = layoutView.findViewById(R.id.edtAssignPosition);
        edtAssignStation = layoutView.findViewById(R.id.edtAssignStation);
        edtAssignMealPeriod = layoutView.findViewById(R.id.edtAssignMealPeriod);

        btAssignType = layoutView.findViewById(R.id.btAssignType);
        btAssignScheduleDate = layoutView.findViewById(R.id.btAssignScheduleDate);
        btAssignDepartment = layoutView.findViewById(R.id.btAssignDepartment);
        btAssignPosition = layoutView.findViewById(R.id.btAssignPosition);
        btAssignStation = layoutView.findViewById(R.id.btAssignStation);
        btAssignMealPeriod = layoutView.findViewById(R.id.btAssignMealPeriod);

        lnloAssignUserScheduleTableTitle = layoutView.findViewById(R.id.lnloAssignUserScheduleTable);

        lnloAssignToDetailContainer = layoutView.findViewById(R.id.lnloAssignDetailContainer);
        lnloAssignStationContainer = layoutView.findViewById(R.id.lnloAssignStationContainer);
        lnloAssignMealPeriodContainer = layoutView.findViewById(R.id.lnloAssignMealPeriodContainer);

        btLoadUserSchedule = layoutView.findViewById(R.id.btLoadUserSchedule);

        lvUserSchedule = layoutView.findViewById(R.id.lvUserSchedule);
    }

    private void setupShareToEmployeesViews(View layoutView){
        edtSearchEmployeeName = layoutView.findViewById(R.id.edtSearchEmployeeName);

        rcvListEmployee = layoutView.findViewById(R.id.rcvListEmployee);

        btEditNotification = layoutView.findViewById(R.id.btEditNotification);
    }

    /**
     * Returns the page root, which is set for every position once the constructor has run.
     */
    public View getLayout() {
        return mLayout;
    }

    /**
     * Returns the index given to the constructor, even when it was out of range and the info page
     * was built instead.
     */
    public int getPosition() {
        return mPosition;
    }

    //Template info
    EditText getEdtInfoName() {
        return edtInfoName;
    }

    /**
     * The template info and questions getters that are not marked public are package-private, so
     * only classes in the dashboard package can call them.
     */
    Button getBtSetTime() {
        return btSetTime;
    }

    EditText getEdtSetTime() {
        return edtSetTime;
    }

    //Questions
    AdaptiveTableLayout getQuestionsTable() {
        return questionsTable;
    }

    /**
     * Unlike its neighbours this getter is public. It is null unless the page was built with
     * QUESTIONS_INDEX.
     */
    public FloatingActionButton getBtnAddNewQuestion() {
        return btnAddNewQuestion;
    }

    TextView getTvNoQuestionFound() {
        return tvNoQuestionFound;
    }

    /**
     * The assign-to getters return null unless the holder was built with ASSIGN_TO_INDEX.
     */
    public EditText getEdtAssignType() {
        return edtAssignType;
    }

    public EditText getEdtAssignScheduleDate() {
        return edtAssignScheduleDate;
    }

    public EditText getEdtAssignDepartment() {
        return edtAssignDepartment;
    }

    public EditText getEdtAssignPosition() {
        return edtAssignPosition;
    }

    public EditText getEdtAssignStation() {
        return edtAssignStation;
    }

    public EditText getEdtAssignMealPeriod() {
        return edtAssignMealPeriod;
    }

    public ImageButton getBtAssignType() {
        return btAssignType;
    }

    public ImageButton getBtAssignScheduleDate() {
        return btAssignScheduleDate;
    }

    public ImageButton getBtAssignDepartment() {
        return btAssignDepartment;
    }

    public ImageButton getBtAssignPosition() {
        return btAssignPosition;
    }

    public ImageButton getBtAssignStation() {
        return btAssignStation;
    }

    public ImageButton getBtAssignMealPeriod() {
        return btAssignMealPeriod;
    }

    public LinearLayout getLnloAssignUserScheduleTableTitle() {
        return lnloAssignUserScheduleTableTitle;
    }

    public LinearLayout getLnloAssignToDetailContainer() {
        return lnloAssignToDetailContainer;
    }

    public LinearLayout getLnloAssignStationContainer() {
        return lnloAssignStationContainer;
    }

    public LinearLayout getLnloAssignMealPeriodContainer() {
        return lnloAssignMealPeriodContainer;
    }

    public Button getBtLoadUserSchedule() {
        return btLoadUserSchedule;
    }

    public ListView getLvUserSchedule() {
        return lvUserSchedule;
    }

    /**
     * The share-to-employee getters return null unless the holder was built with
     * SHARE_TO_EMPLOYEE_INDEX.
     */
    public EditText getEdtSearchEmployeeName() {
        return edtSearchEmployeeName;
    }

    public RecyclerView getRcvListEmployee() {
        return rcvListEmployee;
    }

    public Button getBtEditNotification() {
        return btEditNotification;
    }
}

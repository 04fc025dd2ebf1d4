/*
 * Runs the dashboard screen's template table: it wires search controls, a checklist-type spinner
 * and an active/inactive switch on the view, pulls pages of templates from the server with
 * Retrofit, and rebuilds a table adapter after each result. Search state lives in the shared
 * DashboardSearchModel singleton, which is copied from the widgets before every request and
 * written back to them in initUI. Loaded rows build up in mTemplateModels page by page, and
 * mSelectedTemplates holds the rows ticked in inactive mode for bulk activate or delete. Every
 * request is registered with addNewCall and released with removeCall from its callbacks.
 */
package com.fenbedor.sspsmartconnect.dashboard.presenters;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cleveroad.adaptivetablelayout.OnItemClickListener;
import com.cleveroad.adaptivetablelayout.OnScrollListener;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.dashboard.DialogEditTemplateSetTime;
import com.fenbedor.sspsmartconnect.dashboard.adapters.DashboardTableAdapter;
import com.fenbedor.sspsmartconnect.dashboard.datasource.DashboardDataSource;
import com.fenbedor.sspsmartconnect.dashboard.models.DashboardSearchModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.services.DashboardService;
import com.fenbedor.sspsmartconnect.dashboard.views.DashboardView;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardPresenter extends BasePresenter {
    /**
     * Page size sent as the second paging value of each list request; onReachBottom also uses it
     * to judge whether the last page came back full.
     */
    private static final int PAGE_LOAD_ITEM_COUNT = 50;
    /**
     * Paging starts at 1, not 0.
     */
    private static final int DEFAULT_BEGIN_INDEX = 1;

    private Handler mHandler;
    private DashboardTableAdapter mTableAdapter;
    private List<TemplateModel> mTemplateModels;
    private List<TemplateModel> mSelectedTemplates;
    private List<DashboardSearchModel.CheckListType> checkListTypes;
    /**
     * Set for one second after a bottom-scroll load begins, so repeated onReachBottom events in
     * that window do not start more loads.
     */
    private boolean mReachBottomEventCalled;
    /**
     * False while initUI restores widget state, so the switch listener does not start its own
     * fetch during setup.
     */
    private boolean mDoneInit;
    /**
     * Page number for the next request; reset to 1 on a full reload and recomputed from the loaded
     * row count after each page.
     */
    private int mNextPageItemStartIndex;
    private DashboardView mDashboardView;

    public DashboardPresenter(DashboardView dashboardView) {
        this.mHandler = new Handler();
        this.mTemplateModels = new ArrayList<>();
        this.mSelectedTemplates = new ArrayList<>();
        this.checkListTypes = new ArrayList<>();
        this.mReachBottomEventCalled = false;
        this.mDoneInit = false;
        this.mNextPageItemStartIndex = DEFAULT_BEGIN_INDEX;
        this.mDashboardView = dashboardView;
    }

    /**
     * The order matters: the spinner items must exist before updateSearchBarBySearchModel looks up
     * the saved type among them, and the listeners from initSearchBar must be attached first so
     * that restoring the switch also updates the visible controls. One fetch with a page reset
     * follows, and mDoneInit is raised only after it is started.
     */
    public void initUI(){
        this.mDoneInit = false;
        initSpinnerCheckListType();
        initSearchBar();
        initTableAdapter();
        updateSearchBarBySearchModel();
        getAllDashboardModels(true);
        this.mDoneInit = true;
    }

    private void initSpinnerCheckListType() {
        // The id on each type is what the active-template request sends, and what
        // updateSearchBarBySearchModel matches when it restores the selection.
        this.checkListTypes.add(new DashboardSearchModel.CheckListType(0, "All"));
        this.checkListTypes.add(new DashboardSearchModel.CheckListType(1, "Recurring Templates"));
        this.checkListTypes.add(new DashboardSearchModel.CheckListType(2, "One-Time Templates"));

        ArrayAdapter<DashboardSearchModel.CheckListType> adapterCheckListType = new ArrayAdapter<>(mDashboardView.getContext(), R.layout.spinner_item_toolbar_text_black,
                checkListTypes);
        adapterCheckListType.setDropDownViewResource(R.layout.spinner_item_popup_toolbar);

        mDashboardView.getSpinnerCheckListType().setAdapter(adapterCheckListType);
        mDashboardView.getSpinnerCheckListType().setSelection(0);

        // Listener
        mDashboardView.getSpinnerCheckListType().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Picking a type does not reload the table; the new type takes effect on the next
            // search, reset or switch change, when updateSearchModel reads the spinner.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void initSearchBar() {
        // Search always reloads from page 1 and replaces the current rows.
        mDashboardView.getBtnSearch().setOnClickListener(view -> {
            getAllDashboardModels(true);
        });
        mDashboardView.getBtnReset().setOnClickListener(view -> {
            // Reset clears both text filters and sets the type back to "All" before reloading; the
            // date stays empty here because resetEdtSearchDate is called only from
            // updateSearchBarBySearchModel.
            mDashboardView.getEdtSearchDate().setText("");
            mDashboardView.getEdtSearchName().setText("");
            mDashboardView.getSpinnerCheckListType().setSelection(0);
            getAllDashboardModels(true);
        });
        mDashboardView.getBtnSearchDate().setOnClickListener(v -> {
            mDashboardView.showDateDialog(mDashboardView.getEdtSearchDate(), "MM/dd/yyyy");
        });
        // Selections from the other mode are dropped before the controls are switched, so bulk
        // actions never act on rows that are no longer shown.
        mDashboardView.getSwSearchFilterStatus().setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mSelectedTemplates.clear();
            updateUiByActiveSwitch(isChecked);
            // During initUI this listener can fire from setChecked; the guard lets initUI's own
            // fetch be the only one.
            if (mDoneInit){
                getAllDashboardModels(true);
            }
        });
        mDashboardView.getBtnActive().setOnClickListener(view -> {
            confirmActiveTemplate();
        });
        mDashboardView.getBtnDelete().setOnClickListener(view -> {
            confirmDeleteTemplate();
        });
        mDashboardView.getBtnDashboardActionAdd().setOnClickListener(view -> {
            addDashboardTemplate();
        });
    }

    /**
     * Copies the current widget values into the singleton; getAllDashboardModels calls this before
     * building a request, so the request always matches what is on screen.
     */
    private void updateSearchModel(){
        DashboardSearchModel.getInstance().setActive(mDashboardView.getSwSearchFilterStatus().isChecked());
        DashboardSearchModel.getInstance().setSearchDate(mDashboardView.getEdtSearchDate().getText().toString());
        DashboardSearchModel.getInstance().setSearchName(mDashboardView.getEdtSearchName().getText().toString());
        // The cast relies on the spinner adapter holding only CheckListType items, as set up in
        // initSpinnerCheckListType.
        DashboardSearchModel.getInstance().setSearchCheckListType((DashboardSearchModel.CheckListType) mDashboardView.getSpinnerCheckListType().getSelectedItem());
    }

    private void resetPageStartIndex(){
        this.mNextPageItemStartIndex = 1;
    }

    /**
     * Turns the loaded row count into the next page number by integer division: 100 rows gives
     * 100/50 + 1 = 3, and 120 rows gives 120/50 + 1 = 3 as well.
     */
    private void updatePageStartIndex(){
        this.mNextPageItemStartIndex = this.mTemplateModels.size()/PAGE_LOAD_ITEM_COUNT + 1;
    }

    /**
     * Writes the saved search state back into the widgets, so the filters survive a return to this
     * screen.
     */
    private void updateSearchBarBySearchModel(){
        mDashboardView.getEdtSearchName().setText(DashboardSearchModel.getInstance().getSearchName());
        mDashboardView.getEdtSearchDate().setText(DashboardSearchModel.getInstance().getSearchDate());
        mDashboardView.getSwSearchFilterStatus().setChecked(DashboardSearchModel.getInstance().isActive());
        DashboardSearchModel.CheckListType searchCheckListType = DashboardSearchModel.getInstance().getSearchCheckListType();
        // The type is matched by id, not by object, because the saved item and the spinner items
        // are separate instances; with no saved type the spinner keeps position 0.
        if (searchCheckListType != null) {
            for (int i = 0; i < checkListTypes.size(); i++) {
                if (checkListTypes.get(i).getCheckListTypeId() == searchCheckListType.getCheckListTypeId()) {
                    mDashboardView.getSpinnerCheckListType().setSelection(i);
                    break;
                }
            }
        }
        // An empty date is filled with today's date unless editDashboardTemplate cleared the
        // refresh flag before leaving. The flag is set back to true right after, so the empty date
        // is kept only on the first return.
        if (TextUtils.isEmpty(mDashboardView.getEdtSearchDate().getText().toString())
                && DashboardSearchModel.getInstance().isAllowDateRefresh()){
            resetEdtSearchDate();
        }
        DashboardSearchModel.getInstance().setAllowDateRefresh(true);
    }

    /**
     * Active mode shows the search fields, search, reset and add buttons and hides bulk activate
     * and delete; inactive mode is the reverse, since the inactive list is only paged and its rows
     * are picked for bulk actions.
     */
    private void updateUiByActiveSwitch(boolean isActive){
        if (isActive){
            mDashboardView.getLnloActiveSearchFields().setVisibility(View.VISIBLE);
            mDashboardView.getBtnReset().setVisibility(View.VISIBLE);
            mDashboardView.getBtnSearch().setVisibility(View.VISIBLE);
            mDashboardView.getBtnDashboardActionAdd().setVisibility(View.VISIBLE);
            mDashboardView.getBtnDelete().setVisibility(View.GONE);
            mDashboardView.getBtnActive().setVisibility(View.GONE);
            mDashboardView.getLnloCheckListType().setVisibility(View.VISIBLE);
        }else {
            mDashboardView.getLnloActiveSearchFields().setVisibility(View.GONE);
            mDashboardView.getBtnReset().setVisibility(View.GONE);
            mDashboardView.getBtnSearch().setVisibility(View.GONE);
            mDashboardView.getBtnDashboardActionAdd().setVisibility(View.GONE);
            mDashboardView.getBtnDelete().setVisibility(View.VISIBLE);
            mDashboardView.getBtnActive().setVisibility(View.VISIBLE);
            mDashboardView.getLnloCheckListType().setVisibility(View.GONE);
        }
        mDashboardView.updateActionButtons();
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1: in March the field is 2 and the formatter
     * receives 3.
     */
    private void resetEdtSearchDate(){
        Calendar calendar = Calendar.getInstance();
        int dayOfMonth = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        this.mDashboardView.getEdtSearchDate().setText(DateUtils.formatStringDateMMddYYYYWithSlash(dayOfMonth, month + 1, year));
    }

    private void addDashboardTemplate() {
        // The callback receives the id of the newly created template and opens it straight in the
        // editor.
        mDashboardView.showAddNewFragment((templateId) -> {
            editDashboardTemplate(templateId);
        });
    }

    /**
     * Clears the date-refresh flag so that when the user comes back from the editor an empty
     * search date is not overwritten with today's date.
     */
    private void editDashboardTemplate(int templateId) {
        DashboardSearchModel.getInstance().setAllowDateRefresh(false);
        mDashboardView.switchToEditTemplateFragment(templateId);
    }

    /**
     * Builds a new adapter over the current lists, with headers chosen by the active flag;
     * getAllDashboardModels calls this after each response, so headers and click handling follow
     * the mode the data was fetched in.
     */
    private void initTableAdapter() {
        // Holds cell views keyed by row * columnCount + column; the click handlers look up the
        // view to anchor the popup menu on.
        SparseArray<View> tableCellViews = new SparseArray<>();

        List<String> arrHeader = DashboardSearchModel.getInstance().isActive() ? new ArrayList<>(Arrays.asList(mDashboardView.getStringArrayResource(R.array.arr_header_dashboard_view_active)))
                : new ArrayList<>(Arrays.asList(mDashboardView.getStringArrayResource(R.array.arr_header_dashboard_view_inactive)));

        final DashboardDataSource dashboardDataSource = new DashboardDataSource(
                arrHeader,
                mTemplateModels,
                mSelectedTemplates
        );

        mTableAdapter = mDashboardView.buildDashboardTableAdapter(dashboardDataSource, tableCellViews, DashboardSearchModel.getInstance().isActive());
        mTableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int row, int column) {
                // Flattens the cell into the key used in tableCellViews: with 5 columns, row 2
                // column 3 gives 2 * 5 + 3 = 13.
                int position = mTableAdapter.getColumnCount() * row + column;
                View view = tableCellViews.get(position);
                // Row indices here sit one above list indices, hence row - 1. Active rows open the
                // action menu; inactive rows toggle selection.
                if (DashboardSearchModel.getInstance().isActive())
                    showMoreActionMenu(view, row, ((TemplateModel)dashboardDataSource.getItemData(row-1, column)).getTemplateName());
                else
                    selectItem(((TemplateModel)dashboardDataSource.getItemData(row-1, column)));
            }

            @Override
            public void onRowHeaderClick(int i) {
                // A row-header click is treated like a click on column 0 of that row.
                int position = mTableAdapter.getColumnCount() * i + 0;
                View view = tableCellViews.get(position);
                if (DashboardSearchModel.getInstance().isActive())
                    showMoreActionMenu(view, i, ((TemplateModel)dashboardDataSource.getItemData(i-1, 0)).getTemplateName());
                else
                    selectItem(((TemplateModel)dashboardDataSource.getItemData(i - 1, 0)));
            }

            @Override
            public void onColumnHeaderClick(int i) {

            }

            @Override
            public void onLeftTopHeaderClick() {

            }
        });
        mTableAdapter.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onReachRight() {

            }

            @Override
            public void onReachLeft() {

            }

            @Override
            public void onReachTop() {

            }

            @Override
            public void onReachBottom() {
                // A new page is requested only when the row count is a multiple of 50 (for example
                // 100 rows after two full pages), no request is showing progress, and the
                // one-second guard is clear. A short last page such as 120 rows stops further
                // loads.
                if (mTemplateModels.size() % PAGE_LOAD_ITEM_COUNT == 0
                        && !mDashboardView.isProcessing()
                        && !mReachBottomEventCalled) {
                    reachBottomEventCalled();
                    // False keeps the current page index and appends the next page instead of
                    // replacing the list.
                    getAllDashboardModels(false);
                }
            }
        });
        mDashboardView.getTableLayoutDashboard().setAdapter(mTableAdapter);
    }

    /**
     * The flag is cleared one second later on the main-thread Handler, whether or not the load has
     * finished.
     */
    private void reachBottomEventCalled(){
        mReachBottomEventCalled = true;
        mHandler.postDelayed(()->{
            mReachBottomEventCalled = false;
        }, 1000L);
    }

    private void showMoreActionMenu(View view, int row, String templateName) {
        mDashboardView.showPopupMenuMoreAction(view, templateName,
                (menuItemId) -> {
                    // Each action maps the one-based table row back to mTemplateModels with row -
                    // 1; the menu ids come from the view's popup menu.
                    switch (menuItemId) {
                        case R.id.menu_edit:
                            editDashboardTemplate(mTemplateModels.get(row - 1).getTemplateId());
                            break;
                        case R.id.menu_clone:
                            showPopupCloneTemplate(mTemplateModels.get(row - 1));
                            break;
                        case R.id.menu_copy:
                            showPopupCopyTemplate(mTemplateModels.get(row - 1));
                            break;
                        case R.id.menu_set_time:
                            setTimeTemplate(mTemplateModels.get(row - 1));
                            break;
                        case R.id.menu_inactive:
                            confirmInActiveTemplate(mTemplateModels.get(row - 1).getTemplateId());
                            break;
                        case R.id.menu_view_answer:
                            showDialogViewAnswers(mTemplateModels.get(row - 1).getTemplateId());
                            break;
                        case R.id.menu_notification:
                            showPopupEditTemplateNotification(mTemplateModels.get(row - 1));
                            break;
                    }
                }
        );
    }

    /**
     * Toggles the item: a second tap removes it. The list check uses equals, so matching depends
     * on how TemplateModel defines it.
     */
    private void selectItem(TemplateModel item){
        if (!mSelectedTemplates.contains(item)){
            mSelectedTemplates.add(item);
        }else {
            mSelectedTemplates.remove(item);
        }
        mTableAdapter.notifyDataSetChanged();
    }

    private void confirmActiveTemplate() {
        // An empty selection shows a toast instead of a confirm dialog, so activeTemplate and
        // deleteTemplate run only with at least one selected id.
        if (mSelectedTemplates.isEmpty()){
            mDashboardView.showToastMessage(R.string.dashboard_active_template_warning_no_item_selected);
        }else{
            mDashboardView.showDialogConfirm(
                    R.string.dashboard_active_template_warning,
                    (dialog, which) -> {
                        activeTemplate();
                    },
                    null
            );
        }
    }

    /**
     * Unlike the bulk actions, inactivation acts on the single template from the row menu and
     * needs no selection.
     */
    private void confirmInActiveTemplate(int templateId) {
        mDashboardView.showDialogConfirm(
                R.string.dashboard_inactive_template_warning,
                (dialog, which) -> {
                    inActiveTemplate(templateId);
                },
                null
        );
    }

    private void confirmDeleteTemplate() {
        if (mSelectedTemplates.isEmpty()){
            mDashboardView.showToastMessage(R.string.dashboard_delete_template_warning_no_item_selected);
        }else{
            mDashboardView.showDialogConfirm(
                    R.string.dashboard_delete_template_warning,
                    (dialog, which) -> {
                        deleteTemplate();
                    },
                    null
            );
        }
    }

    private void showPopupCloneTemplate(TemplateModel templateModel) {
        // A clone result opens the new template's id in the editor, the same path as adding a
        // template.
        mDashboardView.showCloneTemplateDialog(templateModel, (templateId) -> {
            editDashboardTemplate(templateId);
        });
    }

    private void showPopupCopyTemplate(TemplateModel templateModel) {
        mDashboardView.showCopyTemplateDialog(templateModel.getTemplateId());
    }

    private void showPopupEditNotification() {
        mDashboardView.showEditNotificationDialog();
    }

    private void showPopupEditTemplateNotification(TemplateModel templateModel) {
        mDashboardView.showEditTemplateNotificationDialog(templateModel.getTemplateId());
    }

    private void showDialogViewAnswers(int templateId) {
        mDashboardView.showDialogViewAnswers(templateId);
    }

    private void setTimeTemplate(TemplateModel templateModel) {
        mDashboardView.showSetTimeDialog(templateModel, new DialogEditTemplateSetTime.OnPostSaveChangeTemplateSetTimeListener() {
            @Override
            public void onResponse(TemplateModel.TemplatePostChangeRepetitionResponseModel response) {
                // A view without a context drops the result. Otherwise the rows are cleared and
                // reloaded from page 1 to show the saved timing; failure leaves the table
                // unchanged.
                if (mDashboardView.getContext() == null) {
                    return;
                }
                mTemplateModels.clear();
                getAllDashboardModels(true);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Sends every selected template id in one request. On success the selection and rows are
     * cleared and the first page is reloaded with the current filters; the server's message is
     * shown as a toast.
     */
    private void activeTemplate() {
        mDashboardView.showProcessingDialog();
        List<Integer> listTemplateIds = new ArrayList<>();
        for (int i = 0 ; i < mSelectedTemplates.size(); i++){
            listTemplateIds.add(mSelectedTemplates.get(i).getTemplateId());
        }
        Call<TemplateModel.ActiveMultipleChecklistTemplateResponse> call = mDashboardView.getMasterRetrofit().create(DashboardService.class).activeMultipleCheckListTemplate(
                new TemplateModel.ActiveMultipleChecklistTemplateRequest(listTemplateIds)
        );
        addNewCall(call);
        call.enqueue(new Callback<TemplateModel.ActiveMultipleChecklistTemplateResponse>() {
            @Override
            public void onResponse(Call<TemplateModel.ActiveMultipleChecklistTemplateResponse> call, Response<TemplateModel.ActiveMultipleChecklistTemplateResponse> response) {
                // A view with no context means the screen has gone, so only the progress dialog is
                // closed and the list is left untouched.
                if (mDashboardView.getContext() == null) {
                    mDashboardView.hideProcessingDialog();
                    return;
                }
                mSelectedTemplates.clear();
                mTemplateModels.clear();
                getAllDashboardModels(true);
                mDashboardView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                mDashboardView.hideProcessingDialog();
                removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateModel.ActiveMultipleChecklistTemplateResponse> call, Throwable t) {
                t.printStackTrace();
                mDashboardView.hideProcessingDialog();
                // Only a connectivity failure gets a message; other errors just close the progress
                // dialog.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mDashboardView.showToastMessage(R.string.no_internet_connection);
                }
                removeCall(call);
            }
        });
    }

    /**
     * Same flow as activeTemplate for one id, but the selection is left alone because the row menu
     * shows only in active mode, where nothing is selected.
     */
    private void inActiveTemplate(int templateId) {
        mDashboardView.showProcessingDialog();
        Call<TemplateModel.InActiveChecklistTemplateResponse> call = mDashboardView.getMasterRetrofit().create(DashboardService.class).inActiveCheckListTemplate(
                new TemplateModel.InActiveChecklistTemplateRequest(templateId)
        );
        addNewCall(call);

        call.enqueue(new Callback<TemplateModel.InActiveChecklistTemplateResponse>() {
            @Override
            public void onResponse(Call<TemplateModel.InActiveChecklistTemplateResponse> call, Response<TemplateModel.InActiveChecklistTemplateResponse> response) {
                if (mDashboardView.getContext() == null) {
                    mDashboardView.hideProcessingDialog();
                    return;
                }
                mTemplateModels.clear();
                getAllDashboardModels(true);
                mDashboardView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                mDashboardView.hideProcessingDialog();
                removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateModel.InActiveChecklistTemplateResponse> call, Throwable t) {
                t.printStackTrace();
                mDashboardView.hideProcessingDialog();
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mDashboardView.showToastMessage(R.string.no_internet_connection);
                }
                removeCall(call);
            }
        });
    }

    /**
     * Bulk delete of the selected ids, following the same response handling as activeTemplate.
     */
    private void deleteTemplate() {
        mDashboardView.showProcessingDialog();
        List<Integer> listTemplateIds = new ArrayList<>();
        for (int i = 0 ; i < mSelectedTemplates.size(); i++){
            listTemplateIds.add(mSelectedTemplates.get(i).getTemplateId());
        }
        Call<TemplateModel.DeleteMultipleChecklistTemplateResponse> call = mDashboardView.getMasterRetrofit().create(DashboardService.class).deleteMultipleCheckListTemplate(
                new TemplateModel.DeleteMultipleChecklistTemplateRequest(listTemplateIds)
        );
        addNewCall(call);
        call.enqueue(new Callback<TemplateModel.DeleteMultipleChecklistTemplateResponse>() {
            @Override
            public void onResponse(Call<TemplateModel.DeleteMultipleChecklistTemplateResponse> call, Response<TemplateModel.DeleteMultipleChecklistTemplateResponse> response) {
                if (mDashboardView.getContext() == null) {
                    mDashboardView.hideProcessingDialog();
                    return;
                }
                mSelectedTemplates.clear();
                mTemplateModels.clear();
                getAllDashboardModels(true);

                mDashboardView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                mDashboardView.hideProcessingDialog();
                removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateModel.DeleteMultipleChecklistTemplateResponse> call, Throwable t) {
                t.printStackTrace();
                mDashboardView.hideProcessingDialog();
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mDashboardView.showToastMessage(R.string.no_internet_connection);
                }
                removeCall(call);
            }
        });
    }

    /**
     * Fetches one page. With true it restarts at page 1 and replaces the rows once the response
     * arrives; with false it appends the page at mNextPageItemStartIndex. The current rows stay
     * visible until the response comes back.
     */
    private void getAllDashboardModels(final boolean resetListAfterDone) {
        if (resetListAfterDone) {
            resetPageStartIndex();
        }

        mDashboardView.showProcessingDialog();

        final Call<TemplateModel.DashboardResponseData> call;
        // The first paging value is the page index and the second the page size, both sent
        // unchanged to the service.
        int fromRowValue = this.mNextPageItemStartIndex;
        int toRowValue = PAGE_LOAD_ITEM_COUNT;

        updateSearchModel();
        // Active mode sends date, name and checklist-type id filters; inactive mode requests
        // deleted templates and sends only the paging values.
        if (DashboardSearchModel.getInstance().isActive()) {
            call = mDashboardView.getMasterRetrofit().create(DashboardService.class).getAllDashboardTemplate(
                            DashboardSearchModel.getInstance().getSearchDate(),
                            DashboardSearchModel.getInstance().getSearchName(),
                            DashboardSearchModel.getInstance().getSearchCheckListType().getCheckListTypeId(),
                            fromRowValue, toRowValue
                    );
        } else {
            call = mDashboardView.getMasterRetrofit().create(DashboardService.class).getCheckListTemplateDeleted(
                            fromRowValue, toRowValue
                    );
        }
        addNewCall(call);

        call.enqueue(new Callback<TemplateModel.DashboardResponseData>() {
            @Override
            public void onResponse(Call<TemplateModel.DashboardResponseData> call, Response<TemplateModel.DashboardResponseData> response) {
                if (mDashboardView.getContext() == null) {
                    mDashboardView.hideProcessingDialog();
                    return;
                }
                // Only a 200 response updates the list; any other code shows the server's message
                // as a toast and keeps the current rows.
                if (response.code() == 200) {
                    TemplateModel.DashboardResponseData responseData = response.body();
                    if (responseData != null) {
                        List<TemplateModel> dashboardTemplateResponse = responseData.getTemplateModels();
                        // Clearing is done here, not when the request is sent, so a failed reload
                        // keeps the old rows on screen.
                        if (resetListAfterDone){
                            mTemplateModels.clear();
                        }
                        // The page index is recomputed only when the body holds a list; on a full
                        // reload the table is scrolled back to the top so the user sees page 1.
                        if (dashboardTemplateResponse != null){
                            mTemplateModels.addAll(dashboardTemplateResponse);
                            updatePageStartIndex();
                            if (resetListAfterDone){
                                mDashboardView.getTableLayoutDashboard().scrollBackToTop();
                            }
                        }
                        // The adapter is rebuilt so headers and click behaviour match the current
                        // active flag, then notified to redraw.
                        initTableAdapter();
                        notifyDataSetChangedAdapter();
                    }
                } else {
                    mDashboardView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                }

                mDashboardView.hideProcessingDialog();

                // Runs after either branch, so an empty list after a failed first load also shows
                // the no-records snackbar.
                if (mTemplateModels.size() == 0) {
                    mDashboardView.showSnackbar(
                            R.string.no_records_found,
                            mDashboardView.getTableLayoutDashboard()
                    );
                }
                removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateModel.DashboardResponseData> call, Throwable t) {
                t.printStackTrace();
                mDashboardView.hideProcessingDialog();
                // Network failures show a snackbar on the table rather than a toast; other errors
                // are only logged.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mDashboardView.showSnackbar(
                            R.string.no_internet_connection,
                            mDashboardView.getTableLayoutDashboard()
                    );
                }
                removeCall(call);
            }
        });
    }

    /**
     * Makes the settings button visible and opens the general notification dialog, which applies
     * to no single template.
     */
    public void initNotificationSettingButton(ImageView button) {
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(view -> {
            showPopupEditNotification();
        });
    }

    private void notifyDataSetChangedAdapter() {
        mTableAdapter.notifyDataSetChanged();
    }

    /**
     * After the app bar expands or collapses, the table is told its layout changed so it can
     * measure again in the new height.
     */
    public void setExpandCollapseAppBar(){
        mDashboardView.changeExpandCollapseAppbar(()->{
            mTableAdapter.notifyLayoutChanged();
        });
    }
}

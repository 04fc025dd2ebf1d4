/*
 * Edits a template's three push-notification settings in a popup dialog. Two requests load the
 * saved settings and the list of managers, and the dialog opens once both lists are filled. initUi
 * wires the three switches and the manager picker, then copies the loaded settings into them.
 * mManagers is the pool of managers and mSelectedManagers the picked subset, shared by the list
 * adapter, the search popup and the delete menu. Saving builds one request entry per notification
 * code from the switch states and the picked manager ids, enqueues it, and dismisses the dialog
 * without waiting for the reply. Callers go through buildAndShow, which sets the presenter, parent
 * view and template id before any request is sent.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.customviews.CustomSettingPopupDialog;
import com.fenbedor.sspsmartconnect.dashboard.adapters.EditTemplateNotificationSelectedEmployeesListViewAdapter;
import com.fenbedor.sspsmartconnect.dashboard.models.EmployeeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateNotificationModel;
import com.fenbedor.sspsmartconnect.dashboard.services.DashboardService;
import com.fenbedor.sspsmartconnect.dashboard.utils.EmployeeUtils;
import com.fenbedor.sspsmartconnect.dashboard.utils.NotificationUtils;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogEditTemplateNotification extends CustomSettingPopupDialog {

    /**
     * Passed to ViewUtils each time the selected-managers list is resized after a change to its
     * rows.
     */
    private static final int LISTVIEW_SHOW_ITEM_COUNT = 3;

    /**
     * Notification codes compared with getNotificationCode() in updateUiByData and sent back in
     * saveData, so each string must match the stored code exactly; a loaded setting with any other
     * code is ignored.
     */
    private static final String PUSH_TO_MANAGER_CODE    = "Push to complete";
    private static final String PUSH_TO_ASSIGNEE_CODE   = "Push to time expired";
    private static final String PUSH_TO_EMPLOYEE_CODE   = "Push to after create new";

    /**
     * Joins and splits the manager ids held in a setting's push-to-employees string.
     */
    private static final String ID_SEPERATOR = ",";

    @BindView(R.id.swPushToManager)
    Switch swPushToManager;

    @BindView(R.id.swPushToAssignee)
    Switch swPushToAssignee;

    @BindView(R.id.swPushToEmployee)
    Switch swPushToEmployee;

    @BindView(R.id.lvSelectedEmployees)
    ListView lvSelectedEmployee;

    @BindView(R.id.edtSearchEmployee)
    EditText edtSearchEmployee;

    /**
     * Shows mSelectedManagers directly, so every change to that list must be followed by
     * updateSelectedManagerListView to refresh the rows.
     */
    private EditTemplateNotificationSelectedEmployeesListViewAdapter mSelectedManagersListAdapter;

    /**
     * Managers offered by the search popup, filled by getEmpExistsRoleNameManager;
     * mSelectedManagers holds the picked subset and mTemplateNotificationSettings the settings
     * loaded for mTemplateId.
     */
    private List<EmployeeModel>                 mManagers = new ArrayList<>();
    private List<EmployeeModel>                 mSelectedManagers           = new ArrayList<>();
    private List<TemplateNotificationModel>     mTemplateNotificationSettings   = new ArrayList<>();

    private int mTemplateId;

    @Override
    protected int getLayoutId() {
        return R.layout.dashboard_edit_template_notification_dialog_layout;
    }

    @Override
    protected int getTitleId() {
        return R.string.template_edit_template_notification_dialog_title;
    }

    @Override
    protected void initUi() {
        // The manager setup must run before updateUiByData, because filling the manager line calls
        // notifyDataSetChanged on the adapter created here.
        setupManagerUi();
        setupAssigneeUi();
        setupEmployeeUi();

        updateUiByData();
    }

    @Override
    protected void onButtonSaveClickedListener() {
        // saveData only enqueues the request, so the dialog closes at once and the reply is
        // reported through mParentView rather than the dialog.
        saveData();
        formResetEditState();
        dismissDialog();
    }

    @Override
    protected void onButtonCancelClickedListener() {
        dismissDialog();
    }

    @Override
    protected void onButtonCloseClickedListener() {
        dismissDialog();
    }

    @Override
    protected void onBackPressed() {
        // Back first closes the employee search popup if it is open; only a press with no popup
        // showing reaches the dialog's own back handling.
        if (EmployeeUtils.isShowing()) {
            EmployeeUtils.dismissPopup();
            return;
        }

        super.onBackPressed();
   }

    private void setupManagerUi() {
        setupSelectedManagersListView();

        // Any toggle marks the form edited and shows or hides the picker; the listener fires only
        // when the checked state actually changes.
        swPushToManager.setOnCheckedChangeListener((compoundButton, b) -> {
            formEdited();
            updateUiByManagerChecked(b);
        });
    }

    /**
     * Hides both the selected-managers list and the search field when the manager switch is off,
     * so managers can only be picked while it is on.
     */
    private void updateUiByManagerChecked(boolean isChecked) {
        if (isChecked) {
            lvSelectedEmployee.setVisibility(View.VISIBLE);
            edtSearchEmployee.setVisibility(View.VISIBLE);
        } else {
            lvSelectedEmployee.setVisibility(View.GONE);
            edtSearchEmployee.setVisibility(View.GONE);
        }
    }

    private void setupAssigneeUi() {
        swPushToAssignee.setOnCheckedChangeListener((compoundButton, b) -> formEdited());
    }

    private void setupEmployeeUi() {
        swPushToEmployee.setOnCheckedChangeListener((compoundButton, b) -> formEdited());
    }

    private void setupSelectedManagersListView() {
        mSelectedManagersListAdapter = new EditTemplateNotificationSelectedEmployeesListViewAdapter(getContext(), mSelectedManagers);
        lvSelectedEmployee.setAdapter(mSelectedManagersListAdapter);

        ViewUtils.setListviewNestedInScrollViewScrollable(lvSelectedEmployee);

        // Each edit to the search text reopens the popup with the new query, including the clear
        // done after a pick.
        edtSearchEmployee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                showPopupSearchEmployee();
            }
        });

        // Focus and click also open the popup, so it appears before anything is typed.
        edtSearchEmployee.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showPopupSearchEmployee();
            }
        });

        edtSearchEmployee.setOnClickListener(view -> showPopupSearchEmployee());

        // Tapping a picked manager opens the per-row actions menu for that row's position.
        lvSelectedEmployee.setOnItemClickListener(
                (adapterView, view, position, id) -> showPopupActions(view, position));
    }

    /**
     * Starts both requests at once; neither waits for the other, and whichever successful response
     * completes the pair opens the dialog.
     */
    public void loadData() {
        getNotificationSettingByTemplateID(mTemplateId);
        getEmpExistsRoleNameManager();
    }

    private void updateUiByData() {
        for (TemplateNotificationModel item : mTemplateNotificationSettings) {
            // A null code is skipped because switching on a null String throws
            // NullPointerException.
            if (item.getNotificationCode() == null) {
                continue;
            }

            switch (item.getNotificationCode()) {
                case PUSH_TO_MANAGER_CODE:
                    updateManagerLineByData(item);
                    break;

                case PUSH_TO_ASSIGNEE_CODE:
                    updateAssigneeLineByData(item);
                    break;

                case PUSH_TO_EMPLOYEE_CODE:
                    updateEmployeeLineByData(item);
                    break;
            }
        }
    }

    private void updateManagerLineByData(TemplateNotificationModel item) {
        swPushToManager.setChecked(item.isNotificationFlg());

        // Called explicitly because setChecked fires the listener only on a change, so a switch
        // already in the loaded state would otherwise leave the picker's visibility untouched.
        updateUiByManagerChecked(swPushToManager.isChecked());

        // ids holds the stored manager ids; the loop keeps the loaded managers whose id is among
        // them, in mManagers order. For example, ids 4 and 7 against managers 4, 5 and 7 select 4
        // and 7, and an id with no matching manager is dropped.
        List<Integer> ids = ParseData.getListIntegerFromString(item.getPushToEmployees(), ID_SEPERATOR);

        for (EmployeeModel employee : mManagers) {
            if (ids.contains(employee.getEmployeeID())) {
                mSelectedManagers.add(employee);
            }
        }

        updateSelectedManagerListView();
    }

    private void updateSelectedManagerListView() {
        // Refreshes the rows and then resizes the list, since the number of picked managers may
        // have changed.
        mSelectedManagersListAdapter.notifyDataSetChanged();
        ViewUtils.setListViewHeightBasedOnChildren(lvSelectedEmployee, LISTVIEW_SHOW_ITEM_COUNT);
    }

    private void updateAssigneeLineByData(TemplateNotificationModel item) {
        swPushToAssignee.setChecked(item.isNotificationFlg());
    }

    private void updateEmployeeLineByData(TemplateNotificationModel item) {
        swPushToEmployee.setChecked(item.isNotificationFlg());
    }

    private void showPopupSearchEmployee() {
        // The popup searches mManagers with the current text and is given mSelectedManagers; its
        // callback reports the tapped employee and whether it was already picked, which toggles it
        // into or out of the list.
        EmployeeUtils.showPopupDropdownSearchEmployee(
                getContext(),
                edtSearchEmployee,
                edtSearchEmployee.getText().toString(),
                mManagers,
                mSelectedManagers,
                false,
                true,
                (employee, isEmployeeSelected) -> {
                    formEdited();

                    if (!isEmployeeSelected) {
                        mSelectedManagers.add(employee);
                    } else {
                        mSelectedManagers.remove(employee);
                    }

                    // Clearing the text fires the TextWatcher, which reopens the popup with an
                    // empty query.
                    edtSearchEmployee.setText("");
                    updateSelectedManagerListView();
                    // Scrolls to the last row, where a newly added manager appears.
                    lvSelectedEmployee.setSelection(mSelectedManagersListAdapter.getCount() - 1);
                });
    }

    private void showPopupActions(View anchorView, int index) {
        PopupMenu popup = ViewUtils.makePopupMenu(
                getContext(),
                anchorView,
                R.menu.menu_dashboard_edit_template_notification_employee_list_item_actions,
                Gravity.START);

        // index is the row position captured when the menu opened, and the row is removed by that
        // position.
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.itemDelete) {
                mSelectedManagers.remove(index);
                updateSelectedManagerListView();
                formEdited();
            }

            // The click is reported as handled for every menu item, not only delete.
            return true;
        });

        popup.show();
    }

    private void saveData() {
        List<TemplateNotificationModel.SaveChangeNotificationSettingRequestModel> requestData = new ArrayList<>();

        List<Integer> ids = new ArrayList<>();

        // Collects the picked managers' ids in list order, so managers 4 then 7 give ids 4 and 7
        // before they are joined with ID_SEPERATOR.
        for (EmployeeModel employee : mSelectedManagers) {
            ids.add(employee.getEmployeeID());
        }

        String listId = ParseData.convertListToString(ids, ID_SEPERATOR);

        // Three entries are always sent, one per code, each carrying its own switch state and the
        // same joined id string.
        requestData.add(new TemplateNotificationModel.SaveChangeNotificationSettingRequestModel(
                PUSH_TO_MANAGER_CODE,
                swPushToManager.isChecked(),
                listId));

        requestData.add(new TemplateNotificationModel.SaveChangeNotificationSettingRequestModel(
                PUSH_TO_ASSIGNEE_CODE,
                swPushToAssignee.isChecked(),
                listId));

        requestData.add(new TemplateNotificationModel.SaveChangeNotificationSettingRequestModel(
                PUSH_TO_EMPLOYEE_CODE,
                swPushToEmployee.isChecked(),
                listId));

        // The employee switch state is passed on so a successful save can trigger the after-create
        // push.
        saveChangeNotificationSetting(mTemplateId, swPushToEmployee.isChecked(), requestData);
    }

    private void saveChangeNotificationSetting(int templateId, boolean isShareToEmployee, List<TemplateNotificationModel.SaveChangeNotificationSettingRequestModel> body) {
        mParentView.showProcessingDialog();

        DashboardService service = mParentView.getMasterRetrofit().create(DashboardService.class);
        final Call<TemplateNotificationModel.SaveChangeNotificationSettingResponse> saveChangeNotificationSetting = service.saveChangeNotificationSetting(templateId, body);

        // The call is registered with the presenter while in flight and removed again in both
        // callbacks.
        mBasePresenter.addNewCall(saveChangeNotificationSetting);
        saveChangeNotificationSetting.enqueue(new Callback<TemplateNotificationModel.SaveChangeNotificationSettingResponse>() {
            @Override
            public void onResponse(@NonNull Call<TemplateNotificationModel.SaveChangeNotificationSettingResponse> call, @NonNull Response<TemplateNotificationModel.SaveChangeNotificationSettingResponse> response) {
                // If the parent view has no context any more, only the processing dialog is hidden
                // and the response is otherwise ignored.
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();
                    return;
                }

                // The server's message is shown for every status; only HTTP 200 with the employee
                // switch on goes on to push the notification.
                mParentView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));

                if (response.code() == HttpsURLConnection.HTTP_OK) {
                    if (isShareToEmployee) {
                        NotificationUtils.pushNotificationAfterCreateNew(templateId, mParentView, mBasePresenter);
                    }
                }

                mParentView.hideProcessingDialog();
                mBasePresenter.removeCall(saveChangeNotificationSetting);
            }

            @Override
            public void onFailure(@NonNull Call<TemplateNotificationModel.SaveChangeNotificationSettingResponse> call, @NonNull Throwable t) {
                t.printStackTrace();

                mParentView.hideProcessingDialog();

                // A connectivity failure gets the localized message; any other failure shows the
                // throwable's text.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                } else {
                    mParentView.showToastMessage(t.toString());
                }

                mBasePresenter.removeCall(saveChangeNotificationSetting);
            }
        });
    }

    private void getNotificationSettingByTemplateID(int templateId) {
        mParentView.showProcessingDialog();

        DashboardService service = mParentView.getMasterRetrofit().create(DashboardService.class);
        Call<List<TemplateNotificationModel>> getNotificationSettingByTemplateID = service.getNotificationSettingByTemplateID(templateId);

        mBasePresenter.addNewCall(getNotificationSettingByTemplateID);
        getNotificationSettingByTemplateID.enqueue(new Callback<List<TemplateNotificationModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<TemplateNotificationModel>> call, @NonNull Response<List<TemplateNotificationModel>> response) {
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();
                    return;
                }

                if (response.code() == HttpsURLConnection.HTTP_OK) {
                    List<TemplateNotificationModel> temp = response.body();

                    // On HTTP 200 the old settings are replaced; a null body leaves the list
                    // empty, so the dialog is not opened from this response.
                    mTemplateNotificationSettings.clear();

                    if (temp != null) {
                        mTemplateNotificationSettings.addAll(temp);

                        // The dialog is shown once both settings and managers are loaded
                        if (!mTemplateNotificationSettings.isEmpty() && !mManagers.isEmpty()) {
                            showDialog();
                        }
                    }
                } else {
                    // On other statuses the HTTP reason phrase is shown and the stored settings
                    // stay as they were.
                    mParentView.showToastMessage(response.message());
                }

                mParentView.hideProcessingDialog();
                mBasePresenter.removeCall(getNotificationSettingByTemplateID);
            }

            @Override
            public void onFailure(@NonNull Call<List<TemplateNotificationModel>> call, @NonNull Throwable t) {
                t.printStackTrace();

                mParentView.hideProcessingDialog();

                // Unlike the save request, only connectivity failures are reported here; any other
                // failure just hides the processing dialog.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                }
                mBasePresenter.removeCall(getNotificationSettingByTemplateID);
            }
        });
    }

    private void getEmpExistsRoleNameManager() {
        mParentView.showProcessingDialog();

        DashboardService service = mParentView.getMasterRetrofit().create(DashboardService.class);
        Call<List<EmployeeModel>> getEmpExistsRoleNameManager = service.getEmpExistsRoleNameManager();

        mBasePresenter.addNewCall(getEmpExistsRoleNameManager);
        getEmpExistsRoleNameManager.enqueue(new Callback<List<EmployeeModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<EmployeeModel>> call, @NonNull Response<List<EmployeeModel>> response) {
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();
                    return;
                }

                if (response.code() == HttpsURLConnection.HTTP_OK) {
                    List<EmployeeModel> temp = response.body();

                    mManagers.clear();

                    if (temp != null) {
                        mManagers.addAll(temp);

                        // Managers may arrive after the settings, so this response can also open
                        // the dialog; unlike the settings callback it does not require the manager
                        // list to be non-empty.
                        if (!mTemplateNotificationSettings.isEmpty()) {
                            showDialog();
                        }
                    }
                } else {
                    mParentView.showToastMessage(response.message());
                }

                mParentView.hideProcessingDialog();
                mBasePresenter.removeCall(getEmpExistsRoleNameManager);
            }

            @Override
            public void onFailure(@NonNull Call<List<EmployeeModel>> call, @NonNull Throwable t) {
                t.printStackTrace();

                mParentView.hideProcessingDialog();

                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                }
                mBasePresenter.removeCall(getEmpExistsRoleNameManager);
            }
        });
    }

    /**
     * The dialog is not shown here: loadData starts the requests and a later successful response
     * opens it. Every field is assigned first because the requests and their callbacks read
     * mParentView, mBasePresenter and mTemplateId.
     */
    public static void buildAndShow(FragmentManager fragmentManager, BasePresenter basePresenter, AbstractViewV2Fragment parrentView,
                                    int templateId) {
        DialogEditTemplateNotification dialog = new DialogEditTemplateNotification();
        dialog.mBasePresenter = basePresenter;
        dialog.mParentView = parrentView;
        dialog.mTemplateId = templateId;

        dialog.mFragmentManager = fragmentManager;
        dialog.loadData();
    }
}

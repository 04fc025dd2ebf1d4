/*
 * Shows a popup listing notification settings, each row with a switch, and posts the switch states
 * back when the user saves. buildAndShow passes in the presenter, parent view and fragment
 * manager, then starts the fetch. The dialog appears only after a successful response has been
 * stored, so the adapter built in initUi gets the fetched list. Save reads the id and switch state
 * from each adapter view holder, starts the post request and dismisses the dialog at once. Each
 * request shows the parent's processing dialog and is registered with the presenter while it runs,
 * and results are reported as toasts through the parent view.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.customviews.CustomSettingPopupDialog;
import com.fenbedor.sspsmartconnect.dashboard.adapters.EditNotificationListAdapter;
import com.fenbedor.sspsmartconnect.dashboard.models.NotificationModel;
import com.fenbedor.sspsmartconnect.dashboard.services.DashboardService;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogEditNotification  extends CustomSettingPopupDialog {

    /**
     * Set only by a 200 response with a non-null body, before showDialog is called; this list
     * becomes the adapter's data.
     */
    private List<NotificationModel> mNotificationModels;
    private EditNotificationListAdapter mNotificationListAdapter;
    @BindView(R.id.rcvNotificationSettingList) RecyclerView rcvNotificationSettingList;

    @Override
    protected int getLayoutId() {
        return R.layout.dashboard_edit_notification_dialog_layout;
    }

    @Override
    protected void initUi() {
        setupListSettingNotification();
    }

    @Override
    protected int getTitleId() {
        return R.string.template_edit_notification_dialog_title;
    }

    @Override
    protected void onButtonSaveClickedListener() {
        // The save request runs asynchronously, so the dialog is reset and dismissed before the
        // server answers; the outcome is reported through mParentView rather than the dialog.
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

    private void setupListSettingNotification() {
        rcvNotificationSettingList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Any change reported by an adapter row marks the form as edited; the value passed to the
        // callback is not used.
        mNotificationListAdapter = new EditNotificationListAdapter(mNotificationModels, (data) -> {
            formEdited();
        });
        rcvNotificationSettingList.setAdapter(mNotificationListAdapter);
    }

    private void loadData(){
        getSettingNotificationByTenantID();
    }

    private void saveData() {
        saveChangeNotificationSettingForChecklist(generatePostNotificationList());
    }

    private List<NotificationModel.PostNotificationModel> generatePostNotificationList(){
        List<NotificationModel.PostNotificationModel> postNotificationModelList = new ArrayList<>();
        // Values come from the view holders, not from mNotificationModels, so the posted flags are
        // the switches' current states; an empty holder list posts an empty list.
        List<EditNotificationListAdapter.NotificationViewHolder> holders = mNotificationListAdapter.getViewHolders();
        for(EditNotificationListAdapter.NotificationViewHolder viewHolder: holders){
            // For example, a holder with id 5 whose switch is on yields PostNotificationModel(5,
            // true).
            NotificationModel.PostNotificationModel postNotificationModel =  new NotificationModel.PostNotificationModel(viewHolder.getId(), viewHolder.getSwFlag().isChecked());
            postNotificationModelList.add(postNotificationModel);
        }
        return postNotificationModelList;
    }


    private void getSettingNotificationByTenantID() {
        mParentView.showProcessingDialog();

        Call<List<NotificationModel>> call = mParentView.getMasterRetrofit().create(DashboardService.class).getSettingNotificationByTenantID();
        // The call stays registered with the presenter until one of the callbacks removes it.
        mBasePresenter.addNewCall(call);
        call.enqueue(new Callback<List<NotificationModel>>() {
            @Override
            public void onResponse(Call<List<NotificationModel>> call, Response<List<NotificationModel>> response) {
                // A parent view with no context can no longer show a dialog or toast, so only the
                // progress indicator is hidden.
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();
                    return;
                }
                // A 200 response with a null body shows neither the dialog nor a message. Any
                // other status shows the HTTP status message and leaves the dialog unshown.
                if (response.code() == 200) {
                    List<NotificationModel> responseData = response.body();
                    if (responseData != null) {
                        mNotificationModels = responseData;
                        showDialog();
                    }
                } else {
                    mParentView.showToastMessage(response.message());
                }
                mParentView.hideProcessingDialog();
                mBasePresenter.removeCall(call);
            }

            @Override
            public void onFailure(Call<List<NotificationModel>> call, Throwable t) {
                t.printStackTrace();
                mParentView.hideProcessingDialog();
                // Only connectivity failures produce a toast; any other failure just hides the
                // progress indicator and the dialog never appears.
                if (t instanceof SSPCheckListApplication.NoConnectivityException){
                    mParentView.showToastMessage(R.string.no_internet_connection);
                }
                mBasePresenter.removeCall(call);
            }
        });
    }

    private void saveChangeNotificationSettingForChecklist(List<NotificationModel.PostNotificationModel> postNotificationModels) {
        mParentView.showProcessingDialog();

        Call<NotificationModel.SaveChangeNotificationSettingForChecklistResponse> call = mParentView.getMasterRetrofit().create(DashboardService.class).saveChangeNotificationSettingForChecklist(postNotificationModels);
        mBasePresenter.addNewCall(call);
        call.enqueue(new Callback<NotificationModel.SaveChangeNotificationSettingForChecklistResponse>() {
            @Override
            public void onResponse(Call<NotificationModel.SaveChangeNotificationSettingForChecklistResponse> call, Response<NotificationModel.SaveChangeNotificationSettingForChecklistResponse> response) {
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();
                    return;
                }
                // The helper derives the message from the response, so success and error statuses
                // alike end in a toast.
                mParentView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                mParentView.hideProcessingDialog();
                mBasePresenter.removeCall(call);
            }

            @Override
            public void onFailure(Call<NotificationModel.SaveChangeNotificationSettingForChecklistResponse> call, Throwable t) {
                t.printStackTrace();
                mParentView.hideProcessingDialog();
                if (t instanceof SSPCheckListApplication.NoConnectivityException){
                    mParentView.showToastMessage(R.string.no_internet_connection);
                } else {
                    // Some exceptions have a null message, so toString is used to keep the toast
                    // from being empty.
                    mParentView.showToastMessage(t.getMessage() != null ? t.getMessage() : t.toString());
                }
                mBasePresenter.removeCall(call);
            }
        });
    }

    /**
     * No dialog is shown here. The fields are assigned before loadData because the fetch and its
     * callbacks use mParentView and mBasePresenter, and showDialog runs only after a successful
     * response.
     */
    public static void buildAndShow(FragmentManager fragmentManager, BasePresenter basePresenter, AbstractViewV2Fragment parentView) {
        DialogEditNotification dialog = new DialogEditNotification();
        dialog.mBasePresenter = basePresenter;
        dialog.mParentView = parentView;
        dialog.mFragmentManager = fragmentManager;
        dialog.loadData();
    }
}

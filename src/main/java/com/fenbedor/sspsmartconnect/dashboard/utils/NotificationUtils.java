/*
 * Sends the push-notification request for one template through DashboardService, created from the
 * fragment's master Retrofit instance. A processing dialog is shown before the request and hidden
 * in every callback. The Call is registered with the presenter and removed again on both success
 * and failure. Only a no-connectivity failure produces a message; the response body is never read.
 */
package com.fenbedor.sspsmartconnect.dashboard.utils;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateNotificationModel;
import com.fenbedor.sspsmartconnect.dashboard.services.DashboardService;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationUtils {

    /**
     * Returns right away; the outcome arrives later in the enqueue callbacks, and both parentView
     * and basePresenter must stay usable until then.
     */
    public static void pushNotificationAfterCreateNew(int templateId
            , AbstractViewV2Fragment parentView, BasePresenter basePresenter) {
        parentView.showProcessingDialog();
        Call<TemplateNotificationModel.PushNotificationAfterCreateNewResponse> call = parentView.getMasterRetrofit()
                .create(DashboardService.class)
                .pushNotificationAfterCreateNew(templateId);
        // Every callback path below calls removeCall, so this registration lasts only until the
        // request finishes.
        basePresenter.addNewCall(call);
        // Runs asynchronously, and on Android Retrofit delivers these callbacks on the main
        // thread, where the dialog and toast calls are made.
        call.enqueue(new Callback<TemplateNotificationModel.PushNotificationAfterCreateNewResponse>() {
            @Override
            public void onResponse(Call<TemplateNotificationModel.PushNotificationAfterCreateNewResponse> call
                    , Response<TemplateNotificationModel.PushNotificationAfterCreateNewResponse> response) {
                // The fragment is no longer attached, so only the dialog is hidden and the call is
                // removed; nothing else runs.
                if (parentView.getContext() == null) {
                    parentView.hideProcessingDialog();
                    basePresenter.removeCall(call);
                    return;
                }

                // Any HTTP status, including an error code, ends here the same way: the dialog is
                // hidden, the call is removed and the body is ignored.
                parentView.hideProcessingDialog();
                basePresenter.removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateNotificationModel.PushNotificationAfterCreateNewResponse> call
                    , Throwable t) {
                // Reached when the request could not be sent or its response could not be read or
                // converted.
                t.printStackTrace();
                parentView.hideProcessingDialog();

                // Only a NoConnectivityException shows a message, so any other failure ends with
                // no message to the user.
                if (t instanceof SSPCheckListApplication.NoConnectivityException)
                    parentView.showToastMessage(R.string.no_internet_connection);

                basePresenter.removeCall(call);
            }
        });
    }

}

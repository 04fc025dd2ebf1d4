/*
 * Shows a popup that asks for a name and creates a new checklist template on the server.
 * buildAndShow sets the presenter, parent view, listener and fragment manager before showing. The
 * save button and the keyboard's Done action both go through doSave, which validates the name,
 * starts the request and closes the dialog without waiting. The callbacks then report only through
 * the parent view, the presenter and the listener, which keeps them working after the dialog is
 * gone. The presenter tracks the call from enqueue until a callback removes it.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.customviews.CustomSettingPopupDialog;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.services.DashboardService;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogAddNewTemplate extends CustomSettingPopupDialog {

    @BindView(R.id.edtAddNewTemplateName)
    EditText edtAddNewTemplateName;

    /**
     * Set only by buildAndShow; receives the new template id after a successful create.
     */
    private OnDialogEventListener mOnDialogEventListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dashboard_add_new_template_dialog_layout;
    }

    @Override
    protected int getTitleId() {
        return R.string.template_form_add_new_dialog_title;
    }

    @Override
    protected void initUi() {
        setupTemplateNameEditText();
    }

    @Override
    protected void onButtonSaveClickedListener() {
        doSave();
    }

    @Override
    protected void onButtonCancelClickedListener() {
        dismissDialog();
    }

    @Override
    protected void onButtonCloseClickedListener() {
        dismissDialog();
    }

    private void setupTemplateNameEditText() {
        // Gives the keyboard a Done action, which the listener below turns into a save.
        edtAddNewTemplateName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtAddNewTemplateName.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // Returning true consumes Done; any other action returns false and gets default handling.
        edtAddNewTemplateName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doSave();

                return true;
            } else {
                return false;
            }
        });
    }

    private void doSave() {
        String templateName = edtAddNewTemplateName.getText().toString();

        // TextUtils.isEmpty only rejects a zero-length string, so "" shows a warning and keeps the
        // dialog open, while "  " is accepted and sent.
        if (!TextUtils.isEmpty(templateName)) {
            this.addNewDashboardTemplate(templateName);

            // The dialog closes right after the request starts; the result arrives through the
            // parent view.
            this.dismissDialog();
        } else {
            mParentView.showToastMessage(R.string.template_form_add_new_validate_warning);
        }
    }

    private void addNewDashboardTemplate(String templateName) {
        mParentView.showProcessingDialog();

        Call<TemplateModel.TemplateCreateNewResponseData> addNewTemplateApiCall = mParentView.getMasterRetrofit().create(DashboardService.class).addCheckListTemplate(new TemplateModel.TemplateCreateNewRequestBody(templateName));

        // Registered with the presenter so the in-flight call is tracked; both callbacks remove it
        // once handled.
        mBasePresenter.addNewCall(addNewTemplateApiCall);

        addNewTemplateApiCall.enqueue(new Callback<TemplateModel.TemplateCreateNewResponseData>() {
            @Override
            public void onResponse(@NonNull Call<TemplateModel.TemplateCreateNewResponseData> call, @NonNull Response<TemplateModel.TemplateCreateNewResponseData> response) {
                // With the parent detached, only the processing dialog is hidden; the listener,
                // the toast and removeCall are all skipped.
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();

                    return;
                }

                // The listener hears the new id only on HTTP 200 with a non-null body; any other
                // code just falls through to the message below.
                if (response.code() == 200) {
                    TemplateModel.TemplateCreateNewResponseData data = response.body();

                    if (data != null) {
                        mOnDialogEventListener.onTemplateCreated(data.getTemplateId());
                    }
                }

                // The server's message is shown for every response that gets this far, success or
                // error.
                mParentView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));

                mParentView.hideProcessingDialog();

                mBasePresenter.removeCall(call);
            }

            @Override
            public void onFailure(@NonNull Call<TemplateModel.TemplateCreateNewResponseData> call, @NonNull Throwable t) {
                t.printStackTrace();

                mParentView.hideProcessingDialog();

                // A missing connection gets its own message. Other failures show the failure text.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                } else {
                    // When the throwable has no message, its toString is shown instead, which is
                    // at least its class name.
                    mParentView.showToastMessage(t.getMessage() != null ? t.getMessage() : t.toString());
                }

                mBasePresenter.removeCall(call);
            }
        });
    }

    public interface OnDialogEventListener {
        void onTemplateCreated(int newTemplateId);
    }

    /**
     * The fields are set before showDialog because the save path and the callbacks read
     * mParentView, mBasePresenter and the listener.
     */
    public static void buildAndShow(FragmentManager fragmentManager, BasePresenter basePresenter, AbstractViewV2Fragment parentView, OnDialogEventListener onDialogEventListener) {
        DialogAddNewTemplate dialog = new DialogAddNewTemplate();

        dialog.mBasePresenter = basePresenter;
        dialog.mParentView = parentView;
        dialog.mOnDialogEventListener = onDialogEventListener;

        dialog.mFragmentManager = fragmentManager;

        dialog.showDialog();
    }
}

/*
 * Clones an existing checklist template under a new name. buildAndShow copies the id and name from
 * the given template model, and onAttach appends a localized postfix to that name. initUi puts the
 * result into the field with the cursor at its end. Save and the keyboard's Done both run doSave,
 * which sends the stored id with the edited name and closes the dialog without waiting. The
 * callbacks then report through the parent view, the presenter and the listener.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.content.Context;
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

public class DialogCloneTemplate extends CustomSettingPopupDialog {

    @BindView(R.id.edtTemplateName)
    EditText edtTemplateName;

    /**
     * Starts as the source template's name; after onAttach it also carries the clone postfix and
     * becomes the field's initial text.
     */
    private String mTemplateName;
    /**
     * Id of the template being cloned, sent unchanged in the request.
     */
    private int mTemplateId;

    private OnDialogEventListener mOnDialogEventListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dashboard_clone_template_dialog_layout;
    }

    @Override
    protected int getTitleId() {
        return R.string.template_form_clone_dialog_title;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Relies on setTemplate having stored the name, which buildAndShow does before calling
        // showDialog; a source named "Daily" starts the field as "Daily" followed by the postfix
        // string.
        mTemplateName += context.getString(R.string.template_form_clone_name_default_postfix);
    }

    @Override
    protected void initUi() {
        setupCloneTemplateNameEditText();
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

    private void setupCloneTemplateNameEditText() {
        edtTemplateName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtTemplateName.setRawInputType(InputType.TYPE_CLASS_TEXT);
        edtTemplateName.setText(mTemplateName);
        // Puts the cursor after the prefilled text, so the user can keep typing or delete the
        // postfix.
        edtTemplateName.setSelection(edtTemplateName.getText().length());

        // Returning true consumes Done; any other action returns false and is handled normally.
        edtTemplateName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doSave();

                return true;
            } else {
                return false;
            }
        });
    }

    private void doSave() {
        String templateName = edtTemplateName.getText().toString();

        // Only a zero-length name is rejected; it shows a warning and keeps the dialog open, while
        // any other text is sent and the dialog closes at once.
        if (!TextUtils.isEmpty(templateName)) {
            this.cloneChecklistTemplate(mTemplateId, templateName);

            this.dismissDialog();
        } else {
            mParentView.showToastMessage(R.string.template_form_clone_validate_warning);
        }
    }

    private void cloneChecklistTemplate(int templateId, String templateName) {
        mParentView.showProcessingDialog();

        // The request carries the source template's id and the new name typed by the user.
        Call<TemplateModel.CloneCheckListTemplateResponse> cloneTemplateApiCall = mParentView.getMasterRetrofit().create(DashboardService.class).cloneCheckListTemplate(new TemplateModel.CloneCheckListTemplateRequest(templateId, templateName));

        // Tracked by the presenter from here until one of the callbacks removes it.
        mBasePresenter.addNewCall(cloneTemplateApiCall);

        cloneTemplateApiCall.enqueue(new Callback<TemplateModel.CloneCheckListTemplateResponse>() {
            @Override
            public void onResponse(@NonNull Call<TemplateModel.CloneCheckListTemplateResponse> call, @NonNull Response<TemplateModel.CloneCheckListTemplateResponse> response) {
                // With the parent detached, only the processing dialog is hidden; the listener,
                // the toast and removeCall are all skipped.
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();

                    return;
                }

                // The listener gets the clone's id only on HTTP 200 with a body; the server
                // message below is shown either way.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        mOnDialogEventListener.onTemplateCreated(response.body().getTemplateId());
                    }
                }

                mParentView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));

                mParentView.hideProcessingDialog();

                mBasePresenter.removeCall(call);
            }

            @Override
            public void onFailure(@NonNull Call<TemplateModel.CloneCheckListTemplateResponse> call, @NonNull Throwable t) {
                t.printStackTrace();

                mParentView.hideProcessingDialog();

                // Connectivity failures get their own message. Other errors show the failure text.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                } else {
                    // Falls back to toString when the throwable carries no message.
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
     * Called by buildAndShow before the dialog is shown, so onAttach and initUi both see the
     * source name.
     */
    private void setTemplate(TemplateModel templateModel) {
        this.mTemplateId = templateModel.getTemplateId();
        this.mTemplateName = templateModel.getTemplateName();
    }

    /**
     * Every field is set before showDialog, since setup and the callbacks read them.
     */
    public static void buildAndShow(FragmentManager fragmentManager, BasePresenter basePresenter, AbstractViewV2Fragment parentView, TemplateModel templateModel, OnDialogEventListener onDialogEventListener) {
        DialogCloneTemplate dialog = new DialogCloneTemplate();

        dialog.mBasePresenter = basePresenter;
        dialog.mParentView = parentView;
        dialog.mOnDialogEventListener = onDialogEventListener;
        dialog.setTemplate(templateModel);

        dialog.mFragmentManager = fragmentManager;

        dialog.showDialog();
    }
}

/*
 * Holds the name, deadline and max point of the template being edited, and keeps the name and
 * set-time fields in step with them. setTemplateModel copies values from a TemplateModel and, if
 * initUi has already run, rewrites the fields and marks the form clean. initUi wires the name
 * watcher and the set-time button, then fills the fields. Each user change is reported to the
 * owning EditTemplatePresenter through formEdited or formNotEdited. uiDestroyed clears
 * mViewLoaded, so later model updates are only stored until initUi runs again.
 */
package com.fenbedor.sspsmartconnect.dashboard.presenters;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.dashboard.DialogEditTemplateSetTime;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.views.EditTemplateView;

class EditTemplateInfoPresenter {
    /**
     * Kept across view recreation; initUi reads it before refilling the fields so an earlier edit
     * is not lost.
     */
    private boolean mEdited = false;
    private boolean mViewLoaded = false;
    private String mCurrentTemplateName = "";
    private String mCurrentSettime = "";
    private int mCurrentMaxPoint = 0;
    private TemplateModel mCurrentTemplateModel;

    private EditTemplateView mEditTemplateView;
    private EditTemplatePresenter mEditTemplatePresenter;
    private OnChangeRepetition mOnChangeRepetition;

    EditTemplateInfoPresenter(EditTemplateView editTemplateView, EditTemplatePresenter editTemplatePresenter,
                              OnChangeRepetition onChangeRepetition) {
        mEditTemplateView = editTemplateView;
        mEditTemplatePresenter = editTemplatePresenter;
        mOnChangeRepetition = onChangeRepetition;
    }

    void initUi() {
        // Captured before the fields are filled, because updateTemplateInfoUi below calls setText
        // after the watcher is attached and that sets mEdited to true.
        boolean saveEdited = mEdited;

        // Template name
        mEditTemplateView.getEdtTemplateName().setText(mCurrentTemplateName);
        mEditTemplateView.getEdtTemplateName().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditTemplateView.getEdtTemplateName().setRawInputType(InputType.TYPE_CLASS_TEXT);

        mEditTemplateView.getEdtTemplateName().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for programmatic setText as well as typing, so loading data also lands here
                // and marks the form edited.
                mCurrentTemplateName = s.toString();
                formEdited();
            }
        });

        // Set time
        mEditTemplateView.getBtSetTime().setOnClickListener(v -> {
            showSetTimeDialog();
        });

        // Init uis
        updateTemplateInfoUi();
        // Undoes the edited flag that refilling the fields just set, but only when the form was
        // clean before this call; a form that was already edited stays edited.
        if (!saveEdited) {
            formNotEdited();
        }

        // Finish
        mViewLoaded = true;
    }

    void uiDestroyed() {
        mViewLoaded = false;
    }

    void setTemplateModel(TemplateModel templateInfoModel) {
        // A null model is ignored and the previous values are kept.
        if (templateInfoModel != null) {
            mCurrentTemplateModel = templateInfoModel;

            mCurrentTemplateName = mCurrentTemplateModel.getTemplateName();
            mCurrentMaxPoint = mCurrentTemplateModel.getMaxCompletedPoint();
            mCurrentSettime = mCurrentTemplateModel.getDeadline();

            // Before initUi (or after uiDestroyed) the values are only stored; initUi shows them
            // when the view comes back.
            if (mViewLoaded) {
                updateUiFromTemplateModel();
            }
        }
    }

    private void updateUiFromTemplateModel() {
        updateTemplateInfoUi();

        // Must come after the field update, since that setText fires the name watcher; this marks
        // freshly loaded data as unchanged.
        formNotEdited();
    }

    private void updateTemplateInfoUi() {
        // If either field is missing, neither field is updated.
        if (mEditTemplateView.getEdtTemplateName() == null || mEditTemplateView.getEdtSetTime() == null) {
            return;
        }

        mEditTemplateView.getEdtTemplateName().setText(mCurrentTemplateName);
        mEditTemplateView.getEdtSetTime().setText(mCurrentSettime);
    }

    private void showSetTimeDialog() {
        mEditTemplateView.showSetTimeDialog(mCurrentTemplateModel, new DialogEditTemplateSetTime.OnPostSaveChangeTemplateSetTimeListener() {
            @Override
            public void onResponse(TemplateModel.TemplatePostChangeRepetitionResponseModel result) {
                // A null context means the view is gone by the time the dialog answers, so the
                // result is dropped.
                if (mEditTemplateView.getContext() == null) {
                    return;
                }
                // The deadline change does not call formEdited; the set-time field has no watcher
                // here, so only the repetition callback reports the change.
                mOnChangeRepetition.onChange(result.isInActive());

                mCurrentSettime = result.getDeadlineString();
                updateTemplateInfoUi();
            }

            @Override
            public void onFailure() {}
        });
    }

    boolean validate() {
        // Reads the field itself; the watcher keeps mCurrentTemplateName equal to it once initUi
        // has run.
        String templateInfoName = mEditTemplateView.getEdtTemplateName().getText().toString();
        if (TextUtils.isEmpty(templateInfoName)) {
            mEditTemplateView.showToastMessage(R.string.dashboard_add_edit_template_info_tv_name_empty_toast_message);
            return false;
        }

        return true;
    }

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

    String getCurrentTemplateName() {
        return mCurrentTemplateName;
    }

    int getCurrentMaxPoint() {
        return mCurrentMaxPoint;
    }

    /**
     * Receives the response's isInActive value each time the set-time dialog saves successfully.
     */
    public interface OnChangeRepetition {
        void onChange(boolean value);
    }
}

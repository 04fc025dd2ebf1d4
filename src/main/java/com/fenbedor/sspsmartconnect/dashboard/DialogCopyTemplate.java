/*
 * Copies a template to another restaurant using a username, a password and a restaurant code.
 * During setup it fills the restaurant field's autocomplete from codes stored in the local Realm
 * database, and it maps the keyboard's Done on that field to the copy action. Save validates all
 * three fields and sends them with the stored template id. Unlike the add and clone dialogs, this
 * one stays open until the server answers 200, so a rejected request keeps the entries in place
 * for another try.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.fenbedor.sspsmartconnect.utils.RealmUtils;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogCopyTemplate extends CustomSettingPopupDialog {

    @BindView(R.id.edtUsername)
    EditText edtUsername;

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.edtRestaurantId)
    AutoCompleteTextView edtRestaurantId;

    /**
     * Set only by buildAndShow; the template to copy.
     */
    private int mTemplateId;

    /**
     * Built from the local codes; it stays null when the parent had no context during setup.
     */
    private ArrayAdapter<String> mRestaurantAutoCompleteAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dashboard_copy_template_dialog_layout;
    }

    @Override
    protected int getTitleId() {
        return R.string.template_form_copy_dialog_title;
    }

    @Override
    protected void initUi() {
        getRestaurantCodes();

        setupEditTexts();
    }

    @Override
    protected void onButtonSaveClickedListener() {
        copyTemplate();
    }

    @Override
    protected void onButtonCancelClickedListener() {
        dismissDialog();
    }

    @Override
    protected void onButtonCloseClickedListener() {
        dismissDialog();
    }

    private void setupEditTexts() {
        // Only the restaurant field, the last one filled in, maps Done to the copy; the other
        // fields keep their default keyboard actions.
        edtRestaurantId.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                copyTemplate();

                return true;
            }

            return false;
        });
    }

    private void copyTemplate() {
        // Nothing is sent unless all three fields are non-empty.
        if (validate()) {
            this.copyChecklistTemplate(edtUsername.getText().toString(), edtPassword.getText().toString(), edtRestaurantId.getText().toString(), mTemplateId);
        }
    }

    private boolean validate() {
        // Username and password are checked before the restaurant code, so each attempt shows at
        // most one warning; with an empty password and an empty code, only the username and
        // password warning appears.
        if (TextUtils.isEmpty(edtUsername.getText().toString()) || TextUtils.isEmpty(edtPassword.getText().toString())) {
            ToastUtils.showToast(getContext(), R.string.template_form_copy_validate_warning_empty_username_password);

            return false;
        }

        if (TextUtils.isEmpty(edtRestaurantId.getText().toString())) {
            ToastUtils.showToast(getContext(), R.string.template_form_copy_validate_warning_invalid_restaurant_code);

            return false;
        }

        return true;
    }

    private void getRestaurantCodes() {
        // The Realm instance is closed when this block ends, right after the adapter is built from
        // the codes it returns.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(instance -> {
                // When the parent is detached no adapter is set, and the field works as plain text
                // entry.
                if (mParentView.getContext() != null) {
                    mRestaurantAutoCompleteAdapter = new ArrayAdapter<>(mParentView.getContext(), android.R.layout.simple_list_item_1, RealmUtils.getListRestaurantCodes(instance));
                    edtRestaurantId.setAdapter(mRestaurantAutoCompleteAdapter);
                }
            });
        }
    }

    private void copyChecklistTemplate(String userName, String password, String restaurantCode, int templateId) {
        mParentView.showProcessingDialog();

        // The request carries the typed credentials and restaurant code along with the stored
        // template id.
        Call<TemplateModel.CopyCheckListTemplateResponse> copyTemplateApiCall = mParentView.getMasterRetrofit().create(DashboardService.class).copyCheckListTemplate(new TemplateModel.CopyCheckListTemplateRequest(userName, password, restaurantCode, templateId));

        mBasePresenter.addNewCall(copyTemplateApiCall);

        copyTemplateApiCall.enqueue(new Callback<TemplateModel.CopyCheckListTemplateResponse>() {
            @Override
            public void onResponse(@NonNull Call<TemplateModel.CopyCheckListTemplateResponse> call, @NonNull Response<TemplateModel.CopyCheckListTemplateResponse> response) {
                // With the parent detached, only the processing dialog is hidden; the message, the
                // dismissal and removeCall are all skipped.
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();

                    return;
                }

                // The server message is shown for every response, but the dialog closes only on
                // 200, so any other code leaves the user's input in place.
                mParentView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));

                if (response.code() == 200) {
                    dismissDialog();
                }

                mParentView.hideProcessingDialog();

                mBasePresenter.removeCall(call);
            }

            @Override
            public void onFailure(@NonNull Call<TemplateModel.CopyCheckListTemplateResponse> call, @NonNull Throwable t) {
                t.printStackTrace();

                // Only a missing connection shows a message here; any other failure just hides the
                // processing dialog and leaves this dialog open.
                mParentView.hideProcessingDialog();

                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                }

                mBasePresenter.removeCall(call);
            }
        });
    }

    /**
     * Takes no listener, so the caller is not told when a copy succeeds; the outcome is reported
     * only through the parent view's messages.
     */
    public static void buildAndShow(FragmentManager fragmentManager, BasePresenter basePresenter, AbstractViewV2Fragment parentView, int templateId) {
        DialogCopyTemplate dialog = new DialogCopyTemplate();

        dialog.mBasePresenter = basePresenter;
        dialog.mParentView = parentView;

        dialog.mTemplateId = templateId;

        dialog.mFragmentManager = fragmentManager;

        dialog.showDialog();
    }
}

/*
 * Shows a dialog that either displays an invoice log image note read-only or lets the user edit it
 * and send it to the server. The caller supplies the invoice view, a starting mode and an update
 * listener in the constructor. It also supplies the note text and detail id through the arguments
 * bundle, which initView copies into one request object that both modes read. On a successful
 * reply the dialog closes and hands the new text to the listener, and the invoice view's
 * processing indicator is shown and hidden around the call.
 */
package com.fenbedor.sspsmartconnect.account;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogNoteRequest;
import com.fenbedor.sspsmartconnect.account.model.InvoiceResponse;
import com.fenbedor.sspsmartconnect.account.services.InvoiceService;
import com.fenbedor.sspsmartconnect.account.views.InvoiceView;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogEditNoteFragment extends BaseDialogFragment {
    private boolean modeViewNote;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.btn_edit)
    Button btnEdit;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.btn_close)
    Button btnClose;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.edt_content)
    EditText edtContent;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    InvoiceView mInvoiceView;

    OnUpdateListener mOnUpdateListener;

    /**
     * Filled in initView from the arguments; both modes display its note, and Save overwrites that
     * note with the edit box text before sending it.
     */
    private InvoiceLogNoteRequest mInvoiceLogNoteRequest;

    /**
     * For the system, which re-creates the dialog only for BaseDialogFragment to close it.
     */
    public DialogEditNoteFragment() {
    }

    /**
     * The arguments bundle must also carry "note" and "Id" before the dialog is shown, as initView
     * reads them.
     */
    public DialogEditNoteFragment(InvoiceView invoiceView, boolean modeViewNote, OnUpdateListener updateListener) {
        this.mInvoiceView = invoiceView;
        mOnUpdateListener = updateListener;
        this.modeViewNote = modeViewNote;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_edit_note, container, false);
        // Binding has to come before initView and initAction, which both touch the bound widgets.
        ButterKnife.bind(this, rootView);
        initView();
        initAction();
        return rootView;
    }

    private void initAction() {
        // Edit switches to edit mode in place; no button leads back to view mode, and Cancel or
        // Close only dismiss.
        btnEdit.setOnClickListener(v -> modeView(false));
        btnCancel.setOnClickListener(v -> dismiss());
        btnClose.setOnClickListener(v -> dismiss());
        btnSave.setOnClickListener(v -> {
            mInvoiceView.showProcessingDialog();
            mInvoiceLogNoteRequest.setNote(edtContent.getText().toString());
            InvoiceService invoiceService = getMasterRetrofit().create(InvoiceService.class);
            invoiceService.updateNoteInvoiceLogImage(mInvoiceLogNoteRequest).enqueue(new Callback<InvoiceResponse>() {
                @Override
                public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
                    // If the invoice view has lost its context, the reply is ignored apart from
                    // hiding the indicator, so no toast or listener call runs.
                    if (mInvoiceView.getContext() == null) {
                        mInvoiceView.hideProcessingDialog();
                        return;
                    }
                    // Only code 200 counts as success; a 201 or 400, for instance, skips the
                    // toast, dismissal and listener and just hides the indicator, leaving the
                    // dialog open with the edited text.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        dismiss();
                        // The listener gets the edit box text, read after dismiss, which matches
                        // what was just sent in the request.
                        mOnUpdateListener.success(edtContent.getText().toString());
                    }
                    mInvoiceView.hideProcessingDialog();
                }

                @Override
                public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                    mInvoiceView.hideProcessingDialog();
                    // Network or conversion failures keep the dialog open, so Save can be pressed
                    // again.
                    Toast.makeText(getActivity(), "Edited fail", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    private void initView() {
        Bundle bundle = getArguments();
        this.mInvoiceLogNoteRequest = new InvoiceLogNoteRequest();
        mInvoiceLogNoteRequest.setNote(bundle.getString("note"));
        // getInt returns 0 when "Id" is absent, so a missing id is sent as 0 rather than failing.
        mInvoiceLogNoteRequest.setInvoiceLogImageDetailId(bundle.getInt("Id"));

        modeView(modeViewNote);
    }

    private void modeView(boolean viewNote) {
        if (viewNote) {
            tvTitle.setText(R.string.view_note);
            btnCancel.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            edtContent.setVisibility(View.GONE);

            btnClose.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.VISIBLE);
            tvContent.setText(mInvoiceLogNoteRequest.getNote());
        } else {
            tvTitle.setText(R.string.edit_note);
            btnClose.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.GONE);

            btnCancel.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            edtContent.setVisibility(View.VISIBLE);
            edtContent.setText(mInvoiceLogNoteRequest.getNote());

            edtContent.requestFocus();
            // Forces the soft keyboard up on API 23 and above; a NullPointerException, such as
            // when the fragment has no activity, is swallowed so the mode switch still completes.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            } catch (NullPointerException e) { }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume so the dialog window spans the screen width and fits its content
        // height.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    public interface OnUpdateListener {
        /**
         * Called once per successful save with the note text that was saved.
         */
        void success(String note);
    }
}

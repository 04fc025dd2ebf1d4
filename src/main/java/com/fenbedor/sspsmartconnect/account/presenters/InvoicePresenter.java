/*
 * Presenter for the invoice log screen: it wires the view's buttons, fills the date range, loads
 * uploaded invoices for that range and lists them grouped by upload date. The constructor shows
 * the processing dialog, binds the listeners, seeds the date fields from the shared
 * InvoiceSearchModel singleton and starts the first fetch. Each fetch reads the from, to and
 * invoice-number fields, and a 200 reply replaces the date list and rebuilds the list adapter. Row
 * actions open a preview, open the note dialog or flip the processed flag on the server. The
 * upload dialog refetches through a callback when it finishes.
 */
package com.fenbedor.sspsmartconnect.account.presenters;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.DialogEditNoteFragment;
import com.fenbedor.sspsmartconnect.account.DialogUploadInvoiceFragment;
import com.fenbedor.sspsmartconnect.account.adapters.InvoiceUploadDateAdapter;
import com.fenbedor.sspsmartconnect.account.adapters.InvoiceUploadVendorAdapter;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogImage;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogProcessedRequest;
import com.fenbedor.sspsmartconnect.account.model.InvoiceResponse;
import com.fenbedor.sspsmartconnect.account.model.InvoiceSearchModel;
import com.fenbedor.sspsmartconnect.account.services.InvoiceService;
import com.fenbedor.sspsmartconnect.account.views.InvoiceView;
import com.fenbedor.sspsmartconnect.order.models.VendorPleacedModel;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.FileUtils;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InvoicePresenter extends BasePresenter {
    InvoiceView mInvoiceView;
    /**
     * Set while a fetch is running, so getAllInvoiceFromServer ignores calls made before the
     * current reply or failure arrives.
     */
    private boolean isProgress;
    private List<InvoiceLogImage.VendorOnInvoiceDate> mVendorOnInvoiceDates;
    private InvoiceUploadDateAdapter mInvoiceUploadDateAdapter;
    private InvoiceUploadVendorAdapter.OnItemClickInvoiceUploadLog mOnItemClickInvoiceUploadLog;

    /**
     * Paths handed to the upload dialog; openAddInvoiceUpload empties it before each new upload.
     */
    ArrayList<String> listFilePath;
    List<InvoiceLogImage> mInvoiceLogImageList;
    DialogUploadInvoiceFragment dialogUploadInvoiceFragment;
    /**
     * Read by onStart to decide whether to dismiss the upload dialog, and passed into each new
     * upload dialog.
     */
    private boolean isDialogSuccess = false;
    List<VendorPleacedModel> mVendorPleacedModelList;

    public InvoicePresenter(InvoiceView invoiceView) {
        this.mInvoiceView = invoiceView;
        // The fetch started by initUI shows the processing dialog again, and its callbacks hide it
        // twice.
        mInvoiceView.showProcessingDialog();
        listFilePath = new ArrayList<>();
        mInvoiceLogImageList = new ArrayList<>();
        // Listeners are bound before initUI, because initUI reads the date and invoice-number
        // fields for the first request.
        initAction();
        initUI();
    }

    private void initAction() {
        // Both date buttons open the same picker over the from and to fields; the boolean tells it
        // which field the button is for.
        mInvoiceView.getButtonDateSetFrom().setOnClickListener(view -> DateUtils.showDateDialog(mInvoiceView.getEditTextDateValueFrom(),
                mInvoiceView.getEditTextDateValueTo(), true,
                mInvoiceView.getContext()));

        mInvoiceView.getButtonDateSetTo().setOnClickListener(view -> DateUtils.showDateDialog(mInvoiceView.getEditTextDateValueFrom(),
                mInvoiceView.getEditTextDateValueTo(), false, mInvoiceView.getContext()));

        mInvoiceView.getButtonUploadInvoice().setOnClickListener(view -> {
            // Request code 8 is also the code handled in onRequestPermissionsResult, so a grant
            // made later still opens the upload dialog.
            if (!FileUtils.checkRequestPermionCamera(mInvoiceView.getInvoiceActivity(), 8)) {
                return;
            }
            openAddInvoiceUpload();
        });

        mInvoiceView.getButtonSearchInside().setOnClickListener(view -> {
            setExpandCollapseAppBar();
        });

        mInvoiceView.getEditTextInvoiceNo().setOnEditorActionListener((textView, i, keyEvent) -> {
            // Enter or Done only hides the keyboard; it does not start a search, which runs when
            // the search bar is collapsed.
            if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (i == EditorInfo.IME_ACTION_DONE)) {
                mInvoiceView.hideKeyboard();
            }
            // Returning false leaves the editor action to the default handling.
            return false;
        });
    }

    /**
     * Creates fresh lists and then runs the first fetch, so any adapter built before this point is
     * dropped.
     */
    public void initUI() {
        mVendorOnInvoiceDates = new ArrayList<>();
        mVendorPleacedModelList = new ArrayList<>();

        initSearchModel();
        getAllInvoiceFromServer();
    }


    /**
     * Runs after each successful fetch. It builds a new adapter over the list just returned,
     * because mVendorOnInvoiceDates is replaced by a new list rather than refilled.
     */
    private void initRecycleViewInvoiceUploadDate() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mInvoiceView.getInvoiceActivity(), RecyclerView.VERTICAL, false);
        mInvoiceView.getRecyclerViewInvoiceUploadDate().setLayoutManager(linearLayoutManager);
        // Action 1 previews the file: files of type "Image" open in the image viewer, others as a
        // PDF. Action 3 edits the note if one exists, otherwise adds one. Action 4 always opens
        // add mode.
        // Action 0, the Processed tick, asks to confirm and then saves the new status.
        mOnItemClickInvoiceUploadLog = (v, action, item, listener) -> {

            if (action == 1) {
                // The Retrofit instance is passed only to the PDF preview; the image viewer gets
                // just the image name.
                Retrofit masterRetrofit = mInvoiceView.getMasterRetrofit();
                if (v.getFileType().equals("Image")) {
                    DialogUtils.showDialogViewImage(mInvoiceView.getInvoiceActivity(), v.getImageName());
                } else {
                    DialogUtils.showDialogPreviewPhotoOrPdfInvoice(mInvoiceView.getContext(), mInvoiceView.getContext().getString(R.string.view_pdf), v.getImageName(), false, masterRetrofit);
                }
            } else if (action == 3) {
                // A note made only of whitespace counts as missing, so the dialog opens in add
                // mode.
                if (v.getNote() == null || v.getNote().toString().trim().isEmpty()) {
                    openNoteOrEdit(false, v, listener);
                } else {
                    openNoteOrEdit(true, v, listener);
                }

            } else if (action == 4) {
                openNoteOrEdit(false, v, listener);
            } else if (action == 0) {
                showDialogConfirm("Do you want to change the processed status of this invoice?", v, action, listener);
            }
        };

        mInvoiceUploadDateAdapter = new InvoiceUploadDateAdapter(mInvoiceView.getContext(), mVendorOnInvoiceDates, mOnItemClickInvoiceUploadLog);
        mInvoiceView.getRecyclerViewInvoiceUploadDate().setAdapter(mInvoiceUploadDateAdapter);

    }


    /**
     * The dialog gets the current note under "note", with an empty string when there is none, and
     * the detail id under "Id". After a save it stores the returned note on the row item and calls
     * the listener so the adapter can redraw that row.
     */
    private void openNoteOrEdit(boolean isedit, InvoiceLogImage v, InvoiceUploadVendorAdapter.OnSuccessListener listener) {
        DialogEditNoteFragment editNoteFragment = new DialogEditNoteFragment(mInvoiceView, isedit,
                invoiceLogImageModel -> {
                    v.setNote(invoiceLogImageModel);
                    listener.onSuccess();
                });
        Bundle bundle = new Bundle();
        if (v.getNote() == null) {
            bundle.putString("note", "");
        } else {
            bundle.putString("note", v.getNote().toString());
        }
        bundle.putInt("Id", v.getInvoiceLogImageDetailId());
        editNoteFragment.setArguments(bundle);
        editNoteFragment.show(mInvoiceView.getFragmentManager(), "");
    }

    /**
     * The stored range is reset when its end date is not today: the begin date becomes three days
     * before today and the end date becomes today. The range is then copied into the date fields
     * only where they are empty, so text already typed there is kept.
     */
    private void initSearchModel() {
        Calendar calC = Calendar.getInstance();
        calC.add(Calendar.DATE, 0);
        int currentEndDay = calC.get(calC.DAY_OF_MONTH);
        int currentEndMonth = calC.get(calC.MONTH) + 1;
        int currentEndYear = calC.get(calC.YEAR);

        // Both sides are built by formatStringDateMMddYYYY, so a stored end date from an earlier
        // day never matches and the range is rebuilt.
        if (!DateUtils.formatStringDateMMddYYYY(currentEndDay, currentEndMonth, currentEndYear).equals(InvoiceSearchModel.getInstance().getEndDate())) {
            InvoiceSearchModel.getInstance().setInitialized(false);
        }

        if (!InvoiceSearchModel.getInstance().isInitialized()) {
            Calendar calCBegin = Calendar.getInstance();
            calCBegin.add(Calendar.DATE, -3);
            int currentDay = calCBegin.get(calCBegin.DAY_OF_MONTH);
            int currentMonth = calCBegin.get(calCBegin.MONTH) + 1;
            int currentYear = calCBegin.get(calCBegin.YEAR);
            InvoiceSearchModel.getInstance().setBeginDate(DateUtils.formatStringDateMMddYYYY(currentDay, currentMonth, currentYear));
            InvoiceSearchModel.getInstance().setEndDate(DateUtils.formatStringDateMMddYYYY(currentEndDay, currentEndMonth, currentEndYear));
            InvoiceSearchModel.getInstance().setInitialized(true);
        }

        if (TextUtils.isEmpty(mInvoiceView.getEditTextDateValueFrom().getText().toString())) {
            mInvoiceView.getEditTextDateValueFrom().setText(InvoiceSearchModel.getInstance().getBeginDate());
        }

        if (TextUtils.isEmpty(mInvoiceView.getEditTextDateValueTo().getText().toString())) {
            mInvoiceView.getEditTextDateValueTo().setText(InvoiceSearchModel.getInstance().getEndDate());
        }
    }


    /**
     * Sends the three field values unchanged, so an empty invoice-number field is sent as an empty
     * string.
     */
    private void getAllInvoiceFromServer() {
        if (isProgress)
            return;
        isProgress = true;
        String dateFrom = mInvoiceView.getEditTextDateValueFrom().getText().toString();
        String dateTo = mInvoiceView.getEditTextDateValueTo().getText().toString();
        String invoiceNo = mInvoiceView.getEditTextInvoiceNo().getText().toString();
        mInvoiceView.showProcessingDialog();
        Retrofit retrofit = mInvoiceView.getMasterRetrofit();
        InvoiceService invoiceService = retrofit.create(InvoiceService.class);
        Call<InvoiceLogImage.InvoiceLogImageResponse> call = invoiceService.getInvoiceLogImageByDateRange(dateFrom, dateTo, invoiceNo);
        call.enqueue(new Callback<InvoiceLogImage.InvoiceLogImageResponse>() {
            @Override
            public void onResponse(Call<InvoiceLogImage.InvoiceLogImageResponse> call, Response<InvoiceLogImage.InvoiceLogImageResponse> response) {

                // A null context means the view is gone, so the list is not rebuilt and only the
                // dialog is hidden.
                if (mInvoiceView.getContext() == null) {
                    mInvoiceView.hideProcessingDialog();
                    mInvoiceView.hideProcessingDialog();
                    return;
                }

                // Any code other than 200 leaves the current list and adapter as they are.
                if (response.code() == 200) {
                    InvoiceLogImage.InvoiceLogImageResponse object = response.body();
                    mVendorOnInvoiceDates = object.getVendorOnInvoiceDates();
                    initRecycleViewInvoiceUploadDate();
                }
                mInvoiceView.hideProcessingDialog();
                mInvoiceView.hideProcessingDialog();
                isProgress = false;

            }

            @Override
            public void onFailure(Call<InvoiceLogImage.InvoiceLogImageResponse> call, Throwable t) {
                mInvoiceView.hideProcessingDialog();
                mInvoiceView.hideProcessingDialog();
                isProgress = false;
            }
        });

    }



    /**
     * Clears the cached files and the path list, so the new dialog starts with no files chosen.
     */
    private void openAddInvoiceUpload() {
        FileUtils.removeAllFileInCache();
        listFilePath.clear();
        showDialogUploadImageInvoice();
    }

    /**
     * Only request code 8 is handled. The upload dialog opens only when the result holds at least
     * one entry and every entry is granted. An empty result, which can happen when the request is
     * cancelled, shows the same denied message as a refusal.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 8: {
                if (grantResults.length > 0) {
                    boolean allPermissionsGranted = true;
                    for (int e : grantResults) {
                        if (e != PackageManager.PERMISSION_GRANTED) {
                            allPermissionsGranted = false;
                        }
                    }

                    if (allPermissionsGranted) {
                        openAddInvoiceUpload();
                    } else {
                        ToastUtils.showToast(mInvoiceView.getContext(), R.string.permission_denied);
                    }

                } else {
                    ToastUtils.showToast(mInvoiceView.getContext(), R.string.permission_denied);
                }
                return;
            }
        }
    }

    /**
     * Toggles the search bar with a 600 ms fade. Hiding the bar also starts a fetch using the
     * filters just entered; showing it does not.
     */
    public void setExpandCollapseAppBar() {
        if (mInvoiceView.getAppBarLayoutInvoice().getVisibility() == View.VISIBLE) {
            Transition transition = new Fade();
            transition.setDuration(600);
            transition.addTarget(R.id.app_bar_invoice_view);
            TransitionManager.beginDelayedTransition(mInvoiceView.getAppBarLayoutInvoice(), transition);
            mInvoiceView.getAppBarLayoutInvoice().setVisibility(View.GONE);
            getAllInvoiceFromServer();
        } else {
            Transition transition = new Fade();
            transition.setDuration(600);
            transition.addTarget(R.id.app_bar_invoice_view);
            TransitionManager.beginDelayedTransition(mInvoiceView.getAppBarLayoutInvoice(), transition);
            mInvoiceView.getAppBarLayoutInvoice().setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sends the negation of the row's current processed flag. The local flag is flipped, and the
     * listener called, only after a 200 reply whose status is true, so the row never shows a state
     * the server refused. A false status and a network failure both show the same toast, and the
     * cancel button does nothing.
     */
    private void showDialogConfirm(String message, InvoiceLogImage invoiceLogImage, int type, InvoiceUploadVendorAdapter.OnSuccessListener listener) {
        DialogUtils.showDialogConfirm(mInvoiceView.getContext(), message, (dialog, which) -> {
            Retrofit retrofit = mInvoiceView.getMasterRetrofit();
            InvoiceService invoiceService = retrofit.create(InvoiceService.class);
            Call<InvoiceResponse> checkCall = invoiceService.updateInvoiceLogImageIsProcessed(new InvoiceLogProcessedRequest(invoiceLogImage.getInvoiceLogImageDetailId(),
                    !invoiceLogImage.getProcessed()));
            checkCall.enqueue(new Callback<InvoiceResponse>() {
                @Override
                public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
                    if (response.code() == 200) {
                        if (response.body().getStatus()) {
                            invoiceLogImage.setProcessed(!invoiceLogImage.getProcessed());
                            listener.onSuccess();
                        } else {
                            Toast.makeText(mInvoiceView.getContext(), "Internal Server Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                    Toast.makeText(mInvoiceView.getContext(), "Internal Server Error", Toast.LENGTH_SHORT).show();
                }
            });
        }, (dialog, which) -> {

        });
    }

    /**
     * Callback with no arguments for asking an invoice list to reload.
     */
    public static interface OnRefreshInvoiceUploadListener {
        void refresh();
    }

    /**
     * The completion callback passed to the dialog refetches the list, so new uploads appear once
     * the dialog reports success. Nothing is shown when no view is attached.
     */
    public void showDialogUploadImageInvoice() {
        if (mInvoiceView != null) {
            dialogUploadInvoiceFragment = new DialogUploadInvoiceFragment(isDialogSuccess, listFilePath, mInvoiceView, () ->
                    getAllInvoiceFromServer());
            dialogUploadInvoiceFragment.show(mInvoiceView.getFragmentManager(), "");
        }
    }

    /**
     * The dialog is dismissed only when one has been created and isDialogSuccess is true.
     */
    public void onStart() {
        if (dialogUploadInvoiceFragment != null) {
            if (isDialogSuccess) {
                dialogUploadInvoiceFragment.dismiss();
            }
        }
    }

}

/*
 * Builds and shows the app's dialogs. Confirmation, warning, info and alert boxes use the
 * MaterialDialog builder, the multi-selection list uses an AppCompat AlertDialog with a
 * RecyclerView, and photo, PDF and full-screen image previews use custom layouts. In the button
 * handlers shown, the caller's optional callback runs first, and is skipped when null, then the
 * dialog is dismissed, so callers never dismiss it themselves. Several overloads pass their
 * message text through ParseData.getString before display. The one shared state is the static
 * DialogPickFileUtils: each upload-action call replaces it, and getDialogPickFileUtils hands back
 * whichever instance the latest such call made.
 */
package com.fenbedor.sspsmartconnect.utils.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.activities.AbstractAppCompatActivity;
import com.fenbedor.sspsmartconnect.checklist.adapters.TmpMultiSelectionAdapter;
import com.fenbedor.sspsmartconnect.checklist.models.TemplateMultipleChoiceModel;
import com.fenbedor.sspsmartconnect.utils.DownLoadUtils;
import com.fenbedor.sspsmartconnect.utils.ParseData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

import retrofit2.Retrofit;

/**
 * Utils for showing dialog
 */
public class DialogUtils {
    /**
     * Null until showDialogActionUpload or showDialogActionUploadInvoice first runs. Each of those
     * calls overwrites it, so all callers share one instance: the one from the most recent upload
     * dialog.
     */
    private static DialogPickFileUtils dialogPickFileUtils;

    /**
     * Yes/no confirmation with the info icon. The message goes through ParseData.getString.
     * Cancelable is left at the builder default, so a back press or outside touch can close the
     * dialog without going through either button handler below.
     */
    public static void showDialogConfirm(Context context, String alertMessage, final MaterialDialog.SingleButtonCallback onPositive, final MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title(R.string.confirmation)
                .iconRes(R.drawable.ic_info)
                .content(ParseData.getString(alertMessage))
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.positive_color_res)
                .negativeColorRes(R.color.negative_color_res)
                .negativeText(R.string.no)
                .onPositive((MaterialDialog dialog1, DialogAction which) -> {
                    // The callback runs before dismiss, so it receives the dialog while it is
                    // still showing. A null callback makes the button just close the dialog.
                    if (onPositive != null)
                        onPositive.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .onNegative((dialog1, which) -> {
                    if (onNegative != null)
                        onNegative.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .show();
    }

    /**
     * Same yes/no confirmation, but isCancel drives both cancelable and canceledOnTouchOutside.
     * With false, the back key and outside touches do nothing, and the only way out is one of the
     * two buttons.
     */
    public static void showDialogConfirm(Context context, String alertMessage, final MaterialDialog.SingleButtonCallback onPositive, final MaterialDialog.SingleButtonCallback onNegative, final boolean isCancel) {
        new MaterialDialog.Builder(context)
                .title(R.string.confirmation)
                .iconRes(R.drawable.ic_info)
                .content(ParseData.getString(alertMessage))
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.positive_color_res)
                .negativeColorRes(R.color.negative_color_res)
                .negativeText(R.string.no)
                .cancelable(isCancel)
                .canceledOnTouchOutside(isCancel)
                .onPositive((MaterialDialog dialog1, DialogAction which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .onNegative((dialog1, which) -> {
                    if (onNegative != null)
                        onNegative.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .show();
    }

    /**
     * Takes the button labels as plain strings instead of the fixed yes/no resources, so callers
     * can word the choice. The title, icon, content handling and cancel rules match the isCancel
     * overload.
     */
    public static void showDialogConfirm(Context context, String alertMessage, String txtPositive, final MaterialDialog.SingleButtonCallback onPositive,
                                         String txtNegative, final MaterialDialog.SingleButtonCallback onNegative, final boolean isCancel) {
        new MaterialDialog.Builder(context)
                .title(R.string.confirmation)
                .iconRes(R.drawable.ic_info)
                .content(ParseData.getString(alertMessage))
                .positiveText(txtPositive)
                .positiveColorRes(R.color.positive_color_res)
                .negativeColorRes(R.color.negative_color_res)
                .negativeText(txtNegative)
                .cancelable(isCancel)
                .canceledOnTouchOutside(isCancel)
                .onPositive((MaterialDialog dialog1, DialogAction which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .onNegative((dialog1, which) -> {
                    if (onNegative != null)
                        onNegative.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .show();
    }

    /**
     * Uses the title and message strings as given, without ParseData.getString, and shows no icon.
     * Default cancel behaviour applies.
     */
    public static void showDialogConfirm(Context context, String title, String alertMessage, final MaterialDialog.SingleButtonCallback onPositive, final MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(alertMessage)
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.positive_color_res)
                .negativeColorRes(R.color.negative_color_res)
                .negativeText(R.string.no)
                .onPositive((dialog1, which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .onNegative((dialog1, which) -> {
                    if (onNegative != null)
                        onNegative.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .show();
    }

    /**
     * Resource-id variant: the builder resolves the title and message from string resources, so
     * both arguments must be valid string ids.
     */
    public static void showDialogConfirm(Context context, @StringRes int alertTitle, @StringRes int alertMessage, final MaterialDialog.SingleButtonCallback onPositive, final MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title(alertTitle)
                .content(alertMessage)
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.positive_color_res)
                .negativeColorRes(R.color.negative_color_res)
                .negativeText(R.string.no)
                .onPositive((dialog1, which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .onNegative((dialog1, which) -> {
                    if (onNegative != null)
                        onNegative.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .show();
    }

    /**
     * Yes/no shortcut that fills in the label resources and defers the rest to the overload below.
     */
    public static void showDialogWarning(Context context, String alertMessage, final MaterialDialog.SingleButtonCallback onPositive, final MaterialDialog.SingleButtonCallback onNegative) {
        showDialogWarning(context, alertMessage, R.string.yes, R.string.no, onPositive, onNegative);
    }

    /**
     * Warning-titled two-button dialog with caller-chosen label resources and no icon. It stays
     * cancelable by default, so closing without a button skips both handlers.
     */
    public static void showDialogWarning(Context context, String alertMessage, @StringRes int txtPositive, @StringRes int txtNegative, final MaterialDialog.SingleButtonCallback onPositive, final MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title(R.string.warning)
                .content(ParseData.getString(alertMessage))
                .positiveText(txtPositive)
                .positiveColorRes(R.color.positive_color_res)
                .negativeColorRes(R.color.negative_color_res)
                .negativeText(txtNegative)
                .onPositive((dialog1, which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .onNegative((dialog1, which) -> {
                    if (onNegative != null)
                        onNegative.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .show();
    }

    /**
     * Single OK button with cancelable(false). Back press and outside touch cannot close it, so
     * the OK handler is the only exit and onPositive, if given, always gets its chance to run.
     */
    public static void showDialogWarningAlert(Context context, String alertMessage, final MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(context)
                .title(R.string.warning)
                .content(ParseData.getString(alertMessage))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.positive_color_res)
                .cancelable(false)
                .onPositive((dialog1, which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .show();
    }

    /**
     * Fixed notice text from resources with only a Close button. It is not cancelable, so the
     * positive handler is the only way to close it.
     */
    public static void showDialogNoticeAlert(Context context, final MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(context)
                .title(R.string.notice)
                .content(R.string.notice_invoice_upload)
                .positiveText(R.string.close)
                .positiveColorRes(R.color.positive_color_res)
                .cancelable(false)
                .onPositive((dialog1, which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .show();
    }

    /**
     * Same single-button, non-cancelable shape as the warning alert, under the information title.
     */
    public static void showDialogInfoAlert(Context context, String alertMessage, final MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(context)
                .title(R.string.information)
                .content(ParseData.getString(alertMessage))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.positive_color_res)
                .cancelable(false)
                .onPositive((dialog1, which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .show();
    }

    /**
     * Both the title and the message go through ParseData.getString here, unlike the other
     * title-taking overload.
     */
    public static void showDialogAlert(Context context, String title, String alertMessage, final MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(context)
                .title(ParseData.getString(title))
                .content(ParseData.getString(alertMessage))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.positive_color_res)
                .cancelable(false)
                .onPositive((dialog1, which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog1, which);
                    dialog1.dismiss();
                })
                .show();
    }

    /**
     * Three choices: save (positive), delete (negative) and continue (neutral). Each handler calls
     * its own callback, if any, then dismisses. The dialog stays cancelable by default, so leaving
     * it without a button calls none of the three.
     */
    public static void showWarningSaveCacheInventory(Context context, String alertMessage, final MaterialDialog.SingleButtonCallback onPositive, final MaterialDialog.SingleButtonCallback onNegative, final MaterialDialog.SingleButtonCallback onNeutral) {
        new MaterialDialog.Builder(context)
                .title(R.string.warning)
                .content(ParseData.getString(alertMessage))
                .positiveText(R.string.save)
                .positiveColorRes(R.color.positive_color_res)
                .negativeColorRes(R.color.negative_color_res)
                .negativeText(R.string.delete)
                .neutralText(R.string.str_continue)
                .neutralColorRes(R.color.neutral_color_res)
                .onPositive((dialog, which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog, which);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    if (onNegative != null)
                        onNegative.onClick(dialog, which);
                    dialog.dismiss();
                })
                .onNeutral((dialog, which) -> {
                    if (onNeutral != null)
                        onNeutral.onClick(dialog, which);
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * Builds the same yes/no warning as the two-callback showDialogWarning overload: warning
     * title, ParseData-processed message, yes/no labels, default cancel behaviour.
     */
    public static void showWarningSaveInvNotExistModified(Context context, String alertMessage, final MaterialDialog.SingleButtonCallback onPositive, final MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title(R.string.warning)
                .content(ParseData.getString(alertMessage))
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.positive_color_res)
                .negativeColorRes(R.color.negative_color_res)
                .negativeText(R.string.no)
                .onPositive((dialog, which) -> {
                    if (onPositive != null)
                        onPositive.onClick(dialog, which);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    if (onNegative != null)
                        onNegative.onClick(dialog, which);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The helper is stored in the shared field before its dialog appears. A getDialogPickFileUtils
     * call made while that dialog is open therefore reaches the same instance that showed it.
     */
    public static void showDialogActionUpload(AbstractAppCompatActivity mActivity, ImageView imvImage, DialogPickFileUtils.OnPickFileListener listener) {
        dialogPickFileUtils = DialogPickFileUtils.newInstance(mActivity, imvImage, listener);
        dialogPickFileUtils.showDialogActionUpload();
    }

    /**
     * Same as the general upload action, but opens the helper's invoice-specific picker. This also
     * replaces the shared instance.
     */
    public static void showDialogActionUploadInvoice(AbstractAppCompatActivity mActivity, ImageView imvImage, DialogPickFileUtils.OnPickFileListener listener) {
        dialogPickFileUtils = DialogPickFileUtils.newInstance(mActivity, imvImage, listener);
        dialogPickFileUtils.showDialogActionUploadInvoice();
    }

    /**
     * Returns null if no upload dialog has been shown yet; otherwise the helper from the latest
     * upload call, even if its dialog is already closed.
     */
    public static DialogPickFileUtils getDialogPickFileUtils() {
        return dialogPickFileUtils;
    }

    /**
     * Passing false to customView means MaterialDialog does not wrap the preview layout in a
     * scroll view. The only button is Close, and the dialog stays cancelable by default.
     */
    public static void showDialogPreviewPhotoItemQuestion(Context mContext, String title, String mImagePath) {
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .positiveText(R.string.close)
                .positiveColorRes(R.color.positive_color_res)
                .customView(R.layout.dialog_preview_photo, false)
                .build();
        // After build() the custom layout is already inflated, so its child views can be found and
        // filled before show().
        View v = dialog.getCustomView();

        TextView txtTitle = v.findViewById(R.id.txtTitle);
        txtTitle.setText(title);

        SpinKitView progressLoadingImage = v.findViewById(R.id.progressLoadingImage);

        PhotoDraweeView imvPreview = v.findViewById(R.id.imvPreview);

        if (mImagePath.startsWith("http")) {
            imvPreview.setPhotoUri(Uri.parse(mImagePath));
        } else {
            imvPreview.setPhotoUri(Uri.fromFile(new File(mImagePath)));
        }

        dialog.show();
    }

    /**
     * Not cancelable, so only the Close button ends the preview. isImage decides whether the image
     * view or the PDF view is shown, and the Retrofit instance is passed through for the download.
     */
    public static void showDialogPreviewPhotoOrPdfInvoice(Context mContext, String title, String mImagePath, boolean isImage, Retrofit mRetrofit) {
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .positiveText(R.string.close)
                .positiveColorRes(R.color.positive_color_res)
                .customView(R.layout.dialog_preview_photo, false)
                .cancelable(false)
                .build();
        View v = dialog.getCustomView();

        TextView txtTitle = v.findViewById(R.id.txtTitle);
        txtTitle.setText(title);

        SpinKitView progressLoadingImage = v.findViewById(R.id.progressLoadingImage);

        ImageView imvPreview = v.findViewById(R.id.imvPreview);

        PDFView pdfPreview = v.findViewById(R.id.pdfPreview);

        // Exactly one of the two preview views is visible, set before loading starts. true shows
        // the image view, false shows the PDF view.
        if (isImage) {
            pdfPreview.setVisibility(View.GONE);
            imvPreview.setVisibility(View.VISIBLE);
        } else {
            imvPreview.setVisibility(View.GONE);
            pdfPreview.setVisibility(View.VISIBLE);
        }

        // The download and display, including any use of the progress spinner, are left to
        // DownLoadUtils. It receives both views plus isImage, so it can fill whichever one is
        // visible. The dialog is shown right after, so content may arrive after it is already on
        // screen.
        DownLoadUtils.getInvoicePhotoImageView(mContext, imvPreview, pdfPreview, progressLoadingImage, mImagePath, isImage, mRetrofit);

        dialog.show();
    }


    /**
     * Same preview as the item-question one: same layout, remote-or-local path rule, Close-only
     * button and default cancel behaviour.
     */
    public static void showDialogPreviewPhotoComment(Context mContext, String title, String mImagePath) {
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .positiveText(R.string.close)
                .positiveColorRes(R.color.positive_color_res)
                .customView(R.layout.dialog_preview_photo, false)
                .build();
        View v = dialog.getCustomView();

        TextView txtTitle = v.findViewById(R.id.txtTitle);
        txtTitle.setText(title);

        SpinKitView progressLoadingImage = v.findViewById(R.id.progressLoadingImage);

        PhotoDraweeView imvPreview = v.findViewById(R.id.imvPreview);

        if (mImagePath.startsWith("http")) {
            imvPreview.setPhotoUri(Uri.parse(mImagePath));
        } else {
            imvPreview.setPhotoUri(Uri.fromFile(new File(mImagePath)));
        }
        dialog.show();
    }

    /**
     * Shows a checkable list. On Done, the listener receives only the items whose isSelected() is
     * true.
     */
    public static void showMultiSelectionDialog(Activity mActivity, boolean withoutDoneButton, List<TemplateMultipleChoiceModel> items, TmpMultiSelectionAdapter.OnFinishMultiChoiceItemsListener listener) {
        // The list is copied, but not the model objects inside it, so any selection flag changed
        // on an item is also seen through the caller's own list. A null items argument gives an
        // empty list.
        List<TemplateMultipleChoiceModel> tmpItems = new ArrayList<>();
        if (items != null) {
            tmpItems.addAll(items);
        }

        // Uses the app's CustomDialogTheme style rather than the default AlertDialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.CustomDialogTheme);
        builder.setTitle(mActivity.getString(R.string.select_items));

        LayoutInflater inflater = mActivity.getLayoutInflater();
        // Inflated with a null parent because the AlertDialog attaches the view itself through
        // setView.
        View dialogView = inflater.inflate(R.layout.tmp_multi_selection_dialog, null);
        builder.setView(dialogView);
        // With withoutDoneButton true, only Cancel is added, so this method never calls the
        // listener and the caller has to read the selection some other way.
        if (!withoutDoneButton) {
            builder.setPositiveButton(mActivity.getString(R.string.done), (dialogInterface, which) -> {
                if (listener != null) {
                    // Selected items are collected in list order. For example, items A (selected),
                    // B and C (selected) yield [A, C]. If nothing is selected, the listener gets
                    // an empty list rather than null.
                    List<TemplateMultipleChoiceModel> selectedItems = new ArrayList<>();
                    for (TemplateMultipleChoiceModel item : tmpItems) {
                        if (item.isSelected())
                            selectedItems.add(item);
                    }
                    listener.onFinished(selectedItems);
                }
                dialogInterface.dismiss();
            });
        }
        // Cancel just closes the dialog and skips the listener. Selection flags already toggled on
        // the shared item objects keep their new values.
        builder.setNegativeButton(mActivity.getString(R.string.cancel), (dialogInterface, which) -> dialogInterface.dismiss());

        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view_tmp_multi_select);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);

        //set data and list adapter
        TmpMultiSelectionAdapter mAdapter = new TmpMultiSelectionAdapter(mActivity, tmpItems, (v, itemIndex, itemID, rowItem) -> {

        });
        // Avoid size inconsistencies
        recyclerView.setItemViewCacheSize(20);
        // The drawing cache is turned on at high quality, alongside the larger view cache size set
        // above.
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The adapter is attached after the layout manager, animator and cache settings are in
        // place. It is given the copied list, so it shows exactly the items the Done handler later
        // scans.
        recyclerView.setAdapter(mAdapter);

        // builder.show() creates and displays the AlertDialog in one step, so no dialog reference
        // is kept here.
        builder.show();
    }

    /**
     * Lists the entries of an array resource. which is the zero-based index of the tapped row, and
     * charSeq is its text. The callback runs before dismiss, and Close shuts the dialog without
     * selecting anything.
     */
    public static void showDialogListActionItems(Context mContext, @ArrayRes int items, MaterialDialog.ListCallback callback) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.select_action)
                .items(items)
                .contentColorRes(R.color.color_black)
                .itemsCallback((dialog, view, which, charSeq) -> {
                    if (callback != null)
                        callback.onSelection(dialog, view, which, charSeq);
                    dialog.dismiss();
                })
                .positiveText(R.string.close)
                .positiveColorRes(R.color.positive_color_res)
                .build()
                .show();
    }

    /**
     * Full-screen image viewer on a plain Dialog with no title bar, closed by its own back button.
     */
    public static void showDialogViewImage(Activity mActivity, String mImagePath) {
        final Dialog dialog = new Dialog(mActivity);
        // The no-title feature must be requested before setContentView; Android rejects
        // requestFeature once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.image_layout, null);

        dialog.setContentView(view);
        // Dialog.findViewById searches the content view set just above, so it only works after
        // setContentView.
        PhotoDraweeView imageView = dialog.findViewById(R.id.img_media);

        ImageView btn = dialog.findViewById(R.id.btnBack);
        // The layout's back button is the explicit close control. The Dialog itself is still
        // cancelable by default.
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Same rule as the preview dialogs: a path starting with "http" loads as a URI, anything
        // else as a local file.
        if (mImagePath.startsWith("http")) {
            imageView.setPhotoUri(Uri.parse(mImagePath));
        } else {
            imageView.setPhotoUri(Uri.fromFile(new File(mImagePath)));
        }

        // The window's current attributes are copied and only width and height are changed to
        // MATCH_PARENT, so other window settings are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        // The attributes are applied after show(), so the match-parent width and height are set on
        // the window that is actually displayed.
        dialog.getWindow().setAttributes(lp);
    }
}

/*
 * Builds one invoice upload: the user collects image files, picks a vendor, sets a date and an
 * invoice number, then sends every image in a single multipart request. Images come from a camera
 * screen, a picker screen or the system camera, and all arrive through onActivityResult. They are
 * kept as file paths in mListNewPath, which the caller owns and which InvoiceUploadAdapter shows
 * in a two-column grid; every add or remove is followed by an adapter notify call. The host
 * InvoiceView supplies the context, the Retrofit instance and the progress dialog, and the refresh
 * listener is told after a successful upload. Temporary image files are deleted when the user
 * cancels or the upload succeeds.
 */
package com.fenbedor.sspsmartconnect.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.adapters.InvoiceUploadAdapter;
import com.fenbedor.sspsmartconnect.account.model.InvoiceResponse;
import com.fenbedor.sspsmartconnect.account.model.PickImage;
import com.fenbedor.sspsmartconnect.account.model.VendorResponse;
import com.fenbedor.sspsmartconnect.account.presenters.InvoicePresenter;
import com.fenbedor.sspsmartconnect.account.services.InvoiceService;
import com.fenbedor.sspsmartconnect.account.views.InvoiceView;
import com.fenbedor.sspsmartconnect.order.models.VendorPleacedModel;
import com.fenbedor.sspsmartconnect.utils.Boast;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.FileUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class DialogUploadInvoiceFragment extends BaseDialogFragment {

    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnUpload)
    Button btnUpload;
    @BindView(R.id.imgInvoiceUpload)
    ImageView imgInvoiceUpload;
    @BindView(R.id.edtInvoiceDateValue)
    TextView edtInvoiceDateValue;
    @BindView(R.id.btnDateSetInvoiceDate)
    ImageView btnDateSetInvoiceDate;
    @BindView(R.id.spinnerVendor)
    Spinner spinnerVendor;
    @BindView(R.id.rvInvoiceUpload)
    RecyclerView rvInvoiceUpload;
    @BindView(R.id.cbMergeIntoPdf)
    CheckBox cbMergeIntoPdf;
    @BindView(R.id.btnAddImage)
    Button btnAddImage;
    @BindView(R.id.edtInvoiceNo)
    EditText edtInvoiceNo;

    // Absolute path of the file created for the latest system-camera capture; onActivityResult
    // reads it back for request code 9.
    private String mCurrentPhotoPath;
    private boolean isUploadSuccess = false;
    // Paths of the images to upload. The list is shared by reference with the caller and with the
    // adapter, so it is changed in place and never replaced.
    ArrayList<String> mListNewPath;
    private InvoiceUploadAdapter invoiceUploadAdapter;
    // Vendor whose id is sent with the upload. It starts as a blank placeholder with id 0 and
    // changes only when the spinner selection changes.
    private VendorPleacedModel mCurrentVendor;
    private List<VendorPleacedModel> vendorPleacedModelList;

    // Host view. onCreateView dereferences it straight away, so it must be set through the
    // four-argument constructor before the dialog is shown.
    InvoiceView mInvoiceView;
    InvoicePresenter.OnRefreshInvoiceUploadListener mOnRefreshInvoiceUploadListener;

    /**
     * For the system, which re-creates the dialog only for BaseDialogFragment to close it.
     */
    public DialogUploadInvoiceFragment() {
    }

    // Stores the caller's list and host references without copying them. The boolean parameter is
    // not stored.
    public DialogUploadInvoiceFragment(boolean isUploadSuccess, ArrayList<String> listPathImage, InvoiceView invoiceView, InvoicePresenter.OnRefreshInvoiceUploadListener onRefreshInvoiceUploadListener) {
        this.mListNewPath = listPathImage;
        this.mInvoiceView = invoiceView;
        this.mOnRefreshInvoiceUploadListener = onRefreshInvoiceUploadListener;
    }

    // Only valid after onCreateView, because initView creates the adapter.
    public void notifyDataSetChanged() {
        invoiceUploadAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_invoice_upload, container, false);
        ButterKnife.bind(this, view);
        initView();
        initAction();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws the grid from the shared path list each time the dialog starts, so paths added
        // while it was not started are shown.
        invoiceUploadAdapter.notifyDataSetChanged();
    }

    private void initView() {
        vendorPleacedModelList = new ArrayList<>();
        // The placeholder gives the upload a vendor id even if the vendor request fails or nothing
        // is ever selected.
        mCurrentVendor = new VendorPleacedModel(0L, "");

        // Shows progress while the vendor list loads. Every branch of the callback below hides it
        // again.
        mInvoiceView.showProcessingDialog();
        mInvoiceView.getMasterRetrofit()
                .create(InvoiceService.class).getAllVendor().enqueue(new Callback<VendorResponse>() {
            @Override
            public void onResponse(Call<VendorResponse> call, Response<VendorResponse> response) {

                // If the fragment is no longer attached, only the progress dialog is cleared, and
                // the spinner and its views are left untouched.
                if (getBaseActivity() == null) {
                    mInvoiceView.hideProcessingDialog();
                    return;
                }

                int statusCode = response.code();
                if (statusCode == 200) {
                    VendorResponse vendorResponse = response.body();
                    // The response body is read without a null check on a 200 reply.
                    vendorPleacedModelList = vendorResponse.getVendors();
                    // Putting a blank entry at index 0 keeps spinner positions equal to list
                    // indices. For example, a server reply of [A, B] becomes [blank, A, B], and
                    // spinner position 2 selects B.
                    vendorPleacedModelList.add(0, new VendorPleacedModel(0L, ""));

                    ArrayList<String> listVendorName = new ArrayList<>();
                    for (VendorPleacedModel vendorPleacedModel : vendorPleacedModelList) {
                        listVendorName.add(vendorPleacedModel.getVendorName());
                    }

                    ArrayAdapter arrayAdapter = new ArrayAdapter(mInvoiceView.getContext(), R.layout.spinner_item_toolbar_text_black, listVendorName);
                    arrayAdapter.setDropDownViewResource(R.layout.spinner_item_popup_toolbar);
                    spinnerVendor.setAdapter(arrayAdapter);

                    spinnerVendor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            // Position indexes the same list that produced the names, which holds
                            // because of the insert at index 0.
                            mCurrentVendor = vendorPleacedModelList.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                // Any non-200 reply falls through to here with an empty spinner, so mCurrentVendor
                // stays the placeholder.
                mInvoiceView.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<VendorResponse> call, Throwable t) {
                mInvoiceView.hideProcessingDialog();
            }
        });


        // The adapter renders mListNewPath directly, so the removals below must notify it after
        // changing the list.
        invoiceUploadAdapter = new InvoiceUploadAdapter(mInvoiceView.getContext(), mListNewPath, new InvoiceUploadAdapter.Callback() {
            @Override
            public void deletePhoto(int position) {


                // Removal happens only after the user confirms; the negative action does nothing.
                DialogUtils.showDialogConfirm(getActivity(), "Do you want to remove image?", (materialDialog, dialogAction) -> {
                    try {
                        mListNewPath.remove(position);
                        // After notifyItemRemoved, the range change makes the items below rebind
                        // with their shifted positions. Any exception, such as one from a stale
                        // position, is swallowed.
                        invoiceUploadAdapter.notifyItemRemoved(position);
                        invoiceUploadAdapter.notifyItemRangeChanged(position, mListNewPath.size());
                    } catch (Exception ex) {
                    }
                }, (materialDialog, dialogAction) -> {

                });
            }

            @Override
            public void onClickItem(int position) {
                DialogUtils.showDialogViewImage(getActivity(), mListNewPath.get(position));
            }
        });

        // Two columns of thumbnails.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mInvoiceView.getContext(), 2);
        rvInvoiceUpload.setLayoutManager(gridLayoutManager);
        rvInvoiceUpload.setAdapter(invoiceUploadAdapter);

        java.util.Calendar today = Calendar.getInstance();
        Date date = today.getTime();
        // Defaults to today. The MM-dd-yyyy format must stay in step with
        // convertDateImportInvoice, which splits on '-' and expects month, day and year in that
        // order.
        edtInvoiceDateValue.setText(DateUtils.convertDateToString(date, "MM-dd-yyyy"));

        btnAddImage.setOnClickListener(view -> {
            openCameraOrGallery();
        });
    }

    // Shows a chooser with camera and gallery rows. Each row starts its screen and then dismisses
    // the chooser. On API levels below 21 the camera row shows a warning instead and leaves the
    // chooser open.
    private void openCameraOrGallery() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_fragment_select_action, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText("Upload Invoice");
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.show();

        View llCameraView = dialogView.findViewById(R.id.llCamera);
        llCameraView.setOnClickListener((view) -> {
            //start camera activity
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                openCamera();
                dialog.dismiss();
            } else {
                DialogUtils.showDialogWarningAlert(getActivity(), "Can't Open Camera", (dialog1, which) -> {

                });
            }
        });

        View llGallery = dialogView.findViewById(R.id.llGallery);
        llGallery.setOnClickListener(v -> {
            openGallery();
            dialog.dismiss();
        });
    }

    private void openGallery() {
        if ((getContext() == null)) {
            return;
        }
        Intent myIntent = new Intent(getContext(), PickImageActivity.class);
        // Request code 7 is matched in onActivityResult, which expects a "Bundle" extra holding a
        // PickImage list under "ListFilePath".
        startActivityForResult(myIntent, 7);
    }

    private void openCamera() {
        if ((getContext() == null)) {
            return;
        }
        Intent myIntent = new Intent(getContext(), AndroidCameraApi.class);
        // Request code 6 is matched in onActivityResult, which expects a "Bundle" extra holding a
        // path list under "ListFilePath".
        startActivityForResult(myIntent, 6);
    }

    // Uses the window token of the given view to dismiss the soft keyboard; if no input service is
    // returned, nothing happens.
    private static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initAction() {
        edtInvoiceNo.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts to a hardware Enter key event or to the IME Next action.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                hideKeyboardFrom(mInvoiceView.getContext(), edtInvoiceNo);
            }
            // Returning false leaves the event unconsumed, so the default editor action still runs
            // after the keyboard is hidden.
            return false;
        });

        btnDateSetInvoiceDate.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // The picker always opens on today's date, not on the date currently shown. Choosing a
            // date rewrites the field in the same MM-dd-yyyy format.
            new DatePickerDialog(getActivity(), (picker, year, month, dayOfMonth) -> {
                calendar.set(year, month, dayOfMonth);
                edtInvoiceDateValue.setText(DateUtils.convertDateToString(calendar.getTime(), "MM-dd-yyyy"));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        btnCancel.setOnClickListener((v) -> {
            // Each path is passed to FileUtils.removeFileTempIfExisted before the dialog closes,
            // so the collected images are discarded.
            for (String pathImg : mListNewPath) {
                FileUtils.removeFileTempIfExisted(pathImg);
            }
            this.dismiss();
        });

        btnUpload.setOnClickListener(v -> {
            // An empty list sends no request and only shows a toast.
            if (mListNewPath.size() > 0) {
                mInvoiceView.showProcessingDialog();
                // The array is sized to the list. A slot whose path is empty or null is skipped
                // and stays null.
                MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[mListNewPath.size()];

                for (int index = 0; index < mListNewPath.size(); index++) {

                    if (!TextUtils.isEmpty(mListNewPath.get(index))) {
                        File fileImageUpdate = new File(mListNewPath.get(index));
                        RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileImageUpdate);
                        // Every image goes out under the same form field name "file", tagged with
                        // its own file name.
                        surveyImagesParts[index] = MultipartBody.Part.createFormData("file", fileImageUpdate.getName(), surveyBody);
                    }
                }
                String invoiceDate = edtInvoiceDateValue.getText().toString();
                // Reorders MM-dd-yyyy into yyyyMMdd, for example aa-bb-cccc becomes ccccaabb. An
                // unparsable value becomes an empty string.
                invoiceDate = convertDateImportInvoice(invoiceDate);
                String invoiceNo = edtInvoiceNo.getText().toString();

                boolean isMergePdf = cbMergeIntoPdf.isChecked();

                // Uses a separately built Retrofit instance from getMasterRetrofitBuilder(300)
                // rather than the host's getMasterRetrofit().
                getMasterRetrofitBuilder(300).build()
                        .create(InvoiceService.class).uploadInvoice(mCurrentVendor.getVendorId(), invoiceDate, isMergePdf, invoiceNo, surveyImagesParts).enqueue(new Callback<InvoiceResponse>() {
                    @Override
                    public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {

                        // Stops if the host view no longer has a context.
                        if (mInvoiceView.getContext() == null) {
                            return;
                        }

                        int statusCode = response.code();
                        if (statusCode == 200) {
                            Toast.makeText(mInvoiceView.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // On success: show the server's message, let the listener refresh,
                            // delete the uploaded files, hide progress, and close only once the
                            // info alert is answered.
                            mOnRefreshInvoiceUploadListener.refresh();
                            for (String pathImg : mListNewPath) {
                                FileUtils.removeFileTempIfExisted(pathImg);
                            }
                            mInvoiceView.hideProcessingDialog();
                            DialogUtils.showDialogInfoAlert(mInvoiceView.getContext(), "Upload Photo Success", (dialog, which) -> {
                                // dismissAllowingStateLoss lets the dialog close even if the host
                                // state was already saved while the alert was open.
                                dismissAllowingStateLoss();
                            });
                        } else {
                            // On a non-200 reply the files and the list are kept, so the user can
                            // press Upload again.
                            mInvoiceView.hideProcessingDialog();
                            Toast.makeText(mInvoiceView.getContext(), "Internal Server Error", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    @Override
                    public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                        // On a transport failure the same generic message is shown, and the list
                        // is kept as well.
                        Toast.makeText(mInvoiceView.getContext(), "Internal Server Error", Toast.LENGTH_SHORT).show();
                        mInvoiceView.hideProcessingDialog();
                    }
                });
            } else {
                Toast.makeText(mInvoiceView.getContext(), "Please select at least one image to upload", Toast.LENGTH_SHORT).show();
                return;
            }
        });
    }

    // Splits on '-' and joins parts 2, 0 and 1. Null or empty input returns an empty string. Input
    // with fewer than three parts throws inside the try and also returns an empty string.
    private String convertDateImportInvoice(String invoiceDate) {
        String convertedDate = "";
        try {
            if (!TextUtils.isEmpty(invoiceDate)) {
                String[] arrayDate = invoiceDate.split("-");
                convertedDate = String.format("%s%s%s", arrayDate[2], arrayDate[0], arrayDate[1]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertedDate;
    }

    // createTempFile adds a unique part between the prefix and ".jpg", so captures taken in the
    // same second do not collide. The file is created in the app's external pictures directory,
    // and its path is kept for onActivityResult.
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    // Launches the system camera to write into a new temp file. It does nothing when no camera
    // activity resolves or the file cannot be created.
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // An IOException leaves photoFile null, so the capture is skipped without any
                // message.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "com.fenbedor.sspsmartconnect.fileprovider",
                        photoFile);

                // Read and write permission on the content URI is granted to every package that
                // can handle the capture, so whichever camera app runs can write the photo.
                for (ResolveInfo resolveInfo : getContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    getContext().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 9 is matched in onActivityResult, which appends mCurrentPhotoPath.
                startActivityForResult(takePictureIntent, 9);
            }
        }
    }

    // Routes results by request code. When code 9 returns OK, the photo is appended and another
    // capture starts at once, so capturing repeats until the user cancels. A cancelled code 9, or
    // any unmatched code, falls to the final else and shows the not-taken message.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            mListNewPath.add(mCurrentPhotoPath);
            Boast.makeText(getActivity(), "Add Image Success", Toast.LENGTH_SHORT).show(true);
            dispatchTakePictureIntent();
        } else if (requestCode == 6) {
            if (data != null) {
                Bundle args = data.getBundleExtra("Bundle");
                // A null list adds nothing. An empty list shows the not-taken message.
                List listPictureTaken = args.getParcelableArrayList("ListFilePath");
                if (listPictureTaken != null) {
                    if (listPictureTaken.size() == 0) {
                        Toast.makeText(mInvoiceView.getInvoiceActivity(), R.string.picture_was_not_taken, Toast.LENGTH_SHORT).show();
                    } else {
                        mListNewPath.addAll(listPictureTaken);
                    }
                }

                // The grid is refreshed whenever the combined list is non-empty, not only when
                // this result added paths.
                if (mListNewPath.size() > 0) {
                    invoiceUploadAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 7) {
            if (data != null) {
                Bundle args = data.getBundleExtra("Bundle");
                List<PickImage> listPickedImage = args.getParcelableArrayList("ListFilePath");
                for (PickImage pickImage : listPickedImage) {
                    mListNewPath.add(pickImage.getFilePath());
                }
                // The size check covers the whole list, so an empty pick with earlier images still
                // present only refreshes the grid and shows no message.
                if (mListNewPath.size() > 0) {
                    invoiceUploadAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mInvoiceView.getInvoiceActivity(), R.string.picture_was_not_taken, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mInvoiceView.getInvoiceActivity(), R.string.picture_was_not_taken, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mInvoiceView.getInvoiceActivity(), R.string.picture_was_not_taken, Toast.LENGTH_SHORT).show();
        }
    }

    // Widens the dialog window to fill the screen each time it resumes. getAttributes returns
    // WindowManager.LayoutParams, which makes the cast back valid.
    @Override
    public void onResume() {
        super.onResume();
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);

    }
}

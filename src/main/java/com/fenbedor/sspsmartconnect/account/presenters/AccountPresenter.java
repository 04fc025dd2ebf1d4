/*
 * Presenter for the account screen that attaches every click handler on the view at construction
 * time and runs the matching network calls through Retrofit services built from the view's master
 * Retrofit. Changing the avatar goes from a permission check to a camera-or-gallery chooser. The
 * resulting image comes back through onActivityResult, is resized and uploaded, and is then shown
 * with Glide and saved on the current Realm account. Permission requests and picture intents are
 * started on the host activity, so that activity must forward onRequestPermissionsResult and
 * onActivityResult here. Each network callback first checks that the view still has a context and
 * always hides the processing dialog.
 */
package com.fenbedor.sspsmartconnect.account.presenters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.materialdrawer.AccountHeader;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.DialogListAccountLoginFragment;
import com.fenbedor.sspsmartconnect.account.DialogSwitchRestaurant;
import com.fenbedor.sspsmartconnect.account.InvoiceFragment;
import com.fenbedor.sspsmartconnect.account.model.AlexaOtpResponse;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogUploadFlag;
import com.fenbedor.sspsmartconnect.account.model.RestaurantLinkResponse;
import com.fenbedor.sspsmartconnect.account.model.UploadAvatarResponse;
import com.fenbedor.sspsmartconnect.account.services.AccountService;
import com.fenbedor.sspsmartconnect.account.services.AlexaService;
import com.fenbedor.sspsmartconnect.account.services.InvoiceService;
import com.fenbedor.sspsmartconnect.account.views.AccountView;
import com.fenbedor.sspsmartconnect.activities.AbstractAppCompatActivity;
import com.fenbedor.sspsmartconnect.checklist.models.ItemQuestionModel;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.signin.services.SignInService;
import com.fenbedor.sspsmartconnect.utils.FileUtils;
import com.fenbedor.sspsmartconnect.utils.ImageUtils;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountPresenter extends BasePresenter {
    private static final String TAG = AccountPresenter.class.getSimpleName();

    /**
     * Every piece of UI access goes through this view: activity, context, widgets, Retrofit
     * instance, fragment switching and the processing dialog.
     */
    final AccountView mAccountView;

    /**
     * Written by createImageFile just before the camera starts. Read back when request 9 returns,
     * because the capture intent writes to this file rather than returning the image in its
     * result.
     */
    private String currentPhotoPath;
    /**
     * Used for both avatar permission requests and matched as the literal 123 in
     * onRequestPermissionsResult.
     */
    private static final  int REQUEST_CODE = 123;

    private AccountHeader accountHeader;
    /**
     * Reads the stored profile synchronously before any listener is attached. The name, restaurant
     * and avatar are already shown, and the current account is set on the view, before a handler
     * can run.
     */
    public AccountPresenter(AccountView accountView) {
        mAccountView = accountView;

        loadingProfile();

        // The chooser opens at once only when storage, camera and media location are all granted.
        // Otherwise a request goes out, and onRequestPermissionsResult opens the chooser once
        // every returned entry is granted.
        mAccountView.getRelativeLayoutAvatar().setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(
                    mAccountView.getAccountActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mAccountView.getAccountActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mAccountView.getAccountActivity(), android.Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                openCameraOrGallery();
            } else {
                // ACCESS_MEDIA_LOCATION exists only from Android 10 (Q), so it is added to the
                // request only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ActivityCompat.requestPermissions(mAccountView.getAccountActivity(), new String[]  { Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_MEDIA_LOCATION }, REQUEST_CODE  );
                } else {
                    ActivityCompat.requestPermissions(mAccountView.getAccountActivity(), new String[]  { Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA }, REQUEST_CODE  );
                }
            }
        });

        setActionButtonSwitchRestaurant();

        // Sign-out needs confirmation. "Yes" hands off to the view's unauthorized broadcast, and
        // "No" only closes the dialog.
        mAccountView.getBtnllSignOut().setOnClickListener((e) -> {
            new MaterialDialog.Builder(mAccountView.getContext())
                    .title(R.string.app_name)
                    .content(R.string.confirm_logout)
                    .positiveText(R.string.yes )
                    .positiveColorRes(R.color.red)
                    .negativeColorRes(R.color.colorAccent)
                    .negativeText(R.string.no )
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mAccountView.sendBroadcastUnauthorized();
                        }
                    })
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        });

        mAccountView.getLayoutNotification().setOnClickListener(view -> {
            mAccountView.redirectToSettings();
        });

        // Does nothing until loadingProfile has found a current account. The dismiss callback
        // passed to the dialog is empty, so closing it has no effect here.
        mAccountView.getBtnllSwitchAccount().setOnClickListener(v -> {
            if (mAccountView.getCurrentAccountLogin() != null){
                mAccountView.onShowDialogListAccountLogin(this, mAccountView.getCurrentAccountLogin(), new DialogListAccountLoginFragment.OnClickListener() {
                    @Override
                    public void onDismiss(ItemQuestionModel question, boolean optionItem) {
                    }
                });
            }
        });

        // Storage is the only permission checked for invoices. Request code 2 is what routes the
        // grant result back to openFragmentViewImage.
        mAccountView.getBtnllInvoiceUpload().setOnClickListener( e -> {
            if (ContextCompat.checkSelfPermission(
                    mAccountView.getAccountActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(mAccountView.getAccountActivity(), new String[]  { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2   );
            } else {
                openFragmentViewImage();
            }
        });

        // Hidden at construction, so the handler below runs only after the row is made visible.
        mAccountView.getLinearLayoutAlexaOtp().setVisibility(View.GONE);
        mAccountView.getLinearLayoutAlexaOtp().setOnClickListener( e-> {
           mAccountView.showProcessingDialog();

           // The OTP and expiry are shown only on HTTP 200 with a body. Any other status, or a
           // transport failure, just hides the spinner without telling the user.
           mAccountView.getMasterRetrofit().create(AlexaService.class).getAlexaOTP().enqueue(new Callback<AlexaOtpResponse>() {
               @Override
               public void onResponse(Call<AlexaOtpResponse> call, Response<AlexaOtpResponse> response) {
                   // The response can arrive after the view has lost its context. In that case no
                   // dialog can be shown, so only the spinner is cleared.
                   if (mAccountView.getContext() == null) {
                       mAccountView.hideProcessingDialog();
                       return;
                   }
                   if (response.code() == 200 && response.body() != null){
                       AlexaOtpResponse alexaOtpResponse = response.body();
                       String msg = String.format("OTP: %s\nTime Expired: %s", alexaOtpResponse.getOTP(), alexaOtpResponse.getTimeExpired());
                       DialogUtils.showDialogInfoAlert(mAccountView.getAccountActivity(), msg, (dialog, which) -> {
                       });

                   }

                   mAccountView.hideProcessingDialog();
               }

               @Override
               public void onFailure(Call<AlexaOtpResponse> call, Throwable t) {
                   mAccountView.hideProcessingDialog();
               }
           });
        });

    }

    /**
     * Sends the file as a multipart part named "file" under its own file name. On HTTP 200 the
     * returned image path is shown, a toast confirms, and the path is stored on the current
     * account so the next loadingProfile shows it. Other status codes only hide the spinner.
     */
    private void uploadAvatar(String filePath) {
        mAccountView.showProcessingDialog();

        File file = new File(filePath);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        mAccountView.getMasterRetrofit().create(AccountService.class).uploadAvatar(fileToUpload).enqueue(new Callback<UploadAvatarResponse>() {
            @Override
            public void onResponse(Call<UploadAvatarResponse> call, Response<UploadAvatarResponse> response) {
                if (mAccountView.getContext() == null) {
                    mAccountView.hideProcessingDialog();
                    return;
                }


                if(response.code() == HttpURLConnection.HTTP_OK){
                    UploadAvatarResponse uploadAvatarResponse = response.body();

                    Glide.with((Activity) mAccountView.getAccountActivity())
                            .load(uploadAvatarResponse.getPathImage())
                            .into(mAccountView.getImageViewAvatar());

                    Toast.makeText(mAccountView.getAccountActivity(), "Upload Sucessfully", Toast.LENGTH_SHORT).show();
                    // executeTransaction runs synchronously on this thread. The try-with-resources
                    // closes the Realm instance once the write has finished.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(transactionRealm -> {
                            try {
                                // Uses the same isCurrentAccountLogin query as loadingProfile. If
                                // no account carries the flag, only the on-screen image changes
                                // and nothing is stored.
                                Account account = transactionRealm.where(Account.class).equalTo("isCurrentAccountLogin", true).findFirst();
                                if (account != null) {
                                    account.setAvatar(uploadAvatarResponse.getPathImage());
                                    transactionRealm.insertOrUpdate(account);
                                }
                            } catch (Exception ex) {
                                LogHelper.d(TAG, ex.toString());
                            }
                        });
                    }

                }

                mAccountView.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<UploadAvatarResponse> call, Throwable t) {
                mAccountView.hideProcessingDialog();
            }
        });

    }
    /**
     * Asks the server for the linked restaurants each time the button is pressed. An empty list
     * gives a warning; a non-empty list opens the switch dialog with those accounts. A non-200
     * status or a null body shows nothing.
     */
    private void setActionButtonSwitchRestaurant() {
        mAccountView.getBtnSwitchRestaurant().setOnClickListener((view) -> {
            mAccountView.showProcessingDialog();
            mAccountView.getMasterRetrofit().create(SignInService.class).getAllRestaurantLink().enqueue(new Callback<RestaurantLinkResponse>() {
                @Override
                public void onResponse(Call<RestaurantLinkResponse> call, Response<RestaurantLinkResponse> response) {
                    if (mAccountView.getContext() == null) {
                        mAccountView.hideProcessingDialog();
                        return;
                    }

                    if (response.code() == 200) {
                        RestaurantLinkResponse restaurantLinkResponse = response.body();
                        if (restaurantLinkResponse != null){
                            List<Account> listAccount = restaurantLinkResponse.getData();
                            if (listAccount.size() == 0) {
                                DialogUtils.showDialogWarningAlert(mAccountView.getContext(), "Switch Restaurant not available", (s1, s2) -> {
                                });
                            } else {
                                DialogSwitchRestaurant dialog = new DialogSwitchRestaurant(mAccountView, listAccount);
                                dialog.show(mAccountView.getFragmentManager(), null);
                            }
                        }
                    }
                    mAccountView.hideProcessingDialog();
                }

                @Override
                public void onFailure(Call<RestaurantLinkResponse> call, Throwable t) {
                    mAccountView.hideProcessingDialog();
                }
            });
        });
    }

    /**
     * Reads the account flagged as current inside a transaction. copyFromRealm detaches it, so the
     * Account handed to the view stays usable after the Realm closes at the end of the try block.
     * Any exception inside is only logged, and the screen keeps whatever it showed before.
     */
    private int loadingProfile(){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction((e) -> {
                try {
                    RealmQuery<Account> query = e.where(Account.class).equalTo("isCurrentAccountLogin", true);
                    if (query != null) {
                        Account account = e.copyFromRealm(query.findFirst());
                        if (account != null) {
                            mAccountView.setCurrentAccountLogin(account);

                            // A blank full name leaves the buffer empty. For example, a name of "
                            // " sets the name view to "", while a blank restaurant leaves the
                            // restaurant view untouched.
                            StringBuffer fullName = new StringBuffer();
                            if (!StringUtils.isBlank(account.getFullName())) {
                                fullName.append(account.getFullName());
                            }

                            mAccountView.getTextViewName().setText(fullName.toString());
                            if (!StringUtils.isBlank(account.getRestName())){
                                mAccountView.getTextViewRestaurant().setText(account.getRestName());
                            }

                            // An empty avatar path skips Glide entirely. When a path is present,
                            // ic_account_image serves as both the placeholder and the error image.
                            if (!StringUtils.isEmpty(account.getAvatar())){
                                Glide.with(mAccountView.getAccountActivity())
                                        .load(account.getAvatar())
                                        .apply(new RequestOptions()
                                                .placeholder(R.drawable.ic_account_image)
                                                .error(R.drawable.ic_account_image))
                                        .into(mAccountView.getImageViewAvatar());
                            }
                        }
                    }
                } catch (Exception ex) {
                    LogHelper.d(TAG, ex.toString());
                }
            });
        }

        return Integer.MAX_VALUE;
    }

    /**
     * Asks the server whether invoice upload is enabled. A flag of 1 opens InvoiceFragment, tagged
     * with its class name, and any other value shows the notice alert. A 200 response with a null
     * body does nothing. A non-200 status or a failure shows an "Internal Server Error" toast.
     */
    private void openFragmentViewImage(){
        mAccountView.showProcessingDialog();
        mAccountView.getMasterRetrofit().create(InvoiceService.class).getInvoiceLogUploadFlag().enqueue(new Callback<InvoiceLogUploadFlag>() {
            @Override
            public void onResponse(Call<InvoiceLogUploadFlag> call, Response<InvoiceLogUploadFlag> response) {
                if (mAccountView.getContext() == null) {
                    mAccountView.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    InvoiceLogUploadFlag invoiceLogUploadFlag = response.body();
                    if (invoiceLogUploadFlag != null) {
                        if (invoiceLogUploadFlag.getInvoiceLogUpload() == 1) {
                            mAccountView.switchFragmentsV2( new InvoiceFragment(),null, InvoiceFragment.class.getName());
                        } else {
                            DialogUtils.showDialogNoticeAlert(mAccountView.getContext(), (s1, s2) -> {

                            });
                        }
                    }
                } else {
                    Toast.makeText(mAccountView.getContext(), "Internal Server Error", Toast.LENGTH_SHORT).show();
                }
                mAccountView.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<InvoiceLogUploadFlag> call, Throwable t) {
                Toast.makeText(mAccountView.getContext(), "Internal Server Error", Toast.LENGTH_SHORT).show();
                mAccountView.hideProcessingDialog();
            }
        });

    }

    /**
     * The host activity passes through the same requestCode and grantResults it received, for both
     * the avatar and the invoice permission requests.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean grantedWriteExternalStorageResultRequestPermissions    = grantResults.length > 0;
        boolean grantedCameraResultRequestPermissions    = true;

        // 123 and 2 must stay equal to REQUEST_CODE and the literal passed when asking for storage
        // before the invoice upload. Any denied entry blocks the follow-up action; an empty
        // grantResults array blocks the chooser but leaves the invoice flag true.
        if (requestCode == 123) {
            // The scan stops at the first non-granted entry. For example, results {GRANTED,
            // DENIED, GRANTED} set the flag to false at the second entry, and the chooser stays
            // closed.
            for (int targetSdkVersion : grantResults) {
                if (targetSdkVersion != PackageManager.PERMISSION_GRANTED) {
                    grantedWriteExternalStorageResultRequestPermissions = false;
                    break;
                }
            }

            if (grantedWriteExternalStorageResultRequestPermissions) {
                openCameraOrGallery();
            }
        }

        // This check is independent of the one above. Because the two codes differ, one call runs
        // at most one follow-up action.
        if (requestCode == 2) {
            for (int targetSdkVersion : grantResults) {
                if (targetSdkVersion != PackageManager.PERMISSION_GRANTED) {
                    grantedCameraResultRequestPermissions = false;
                    break;
                }
            }

            if (grantedCameraResultRequestPermissions) {
                openFragmentViewImage();
            }
        }
    }

    /**
     * Code 9 is the camera and takes its path from currentPhotoPath. Code 10 is the gallery and
     * converts the returned content Uri into a file path. Both are resized with the argument 2048
     * and then uploaded from the loader's callback. Any result that is not RESULT_OK, including a
     * cancel for either code, shows the same "not taken" toast. OK results with other codes are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String pathFileImageUpload;
            if (requestCode ==  9){
                // The cast requires the view's activity to be an AbstractAppCompatActivity.
                new ImageUtils.ResizeImageLoader((AbstractAppCompatActivity) mAccountView.getAccountActivity(), (pathUpload) -> {
                    this.uploadAvatar(pathUpload);
                }, 2048).execute(currentPhotoPath);
            } else if (requestCode == 10){
                pathFileImageUpload = FileUtils.uriConvertToFile(data.getData(), mAccountView.getAccountActivity());
                new ImageUtils.ResizeImageLoader((AbstractAppCompatActivity) mAccountView.getAccountActivity(), (pathUpload) -> {
                    this.uploadAvatar(pathUpload);
                }, 2048).execute(pathFileImageUpload);
            }

        }else{
            Toast.makeText(mAccountView.getAccountActivity(), "Picture was not taken.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The custom layout offers two rows. Each row starts its intent and then dismisses the
     * chooser, so only one action runs per dialog.
     */
    private void openCameraOrGallery(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(mAccountView.getAccountActivity());

        View viewDialog = LayoutInflater.from(mAccountView.getAccountActivity()).inflate(R.layout.dialog_fragment_select_action, null);

        builder.setView(viewDialog);

        final Dialog dialog = builder.create();
        dialog.show();

        viewDialog.findViewById(R.id.llCamera).setOnClickListener(e -> {
            openCamera();
            dialog.dismiss();
        });

        viewDialog.findViewById(R.id.llGallery).setOnClickListener(e -> {
            openGallery();
            dialog.dismiss();
        });

    }
    /**
     * Runs only when some app can handle image capture. If creating the file throws IOException,
     * photoFile stays null and nothing is launched, with no message to the user.
     */
    private void openCamera(){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(mAccountView.getAccountActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }

            if (photoFile != null) {
                // The authority must match the FileProvider declared for the app, or getUriForFile
                // cannot map the file to a content Uri.
                Uri photoURI = FileProvider.getUriForFile(mAccountView.getAccountActivity(),
                        "com.fenbedor.sspsmartconnect.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 9 is the value onActivityResult treats as a camera capture.
                mAccountView.getAccountActivity().startActivityForResult(takePictureIntent, 9);
            }
        }
    }

    /**
     * The image goes in the app-specific external Pictures directory. createTempFile inserts
     * generated characters between the prefix and ".jpg", so two captures in the same second still
     * get distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = mAccountView.getAccountActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Stored here because the camera result does not carry the file location back.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * ACTION_PICK narrowed to JPEG and PNG through EXTRA_MIME_TYPES. Request code 10 routes the
     * chosen Uri to the gallery branch of onActivityResult.
     */
    private void openGallery(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        String[] mimeTypes = new String[]{"image/jpeg","image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES,mimeTypes);
        mAccountView.getAccountActivity().startActivityForResult(intent,10);
    }
}

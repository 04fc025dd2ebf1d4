/*
 * Lets the user take a picture with the camera or pick one from a gallery, then reports the file
 * path to a listener and can show the picture in an ImageView. A show method first checks
 * permissions through FileUtils.checkRequestPermionCamera and then lists a camera row and a photo
 * row; a tap launches the camera or a picker with startActivityForResult. The host activity must
 * forward its onRequestPermissionsResult and onActivityResult calls to this instance. The instance
 * keeps the camera target uri and the last menu chosen in fields between launch and result, so it
 * has to live until the result arrives.
 */
package com.fenbedor.sspsmartconnect.utils.dialogs;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.PickImageActivity;
import com.fenbedor.sspsmartconnect.utils.FileUtils;
import com.fenbedor.sspsmartconnect.utils.ImageUtils;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;

import io.realm.internal.SyncObjectServerFacade;

import java.util.Calendar;

import org.apache.commons.lang3.time.DateFormatUtils;

public class DialogPickFileUtils {

    private final AppCompatActivity mActivity;
    /**
     * Content uri of the MediaStore row the camera writes to. It is set when the camera is
     * launched and is read or deleted by onActivityResultSelectFile.
     */
    private Uri         imageUri;
    private ImageView mImageview;
    private final OnPickFileListener mOnPickFileListener;
    /**
     * These request codes are matched by onActivityResultSelectFile. PICK_CAMERA_IMAGE shares the
     * value 2 with READ_EXTERNAL_REQUEST, which does not clash because permission results and
     * activity results arrive through separate callbacks.
     */
    private final int PICK_IMAGE = 1;
    private final int PICK_CAMERA_IMAGE = 2;
    /**
     * Built again by each show call unless already showing, so the list and click handler of that
     * call take effect.
     */
    private MaterialDialog materialDialog;
    /**
     * Records which show method ran last, so a granted permission reopens the same menu.
     */
    private boolean invoiceRequested;

    private DialogPickFileUtils(AppCompatActivity activity, ImageView mImageview, OnPickFileListener mOnPickFileListener) {
        this.mActivity = activity;
        this.mImageview = mImageview;
        this.mOnPickFileListener = mOnPickFileListener;
    }

    /**
     * The image view and the listener may be null; both are checked before use.
     */
    public static DialogPickFileUtils newInstance(AppCompatActivity activity, ImageView mImageview, OnPickFileListener mOnPickFileListener) {
        return new DialogPickFileUtils(activity, mImageview, mOnPickFileListener);
    }

    public void showDialogActionUploadInvoice() {
        // Returns early when the check fails. A later granted READ_EXTERNAL_REQUEST result calls
        // this method again.
        invoiceRequested = true;
        if(!FileUtils.checkRequestPermionCamera(mActivity,READ_EXTERNAL_REQUEST)){
            return;
        }
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog, index, item) -> {
            selectedMenuUploadInvoice(index);
            dialog.dismiss();
        });
        String[]  menu_upload = mActivity.getResources().getStringArray(R.array.menu_upload);
        // Only the first two entries of the menu_upload array become rows: index 0 with the camera
        // icon and index 1 with the photo icon. Any further entries are skipped.
        for(int i = 0;i<menu_upload.length;i++){
            switch (i){
                case 0:
                    adapter.add(new MaterialSimpleListItem.Builder(mActivity)
                            .content(menu_upload[i])
                            .icon(R.drawable.ic_camera)
                            .backgroundColor(Color.WHITE)
                            .build());
                    break;
                case 1:
                    adapter.add(new MaterialSimpleListItem.Builder(mActivity)
                            .content(menu_upload[i])
                            .icon(R.drawable.ic_photo)
                            .backgroundColor(Color.WHITE)
                            .build());
                    break;

            }
        }
        if (materialDialog == null || !materialDialog.isShowing()) {
            materialDialog
                    = new MaterialDialog.Builder(mActivity)
                    .title(R.string.choose_action)
                    .adapter(adapter, null)
                    .build();
        }
        if (!materialDialog.isShowing()) {
            materialDialog.show();
        }
    }



    /**
     * Index 0 launches the camera with request code 6, which onActivityResultSelectFile handles
     * like PICK_CAMERA_IMAGE. Index 1 opens PickImageActivity with request code 7, which that
     * method does not handle, so the host must handle its result. imageUri is cleared first so
     * that a stale camera target is not reused.
     */
    private void selectedMenuUploadInvoice(int index){
        imageUri = null;
        switch (index){
            case 0:
                imageUri = openPickCameraImage(mActivity, mActivity, 6);
                break;
            case 1:
                try{
                    openSelectMultipleImage(mActivity, mActivity, 7);
                }catch (Exception e){
                    ToastUtils.showToast(mActivity, e.getMessage());
                    LogHelper.e(e.getClass().getName(), e.getMessage(), e);
                }
                break;
            default: // To do nothing.
                break;

        }
    }

    /**
     * Uses the same permission check and menu as showDialogActionUploadInvoice, but taps go to
     * selectedMenuUpload and invoiceRequested is cleared.
     */
    public void showDialogActionUpload() {
        invoiceRequested = false;
        if(!FileUtils.checkRequestPermionCamera(mActivity,READ_EXTERNAL_REQUEST)){
            return;
        }
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog, index, item) -> {
            selectedMenuUpload(index);
            dialog.dismiss();
        });
        String[]  menu_upload = mActivity.getResources().getStringArray(R.array.menu_upload);
        for(int i = 0;i<menu_upload.length;i++){
            switch (i){
                case 0:
                    adapter.add(new MaterialSimpleListItem.Builder(mActivity)
                            .content(menu_upload[i])
                            .icon(R.drawable.ic_camera)
                            .backgroundColor(Color.WHITE)
                            .build());
                    break;
                case 1:
                    adapter.add(new MaterialSimpleListItem.Builder(mActivity)
                            .content(menu_upload[i])
                            .icon(R.drawable.ic_photo)
                            .backgroundColor(Color.WHITE)
                            .build());
                    break;

            }
        }
        if (materialDialog == null || !materialDialog.isShowing()) {
            materialDialog
                    = new MaterialDialog.Builder(mActivity)
                    .title(R.string.choose_action)
                    .adapter(adapter, null)
                    .build();
        }
        if (!materialDialog.isShowing()) {
            materialDialog.show();
        }
    }



    private void selectedMenuUpload(int index){
        imageUri = null;
        // Both branches use the standard request codes, so both outcomes are handled by
        // onActivityResultSelectFile.
        switch (index){
            case 0:
                imageUri = openPickCameraImage(mActivity, mActivity, PICK_CAMERA_IMAGE);
                break;
            case 1:
                try{
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.setType("image/*");

                    // Any exception from building or starting the chooser is shown as a toast with
                    // its message and logged, and no result follows.
                    mActivity.startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), PICK_IMAGE);
                }catch (Exception e){
                    ToastUtils.showToast(mActivity, e.getMessage());
                    LogHelper.e(e.getClass().getName(), e.getMessage(), e);
                }
                break;
            default: // To do nothing.
                break;

        }
    }
    /**
     * Inserts an empty MediaStore image row first to get a content uri, then asks the camera app
     * to write the picture there through EXTRA_OUTPUT. The uri is returned because the camera's
     * result intent need not carry it. Callers keep it so they can read or delete the row
     * afterwards.
     */
    public static Uri openPickCameraImage(Context context, AppCompatActivity activity, int requestCodeCamera){
        // The name is built from month, day, year, 12-hour time and AM/PM marker, so two pictures
        // taken in the same minute get the same title.
        String imageName=DateFormatUtils.format(Calendar.getInstance().getTime(), "MMddyyyyhhmmaa")+".jpg";

        //create parameters for Intent with filename
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imageName);
        values.put(MediaStore.Images.Media.DESCRIPTION,"Image capture by camera");
        //target uri the camera writes the picture to
         Uri   imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(intent, requestCodeCamera);
        return imageUri;
    }
    public static void openSelectMultipleImage(Context context, AppCompatActivity activity, int requestCodeCamera){
        Intent galleryIntent = new Intent(activity, PickImageActivity.class);
        activity.startActivityForResult(galleryIntent, requestCodeCamera);
    }


    /**
     * Turns an image uri into a file system path. For a file uri, the decoded path is looked up in
     * MediaStore by its DATA column; the DATA of the last matching row replaces it, and otherwise
     * the decoded path itself is returned. For a content uri, the first column of the uri's first
     * row is cut after its last colon, so image:42 gives 42, and that id is looked up by _ID to
     * read DATA. Returns null when that lookup finds nothing or when the scheme is neither file
     * nor content.
     */
    public static String uriToFile(Uri currImageURI, Context context, AppCompatActivity activity) {
        String path = null;
        if ("file".equals(currImageURI.getScheme())) {
            int at = 0;
            path = currImageURI.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, buff.toString(), new String[]{path}, null);

                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    at = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    path = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    cur.moveToNext();
                }
                cur.close();
                if (at != 0) {

                    Uri uri = Uri.parse("content://media/external/images/media/" + at);

                    System.out.println("temp uri is :" + uri);
                }
            }
            if (path != null) {
                return path;
            }
        } else if ("content".equals(currImageURI.getScheme())) {
            String wholeID = null;
            Cursor cursor = activity.getContentResolver().query(currImageURI, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String document_id = cursor.getString(0);
                    document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
                    wholeID = document_id;
                }
                cursor.close();
            }
            if (wholeID == null) {
                return path;
            }
            Cursor cursor1 = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{wholeID}, null);
            if (cursor1 != null) {
                if (cursor1.moveToFirst()) {
                    path = cursor1.getString(cursor1.getColumnIndex(MediaStore.Images.Media.DATA));
                }
                cursor1.close();
            }
            return path;

        }

        return path;
    }
    /**
     * Request code handed to FileUtils.checkRequestPermionCamera and matched in
     * onRequestPermissionsResult.
     */
    private final int READ_EXTERNAL_REQUEST = 2;
    /**
     * The host activity must forward its permission results here. The menu is shown again only
     * when every requested permission was granted, and invoiceRequested chooses between the
     * invoice menu and the plain one. A denial, or the empty result array the system returns when
     * a request is interrupted, shows permission_denied.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode){
            case READ_EXTERNAL_REQUEST:
                if (grantResults.length > 0) {
                    boolean isGranted = true;
                    for (int permissionResult: grantResults) {
                        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                            isGranted = false;
                            break;
                        }
                    }
                    if (isGranted) {
                        if (invoiceRequested) {
                            showDialogActionUploadInvoice();
                        } else {
                            showDialogActionUpload();
                        }
                    } else {
                        ToastUtils.showToast(SyncObjectServerFacade.getApplicationContext(), R.string.permission_denied);
                    }
                } else {
                    Toast.makeText(SyncObjectServerFacade.getApplicationContext(), R.string.permission_denied, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    /**
     * The host activity must forward its activity results here. PICK_IMAGE takes the uri from the
     * returned intent, while the camera codes 2 and 6 take the stored imageUri. A cancelled
     * capture deletes the empty MediaStore row that openPickCameraImage inserted. Any other
     * request code, or a result that is not OK, leaves uri null and skips the steps below.
     */
    public void onActivityResultSelectFile(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        switch (requestCode) {
            case PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                }
                break;
            case PICK_CAMERA_IMAGE:
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    uri = imageUri;
                }else if (resultCode == Activity.RESULT_CANCELED) {
                    if (imageUri != null) {
                        mActivity.getContentResolver().delete(imageUri, null, null);
                        imageUri = null;
                    }
                    ToastUtils.showToast(mActivity, R.string.picture_was_not_taken);
                } else {
                    ToastUtils.showToast(mActivity, R.string.picture_was_not_taken);
                }
                break;
            default:
                break;
        }
        if(uri!=null){
            try {
                String pathSelected = null;
                String path = uri.getPath();
                // The path is chosen in this order: the real path from FileUtils, then the uri's
                // own path, and otherwise a toast. In that last case the listener still receives
                // null.
                String realPath = FileUtils.getRealPathFromURI(mActivity, uri);
                if (!TextUtils.isEmpty(realPath)) {
                    pathSelected = realPath;
                } else if (path != null) {
                    pathSelected = path;

                } else {
                    ToastUtils.showToast(mActivity, "Unknown path");
                    LogHelper.e("Bitmap", "Unknown path");
                }
                // The image view is optional and is updated only when a non-empty path was found.
                if(mImageview!=null) {
                    if (!TextUtils.isEmpty(pathSelected)) {
                        ImageUtils.loadLocalImageRoundedTrans(mImageview, pathSelected);
                    }
                }
                if(mOnPickFileListener!=null){
                    mOnPickFileListener.onPickSuccess(pathSelected);
                }
            }catch (Exception e){
                ToastUtils.showToast(mActivity, R.string.internal_error);
                LogHelper.e(e.getClass().getName(), e.getMessage(), e);
            }

        }
    }

    public static void decodeFile(String filePath) {
// Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath,o);

// The new size we want to scale to
        final int REQUIRED_SIZE = 1024;

// Find the correct scale value. It should be the power of 2.
        int width_tmp = o.outWidth,height_tmp = o.outHeight;
        int scale = 1;
        while (true) {
            if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

// Options with the computed inSampleSize (not used to decode)
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
    }

    /**
     * onActivityResultSelectFile delivers the chosen path through onPickSuccess.
     */
    public interface OnPickFileListener {
        void onPickSuccess(String path);
        void onPickFail(String msg);
    }
}

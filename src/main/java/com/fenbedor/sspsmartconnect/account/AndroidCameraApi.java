/*
 * Launches the camera app to write one photo into a fresh temporary file, keeps that file's path
 * across recreation, and returns either the path or an empty list. onCreate starts the capture,
 * onSaveInstanceState keeps mPhotoPath, onActivityResult returns the path or deletes the file, and
 * finishWith packs every outcome the same way.
 */
package com.fenbedor.sspsmartconnect.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.fenbedor.sspsmartconnect.utils.Constants;
import com.fenbedor.sspsmartconnect.utils.LogHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Takes one photo with the device's camera app. The result carries extra "Bundle" with
 * "ListFilePath": the photo's path (RESULT_OK), or an empty list when nothing was taken
 * (RESULT_CANCELED).
 */
public class AndroidCameraApi extends Activity {
    private static final String TAG = AndroidCameraApi.class.getSimpleName();
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final String STATE_PHOTO_PATH = "photo_path";

    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the camera result still arrives here, so only the path is restored;
        // launching again would open a second camera.
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            return;
        }

        try {
            // A temporary upload file: the upload deletes it afterwards (FileUtils.removeFileTempIfExisted).
            File folder = new File(Environment.getExternalStorageDirectory() + Constants.TEMP_FILE_CACHE_UPLOAD_FOLDER);
            folder.mkdirs();
            // The file exists before the capture so its path is known in advance; the camera only
            // fills it in.
            File photoFile = File.createTempFile("invoice_", ".jpg", folder);
            mPhotoPath = photoFile.getAbsolutePath();
            // The authority string must match the app's provider declaration, or getUriForFile
            // throws and the catch below ends the activity.
            Uri photoUri = FileProvider.getUriForFile(this, "com.fenbedor.sspsmartconnect.fileprovider", photoFile);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Lets the camera app write through the content URI.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        } catch (IOException | RuntimeException e) {
            LogHelper.e(TAG, "Camera not started", e);
            finishWith(RESULT_CANCELED, new ArrayList<>());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored and leave the activity open.
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        ArrayList<String> listFilePath = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            listFilePath.add(mPhotoPath);
            finishWith(RESULT_OK, listFilePath);
        } else {
            // The unused photo file is removed.
            if (mPhotoPath != null) {
                new File(mPhotoPath).delete();
            }
            finishWith(RESULT_CANCELED, listFilePath);
        }
    }

    /**
     * Both outcomes use the same extras, so callers read "Bundle" then "ListFilePath" whatever the
     * result code.
     */
    private void finishWith(int resultCode, ArrayList<String> listFilePath) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("ListFilePath", listFilePath);
        Intent result = new Intent();
        result.putExtra("Bundle", bundle);
        setResult(resultCode, result);
        finish();
    }
}

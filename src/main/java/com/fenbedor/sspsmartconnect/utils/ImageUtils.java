/*
 * Prepares local photos for upload and loads images into ImageViews with Picasso. Two private
 * routines copy a photo as JPEG into a temp_file_upload folder under the app cache. Each applies
 * the rotation FileUtils reports, and resizeAndCompressImage also shrinks dimensions and lowers
 * quality until a size limit is met. Small files that need no rotation are returned unchanged by
 * path. ResizeImageLoader and ResizeMultipleImageLoader run those routines off the main thread,
 * showing the activity's processing indicator before and hiding it after, then hand the resulting
 * paths to a listener. The Picasso helpers apply a gray-bordered rounded-corner or circular
 * transformation with placeholders.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.activities.AbstractAppCompatActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public class ImageUtils {
    /**
     * Log tag used by every LogHelper call in this class.
     */
    private static final String TAG = ImageUtils.class.getSimpleName();


    /**
     * Returns a path to a JPEG whose longest side is at most size pixels and whose encoded length
     * is at most size KB where quality allows; the same size bounds both. Returns the input path
     * when the file is at most size KB and needs no rotation, and an empty string when the file is
     * missing or saving fails.
     */
    private static String resizeAndCompressImage(Context context, String file_path, int size) {
        String realPath = "";
        File file = new File(file_path);
        if (file.exists()) {
            // Integer division truncates, so a 1023-byte file counts as 0 KB.
            long fileSize = file.length() / 1024;
            int rotation = FileUtils.getRotationImage(context, Uri.fromFile(file));
            // Either a rotation or an oversize file forces a re-encode; otherwise the original is
            // used as is.
            if (rotation > 0 || fileSize > size) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the dimensions into options, so the sample size is
                // chosen before any pixels are allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file_path, options);
                options.inSampleSize = calculateInSampleSize(options, size, size);
                options.inJustDecodeBounds = false;
                // A null result here, from a file that cannot be decoded, throws at getWidth;
                // ResizeImageLoader catches that and reports an empty path.
                Bitmap roundBitmap = BitmapFactory.decodeFile(file_path, options);
                int width = roundBitmap.getWidth();
                int height = roundBitmap.getHeight();

                // Subsampling only divides by powers of two, so an exact bound needs a second
                // scale; for example, 4000x3000 with size 1024 decodes at 2000x1500, then becomes
                // 1024x768 (ratio 0.75).
                if (width > size || height > size) {
                    if (width > height && width > size) {
                        double ratio = (double) height / width;
                        width = size;
                        height = (int) (size * ratio);
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(roundBitmap, (int) width, (int) height, false);
                        roundBitmap.recycle();
                        roundBitmap = scaledBitmap;
                    } else if (height > size) {
                        // Portrait and square images take this branch, scaling height to size and
                        // width by the same ratio.
                        double ratio = (double) width / height;
                        height = size;
                        width = (int) (size * ratio);
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(roundBitmap, (int) width, (int) height, false);
                        roundBitmap.recycle();
                        roundBitmap = scaledBitmap;
                    }
                }

                // Quality stays 100 when the file was only rotated, not oversize.
                int quality = 100;
                if (fileSize > size) {

                    // Each pass encodes to memory only to measure the result, stepping quality
                    // down by 5. It stops once the bytes fit or quality reaches 0, and that last
                    // quality is reused for the file written below.
                    do {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        LogHelper.d(TAG, "Quality: " + quality);
                        roundBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);

                        byte[] byteArray = stream.toByteArray();
                        fileSize = byteArray.length / 1024;
                        LogHelper.d(TAG, "Size: " + fileSize + " kb");
                        if (fileSize > size) quality -= 5;
                    } while (fileSize > size && quality > 0);
                }

                // The copy keeps the input's file name in the shared temp_file_upload cache
                // folder, so a later input with the same name replaces it.
                String cacheDir = FileUtils.getCacheDir(context) + "/" + "temp_file_upload";
                String fileName = FilenameUtils.getName(file_path);

                File saveFile = new File(cacheDir, fileName);
                if (!saveFile.getParentFile().exists()) {
                    saveFile.getParentFile().mkdirs();
                }

                Bitmap rotatedBitmap = null;
                FileOutputStream out = null;
                try {
                    // Rotation is applied after scaling, so the matrix works on the smaller
                    // bitmap; a 90 or 270 degree rotation swaps the final width and height.
                    if (rotation > 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        rotatedBitmap = Bitmap.createBitmap(roundBitmap, 0, 0, roundBitmap.getWidth(), roundBitmap.getHeight(), matrix, true);
                    } else {
                        rotatedBitmap = roundBitmap;
                    }

                    out = new FileOutputStream(saveFile);
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    out.flush();
                    out.close();

                    // realPath is set only after the write succeeds, so any exception leaves it
                    // empty.
                    realPath = saveFile.getAbsolutePath();
                } catch (Exception ex) {
                    LogHelper.e(TAG, "Error on saving file");
                } finally {
                    // Both bitmaps are recycled whether or not the save worked; when no rotation
                    // was needed they are the same object.
                    IOUtils.closeQuietly(out);
                    roundBitmap.recycle();
                    if (rotatedBitmap != null)
                        rotatedBitmap.recycle();
                }
            } else {
                realPath = file_path;
            }
        }

        return realPath;
    }

    /**
     * Uses the same gating and rotation as resizeAndCompressImage, but size only decides whether a
     * copy is made. The copy keeps the full decoded resolution and is written at JPEG quality 100.
     */
    private static String compressImage(Context context, String file_path, int size) {
        String realPath = "";
        File file = new File(file_path);
        if (file.exists()) {
            long fileSize = file.length() / 1024;
            int rotation = FileUtils.getRotationImage(context, Uri.fromFile(file));
            if (rotation > 0 || fileSize > size) {
                // The whole image is decoded with no sampling, so memory use grows with the
                // source's pixel count.
                Bitmap roundBitmap = BitmapFactory.decodeFile(file_path);
                String cacheDir = FileUtils.getCacheDir(context) + "/" + "temp_file_upload";
                // A unique prefix keeps two inputs with the same name, as from different folders,
                // from sharing one copy.
                String fileName = UUID.randomUUID() + "_" + FilenameUtils.getName(file_path);

                File saveFile = new File(cacheDir, fileName);
                if (!saveFile.getParentFile().exists()) {
                    saveFile.getParentFile().mkdirs();
                }

                Bitmap rotatedBitmap = null;
                FileOutputStream out = null;
                try {
                    if (rotation > 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        rotatedBitmap = Bitmap.createBitmap(roundBitmap, 0, 0, roundBitmap.getWidth(), roundBitmap.getHeight(), matrix, true);
                    } else {
                        rotatedBitmap = roundBitmap;
                    }

                    out = new FileOutputStream(saveFile);
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();

                    realPath = saveFile.getAbsolutePath();
                } catch (Exception ex) {
                    LogHelper.e(TAG, "Error on saving file");
                } finally {
                    IOUtils.closeQuietly(out);
                    roundBitmap.recycle();
                    if (rotatedBitmap != null)
                        rotatedBitmap.recycle();
                }
            } else {
                realPath = file_path;
            }
        }

        return realPath;
    }

    /**
     * Reports the bitmap's memory size with the call each API level offers: row bytes times height
     * before 12, getByteCount before 19, then getAllocationByteCount, which counts the whole
     * allocation, including space left over from a reused larger bitmap.
     */
    public static int getBitmapByteCount(Bitmap bitmap) {
        int byteCount;
        if (Build.VERSION.SDK_INT < 12) {
            byteCount = bitmap.getRowBytes() * bitmap.getHeight();
        } else if (Build.VERSION.SDK_INT < 19) {
            byteCount = bitmap.getByteCount();
        } else {
            byteCount = bitmap.getAllocationByteCount();
        }

        return byteCount;
    }

    /**
     * Gives the largest power of two that still leaves both halved dimensions above the requested
     * ones, so a larger source is never decoded below the request. For example, 1000x800 with 1024
     * requested returns 1 at once, and 4000x3000 returns 2.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        LogHelper.d(TAG, "image height: " + height + "---image width: " + width);

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        LogHelper.d(TAG, "inSampleSize: " + inSampleSize);

        return inSampleSize;
    }

    /**
     * Loads a local file path rather than a URL. fit() waits for the view to be laid out and sizes
     * the request to it, and because the callback is empty, a load error shows only the error
     * drawable.
     */
    public static void loadLocalImageRoundedTrans(ImageView ivUserPhoto, String imageUrl) {
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.GRAY)
                .borderWidthDp(1)
                .cornerRadiusDp(5)
                .oval(false)
                .build();
        Picasso.get()
                .load(new File(imageUrl))
                .placeholder(R.drawable.ic_placeholder_image)
                .error(R.drawable.ic_no_image_found)
                .fit().centerCrop()
                .transform(transformation)
                .into(ivUserPhoto, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    /**
     * Uses the same rounded style as loadLocalImageRoundedTrans, but imageUrl goes to Picasso's
     * string overload, which takes a URL or URI string.
     */
    public static void loadImageRoundedTrans(ImageView ivUserPhoto, String imageUrl) {
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.GRAY)
                .borderWidthDp(1)
                .cornerRadiusDp(5)
                .oval(false)
                .build();
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_placeholder_image)
                .error(R.drawable.ic_no_image_found)
                .fit().centerCrop()
                .transform(transformation)
                .into(ivUserPhoto, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    /**
     * Uses the account icon for both the placeholder and the error drawable, so a failed avatar
     * load looks the same as no avatar.
     */
    public static void loadImageCircleTransformAvatar(ImageView ivUserPhoto, String imageUrl) {
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_account_image)
                .error(R.drawable.ic_account_image)
                .fit().centerCrop()
                .transform(new CircleTransform())
                .into(ivUserPhoto);
    }

    /**
     * Resizes one image on a background thread; onPreExecute and onPostExecute run on the main
     * thread and bracket the work with the activity's processing indicator.
     */
    public static class ResizeImageLoader extends AsyncTask<String, Void, String> {

        // This is the reference to the associated listener
        private final OnResizeImageListener mOnResizeImageListener;
        /**
         * Held for the task's lifetime as both the Context for cache paths and the host of the
         * progress indicator.
         */
        private AbstractAppCompatActivity mActivity;
        /**
         * Passed as both the pixel bound and the kilobyte bound.
         */
        private int mSize;

        public ResizeImageLoader(AbstractAppCompatActivity activity, OnResizeImageListener resizeImageListener, int size) {
            this.mActivity = activity;
            this.mOnResizeImageListener = resizeImageListener;
            this.mSize = size;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mActivity.showProcessing();
        }

        @Override
        protected String doInBackground(String... params) {
            // Only the first argument is used; an empty or null path yields an empty result.
            if (!TextUtils.isEmpty(params[0])) {
                try {
                    return ImageUtils.resizeAndCompressImage(this.mActivity, params[0], mSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return "";
        }

        @Override
        protected void onPostExecute(String image_path) {
            super.onPostExecute(image_path);
            mActivity.hideProcessing();

            // The listener is optional; hideProcessing runs either way.
            if (mOnResizeImageListener != null) {
                mOnResizeImageListener.onCompleted(image_path);
            }
        }

        /**
         * Receives the result of the resize.
         */
        public interface OnResizeImageListener {
            /**
             * This method will be invoked after the image is resized
             *
             * @param image_path path of the resized image, or an empty string on failure
             */
            void onCompleted(String image_path);
        }
    }

    /**
     * Compresses a list of images on a background thread with compressImage, which uses mSize only
     * to decide whether a copy is needed, not to scale.
     */
    public static class ResizeMultipleImageLoader extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {

        // This is the reference to the associated listener
        private final OnResizeMultipleImageListener onResizeMultipleImageListener;
        private AbstractAppCompatActivity mActivity;
        private int mSize;

        public ResizeMultipleImageLoader(AbstractAppCompatActivity activity,
                                         OnResizeMultipleImageListener resizeMultipleImageListener, int size) {
            this.onResizeMultipleImageListener = resizeMultipleImageListener;
            this.mActivity = activity;
            this.mSize = size;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mActivity.showProcessing();
        }

        @Override
        protected ArrayList<String> doInBackground(ArrayList<String>... params) {
            ArrayList<String> imageArray = new ArrayList<>();
            // Only the first list passed to execute is read.
            for (String image_path: params[0]) {
                if (!TextUtils.isEmpty(image_path)) {
                    try {
                        String newImagePath = ImageUtils.compressImage(this.mActivity, image_path, mSize);
                        // Failed or skipped images are dropped, so the result can be shorter than
                        // the input and its positions need not match the input's.
                        if (!TextUtils.isEmpty(newImagePath)) {
                            imageArray.add(newImagePath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return imageArray;
        }

        @Override
        protected void onPostExecute(ArrayList<String> imagePaths) {
            super.onPostExecute(imagePaths);
            mActivity.hideProcessing();

            if (onResizeMultipleImageListener != null) {
                onResizeMultipleImageListener.onCompleted(imagePaths);
            }
        }

        /**
         * Receives the result of the compression.
         */
        public interface OnResizeMultipleImageListener {
            /**
             * This method will be invoked after the images are compressed
             *
             * @param image_path paths of the compressed images
             */
            void onCompleted(ArrayList<String> image_path);
        }
    }
}

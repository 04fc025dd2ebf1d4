/*
 * Loads remote images and PDFs into views while toggling an optional SpinKitView loading spinner.
 * Answer photos first ask CheckListService through Retrofit for a string and hand it to Glide.
 * Invoice files go either straight to Glide or, for PDFs, through the DownloadPdf AsyncTask, which
 * saves the stream to a file on external storage and passes it back on the main thread to a
 * PDFView. The spinner is shown before a load starts and hidden again when it succeeds or fails.
 * Avatars load through Picasso with a circular transform, and ImageCommentAttachPhotoLoader holds
 * a view, a path and an OkHttp client that adds a Token header read from shared preferences.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.checklist.services.CheckListService;
import com.squareup.picasso.Picasso;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownLoadUtils {
    private static final String TAG = DownLoadUtils.class.getSimpleName();

    /**
     * Shows the spinner, asks the service for the photo with id fileId, and loads the returned
     * string into imageView through Glide, with a placeholder while it loads.
     */
    public static void getAnswerPhotoImageView(final Context mContext, final ImageView imageView, Retrofit retrofit, final SpinKitView progressLoading, long fileId, boolean isThumbnail) {

        if (progressLoading != null)
            progressLoading.setVisibility(View.VISIBLE);

        Call<String> call = retrofit.create(CheckListService.class).getAnswerPhotoByID(fileId, isThumbnail);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-200 code or a null body hides the spinner and leaves imageView unchanged.
                if (response.code() != 200 || response.body() == null) {
                    if (progressLoading != null)
                        progressLoading.setVisibility(View.GONE);
                    return;
                }
                if (response.code() == 200) {
                    // A null context stops before Glide.with, which needs a context to attach the
                    // request to.
                    if (mContext == null) {
                        if (progressLoading != null)
                            progressLoading.setVisibility(View.GONE);
                        return;
                    }

                    if (response.body() != null)
                        Glide.with(mContext).load(response.body())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        if (progressLoading != null)
                                            progressLoading.setVisibility(View.GONE);
                                        // Returning false lets Glide go on with its default
                                        // handling of the target; the listener only hides the
                                        // spinner.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (progressLoading != null)
                                            progressLoading.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .placeholder(R.drawable.ic_placeholder_image)
                                .into(imageView);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressLoading != null)
                    progressLoading.setVisibility(View.GONE);
            }
        });
    }


    /**
     * isImage chooses the path: images load from url through Glide, and anything else is
     * downloaded as a PDF and shown in pdfView.
     */
    public static void getInvoicePhotoImageView(final Context mContext, final ImageView imageView, final PDFView pdfView, final SpinKitView progressLoading, final String url, boolean isImage, Retrofit retrofit) {
        if (progressLoading != null)
            progressLoading.setVisibility(View.VISIBLE);
        if (isImage) {

            Glide.with(mContext).load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (progressLoading != null)
                                progressLoading.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (progressLoading != null)
                                progressLoading.setVisibility(View.GONE);
                            return false;
                        }

                    })
                    .into(imageView);
        } else {

            // update runs from onPostExecute on the main thread. A null file means the download
            // failed, so pdfView is left as it was, but the spinner is still hidden.
            new DownloadPdf() {
                @Override
                public void update(File pdf) {
                    if (pdf != null) {
                        pdfView.fromFile(pdf)
                                .load();
                    }
                    if (progressLoading != null)
                        progressLoading.setVisibility(View.GONE);
                }
            }.execute(url);
        }
    }

    /**
     * Receives the downloaded file, or null on failure, once the background download finishes.
     */
    interface UpdateUI {
        void update(File pdf);
    }

    /**
     * Subclasses supply update; the task downloads the first URL passed to execute and hands the
     * resulting file to update.
     */
    static abstract class DownloadPdf extends AsyncTask<String, Void, File> implements UpdateUI {
        @Override
        protected File doInBackground(String... params) {
            try {
                // Every download goes to the same invoice.pdf in one fixed directory, so each
                // download replaces the previous file; mkdirs creates any missing parent folders.
                File destination = new File(Environment.getExternalStorageDirectory() + "/SMART_Connect/caches/temp_file_upload");
                if (!destination.exists()) {
                    destination.mkdirs();
                }
                File _file = new File(destination, "invoice.pdf");

                // createNewFile does nothing if the file already exists; the FileOutputStream
                // below truncates it anyway.
                _file.createNewFile();


                URL url = new URL(params[0]);
                URLConnection urlConnection = url.openConnection();


                // Copies in 8192-byte chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[8192];
                DataInputStream dis = new DataInputStream(urlConnection.getInputStream());
                DataOutputStream fos = null;
                try {
                    fos = new DataOutputStream(
                            new FileOutputStream(_file));
                    int read;
                    while ((read = dis.read(buffer)) != -1) {
                        fos.write(buffer, 0, read);
                    }
                    fos.flush();
                } finally {
                    dis.close();
                    if (fos != null) {
                        fos.close();
                    }
                }
                return _file;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            update(file);
        }
    }

    /**
     * The image is fitted, center-cropped and then transformed by CircleTransform. The same
     * drawable serves as placeholder and error image, and the Picasso callbacks do nothing.
     */
    public static void loadImageRoundedAvatar(ImageView ivAvatar, String url) {
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.ic_account_image)           // optional
                .error(R.drawable.ic_account_image)              // optional
                .fit()
                .centerCrop()
                .transform(new CircleTransform())
                .into(ivAvatar, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    /**
     * Holds everything one comment-attachment photo load needs, so it can be built once and
     * started later through getPhotoImageView.
     */
    public static class ImageCommentAttachPhotoLoader {

        private Context mContext;
        private ImageView imageView;
        private SpinKitView progressLoading;
        private final OkHttpClient client;
        private String physicalPath;
        private boolean isThumbnail;

        public ImageCommentAttachPhotoLoader(final Context mContext, ImageView imageView,
                                             SpinKitView progressLoading, String physicalPath, boolean isThumbnail) {
            this.mContext = mContext;
            this.imageView = imageView;
            this.physicalPath = physicalPath;
            this.isThumbnail = isThumbnail;
            this.progressLoading = progressLoading;

            // The token is read once when the loader is built, so later changes to the preference
            // are not seen by this client.
            SharedPreferences mPrefs = mContext.getSharedPreferences("ssp_smart_connect_pref", Context.MODE_PRIVATE);
            final String headerToken = mPrefs.getString("HEADER_TOKEN", null);
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    // Every request sent through client gets a Token header carrying the stored
                    // value.
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("Token", headerToken)
                            .build();
                    return chain.proceed(newRequest);
                }
            }).build();
        }

        /**
         * Shows the spinner and loads physicalPath into imageView through Glide, hiding the
         * spinner on success or failure.
         */
        public void getPhotoImageView() {

            if (progressLoading != null)
                progressLoading.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(physicalPath)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (progressLoading != null)
                                progressLoading.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (progressLoading != null)
                                progressLoading.setVisibility(View.GONE);
                            return false;
                        }

                    })
                    .placeholder(R.drawable.ic_placeholder_image)
                    .into(imageView);
        }
    }
}

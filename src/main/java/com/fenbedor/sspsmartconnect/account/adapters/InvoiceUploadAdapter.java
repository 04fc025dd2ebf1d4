/*
 * Backs a RecyclerView of invoice photos given as file paths. Each bind builds a Fresco image
 * request from the file's URI when the file exists. It also wires the delete icon and the whole
 * item to the Callback with the bound position. The list is kept by reference, so the item count
 * follows whatever the caller puts in it.
 */
package com.fenbedor.sspsmartconnect.account.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenbedor.sspsmartconnect.R;

import java.io.File;
import java.util.ArrayList;

public class InvoiceUploadAdapter extends RecyclerView.Adapter<InvoiceUploadAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Paths of the photos, one per item; an index into this list is the position passed to the
     * Callback.
     */
    private ArrayList<String> mListFilePath;
    private Callback mCallback;

    public InvoiceUploadAdapter(Context mContext, ArrayList<String> mListFilePath, Callback mCallback) {
        this.mContext = mContext;
        this.mListFilePath = mListFilePath;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_upload, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = mListFilePath.get(position);
        File fileTest = new File(path);
        // Only existing files get an image request. For a missing path, the controller is cleared
        // during this bind.
        if (fileTest.exists()) {
            Uri uri = Uri.fromFile(fileTest);

            // The request source is a file URI for the local path, so Fresco's pipeline reads the
            // image from disk.
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequestBuilder.build());

            holder.imgInvoiceUpload.setController(controller.build());
        } else {
            holder.imgInvoiceUpload.setController(null);
        }

        // position is captured from this bind and stays in both listeners until the holder is
        // bound again.
        holder.imgDeletePhoto.setOnClickListener(view -> mCallback.deletePhoto(position));
        holder.itemView.setOnClickListener(view -> mCallback.onClickItem(position));
    }

    @Override
    public int getItemCount() {
        return mListFilePath.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgInvoiceUpload)
        SimpleDraweeView imgInvoiceUpload;

        @BindView(R.id.imgDeletePhoto)
        ImageView imgDeletePhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife fills the @BindView fields here; they are null until this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the list's owner to handle delete and tap; both methods receive the adapter
     * position of the item.
     */
    public interface Callback {

        void deletePhoto(int position);

        void onClickItem(int position);
    }
}

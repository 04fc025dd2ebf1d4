/*
 * Exposes an image-picking screen's list, done and back controls, and its hosting activity to the
 * code that drives it.
 */
package com.fenbedor.sspsmartconnect.account.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.utils.AbstractViewV2;

public interface PickImageView extends AbstractViewV2 {
    RecyclerView getRecyclerViewListImage();

    TextView getButtonDone();

    ImageView getButtonBack();

    Activity getPickImageActivity();
}

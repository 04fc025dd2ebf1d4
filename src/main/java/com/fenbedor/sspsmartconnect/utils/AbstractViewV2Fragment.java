/*
 * Extends the V2 screen contract for a host that swaps fragments: processing dialog and in-page
 * progress control, a second Retrofit client, the fragment manager, the current fragment and tab,
 * back-press routing and fragment switching.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import retrofit2.Retrofit;

public interface AbstractViewV2Fragment extends AbstractViewV2 {
    void showProcessingDialog();

    void hideProcessingDialog();

    void showProgressBarInsidePage();

    void hiddenProgressBarInsidePage();

    Retrofit getMasterRetrofit();

    FragmentManager getFragmentManager();

    Fragment getCurrentSelectFragment();

    int getCurrentTabSelected();

    boolean onBackPressFragment(boolean isClickBackBtnActionbar);

    void switchFragmentsV2(Fragment fragment, Bundle bundle, String tag);

    boolean isProcessing();
}

/*
 * Contract the home screen offers to the code driving it: the hosting activity, the toolbar views,
 * a Retrofit instance, bottom navigation with its notification badge, the selected tab, and
 * fragment switching and back-stack clearing.
 */
package com.fenbedor.sspsmartconnect.home.views;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2;

import retrofit2.Retrofit;

public interface HomeView  extends AbstractViewV2 {
    Activity getActivityHome();
    @Override
    TextView getToolBarTitle();
    @Override
    Spinner getToolBarSpinner();
    @Override
    RelativeLayout getToolBarSpinnerLayout();
    Retrofit getMasterRetrofit();
    BottomNavigationView getBottomNavigationView();
    TextView getNotificationsBadge();
    int getCurrentTabSelected();
    void switchFragments(Fragment fragment, Bundle bundle, String screenTrack);
    void switchFragmentsV2(Fragment fragmentTo, Bundle bundle, String screenTrack);
    void cleanBackStack();
}

/*
 * Lets a presenter reach the checklist screen's tab bar, pager and fragment manager, and ask that
 * screen to broadcast a badge update.
 */
package com.fenbedor.sspsmartconnect.checklist.views;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

public interface CheckListView extends AbstractViewV2Fragment {

    TabLayout getTabLayout();

    ViewPager getViewPager();

    FragmentManager getAppFragmentManager();

    void sendBroadcastUpdateBadge();
}

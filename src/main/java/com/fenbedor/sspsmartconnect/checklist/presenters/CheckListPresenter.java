/*
 * Links a tab strip to a swipeable pager and reloads the check-list data of whichever page becomes
 * visible. The constructor builds the pager adapter, binds tabs and pages to each other in both
 * directions, adds a listener that refreshes on every page selection, and refreshes once for the
 * starting page. Each refresh runs half a second later on the handler: it finds the live page
 * fragment through the adapter's position-to-fragment map and asks that fragment's presenter to
 * clear its list and load it again. Selected check-list items are passed to the hosting fragment,
 * which opens the answer dialog.
 */
package com.fenbedor.sspsmartconnect.checklist.presenters;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenbedor.sspsmartconnect.checklist.CheckListFragment;
import com.fenbedor.sspsmartconnect.checklist.PlaceholderCheckListFragment;
import com.fenbedor.sspsmartconnect.checklist.models.CheckListTemplateModel;
import com.fenbedor.sspsmartconnect.checklist.views.CheckListView;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.enums.CheckListStatusEnum;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

public class CheckListPresenter extends BasePresenter {
    private static final String TAG = CheckListPresenter.class.getSimpleName();

    private CheckListView mCheckListView;
    private final CheckListFragment mCheckListFragment;
    /**
     * A no-argument Handler is bound to the Looper of the thread that builds the presenter, so the
     * delayed refreshes run on that thread.
     */
    private Handler mHandler = new Handler();

    public CheckListPresenter(CheckListFragment checkListFragment, CheckListView checkListView) {
        mCheckListView = checkListView;
        mCheckListFragment = checkListFragment;
        setupTabLayoutViewPage();
    }

    private void setupTabLayoutViewPage() {
        // The adapter takes its page count from the tab layout, so the tabs must already exist
        // when the pager first asks for its count.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(mCheckListView.getAppFragmentManager());
        mCheckListView.getViewPager().setAdapter(mSectionsPagerAdapter);
        // This listener and the one below keep tabs and pages in step in both directions: swiping
        // moves the tab indicator, and tapping a tab moves the pager.
        TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mCheckListView.getTabLayout());
        mCheckListView.getViewPager().addOnPageChangeListener(tabLayoutOnPageChangeListener);

        TabLayout.ViewPagerOnTabSelectedListener viewPagerOnTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mCheckListView.getViewPager());
        mCheckListView.getTabLayout().addOnTabSelectedListener(viewPagerOnTabSelectedListener);

        mCheckListView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogHelper.d(TAG, "onPageSelected:" + position);
                // Fires for swipes and for tab taps alike, so every newly selected page reloads
                // its data.
                refreshCurrentPage(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ViewPager does not report a page selection for the page it shows first, so that page is
        // refreshed explicitly here.
        refreshCurrentPage(true);
    }

    /**
     * Returns null if the pager has no adapter or if the current page's fragment has not yet been
     * instantiated and recorded in the adapter's map.
     */
    private PlaceholderCheckListFragment getCurrentFragmentViewPage() {
        int currentPage = mCheckListView.getViewPager().getCurrentItem();
        SectionsPagerAdapter sectionsPagerAdapter = (SectionsPagerAdapter) mCheckListView.getViewPager().getAdapter();
        if (sectionsPagerAdapter != null) {
            PlaceholderCheckListFragment placeHolderPresenter = (PlaceholderCheckListFragment) sectionsPagerAdapter.getRegisteredFragment(currentPage);
            return placeHolderPresenter;
        }
        return null;
    }

    public void onClickSearchButton() {
    }

    public boolean onClickBackButton() {
        return true;
    }

    /**
     * Null items are ignored, so the dialog only opens for a real selection.
     */
    public void onSelectCheckListTemplateModel(CheckListTemplateModel item) {
        if (item != null) {
            mCheckListFragment.onShowDialogAnswerQuestion(item);
        }
    }

    /**
     * The lookup runs 500 ms after the call, so a fragment created during this page change has
     * been recorded by then; if none is found, or it has no presenter yet, nothing happens.
     * Passing false never does anything. The list is cleared first, and then page 1 is requested
     * again.
     */
    public void refreshCurrentPage(boolean bRefreshAll) {
        mHandler.postDelayed(() -> {
            if (bRefreshAll) {
                PlaceholderCheckListFragment currentFragment = getCurrentFragmentViewPage();
                if (currentFragment != null) {
                    PlaceholderPresenter placeholderPresenter = currentFragment.getPresenter();
                    if (placeholderPresenter != null) {
                        placeholderPresenter.resetLoadCheckListTemplate();
                        placeholderPresenter.getAllCheckList(false);
                    }
                }
            }
        }, 500);
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the live fragments by position, filled and emptied by the instantiateItem and
         * destroyItem overrides below.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets an empty filter and position 1 gets the COMPLETED status value; any
            // other position falls through with the empty filter, just like 0. The bundle key must
            // match the one PlaceholderPresenter reads.
            PlaceholderCheckListFragment placeholderFragment;
            String filterCompleted = "";
            switch (position) {
                case 0:
                    filterCompleted = "";
                    break;
                case 1:
                    filterCompleted = CheckListStatusEnum.COMPLETED.getTypeValue();
                    break;
            }
            Bundle bundle = new Bundle();
            bundle.putString("filter_completed_key", filterCompleted);
            placeholderFragment = PlaceholderCheckListFragment.newInstance(bundle);


            return placeholderFragment;
        }

        @Override
        public int getCount() {
            // The number of pages always follows the number of tabs, so adding a tab adds a page
            // that uses the default filter.
            return mCheckListView.getTabLayout().getTabCount();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may hand back a fragment that the FragmentManager already holds,
            // without calling getItem, so the fragment is recorded here rather than in getItem to
            // catch both cases.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the entry stops getRegisteredFragment from returning a fragment whose page
            // is no longer attached.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

    }
}

/*
 * Lets a presenter reach the pull-to-refresh layout, list, footer and no-records label of a screen
 * listing checklist templates. It also lets the presenter report the template the user picked and
 * ask the screen to broadcast a badge update.
 */
package com.fenbedor.sspsmartconnect.checklist.views;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbedor.sspsmartconnect.checklist.models.CheckListTemplateModel;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

public interface PlaceholderCheckListView extends AbstractViewV2Fragment {
    SwipeRefreshLayout getSwipeRefreshLayout();
    RecyclerView getRecyclerViewCheckList();
    FrameLayout getLayoutFooter();
    TextView getTxtNoRecordsFound();
    void onSelectCheckListTemplateModel(CheckListTemplateModel checkListTemplateModel);
    void sendBroadcastUpdateBadge();
}

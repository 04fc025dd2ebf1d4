/*
 * Looks up four views in a fragment's inflated layout and assigns them to that fragment's fields,
 * then sets those fields back to null on unbind. The constructor must be given a layout root that
 * contains every listed id. Unbind works once: it nulls the stored target, so a second call throws
 * IllegalStateException.
 */
package com.fenbedor.sspsmartconnect.checklist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class PlaceholderCheckListFragment_ViewBinding implements Unbinder {
  private PlaceholderCheckListFragment target;

  public PlaceholderCheckListFragment_ViewBinding(PlaceholderCheckListFragment target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the quoted field, if the id is missing or the
    // view has another type, so a mismatched layout fails here at bind time.
    target.recyclerViewCheckList = Utils.findRequiredViewAsType(source, R.id.recycler_view_checklist, "field 'recyclerViewCheckList'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.layout_footer = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layout_footer'", FrameLayout.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceholderCheckListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCheckList = null;
    target.swiperefresh = null;
    target.layout_footer = null;
    target.txtNoRecordsFound = null;
  }
}

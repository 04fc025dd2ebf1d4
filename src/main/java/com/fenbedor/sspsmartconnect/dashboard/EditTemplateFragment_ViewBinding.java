/*
 * Binds EditTemplateFragment's pager and tab-dot fields to the views with those ids in the given
 * root, and fails if a view is missing or of the wrong type; unbind clears both fields.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.customviews.CustomViewPager;

public class EditTemplateFragment_ViewBinding implements Unbinder {
  private EditTemplateFragment target;

  public EditTemplateFragment_ViewBinding(EditTemplateFragment target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    EditTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, any later unbind call throws at the check above.
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}

/*
 * Looks up the restaurant-name text view of one row holder by id and clears it on unbind; a second
 * unbind throws because the target is already null.
 */
package com.fenbedor.sspsmartconnect.account.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class RestaurantUserLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RestaurantUserLinkAdapter.ViewHolder target;

  @UiThread
  public RestaurantUserLinkAdapter$ViewHolder_ViewBinding(RestaurantUserLinkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a TextView.
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurantName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantUserLinkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRestaurantName = null;
  }
}

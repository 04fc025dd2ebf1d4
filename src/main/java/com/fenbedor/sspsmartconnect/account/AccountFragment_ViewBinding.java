/*
 * Connects AccountFragment's annotated widget fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id in the source view and assigns it to the
 * matching field. unbind drops the link to the fragment and nulls the same fields, so the fragment
 * keeps no views after its layout is discarded.
 */
package com.fenbedor.sspsmartconnect.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of a different class,
    // naming the field from the quoted description, so a layout change surfaces here at bind time.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rlAvatar, "field 'rlAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRestaurant = Utils.findRequiredViewAsType(source, R.id.tvRestaurant, "field 'tvRestaurant'", TextView.class);
    target.btnllInvoiceUpload = Utils.findRequiredViewAsType(source, R.id.llInvoiceUpload, "field 'btnllInvoiceUpload'", LinearLayout.class);
    target.llSwitchRestaurant = Utils.findRequiredViewAsType(source, R.id.llSwitchRestaurant, "field 'llSwitchRestaurant'", LinearLayout.class);
    // The llSwitchAccount id feeds the field spelled btnllSwithAccount; renaming either side must
    // keep this pairing.
    target.btnllSwithAccount = Utils.findRequiredViewAsType(source, R.id.llSwitchAccount, "field 'btnllSwithAccount'", LinearLayout.class);
    target.btnllSignOut = Utils.findRequiredViewAsType(source, R.id.llSignOut, "field 'btnllSignOut'", LinearLayout.class);
    target.llAlexaOTP = Utils.findRequiredViewAsType(source, R.id.llAlexaOTP, "field 'llAlexaOTP'", LinearLayout.class);
    target.btnllNotification = Utils.findRequiredViewAsType(source, R.id.llNotification, "field 'btnllNotification'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind call fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.rlAvatar = null;
    target.tvName = null;
    target.tvRestaurant = null;
    target.btnllInvoiceUpload = null;
    target.llSwitchRestaurant = null;
    target.btnllSwithAccount = null;
    target.btnllSignOut = null;
    target.llAlexaOTP = null;
    target.btnllNotification = null;
    target.rootLayout = null;
  }
}

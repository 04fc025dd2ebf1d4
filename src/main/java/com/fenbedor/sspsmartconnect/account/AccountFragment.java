/*
 * Serves as the account menu screen: it supplies a layout, exposes each bound widget and the
 * logged-in Account through the AccountView interface, and hands behaviour to an AccountPresenter
 * built once the host activity exists. The presenter gets this fragment as its view. Permission
 * and activity results reaching the fragment go to the superclass first and are then passed on to
 * it. Navigation helpers either replace the current activity with the splash screen or switch in
 * the settings fragment, and another helper shows the account-list dialog for a caller-supplied
 * presenter and callback.
 */
package com.fenbedor.sspsmartconnect.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.mikepenz.materialdrawer.AccountHeader;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.presenters.AccountPresenter;
import com.fenbedor.sspsmartconnect.account.views.AccountView;
import com.fenbedor.sspsmartconnect.launcher.SplashScreen;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountFragment extends AbstractFragment implements AccountView {
    private final static String TAG = AccountFragment.class.getSimpleName();
    @BindView(R.id.imgAvatar)
    CircleImageView imgAvatar;
    @BindView(R.id.rlAvatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvRestaurant)
    TextView tvRestaurant;
    @BindView(R.id.llInvoiceUpload)
    LinearLayout btnllInvoiceUpload;
    @BindView(R.id.llSwitchRestaurant)
    LinearLayout llSwitchRestaurant;
    @BindView(R.id.llSwitchAccount)
    LinearLayout btnllSwithAccount;
    @BindView(R.id.llSignOut)
    LinearLayout btnllSignOut;
    @BindView(R.id.llAlexaOTP)
    LinearLayout llAlexaOTP;
    @BindView(R.id.llNotification)
    LinearLayout btnllNotification;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    private AccountHeader accountHeader;
    /**
     * Holds whichever Account is stored through setCurrentAccountLogin; it stays null until that
     * setter runs.
     */
    private Account currentAccountLogin;

    private AccountPresenter mAccountPresenter;

    @Override
    public Account getCurrentAccountLogin() {
        return currentAccountLogin;
    }

    @Override
    public void setCurrentAccountLogin(Account currentAccountLogin) {
        this.currentAccountLogin = currentAccountLogin;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_account;
    }

    @Override
    public int getFragmentViewId() {
        // Returns 0 rather than a view id; getFragmentLayout is what supplies this screen's
        // layout.
        return 0;
    }

    @Override
    public String getFragmentTitle() {
        return getBaseFragmentActivity().getString(R.string.title_menu);
    }

    @Override
    public CircleImageView getImageViewAvatar() {
        return imgAvatar;
    }

    @Override
    public RelativeLayout getRelativeLayoutAvatar() {
        return rlAvatar;
    }

    @Override
    public TextView getTextViewName() {
        return tvName;
    }

    @Override
    public TextView getTextViewRestaurant() {
        return tvRestaurant;
    }

    @Override
    public LinearLayout getBtnllInvoiceUpload() {
        return btnllInvoiceUpload;
    }

    @Override
    public LinearLayout getBtnSwitchRestaurant() {
        return llSwitchRestaurant;
    }

    @Override
    public LinearLayout getBtnllSignOut() {
        return btnllSignOut;
    }

    @Override
    public LinearLayout getBtnllSwitchAccount() {
        return btnllSwithAccount;
    }

    @Override
    public LinearLayout getLinearLayoutAlexaOtp() {
        return this.llAlexaOTP;
    }

    @Override
    public LinearLayout getLayoutNotification() {
        return this.btnllNotification;
    }

    /**
     * Starts SplashScreen by class name within the given activity's package, then finishes that
     * activity so Back does not return to it; the activity passed in, not necessarily this
     * fragment's host, is the one finished.
     */
    @Override
    public void redirectSplashScreen(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, SplashScreen.class.getName());
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public Activity getAccountActivity() {
        return this.getActivity();
    }

    @Override
    public void redirectToSettings() {
        // Passes no argument bundle and uses the settings class name as the fragment tag.
        switchFragmentsV2(new SettingsFragment(), null, SettingsFragment.class.getName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, after the superclass call, and the two result callbacks
        // below dereference it, so they rely on this method having run first.
        this.mAccountPresenter = new AccountPresenter(this);
    }

    @Override
    public void onShowDialogListAccountLogin(BasePresenter mainPresenter, Account currentAccountLogin, DialogListAccountLoginFragment.OnClickListener callback) {
        // Builds the account-list dialog from the given presenter, current account and callback,
        // and shows it under the tag "dialog" in this fragment's fragment manager.
        DialogListAccountLoginFragment.newInstance(mainPresenter, currentAccountLogin, callback).show(getFragmentManager(), "dialog");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded unchanged after the superclass call, so the presenter sees every request code,
        // not only a subset.
        this.mAccountPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result data is likewise forwarded unchanged; the fragment does nothing else with it
        // beyond the superclass call.
        this.mAccountPresenter.onActivityResult(requestCode, resultCode, data);
    }
}

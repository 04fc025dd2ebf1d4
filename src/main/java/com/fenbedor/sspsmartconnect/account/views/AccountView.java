/*
 * Lists what an account screen must expose to its presenter: the layouts and buttons to attach
 * actions to, the avatar, and the name and restaurant text views. It also lists operations for the
 * login-account dialog, the unauthorized broadcast, and settings and splash navigation. The
 * implementation keeps the current login account, written through setCurrentAccountLogin and read
 * back through getCurrentAccountLogin.
 */
package com.fenbedor.sspsmartconnect.account.views;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fenbedor.sspsmartconnect.account.DialogListAccountLoginFragment;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public interface AccountView extends AbstractViewV2Fragment {
    CoordinatorLayout getRootLayout();

    RelativeLayout getRelativeLayoutAvatar();

    LinearLayout getLayoutNotification();

    LinearLayout getBtnSwitchRestaurant();

    LinearLayout getBtnllSwitchAccount();

    LinearLayout getBtnllInvoiceUpload();

    LinearLayout getBtnllSignOut();

    CircleImageView getImageViewAvatar();

    TextView getTextViewRestaurant();

    TextView getTextViewName();

    void onShowDialogListAccountLogin(BasePresenter presenter, Account accountLogin, DialogListAccountLoginFragment.OnClickListener onClickListener);

    void sendBroadcastUnauthorized();

    void redirectToSettings();

    Account getCurrentAccountLogin();

    void setCurrentAccountLogin(Account account);

    void redirectSplashScreen(Activity activity);

    Activity getAccountActivity();

    LinearLayout getLinearLayoutAlexaOtp();
}

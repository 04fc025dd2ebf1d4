/*
 * Sign-in screen. It inflates its layout, binds widgets with ButterKnife, sets up the toolbar,
 * creates a SignInPresenter with itself as the view, then starts a login with the stored
 * registration token string. The rest implements SignInView: it hands out the bound widgets and
 * passes dialog, toast, date picker and keyboard calls to utility classes, giving the activity
 * itself as context.
 */
package com.fenbedor.sspsmartconnect.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.activities.AbstractAppCompatActivity;
import com.fenbedor.sspsmartconnect.signin.presenters.SignInPresenter;
import com.fenbedor.sspsmartconnect.signin.views.SignInView;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.MenuUtils;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

public class SignInActivity extends AbstractAppCompatActivity implements SignInView {
    @BindView(R.id.toolbar_container)
    Toolbar toolbar;

    @BindView(R.id.app_compat_edit_text_email)
    AppCompatEditText appCompatEditTextEmail;
    @BindView(R.id.app_compat_edit_text_password)
    AppCompatEditText appCompatEditTextPassword;
    @BindView(R.id.app_compat_edit_text_restaurant_code)
    AppCompatAutoCompleteTextView appCompatAutoCompleteTextViewRestaurantCode;
    @BindView(R.id.app_compat_button_login)
    AppCompatButton appCompatButtonLogin;

    private SignInPresenter signInPresenter;
    /**
     * Fully qualified class name, used as the log tag.
     */
    private final String TAG = SignInActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // binding first would fail because the required views are absent.
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);

        // The title is blanked and colored before setSupportActionBar hands the toolbar to the
        // action bar.
        toolbar.refreshDrawableState();
        toolbar.setTitle("");
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.invalidate();

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before doLogin below, which needs it; the presenter receives this activity as
        // its SignInView.
        signInPresenter = new SignInPresenter(this);

        // Reads REGISTRATION_TOKENS from the private ssp_smart_connect_pref file; an absent key
        // yields an empty string, not null.
        SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref", Context.MODE_PRIVATE);
        String registrationTokens = sharedPreferences.getString("REGISTRATION_TOKENS", "");
        // Logs only whether the token is non-empty, not its value.
        LogHelper.d(TAG, "registrationToken present:" + !registrationTokens.isEmpty());
        signInPresenter.doLogin(registrationTokens);

        hideSoftKeyboard();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public AppCompatEditText getAppCompatTextViewEmail() {
        return appCompatEditTextEmail;
    }

    @Override
    public AppCompatEditText getAppCompatTextViewPassword() {
        return appCompatEditTextPassword;
    }

    @Override
    public AppCompatAutoCompleteTextView getAppCompatAutoCompleteTextViewRestaurantCode() {
        return appCompatAutoCompleteTextViewRestaurantCode;
    }

    @Override
    public AppCompatButton getAppCompatButtonButtonLogin() {
        return appCompatButtonLogin;
    }

    @Override
    public void updateActionButtons() {

    }

    @Override
    public void setMessageError(String msg) {
    }


    @Override
    public int getDimenResource(int resId) {
        // getDimensionPixelSize rounds the dimension to a whole pixel count, at least 1 for a
        // non-zero size.
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    @Override
    public String[] getStringArrayResource(int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    @Override
    public Menu inflateMenuResource(int menuResId) {
        return MenuUtils.inflateMenu(getContext(), menuResId);
    }


    @Override
    public void showDateDialog(EditText editText) {
        DateUtils.showDateDialog(editText, getContext());
    }

    @Override
    public void showDateDialog(EditText editText, String dateSelected) {
        DateUtils.showDateDialog(editText, getContext(), dateSelected);
    }

    @Override
    public void showSnackbar(int resId, View parentLayout) {
        // The string resource is resolved here, so ToastUtils receives text instead of an id.
        ToastUtils.showSnackbar(getContext(), parentLayout, getContext().getString(resId));
    }

    @Override
    public void showToastMessage(String s) {
        ToastUtils.showToast(getContext(), s);
    }

    @Override
    public void showToastMessage(int resId) {
        ToastUtils.showToast(getContext(), resId);
    }

    @Override
    public void showDialogConfirm(int msgResId, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        // The confirm dialog works the same way: msgResId becomes text before DialogUtils sees it.
        DialogUtils.showDialogConfirm(getContext(), getContext().getResources().getString(msgResId), positiveCallback, negativeCallback);
    }

    @Override
    public void showKeyboard() {
        KeyboardUtil.showKeyboard(this);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void showKeyboard(EditText editText) {
        KeyboardUtil.showKeyboardV2(this, editText);
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        return this;
    }

    /**
     * Returns the activity, so each helper call above gets an activity context and not the
     * application context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns 0, which is not a valid resource id.
     */
    @Override
    public int getFragmentContainerViewId() {
        return 0;
    }
}

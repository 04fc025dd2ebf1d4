/*
 * Shows a dialog for switching to another account: it prefills the username, password and
 * restaurant code from a stored account or the current login, checks the fields and sends the
 * credentials with the device registration token to the sign-in service. Control runs from the
 * login button or keyboard action through confirmLogin, doLogin and loginProcessing into
 * signOutAccountOld. That method signs out the account flagged current in Realm, then rewrites the
 * local Realm store so the new account is current, saves the access token and reopens the home
 * screen. The two Account fields set in newInstance drive prefilling and focus, and the
 * restaurant-code suggestions are loaded asynchronously into a shared list.
 */
package com.fenbedor.sspsmartconnect.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.Gson;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.model.AccountSwitchRestaurant;
import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.signin.models.DevicesToken;
import com.fenbedor.sspsmartconnect.signin.models.ItemTimeZone;
import com.fenbedor.sspsmartconnect.signin.models.permissions.MasterSchedule;
import com.fenbedor.sspsmartconnect.signin.models.permissions.MenuNavigation;
import com.fenbedor.sspsmartconnect.signin.models.permissions.Messaging;
import com.fenbedor.sspsmartconnect.signin.models.permissions.Schedule;
import com.fenbedor.sspsmartconnect.signin.models.permissions.SignOutResponse;
import com.fenbedor.sspsmartconnect.signin.models.permissions.SystemPermissions;
import com.fenbedor.sspsmartconnect.signin.services.SignInService;
import com.fenbedor.sspsmartconnect.utils.Base64Util;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.SharedPreferencesUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.firebasenotifications.NotificationUtils;
import com.fenbedor.sspsmartconnect.utils.models.RestaurantCode;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Headers;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DialogLoginAccountFragment extends BaseDialogFragment {
    private static final String TAG = DialogLoginAccountFragment.class.getSimpleName();
    /**
     * Used only after a successful sign-out, to clear cached order products and inventory
     * locations; it may be null, and then that cleanup is skipped.
     */
    BasePresenter mBasePresenter;
    private AppCompatEditText edtUserName;
    private AppCompatEditText edtPassword;
    private AppCompatAutoCompleteTextView edtRestaurant;
    private AppCompatButton btnLogin;
    private TextView btnEditRestaurantCode;
    /**
     * Makes the window layout in onStart run only on the first start, not on every return to the
     * foreground.
     */
    private boolean isFirstRun = true;

    /**
     * Account currently logged in; when no stored account is given, only its restaurant code is
     * used to prefill and lock that field.
     */
    private Account mCurrentAccountLogin;
    /**
     * Stored account being switched to; when set, it prefills all three fields and password focus
     * is chosen instead of username.
     */
    private Account mAccount;

    /**
     * Filled on Realm's background thread by bindRestaurantCode and read by its success callback
     * to build the autocomplete adapter.
     */
    private List<String> listRestaurantCode;

    /**
     * Sets the fields directly rather than through an arguments bundle; onCreateView and initUI
     * read them to decide what to prefill.
     */
    public static DialogLoginAccountFragment newInstance(BasePresenter mBasePresenter, Account mCurrentAccountLogin, Account mAccount) {
        DialogLoginAccountFragment dialogFragment = new DialogLoginAccountFragment();
        dialogFragment.mCurrentAccountLogin = mCurrentAccountLogin;
        dialogFragment.mAccount = mAccount;
        dialogFragment.mBasePresenter = mBasePresenter;
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar, because the layout supplies its own title text.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public void onStart() {
        if (isFirstRun) {
            updateUIDialog();
            isFirstRun = false;
        }
        super.onStart();
    }

    private void updateUIDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and content height. With ADJUST_RESIZE, the dialog shrinks when the soft
            // keyboard opens instead of being covered by it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_switch_account, container, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touching outside does not close the dialog, so closing is left to the cancel button
            // or the system back action.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.switch_account));
        view.findViewById(R.id.app_compat_button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        edtUserName = view.findViewById(R.id.app_compat_edit_text_email);
        edtPassword = view.findViewById(R.id.app_compat_edit_text_password);
        edtRestaurant = view.findViewById(R.id.app_compat_edit_text_restaurant_code);
        btnLogin = view.findViewById(R.id.app_compat_button_login);
        btnEditRestaurantCode = view.findViewById(R.id.btnEditRestaurantCode);

        btnEditRestaurantCode.setOnClickListener(onClickChangeResCode);
        // OR-ing the underline flag into the current paint flags keeps the flags already set on
        // the text.
        btnEditRestaurantCode.setPaintFlags(btnEditRestaurantCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        initUI();
        return view;
    }

    /**
     * Unlocks the locked restaurant code field for editing and hides the link, so this can happen
     * only once per dialog view.
     */
    private View.OnClickListener onClickChangeResCode = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            edtRestaurant.setEnabled(true);
            edtRestaurant.requestFocus();
            // Passing true keeps focus on the restaurant field. Because the field is now enabled,
            // the password keyboard action becomes Next instead of Done.
            setEditorActionPassword(true);
            btnEditRestaurantCode.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtRestaurant, InputMethodManager.SHOW_IMPLICIT);
        }
    };

    /**
     * Order matters: the restaurant field must be enabled or disabled before
     * setEditorActionPassword runs, because that method chooses the password keyboard action from
     * the field's enabled state.
     */
    private void initUI() {
        if (mAccount != null) {
            edtUserName.setText(mAccount.getUserName());
            edtRestaurant.setText(mAccount.getRestCode());
            if (mAccount.getPassword() != null) {
                // The stored password is kept Base64Util-encoded (see signOutAccountOld), so it is
                // decoded before it is shown.
                edtPassword.setText(new Base64Util().decode(mAccount.getPassword()));
            }
            // With a stored account, the restaurant code is locked and can be changed only through
            // the edit link.
            edtRestaurant.setEnabled(false);
        } else {
            // With no stored account but a current login, only the restaurant code is prefilled
            // and locked; username and password stay empty.
            if (mCurrentAccountLogin != null) {
                edtRestaurant.setText(mCurrentAccountLogin.getRestCode());
                edtRestaurant.setEnabled(false);
            }
        }
        setEditorActionPassword(false);
        bindRestaurantCode();
        setActionLogin();
    }


    /**
     * Loads every stored restaurant code as autocomplete suggestions for the restaurant field,
     * reading off the main thread.
     */
    public void bindRestaurantCode() {
        try {
            Realm realm = Realm.getDefaultInstance();
            // The Realm instance is closed in both the success and the error callback, because the
            // async transaction still uses it after this call returns.
            realm.executeTransactionAsync(realm1 -> {
                RealmResults<RestaurantCode> results = realm1.where(RestaurantCode.class).findAll();
                // A new list is built on each call, so an earlier call's suggestions are not
                // appended to.
                listRestaurantCode = new ArrayList<>();
                for (RestaurantCode restaurantCode : results) {
                    listRestaurantCode.add(restaurantCode.getRestCode());
                }
            }, () -> {
                realm.close();
                // The fragment may already be detached when the transaction finishes, so the
                // adapter is set only while an activity is attached.
                if (getBaseActivity() != null) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getBaseActivity(), R.layout.layout_custom_item, R.id.auto_complete_item, listRestaurantCode);
                    edtRestaurant.setAdapter(adapter);
                }
            }, error -> realm.close());
        } catch (Exception ex) {
            // If the Realm cannot be opened or the transaction cannot start, the error is only
            // printed and the field gets no suggestions.
            ex.printStackTrace();
        }
    }

    /**
     * Sets how the password field's keyboard action behaves. isEnabled is true only when called
     * from the edit-restaurant link, and then focus is left where that link put it.
     */
    private void setEditorActionPassword(boolean isEnabled) {
        // When the restaurant field is locked, the password is the last field you can edit, so its
        // Done action submits. Otherwise Next moves on to the restaurant field, whose own listener
        // submits.
        if (!edtRestaurant.isEnabled()) {
            edtPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Accepts either a hardware Enter key event or the IME Done action. Returning
                    // false leaves the event unconsumed, so the default handling still runs.
                    if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                        confirmLogin();
                    }
                    return false;
                }
            });
        } else {
            edtPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
        // On first setup, focus goes to the password when a stored account prefilled the username,
        // and to the username otherwise.
        if (!isEnabled) {
            if (mAccount != null) {
                edtPassword.requestFocus();
            } else {
                edtUserName.requestFocus();
            }
        }
    }

    /**
     * Makes both the restaurant field's keyboard action and the login button call confirmLogin.
     */
    public int setActionLogin() {
        edtRestaurant.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    confirmLogin();
                }
                return false;
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmLogin();
            }
        });
        return Integer.MAX_VALUE;
    }

    /**
     * Each field is checked separately, so every blank field shows its error at the same time, and
     * errors from an earlier attempt are cleared on fields that are now filled.
     */
    private void confirmLogin() {
        KeyboardUtil.hideKeyboard(getBaseActivity());
        String userName = edtUserName.getText().toString();
        String password = edtPassword.getText().toString();
        String restCode = edtRestaurant.getText().toString();
        // isBlank treats whitespace-only input as empty. For example, a username of "  " gets the
        // error and stops the login.
        if (StringUtils.isBlank(userName)) {
            edtUserName.setError(getString(R.string.please_enter_your_username));
        } else {
            edtUserName.setError(null);
        }

        if (StringUtils.isBlank(password)) {
            edtPassword.setError(getString(R.string.please_enter_your_password));
        } else {
            edtPassword.setError(null);
        }
        if (StringUtils.isBlank(restCode)) {
            edtRestaurant.setError(getString(R.string.please_enter_your_restaurant_code));
        } else {
            edtRestaurant.setError(null);
        }

        // The request is sent only when all three values are non-blank. Otherwise nothing goes to
        // the network.
        if (!StringUtils.isBlank(userName) && !StringUtils.isBlank(password) && !StringUtils.isBlank(restCode)) {
            doLogin(userName, password, restCode);
        }
    }

    private int doLogin(String userName, String password, String restCode) {
        // The device registration token is read from shared preferences and sent to the sign-in
        // service as the device token.
        String androidId = SharedPreferencesUtils.getDeviceRegistrationToken(getBaseActivity());
        Account account = new Account();
        account.setUserName(userName);
        account.setPassword(password);
        account.setRestCode(restCode);
        loginProcessing(account, androidId);
        return Integer.MAX_VALUE;
    }

    /**
     * Shows the processing indicator, then sends the sign-in request asynchronously. Success goes
     * on to signOutAccountOld, and any other status code or a network failure shows an alert.
     */
    private int loginProcessing(final Account accountLogin, final String androidId) {
        getBaseActivity().showProcessing();
        // Credentials are joined as user:password:code. For example, user amy, password pw and
        // code R1 give "amy:pw:R1", which is then Base64-encoded.
        String authorization_str = accountLogin.getUserName() + ":" + accountLogin.getPassword() + ":" + accountLogin.getRestCode();

        // NO_WRAP keeps the encoded text on one line, so no newline ends up in the Authorization
        // header value.
        String authorization = "Basic " + new String(Base64.encode(authorization_str.getBytes(), Base64.NO_WRAP));
        Retrofit retrofit = getBaseActivity().getMasterRetrofit();
        final DevicesToken devicesToken = new DevicesToken();
        devicesToken.setDeviceToken(androidId);
        LogHelper.d(TAG, "DevicesToken -> androidId " + androidId);
        retrofit.create(SignInService.class).getAuthorization(authorization, devicesToken).enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                // The response can arrive after the fragment is detached. Then the method returns
                // before touching any UI, and the processing indicator is not hidden.
                if (getBaseActivity() == null) {
                    return;
                }
                // Only status 200 counts as success. Any other code, even another 2xx, goes to the
                // alert branch.
                if (response.code() == 200) {
                    signOutAccountOld(devicesToken, response, accountLogin);
                } else {
                    LogHelper.d(TAG, "response.code() : " + new Gson().toJson(response.headers()));
                    Headers headers = response.headers();
                    if (headers != null) {
                        String title = getString(R.string.app_name);
                        // Shows the server's Message header if it is present, and falls back to
                        // the app name when it is absent.
                        String content = headers.get("Message") == null ? title : headers.get("Message");
                        DialogUtils.showDialogAlert(getBaseActivity(), title, content, null);
                    }
                }
                // Runs after both branches, including the success branch, where signOutAccountOld
                // has already run its synchronous transaction.
                getBaseActivity().hideProcessing();
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                t.printStackTrace();
                if (getBaseActivity() == null) {
                    return;
                }
                getBaseActivity().hideProcessing();
                String title = getString(R.string.app_name);
                // Uses the exception message as the alert text, or the app name when the message
                // is null.
                DialogUtils.showDialogAlert(getBaseActivity(), title, t.getMessage() == null ? title : t.getMessage(), null);
            }
        });
        return 4098;
    }

    // Signs out the currently logged-in account, then stores the new account and opens the home screen.
    private void signOutAccountOld(final DevicesToken devicesToken, Response<Account> responseLogin, final Account accountLogin) {
        // try-with-resources closes this instance when the synchronous transaction returns. The
        // sign-out call is only enqueued inside it, so its callbacks open their own Realm later.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                getBaseActivity().showProcessing();
                // requireNonNull throws a NullPointerException when no stored account is flagged
                // isCurrentAccountLogin, and then the sign-out request is never sent.
                long currentUserId = Objects.requireNonNull(realm1.where(Account.class).equalTo("isCurrentAccountLogin", true).findFirst()).getUserId();

                // Signs out the previous account by its user id for this device token. The new
                // login's data is stored only after this call answers.
                getMasterRetrofit().create(SignInService.class).signOut(currentUserId, devicesToken.getDeviceToken()).enqueue(new Callback<SignOutResponse>() {
                    @Override
                    public void onResponse(Call<SignOutResponse> call, Response<SignOutResponse> response) {
                        if (getBaseActivity() == null) {
                            return;
                        }
                        // Only a 200 sign-out reply leads to the cleanup and the storing of the
                        // new account. Any other code does nothing further here.
                        if (response.code() == 200) {
                            if (mBasePresenter != null) {
                                mBasePresenter.removeCacheOrderProductToLocalDataBase(getBaseActivity());
                                mBasePresenter.deleteInvLocationCache(getBaseActivity(), Integer.MIN_VALUE);
                            }

                            NotificationUtils.clearNotifications(getBaseActivity());

                            SharedPreferencesUtils.removeDisplayNotificationSettings(getBaseActivity());

                            // The access token comes from the headers of the earlier login
                            // response, not from this sign-out response.
                            Headers headers = responseLogin.headers();
                            String accessToken = headers.get("Token");
                            // Without a non-blank Token header, nothing is stored and there is no
                            // redirect.
                            if (headers != null && !StringUtils.isBlank(accessToken)) {
                                final Account account = responseLogin.body();
                                // A separate instance, because the outer one is already closed. It
                                // stays open until the success or error callback of the async
                                // transaction, or the catch block, closes it.
                                final Realm realm = Realm.getDefaultInstance();
                                try {
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Clears the current flag on every stored account
                                            // first, so after the insert below the new account is
                                            // the one flagged current.
                                            RealmResults<Account> accounts = realm.where(Account.class).findAll();
                                            if (accounts.size() > 0) {
                                                for (Account storedAccount : accounts) {
                                                    storedAccount.setCurrentAccountLogin(false);
                                                }
                                            }

                                            account.setCurrentAccountLogin(true);
                                            account.getMenuBottom().setUserId(account.getUserId());
                                            // The plain password typed in the dialog is stored
                                            // Base64Util-encoded, the form initUI decodes when it
                                            // prefills.
                                            account.setPassword(new Base64Util().encode(accountLogin.getPassword()));
                                            realm.insertOrUpdate(account);
                                            // All AccountSwitchRestaurant rows are deleted,
                                            // leaving one row with the new user id and 0.
                                            realm.where(AccountSwitchRestaurant.class).findAll().deleteAllFromRealm();
                                            realm.insertOrUpdate(new AccountSwitchRestaurant(account.getUserId(), 0));

                                            // Each single permission object from the response is
                                            // wrapped in a one-element RealmList and tagged with
                                            // the user id. The Messaging id is set to the user id
                                            // as well.
                                            SystemPermissions systemPermissions = account.getSystemPermissions();
                                            if (systemPermissions != null) {
                                                systemPermissions.setUserId(account.getUserId());
                                                RealmList<MenuNavigation> realmListMenuNavigation = new RealmList<>();
                                                realmListMenuNavigation.add(account.getSystemPermissions().getMenuNavigation());
                                                systemPermissions.setRealmListMenuNavigation(realmListMenuNavigation);

                                                RealmList<Messaging> realmListMessaging = new RealmList<>();
                                                Messaging messaging = account.getSystemPermissions().getMessaging();
                                                messaging.setMessagingId(account.getUserId());
                                                realmListMessaging.add(messaging);
                                                systemPermissions.setRealmListMessaging(realmListMessaging);

                                                RealmList<MasterSchedule> realmListMasterSchedule = new RealmList<>();
                                                realmListMasterSchedule.add(account.getSystemPermissions().getMasterSchedule());
                                                systemPermissions.setRealmListMasterSchedule(realmListMasterSchedule);

                                                RealmList<Schedule> realmListSchedule = new RealmList<>();
                                                realmListSchedule.add(account.getSystemPermissions().getSchedule());
                                                systemPermissions.setRealmListSchedule(realmListSchedule);

                                                // Deletes every stored SystemPermissions row before
                                                // inserting, so only the new user's permissions
                                                // remain. The time zone below is replaced the same
                                                // way.
                                                realm.delete(SystemPermissions.class);
                                                realm.insertOrUpdate(systemPermissions);
                                            }
                                            ItemTimeZone itemTimeZone = account.getItemTimeZone();
                                            if (itemTimeZone != null) {
                                                itemTimeZone.setUserId(account.getUserId());
                                                realm.delete(ItemTimeZone.class);
                                                realm.insertOrUpdate(itemTimeZone);
                                            }
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            // The token is saved only after the transaction has
                                            // committed, so the home screen starts with the new
                                            // account already stored.
                                            SharedPreferencesUtils.saveAccessToken(getBaseActivity(), accessToken);
                                            getBaseActivity().hideProcessing();
                                            redirectToNewHome();
                                            // Closed last, after the redirect, because the success
                                            // callback no longer needs the instance.
                                            realm.close();
                                        }
                                    }, new Realm.Transaction.OnError() {
                                        @Override
                                        public void onError(Throwable error) {
                                            error.printStackTrace();
                                            // On a write error, nothing is saved, no redirect
                                            // happens, and the user stays in the dialog with an
                                            // alert.
                                            realm.close();
                                            getBaseActivity().hideProcessing();
                                            String title = getString(R.string.app_name);
                                            DialogUtils.showDialogAlert(getBaseActivity(), title, error.getMessage() == null ? title : error.getMessage(), null);
                                        }
                                    });
                                } catch (Exception ex) {
                                    // If the async transaction cannot even be started, the token
                                    // is still saved and the app redirects, even though the
                                    // account data was not written.
                                    ex.printStackTrace();
                                    realm.close();
                                    SharedPreferencesUtils.saveAccessToken(getBaseActivity(), accessToken);
                                    getBaseActivity().hideProcessing();
                                    redirectToNewHome();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SignOutResponse> call, Throwable t) {
                        if (getBaseActivity() == null) {
                            return;
                        }
                        // If the sign-out call fails on the network, the app goes home without
                        // storing the new account or its token.
                        redirectToNewHome();
                        getBaseActivity().hideProcessing();
                    }
                });
            });
        }
    }

    /**
     * Closes the dialog, finishes the host activity, and starts a fresh HomeActivity from that
     * same activity reference.
     */
    final void redirectToNewHome() {
        dismiss();
        getBaseActivity().finish();
        Intent intent = new Intent(getBaseActivity(), HomeActivity.class);
        getBaseActivity().startActivity(intent);
    }
}

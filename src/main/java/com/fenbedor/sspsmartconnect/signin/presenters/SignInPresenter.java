/*
 * Drives the sign-in screen. On creation it starts a store version check and fills the
 * restaurant-code autocomplete from Realm; doLogin attaches the keyboard Done/Enter action and the
 * login button to the same field validation. When all three fields are filled, loginProcessing
 * sends a Basic auth request with the device token through Retrofit. On HTTP 200 it keeps the
 * Token header in shared preferences, writes the account, permissions and time zone to Realm in
 * one async transaction, and then goes home. Other status codes show the server's Message header
 * in an alert.
 */
package com.fenbedor.sspsmartconnect.signin.presenters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.model.AccountSwitchRestaurant;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.signin.SignInActivity;
import com.fenbedor.sspsmartconnect.signin.models.DevicesToken;
import com.fenbedor.sspsmartconnect.signin.models.ItemTimeZone;
import com.fenbedor.sspsmartconnect.signin.models.permissions.MasterSchedule;
import com.fenbedor.sspsmartconnect.signin.models.permissions.MenuNavigation;
import com.fenbedor.sspsmartconnect.signin.models.permissions.Messaging;
import com.fenbedor.sspsmartconnect.signin.models.permissions.Schedule;
import com.fenbedor.sspsmartconnect.signin.models.permissions.SystemPermissions;
import com.fenbedor.sspsmartconnect.signin.services.SignInService;
import com.fenbedor.sspsmartconnect.signin.views.SignInView;
import com.fenbedor.sspsmartconnect.utils.Base64Util;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.RealmUtils;
import com.fenbedor.sspsmartconnect.utils.VersionChecker;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import okhttp3.Headers;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SignInPresenter {

    /**
     * Log tag comes from the activity class name, so this presenter's logs share the activity's
     * tag.
     */
    private final String TAG = SignInActivity.class.getName();

    /**
     * The view supplies every widget, string, context and activity; the presenter keeps no other
     * state.
     */
    private SignInView signInView;

    /**
     * The adapter wraps the list of codes that RealmUtils returns from the default Realm.
     * try-with-resources closes that Realm when the constructor ends, after the adapter already
     * holds the list.
     */
    public SignInPresenter(SignInView signInView) {
        this.signInView = signInView;

        checkLatestVersionApp();

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {

                List<String> list = RealmUtils.getListRestaurantCodes(realm1);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(signInView.getContext(),
                        R.layout.layout_custom_item, R.id.auto_complete_item, list);
                signInView.getAppCompatAutoCompleteTextViewRestaurantCode().setAdapter(adapter);
            });
        }
    }

    /**
     * Check and Pop up when New Version available
     */
    private void checkLatestVersionApp() {
        // The store page is read in the background and the result is handled on the main thread.
        new VersionChecker() {
            @Override
            protected void onPostExecute(String latestVersion) {
                showUpdatePrompt(latestVersion);
            }
        }.execute();
    }

    private void showUpdatePrompt(String latestVersion) {
        // The screen may have been finished or destroyed while the store page loaded.
        if (signInView.getAppCompatActivity().isFinishing()
                || signInView.getAppCompatActivity().isDestroyed()) {
            return;
        }
        try {
            // A null or empty result skips the prompt entirely.
            if (latestVersion != null && !latestVersion.equals("")) {
                String currentVersion = signInView.getAppCompatActivity().getPackageManager()
                        .getPackageInfo(signInView.getAppCompatActivity().getPackageName(), 0).versionName;
                // Versions are compared as exact strings, not numerically. For example, store
                // "2.1" against installed "2.1.0" still prompts, and so does an installed build
                // newer than the store's.
                if (!latestVersion.equals(currentVersion)) {
                    DialogUtils.showDialogConfirm(signInView.getAppCompatActivity(),
                            signInView.getStringResource(R.string.update_app, latestVersion),
                            signInView.getStringResource(R.string.update),
                            (dialog, which) -> {

                                // The market: scheme opens the store app; if no app handles it,
                                // ActivityNotFoundException falls back to the web store page.
                                try {

                                    signInView.getAppCompatActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=com.fenbedor.sspsmartconnect")));

                                } catch (ActivityNotFoundException anfe) {

                                    signInView.getAppCompatActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=com.fenbedor.sspsmartconnect")));
                                }

                            },
                            signInView.getStringResource(R.string.cancel),
                            null, false);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown if the app's own package name is not found; no prompt is shown then.
            e.printStackTrace();
        }
    }

    /**
     * Login Process
     */
    private int loginProcess(String deviceToken1) {

        signInView.hideSoftKeyboard();

        // Get text field
        String userName = signInView.getAppCompatTextViewEmail().getText().toString();
        String password = signInView.getAppCompatTextViewPassword().getText().toString();
        String restCode = signInView.getAppCompatAutoCompleteTextViewRestaurantCode().getText().toString();

        // Check error
        if (StringUtils.isBlank(userName)) {
            signInView.getAppCompatTextViewEmail().setError("Please enter your username");
        } else {
            signInView.getAppCompatTextViewEmail().setError(null);
        }

        // Each field is checked on its own rather than stopping at the first blank one, so all
        // three show their state after one attempt. setError(null) clears a message left from an
        // earlier attempt.
        if (StringUtils.isBlank(password)) {
            signInView.getAppCompatTextViewPassword().setError("Please enter your password");
        } else {
            signInView.getAppCompatTextViewPassword().setError(null);
        }

        if (StringUtils.isBlank(restCode)) {
            signInView.getAppCompatAutoCompleteTextViewRestaurantCode().setError("Please enter your restaurant code");
        } else {
            signInView.getAppCompatAutoCompleteTextViewRestaurantCode().setError(null);
        }

        // Check Case Error
        if (StringUtils.isBlank(userName) ||
                StringUtils.isBlank(password) ||
                StringUtils.isBlank(restCode) ) {
            // Integer.MIN_VALUE marks that validation failed and no request was sent.
            // Integer.MAX_VALUE below means the request was started, not that sign-in succeeded.
            // Both listeners in doLogin ignore this value.
            return Integer.MIN_VALUE;
        } else {
            // The typed values go into an unmanaged Account that is used only to build the
            // request.
            Account accountRequest = new Account();
            accountRequest.setUserName(userName);
            accountRequest.setPassword(password);
            accountRequest.setRestCode(restCode);

            // loginProcessing only queues the HTTP call inside this transaction. The response is
            // handled later, after this Realm is closed, so the callback opens a Realm of its own.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    loginProcessing(accountRequest, deviceToken1);
                });
            }

            return Integer.MAX_VALUE;
        }
    }

    /**
     * Only attaches listeners; no login happens until the user presses Done/Enter or the button.
     * Each call replaces both listeners with ones bound to the given token. Always returns
     * Integer.MAX_VALUE.
     */
    public int doLogin(String deviceToken) {

        signInView.getAppCompatAutoCompleteTextViewRestaurantCode().setOnEditorActionListener((v, actionId, event) -> {
            // Enter may arrive as a key event with any actionId, or Done as an IME action with a
            // null event; either one starts login. Returning false leaves the event unconsumed, so
            // the view's default handling also runs.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                    (actionId == EditorInfo.IME_ACTION_DONE)) {
                loginProcess(deviceToken);
            }
            return false;
        });

        signInView.getAppCompatButtonButtonLogin().setOnClickListener(view -> {
            loginProcess(deviceToken);
        });

        return Integer.MAX_VALUE;
    }

    /**
     * Login Process login for User
     *
     * @param accountRequest Tham số đầu vào Account
     */
    private int loginProcessing(Account accountRequest, String deviceToken) {
        // Without a context there is no activity to show progress on, so 0 is returned and no
        // request is made.
        if (signInView.getContext() == null) {
            return 0;
        }

        // The cast holds only when the view's context is a SignInActivity, which supplies the
        // Retrofit instance and the progress UI.
        SignInActivity signInActivity = (SignInActivity) signInView.getContext();

        // Open Processing UI
        signInActivity.showProcessing();

        // Api login to Server
        String authenticate = accountRequest.getUserName() + ":" + accountRequest.getPassword() + ":" + accountRequest.getRestCode();

        Retrofit masterRetrofit = signInActivity.getMasterRetrofit();
        SignInService signInService = masterRetrofit.create(SignInService.class);

        // The device token is sent as the request body alongside the Basic header.
        DevicesToken devicesToken = new DevicesToken();
        devicesToken.setDeviceToken(deviceToken);
        LogHelper.d(TAG , "DevicesToken -> androidId " + deviceToken);

        // The header is "Basic " plus Base64 of user:password:restCode, with NO_WRAP so no line
        // break enters the header. For example, user "a", password "b" and code "c" give "a:b:c",
        // which encodes to "YTpiOmM=".
        Call<Account> call = signInService.getAuthorization(
                "Basic " + new String(Base64.encode(authenticate.getBytes(), Base64.NO_WRAP)),
                devicesToken
        );
        // enqueue runs the request off the main thread and later delivers onResponse or onFailure,
        // so loginProcessing returns before the result is known.
        call.enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {

                // The activity may have lost its context while the request was in flight; in that
                // case only the progress UI is hidden.
                if (signInActivity.getContext() == null) {
                    signInActivity.hideProcessing();
                    return;
                }

                // Login Success
                if (response.code() == 200) {

                    // Token sent by Server side
                    Headers headers = response.headers();
                    // Only status 200 reaches here; 201 or 204 would take the error branch. The
                    // session token comes from the "Token" response header, not the body.
                    String headerToken = headers.get("Token");

                    // Check Token: without one there is nothing to sign in with
                    if (headers == null || StringUtils.isBlank(headerToken)) {
                        signInActivity.hideProcessing();
                        return;
                    }

                    // Store Token into Preferences
                    SharedPreferences.Editor editor = signInView.getAppCompatActivity().getApplicationContext()
                            .getSharedPreferences("ssp_smart_connect_pref", Context.MODE_PRIVATE).edit();
                    // commit writes synchronously, so the token is stored under HEADER_TOKEN in
                    // the private ssp_smart_connect_pref file before the Realm write is queued.
                    editor.putString("HEADER_TOKEN", headerToken);
                    editor.commit();

                    // Save Auth Token into Response Body
                    Account account = response.body();
                    // Before saving, the body object gets the header token, the current-login flag
                    // and the menu's user id. Its password is the typed one passed through
                    // Base64Util.encode.
                    account.setAccessToken(headerToken);
                    account.setCurrentAccountLogin(true);
                    account.getMenuBottom().setUserId(account.getUserId());
                    account.setPassword(new Base64Util().encode(accountRequest.getPassword()));

                    // Save Object into Realm
                    try {

                        // This Realm is not in try-with-resources because the async transaction
                        // still needs it; the success and error callbacks each close it.
                        Realm realm = Realm.getDefaultInstance();

                        // Save logged-in account data
                        realm.executeTransactionAsync(realm2 -> {

                            // add or update Switch Restaurant on Realm
                            realm2.where(AccountSwitchRestaurant.class).findAll().deleteAllFromRealm();
                            // All stored switch-restaurant rows were just deleted, so exactly one
                            // remains, pairing this user id with 0.
                            realm2.insertOrUpdate(new AccountSwitchRestaurant(account.getUserId(), 0));

                            // add or update Account on Realm
                            realm2.insertOrUpdate(account);

                            // save SystemPermissions
                            SystemPermissions systemPermissions = account.getSystemPermissions();
                            // The four section objects are @Ignore on SystemPermissions, so each
                            // is wrapped in a one-element RealmList to be persisted with it.
                            if (systemPermissions != null) {

                                systemPermissions.setUserId(account.getUserId());

                                RealmList<MenuNavigation> realmListMenuNavigation = new RealmList<>();
                                realmListMenuNavigation.add(account.getSystemPermissions().getMenuNavigation());
                                systemPermissions.setRealmListMenuNavigation(realmListMenuNavigation);

                                RealmList<Messaging> realmListMessaging = new RealmList<>();
                                Messaging messaging = account.getSystemPermissions().getMessaging();
                                // The messaging entry takes the user id as its id, which keys the
                                // stored row to this user.
                                messaging.setMessagingId(account.getUserId());
                                realmListMessaging.add(messaging);

                                systemPermissions.setRealmListMessaging(realmListMessaging);

                                RealmList<MasterSchedule> realmListMasterSchedule = new RealmList<>();
                                realmListMasterSchedule.add(account.getSystemPermissions().getMasterSchedule());
                                systemPermissions.setRealmListMasterSchedule(realmListMasterSchedule);

                                RealmList<Schedule> realmListSchedule = new RealmList<>();
                                realmListSchedule.add(account.getSystemPermissions().getSchedule());
                                systemPermissions.setRealmListSchedule(realmListSchedule);

                                // All stored SystemPermissions rows are removed first, so only the
                                // signed-in user's permissions remain; insertOrUpdate then writes
                                // the object together with its lists.
                                realm2.delete(SystemPermissions.class);
                                realm2.insertOrUpdate(systemPermissions);
                            }

                            // add or update Account on Realm
                            realm2.insertOrUpdate(account);

                            // save ItemTimeZone
                            ItemTimeZone timeZone = account.getItemTimeZone();
                            // Same replace-all pattern as the permissions: the time zone is tagged
                            // with the user id, every stored ItemTimeZone is deleted, and only
                            // this one is inserted. A missing time zone leaves the earlier rows in
                            // place.
                            if (timeZone != null) {
                                timeZone.setUserId(account.getUserId());
                                realm2.delete(ItemTimeZone.class);
                                realm2.insertOrUpdate(timeZone);
                            }

                        }, () -> {
                            // Runs after the transaction commits. It reads the view's context
                            // again, so hiding progress and going home are skipped if the screen
                            // has gone.
                            realm.close();
                            if (signInView.getContext() != null) {
                                ((SignInActivity) signInView.getContext()).hideProcessing();

                                // Redirector
                                ((SignInActivity) signInView.getContext()).redirectHome((SignInActivity) signInView.getContext());

                            }
                        }, error -> {
                            // A failed transaction is rolled back as a whole. The error message is
                            // shown in an alert, or the app name when the error has no message.
                            realm.close();
                            error.printStackTrace();
                            if (signInView.getContext() != null) {
                                ((SignInActivity) signInView.getContext()).hideProcessing();
                                String title = signInActivity.getString(R.string.app_name);
                                ((SignInActivity) signInView.getContext()).showMaterialDialogAlert(title,
                                        error.getMessage() == null ? title : error.getMessage(),
                                        signInActivity.getString(R.string.ok));
                            }
                        });
                    } catch (Exception e) {
                        // Catches errors raised while starting the save, such as opening the
                        // Realm; then only the progress UI is hidden.
                        e.printStackTrace();
                        signInActivity.hideProcessing();
                    }
                }
                // Login Error
                else {
                    LogHelper.d(TAG, "response.code() : " + new Gson().toJson(response.headers()));

                    Headers headers = response.headers();
                    if (headers != null) {
                        String title = signInActivity.getString(R.string.app_name);
                        // The server's reason is read from the "Message" header; without one, the
                        // app name serves as both title and text.
                        String content = headers.get("Message") == null ? title : headers.get("Message");
                        String okResponse = signInActivity.getString(R.string.ok);
                        ((SignInActivity) signInView.getContext()).showMaterialDialogAlert(title, content, okResponse);
                    }

                    signInActivity.hideProcessing();
                }
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                // Network or conversion failures end here: the stack trace is printed and progress
                // is hidden, but no message is shown to the user.
                t.printStackTrace();
                signInActivity.hideProcessing();
            }
        });

        // 4098 only marks that the request was queued; this method's only caller, loginProcess,
        // discards it.
        return 4098;
    }
}

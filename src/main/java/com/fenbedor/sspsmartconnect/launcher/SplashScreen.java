/*
 * Runs the launch screen. On create it fetches the restaurant code list from the master API,
 * stores it in Realm, and then sends the user to sign-in or home. If a registration token is
 * already stored, the route is decided at once from the current Account's access token. If not, it
 * registers a local broadcast receiver and starts RegistrationIntentService, and the route is
 * decided when the broadcast brings a token. With no connectivity, cached restaurant codes let it
 * route anyway; otherwise an alert is shown.
 */
package com.fenbedor.sspsmartconnect.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.activities.AbstractAppCompatActivity;
import com.fenbedor.sspsmartconnect.home.services.RegistrationIntentService;
import com.fenbedor.sspsmartconnect.launcher.services.RestaurantCodeAPI;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.signin.SignInActivity;
import com.fenbedor.sspsmartconnect.signin.models.RestaurantRequest;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.models.RestaurantCode;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AbstractAppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so the receiver treats a non-null value as a live
     * activity that can host a dialog.
     */
    public static SplashScreen mSplashScreen;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    /**
     * Created while the activity is constructed on the main thread, so the delayed hide tasks run
     * on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Written inside the Realm transaction lambda, which cannot assign a local variable. It is
     * reset to false only in onCreate, so once true it stays true.
     */
    private boolean isHasRestaurantCodeExisted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSplashScreen = this;
        setContentView(R.layout.activity_splash_screen);
        // Must follow setContentView so spin_kit can be found; the next line already uses
        // spinKitView.
        ButterKnife.bind(this);
        isHasRestaurantCodeExisted = false;
        hiddenAndShowProgressBar(true); // Show progress
        RestaurantCodeAPI service = getMasterRetrofit().create(RestaurantCodeAPI.class);
        Call<RestaurantRequest> resOpt = service.getAllRestaurantCode("YOUR_PRODUCT_KEY");
        // Retrofit on Android delivers onResponse and onFailure on the main thread once the
        // request completes.
        resOpt.enqueue(new Callback<RestaurantRequest>() {
            @Override
            public void onResponse(Call<RestaurantRequest> call, Response<RestaurantRequest> response) {
                // Only exactly 200 counts as success; any other code, even 204, shows an alert
                // whose button closes the activity.
                if (response.code() == 200) {
                    final List<RestaurantCode> restaurantCodes = response.body().getListRestaurantCode();
                    // Closes this Realm instance after the transaction; the finally block queues
                    // another spinner hide, even if the transaction throws.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // Transaction
                        realm.executeTransaction(bgRealm -> {
                            for (RestaurantCode restaurantCode : restaurantCodes) {
                                // Realm's insertOrUpdate overwrites an object with the same
                                // primary key instead of adding a second copy.
                                bgRealm.insertOrUpdate(restaurantCode);
                            }

                            // NOTE: Check REGISTRATION_TOKENS then show SignIn page
                            String registrationTokens = getApplicationContext().getSharedPreferences("ssp_smart_connect_pref", Context.MODE_PRIVATE).getString("REGISTRATION_TOKENS", null);
                            // Logs only whether a token exists, not the token itself.
                            LogHelper.i(SplashScreen.class.getName(), "Registration token present: " + !StringUtils.isBlank(registrationTokens));
                            // isBlank treats null, empty and whitespace-only alike, so a token of
                            // spaces takes the broadcast path.
                            if (!StringUtils.isBlank(registrationTokens)) {
                                // Passes the transaction's Realm, so the Account lookup sees the
                                // same state as the codes just written.
                                redirectSignInOrHome(SplashScreen.this, bgRealm);
                            } else {
                                // WAITING Firebase load
                                // Register Firebase Refresh ID
                                LocalBroadcastManager.getInstance(SplashScreen.this).registerReceiver(redirectSignInOrHomeBroadcastReceiver,
                                        new IntentFilter("RedirectSignInOrHomeReceiver"));
                                // The receiver is registered before the service starts, so the
                                // service's broadcast cannot arrive before anything listens for
                                // it.
                                startService(new Intent(SplashScreen.this, RegistrationIntentService.class));
                            }
                            // Queues a hide one second later; the finally block queues another,
                            // and both only set GONE.
                            hiddenAndShowProgressBar(false); // Hide Progress
                        });
                    } finally {
                        hiddenAndShowProgressBar(false);
                    }
                } else {
                    // The dialog button finishes the activity, so a non-200 reply ends the launch
                    // without routing.
                    DialogUtils.showDialogAlert(SplashScreen.this, getString(R.string.alert_dialog),
                            response.message(), ((dialog, which) -> finish()));
                    hiddenAndShowProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<RestaurantRequest> call, Throwable t) {
                hiddenAndShowProgressBar(false);
                // Only a NoConnectivityException falls back to the cache; any other failure, such
                // as a timeout, goes straight to the network alert.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    // True when Realm holds at least one RestaurantCode.
                    if (!checkRestaurantCodeCache()) {
                        // Offline fails at once, before the window has focus, so the alert
                        // does not wait for it.
                        getMaterialDialogAlert(SplashScreen.this, getString(R.string.alert_dialog), getString(R.string.network_error)).show();
                    } else {
                        // Opens a fresh Realm for the Account lookup and closes it once the
                        // redirect has started.
                        try (Realm realm = Realm.getDefaultInstance()) {
                            redirectSignInOrHome(SplashScreen.this, realm);
                        }
                    }
                } else {
                    // A refused connection also fails before the window has focus.
                    getMaterialDialogAlert(SplashScreen.this, getString(R.string.alert_dialog), getString(R.string.network_error)).show();
                    LogHelper.i(SplashScreen.class.getName(), t.toString());
                }
            }
        });

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            int currentVersionCode = Integer.parseInt(versionName.replace(".", ""));
        } catch(Exception ex) {}
    }

    // NOTE: check Restaurant code have been existed within cache
    private boolean checkRestaurantCodeCache() {
        // With three cached codes the query is non-empty, so the flag becomes true and true is
        // returned. With none, the flag keeps the false that onCreate set.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Transaction
            realm.executeTransaction(bgRealm -> {
                RealmResults<RestaurantCode> realmResults = bgRealm.where(RestaurantCode.class).findAll();
                if (realmResults != null && realmResults.isEmpty() != true) {
                    isHasRestaurantCodeExisted = true;
                }
            });
        }

        return isHasRestaurantCodeExisted;
    }

    /**
     * The try covers showing the spinner and posting the hide task; an exception thrown later by
     * the delayed hide is outside it.
     */
    private void hiddenAndShowProgressBar(boolean isShow) {
        try {
            if (isShow) {
                spinKitView.setVisibility(View.VISIBLE);
            } else {
                // Hide after 1 second
                handler.postDelayed((Runnable) () -> spinKitView.setVisibility(View.GONE), 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getFragmentContainerViewId() {
        // Returns 0, which is not a valid resource id, so no fragment container id is offered.
        return 0;
    }

    /**
     * Redirect Sign In
     */
    @Override
    public void redirectSignIn(final Activity activity) {
        // Uses an explicit intent by class name, then finishes so Back does not return to the
        // splash screen.
        Intent intent = new Intent();
        intent.setClassName(activity, SignInActivity.class.getName());
        activity.startActivity(intent);
        activity.finish();
    }

    // Check Access/Refresh Token existed for redirect to first page Sign In or Home
    private void redirectSignInOrHome(final Activity activity, Realm realm) {
        // If several accounts are flagged as the current login, only the first one found decides
        // the route.
        final Account currentAccountLogin =
                realm.where(Account.class).equalTo("isCurrentAccountLogin", true).findFirst();
        if (currentAccountLogin != null) {
            // Home needs a non-blank access token: a missing Account, a null token or "" all lead
            // to sign-in.
            if (!StringUtils.isBlank(currentAccountLogin.getAccessToken())) {
                redirectHome(activity);
            } else {
                redirectSignIn(activity);
            }
        } else {
            redirectSignIn(activity);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared so the receiver shows a toast instead of a dialog once this activity is gone.
        mSplashScreen = null;
        // LocalBroadcastManager ignores a receiver it does not hold, so this also runs on the
        // token-present path where nothing was registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(redirectSignInOrHomeBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Handles the RedirectSignInOrHomeReceiver local broadcast. A missing or empty
     * REGISTRATION_TOKENS extra shows an alert that closes the activity; otherwise it routes using
     * a fresh Realm. TextUtils.isEmpty counts a token of spaces as present, unlike isBlank in
     * onCreate.
     */
    public BroadcastReceiver redirectSignInOrHomeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String registrationTokens = intent.getStringExtra("REGISTRATION_TOKENS");
                if (TextUtils.isEmpty(registrationTokens)) {
                    if(mSplashScreen != null) {
                        DialogUtils.showDialogAlert(mSplashScreen, getString(R.string.alert_dialog),
                                context.getString(R.string.firebase_reg_id_is_not_received_yet),
                                (dialog, which) -> {
                                    try {
                                        finish();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                });
                    } else {
                        // With no live activity, a toast uses the broadcast's context instead of a
                        // dialog.
                        ToastUtils.showToast(context, R.string.firebase_reg_id_is_not_received_yet);
                    }
                } else {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        redirectSignInOrHome(SplashScreen.this, realm);
                    }
                }
            }
        }
    };

}

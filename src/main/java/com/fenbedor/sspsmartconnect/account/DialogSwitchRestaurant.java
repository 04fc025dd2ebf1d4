/*
 * Shows a dialog listing the restaurants linked to the user's accounts and, on Switch, logs in as
 * the chosen account and replaces the stored current login with it. onCreateView binds the views,
 * initView fills the list and tracks the tapped row in mCurrentAccount, and initAction wires the
 * two buttons. Switch runs a chain of steps, each started only when the one before succeeds: a
 * Basic-auth login request, then in signOutAccountOld a sign-out of the locally stored current
 * account, then an async Realm write of the returned account with its permissions and time zone,
 * and finally redirectToNewHome. mAccountView supplies the context, Retrofit instance and progress
 * dialog at every step, and the activity saved in onAttach is the one finished and restarted as
 * HomeActivity.
 */
package com.fenbedor.sspsmartconnect.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.adapters.RestaurantUserLinkAdapter;
import com.fenbedor.sspsmartconnect.account.model.AccountSwitchRestaurant;
import com.fenbedor.sspsmartconnect.account.views.AccountView;
import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.order.models.OrderSearchModel;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.signin.models.ItemTimeZone;
import com.fenbedor.sspsmartconnect.signin.models.DevicesToken;
import com.fenbedor.sspsmartconnect.signin.models.permissions.MasterSchedule;
import com.fenbedor.sspsmartconnect.signin.models.permissions.MenuNavigation;
import com.fenbedor.sspsmartconnect.signin.models.permissions.Messaging;
import com.fenbedor.sspsmartconnect.signin.models.permissions.Schedule;
import com.fenbedor.sspsmartconnect.signin.models.permissions.SignOutResponse;
import com.fenbedor.sspsmartconnect.signin.models.permissions.SystemPermissions;
import com.fenbedor.sspsmartconnect.signin.services.SignInService;
import com.fenbedor.sspsmartconnect.utils.Base64Util;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.SharedPreferencesUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;
import com.fenbedor.sspsmartconnect.utils.firebasenotifications.NotificationUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Silences the IDE's nullness warnings on chains such as getDialog().getWindow() used below.
 */
@SuppressWarnings("ConstantConditions")
public class DialogSwitchRestaurant extends BaseDialogFragment {

    @BindView(R.id.lvRestaurant)
    ListView lvRestaurant;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.btnSwitch)
    Button btnSwitch;

    /**
     * Set only by the two-argument constructor, so it is null after the no-argument one; every
     * step after Switch reads its context, Retrofit and progress dialog.
     */
    AccountView mAccountView;

    /**
     * Saved in onAttach and used by redirectToNewHome to finish the screen and launch
     * HomeActivity.
     */
    Activity activity;
    private RestaurantUserLinkAdapter adapter;
    /**
     * Row i of the list view shows the name of element i, so a clicked position indexes straight
     * into this list.
     */
    private List<Account> mAccountRestaurantUserLinkList;
    private List<String> mRestaurantNameList;
    /**
     * The account Switch logs in with; it starts as the first entry and stays null when the list
     * is empty.
     */
    private Account mCurrentAccount;

    /**
     * For the system, which re-creates the dialog only for BaseDialogFragment to close it.
     */
    public DialogSwitchRestaurant() {
    }

    public DialogSwitchRestaurant(AccountView accountView, List<Account> accountRestaurantUserLinkList) {
        this.mAccountView = accountView;
        this.mAccountRestaurantUserLinkList = accountRestaurantUserLinkList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_switch_restaurant, container, false);
        // Binding must come before initView and initAction, which use lvRestaurant, btnSwitch and
        // btnCancel.
        ButterKnife.bind(this, view);
        initView();
        initAction();
        return view;
    }

    private void initView() {
        // set default
        if (mAccountRestaurantUserLinkList.size() > 0) {
            mCurrentAccount = mAccountRestaurantUserLinkList.get(0);
        }

        // lvRestaurant
        mRestaurantNameList = new ArrayList<>();
        // Names are added in list order so adapter positions match the indexes of
        // mAccountRestaurantUserLinkList.
        for (Account account : mAccountRestaurantUserLinkList) {
            mRestaurantNameList.add(account.getRestName());
        }
        adapter = new RestaurantUserLinkAdapter(mAccountView.getContext(), mRestaurantNameList);
        lvRestaurant.setAdapter(adapter);

        // set listener
        lvRestaurant.setOnItemClickListener((parent, view, position, id) -> {
            // reset all backgrounds
            for (int i = 0; i < parent.getChildCount(); i++) {
                // getChildCount covers only the rows currently laid out, so their highlight is
                // cleared here while setSelectedPosition records the choice in the adapter.
                parent.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
            }
            mCurrentAccount = mAccountRestaurantUserLinkList.get(position);
            adapter.setSelectedPosition(position);
            view.setBackgroundResource(R.color.item_selected_check_list);
        });
    }

    private void initAction() {
        btnSwitch.setOnClickListener(v -> {
            // The device token is read at click time and sent with both the login and the sign-out
            // calls.
            String deviceToken = SharedPreferencesUtils.getDeviceRegistrationToken(mAccountView.getContext());
            loginProcessing(mCurrentAccount, deviceToken);
            // The dialog closes at once; the queued network callbacks keep running and report
            // through mAccountView.
            dismiss();

        });

        btnCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Must run inside a Realm transaction, since deleteAllFromRealm writes; every row flagged as
     * current login is removed, not just the first.
     */
    private void deleteAccountCurrentLoginInLocalData(Realm realm) {
        realm.where(Account.class).equalTo("isCurrentAccountLogin", true)
                .findAll().deleteAllFromRealm();

        // reset search position
        OrderSearchModel.getInstance().setRelatedToPosition(0);
    }


    /***
     * login function
     */
    private void loginProcessing(Account accountLogin, String deviceToken) {
        mAccountView.showProcessingDialog();
        // Joins user name, password and restaurant code with colons, e.g. "ann", "pw", "R1" give
        // "ann:pw:R1".
        String authorizationSource = accountLogin.getUserName() + ":" + accountLogin.getPassword() + ":" + accountLogin.getRestCode();

        // Building the correct Retrofit with base URL
        Retrofit mRetrofit = mAccountView.getMasterRetrofit();

        // Creating the service based on interface
        SignInService service = mRetrofit.create(SignInService.class);

        // Calling REST service
        final DevicesToken devicesToken = new DevicesToken();
        devicesToken.setDeviceToken(deviceToken);
        // NO_WRAP keeps the encoded text on one line so it fits in a single header value; the
        // bytes come from the platform default charset.
        String authorizationSourceBase64Encoded = new String(Base64.encode(authorizationSource.getBytes(), Base64.NO_WRAP));
        String finalAuthorization = "Basic " + authorizationSourceBase64Encoded;
        // Sends the "Basic " header with the device token as body; the reply carries the new
        // account in its body and the access token in its headers.
        Call<Account> callLogin = service.getAuthorization(finalAuthorization, devicesToken);
        callLogin.enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> callLogin, final Response<Account> responseLogin) {
                // Case account view activity has been destroyed, ignore the call
                if (mAccountView.getAccountActivity() == null) {
                    mAccountView.hideProcessingDialog();
                    return;
                }
                // Only status 200 goes on to the sign-out step; any other code just hides the
                // progress dialog.
                if (responseLogin.code() == 200) {
                    signOutAccountOld(devicesToken, responseLogin, accountLogin);
                }
                // signOutAccountOld only queues its request before returning, so this runs before
                // the sign-out reply arrives.
                mAccountView.hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<Account> callLogin, Throwable t) {
                t.printStackTrace();
                mAccountView.hideProcessingDialog();
            }
        });
    }

    /**
     * Signs the locally marked current account out on the server, and on success replaces it
     * with the Account from responseLogin as the new current one. accountLogin supplies the
     * plain password that is re-encoded for storage.
     */
    private void signOutAccountOld(DevicesToken devicesToken, final Response<Account> responseLogin, Account accountLogin) {
        // The try-with-resources Realm is closed as soon as the synchronous transaction returns;
        // that transaction only reads the current account and queues the sign-out call.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realmTransaction -> {
                mAccountView.showProcessingDialog();

                // first get account login
                Account currentAccount = realmTransaction.where(Account.class)
                        .equalTo("isCurrentAccountLogin", true).findFirst();

                // Without a stored current account nothing is signed out or saved; the dialog is
                // hidden and an error is logged.
                if (currentAccount != null) {
                    long userId = currentAccount.getUserId();

                    Retrofit retrofitSignInService = mAccountView.getMasterRetrofit();

                    SignInService signInService = retrofitSignInService.create(SignInService.class);

                    // call api sign out
                    Call<SignOutResponse> call = signInService.signOut(userId, devicesToken.getDeviceToken());

                    call.enqueue(new Callback<SignOutResponse>() {
                        @Override
                        public void onResponse(Call<SignOutResponse> call, Response<SignOutResponse> response) {
                            // Case account view activity has been destroyed, ignore the call
                            if (mAccountView.getAccountActivity() == null) {
                                mAccountView.hideProcessingDialog();
                                return;
                            }

                            // Any other status code ends the chain with no local change.
                            if (response.code() == 200) {

                                // clear notification
                                NotificationUtils.clearNotifications(mAccountView.getContext());
                                // remove display notification settings
                                SharedPreferencesUtils.removeDisplayNotificationSettings(mAccountView.getContext());

                                // get token
                                Headers headers = responseLogin.headers();
                                // The "Token" header holds the new access token; it is saved to
                                // preferences only after the Realm write below succeeds.
                                String accessToken = headers.get("Token");
                                if (headers != null && !StringUtils.isBlank(accessToken)) {
                                    Account accountInfo = responseLogin.body();
                                    // update account login save to local data; the realm is closed in the async callbacks
                                    try {
                                        // A fresh Realm is opened because the outer one is closed
                                        // by the time this callback runs; the success and error
                                        // callbacks close it.
                                        Realm realm1 = Realm.getDefaultInstance();
                                        realm1.executeTransactionAsync(realm1Transaction -> {
                                            // delete old data
                                            deleteAccountCurrentLoginInLocalData(realm1Transaction);
                                            // first set all is current login = false
                                            RealmResults<Account> currentAccountLogin = realm1Transaction.where(Account.class).findAll();
                                            if (currentAccountLogin.size() > 0) {
                                                for (Account accountItem : currentAccountLogin) {
                                                    accountItem.setCurrentAccountLogin(false);
                                                }
                                            }
                                            // set account new is current account login = true
                                            accountInfo.setCurrentAccountLogin(true);
                                            // set menubottom userID
                                            accountInfo.getMenuBottom().setUserId(accountInfo.getUserId());
                                            // The stored password is the one typed for the chosen
                                            // account in accountLogin, passed through
                                            // Base64Util.encode, not any value from the login
                                            // reply.
                                            accountInfo.setPassword(new Base64Util().encode(accountLogin.getPassword()));
                                            realm1Transaction.insertOrUpdate(accountInfo);

                                            RealmResults<AccountSwitchRestaurant> accountRestaurantUserLink =
                                                    realm1Transaction.where(AccountSwitchRestaurant.class)
                                                            .equalTo("userId", accountInfo.getUserId()).findAll();
                                            // Adds a restaurant link row with 0 for this user only
                                            // if none exists, so switching back to a known user
                                            // keeps its existing row.
                                            if (accountRestaurantUserLink.size() == 0) {
                                                realm1Transaction.insertOrUpdate(new AccountSwitchRestaurant(accountInfo.getUserId(), 0));
                                            }

                                            // Each single nested permission object is wrapped in a
                                            // one-element RealmList, and Messaging is keyed by the
                                            // user id.
                                            SystemPermissions systemPermissions = accountInfo.getSystemPermissions();
                                            if (systemPermissions != null) {
                                                systemPermissions.setUserId(accountInfo.getUserId());

                                                RealmList<MenuNavigation> realmListMenuNavigation = new RealmList<>();
                                                realmListMenuNavigation.add(accountInfo.getSystemPermissions().getMenuNavigation());
                                                systemPermissions.setRealmListMenuNavigation(realmListMenuNavigation);

                                                RealmList<Messaging> realmListMessaging = new RealmList<>();
                                                Messaging messaging = accountInfo.getSystemPermissions().getMessaging();
                                                messaging.setMessagingId(accountInfo.getUserId());
                                                realmListMessaging.add(messaging);
                                                systemPermissions.setRealmListMessaging(realmListMessaging);

                                                RealmList<MasterSchedule> realmListMasterSchedule = new RealmList<>();
                                                realmListMasterSchedule.add(accountInfo.getSystemPermissions().getMasterSchedule());
                                                systemPermissions.setRealmListMasterSchedule(realmListMasterSchedule);

                                                RealmList<Schedule> realmListSchedule = new RealmList<>();
                                                realmListSchedule.add(accountInfo.getSystemPermissions().getSchedule());
                                                systemPermissions.setRealmListSchedule(realmListSchedule);

                                                // Deleting every SystemPermissions row before the
                                                // insert leaves only the new user's permissions
                                                // stored.
                                                realm1Transaction.delete(SystemPermissions.class);
                                                realm1Transaction.insertOrUpdate(systemPermissions);
                                            }

                                            ItemTimeZone itemTimeZone = accountInfo.getItemTimeZone();
                                            if (itemTimeZone != null) {
                                                itemTimeZone.setUserId(accountInfo.getUserId());

                                                // Same replace-all step as for permissions: only the
                                                // new user's time zone row remains.
                                                realm1Transaction.delete(ItemTimeZone.class);
                                                realm1Transaction.insertOrUpdate(itemTimeZone);
                                            }

                                        }, () -> {
                                            // Runs after the write commits; the Realm is closed,
                                            // the access token saved, and the redirect happens
                                            // only while the view still has a context.
                                            realm1.close();
                                            SharedPreferencesUtils.saveAccessToken(mAccountView.getContext(), accessToken);
                                            if (mAccountView.getContext() != null) {
                                                mAccountView.hideProcessingDialog();
                                                redirectToNewHome();
                                            }
                                        }, error -> {
                                            // On a failed write nothing is saved to preferences
                                            // and no redirect happens; only the Realm is closed
                                            // and the dialog hidden.
                                            error.printStackTrace();
                                            realm1.close();
                                            if (mAccountView.getContext() != null) {
                                                mAccountView.hideProcessingDialog();
                                            }
                                        });
                                    } catch (Exception e) {
                                        // Covers failures opening the Realm or starting the async
                                        // transaction; the write then never runs.
                                        e.printStackTrace();
                                        mAccountView.hideProcessingDialog();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SignOutResponse> call, Throwable t) {
                            mAccountView.hideProcessingDialog();
                        }
                    });
                } else {
                    mAccountView.hideProcessingDialog();
                    LogHelper.d("TAG", "Error");
                }
            });
        }
    }

    /**
     * Finishes the current activity before starting HomeActivity, so the new home screen loads the
     * newly stored account.
     */
    final void redirectToNewHome() {
        dismiss();
        activity.finish();
        final Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for redirectToNewHome, which needs an Activity to finish and to start the next one
        // from.
        this.activity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set dialog width
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
    }
}

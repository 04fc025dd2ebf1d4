package com.fenbedor.sspsmartconnect.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.BuildConfig;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.signin.SignInActivity;
import com.fenbedor.sspsmartconnect.signin.models.permissions.SignOutResponse;
import com.fenbedor.sspsmartconnect.signin.services.SignInService;
import com.fenbedor.sspsmartconnect.utils.Constants;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Base of the app's activities: the backend Retrofit client, the processing dialog, the shared
 * toolbar views, fragment switching, redirects and the sign-out that the unauthorized broadcast
 * asks for.
 */
public abstract class AbstractAppCompatActivity extends AppCompatActivity {

    private Dialog mProcessingDialog;
    private OkHttpClient mOkHttpClient;

    /**
     * Id of the view that switchFragments and switchFragmentsV2 put fragments in (0: none).
     */
    public abstract int getFragmentContainerViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(mUnauthorizedReceiver,
                new IntentFilter(Constants.ActionFilter.UNAUTHORIZED_ACTION));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUnauthorizedReceiver);
        hideProcessing();
        super.onDestroy();
    }

    //-----------------------------------------------------------------------
    //
    //  Retrofit
    // -----------------------------------------------------------------------

    public Retrofit getMasterRetrofit() {
        return getMasterRetrofitBuilder(Constants.REQUEST_TIME_OUT_NETWORK).build();
    }

    /**
     * A builder for the backend with the given connect/read/write timeout in seconds; callers may
     * add to it before build().
     */
    public Retrofit.Builder getMasterRetrofitBuilder(int timeOutSeconds) {
        OkHttpClient client = getOkHttpClient().newBuilder()
                .connectTimeout(timeOutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeOutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeOutSeconds, TimeUnit.SECONDS)
                .build();
        // Scalars first so Call<String> gets the raw body; every other type goes through Gson.
        // Callbacks run on the main thread, as Retrofit does on a device.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(getEndpoint())
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()));
    }

    /**
     * The backend address: the system property "ssp.endpoint" when set, else BuildConfig.ENDPOINT,
     * always ending with "/" as Retrofit requires.
     */
    private static String getEndpoint() {
        String endpoint = System.getProperty("ssp.endpoint", BuildConfig.ENDPOINT);
        return endpoint.endsWith("/") ? endpoint : endpoint + "/";
    }

    /**
     * One client per activity (the per-timeout clients share its pool): it fails at once with
     * NoConnectivityException when offline and adds the saved "Token" header.
     */
    private OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            final Context appContext = getApplicationContext();
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        if (!isOnline(appContext)) {
                            throw new SSPCheckListApplication.NoConnectivityException();
                        }
                        String headerToken = appContext.getSharedPreferences(
                                Constants.SharedPreferenceKeys.SHARED_APP_PREF, Context.MODE_PRIVATE)
                                .getString(Constants.SharedPreferenceKeys.HEADER_TOKEN, null);
                        if (StringUtils.isBlank(headerToken)) {
                            return chain.proceed(chain.request());
                        }
                        Request request = chain.request().newBuilder().header("Token", headerToken).build();
                        return chain.proceed(request);
                    })
                    .build();
        }
        return mOkHttpClient;
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    //-----------------------------------------------------------------------
    //
    //  Sign out on unauthorized
    // -----------------------------------------------------------------------

    private final BroadcastReceiver mUnauthorizedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            signOut();
        }
    };

    /**
     * Asks the backend to drop this device's push token for the signed-in user, then (whatever
     * it answers) forgets the session here and opens sign-in.
     */
    private void signOut() {
        Integer userId = null;
        try (Realm realm = Realm.getDefaultInstance()) {
            Account currentAccount = realm.where(Account.class).equalTo("isCurrentAccountLogin", true).findFirst();
            if (currentAccount != null) {
                userId = currentAccount.getUserId();
            }
        }
        if (userId == null) {
            clearSessionAndRedirectSignIn();
            return;
        }

        showProcessing();
        getMasterRetrofit().create(SignInService.class)
                .signOut(userId, SharedPreferencesUtils.getDeviceRegistrationToken(this))
                .enqueue(new Callback<SignOutResponse>() {
                    @Override
                    public void onResponse(Call<SignOutResponse> call, Response<SignOutResponse> response) {
                        clearSessionAndRedirectSignIn();
                    }

                    @Override
                    public void onFailure(Call<SignOutResponse> call, Throwable t) {
                        clearSessionAndRedirectSignIn();
                    }
                });
    }

    /**
     * The current Account stays stored (it is listed for switching) but is no longer current and
     * loses its token; the saved header token is removed.
     */
    private void clearSessionAndRedirectSignIn() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                Account currentAccount = transactionRealm.where(Account.class).equalTo("isCurrentAccountLogin", true).findFirst();
                if (currentAccount != null) {
                    currentAccount.setCurrentAccountLogin(false);
                    currentAccount.setAccessToken(null);
                    transactionRealm.insertOrUpdate(currentAccount);
                }
            });
        }
        SharedPreferencesUtils.saveAccessToken(this, null);
        hideProcessing();
        redirectSignIn(this);
    }

    //-----------------------------------------------------------------------
    //
    //  Broadcasts
    // -----------------------------------------------------------------------

    public void sendBroadcastUnauthorized() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Constants.ActionFilter.UNAUTHORIZED_ACTION));
    }

    public void sendBroadcastUpdateBadge() {
        Intent intent = new Intent(Constants.ActionFilter.HOME_BROADCAST_RECEIVER_FILTER);
        intent.putExtra(Constants.BundleKeys.UPDATE_BADGE_NOTIFICATION_KEY, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    //-----------------------------------------------------------------------
    //
    //  Redirects
    // -----------------------------------------------------------------------

    /**
     * Opens the home screen and closes the given activity. A push payload or template id the
     * activity was launched with goes along, so home can open that checklist.
     */
    public void redirectHome(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            Bundle forwarded = new Bundle(extras);
            for (String key : extras.keySet()) {
                if (!key.equals(Constants.BundleKeys.PAYLOAD_KEY) && !key.equals(Constants.BundleKeys.TEMPLATE_ID_KEY)) {
                    forwarded.remove(key);
                }
            }
            if (!forwarded.isEmpty()) {
                intent.putExtras(forwarded);
            }
        }
        activity.startActivity(intent);
        activity.finish();
    }

    public void redirectSignIn(Activity activity) {
        activity.startActivity(new Intent(activity, SignInActivity.class));
        activity.finish();
    }

    //-----------------------------------------------------------------------
    //
    //  Fragments
    // -----------------------------------------------------------------------

    /**
     * Replaces the content of the fragment container without adding a back stack entry.
     */
    public void switchFragments(Fragment fragment, Bundle bundle, String screenTrack) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerViewId(), fragment, screenTrack)
                .commit();
    }

    /**
     * Replaces the content of the fragment container and records a back stack entry named tag,
     * so Back (or popBackStack(tag, ...)) returns to the previous fragment.
     */
    public void switchFragmentsV2(Fragment fragment, Bundle bundle, String tag) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerViewId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Pops every back stack entry at once.
     */
    public void cleanBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    //-----------------------------------------------------------------------
    //
    //  Processing dialog and in-page progress
    // -----------------------------------------------------------------------

    /**
     * Shows a modal, non-cancelable progress indicator until hideProcessing().
     */
    public void showProcessing() {
        if (mProcessingDialog == null) {
            mProcessingDialog = new Dialog(this);
            mProcessingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProcessingDialog.setContentView(R.layout.progress_indicator_layout);
            mProcessingDialog.setCancelable(false);
            if (mProcessingDialog.getWindow() != null) {
                mProcessingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!mProcessingDialog.isShowing()) {
            mProcessingDialog.show();
        }
    }

    public void hideProcessing() {
        if (mProcessingDialog != null && mProcessingDialog.isShowing()) {
            mProcessingDialog.dismiss();
        }
    }

    public boolean isProcessing() {
        return mProcessingDialog != null && mProcessingDialog.isShowing();
    }

    public void showProgressBarInsidePage() {
        View progressBar = getProgressBarInsidePage();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hiddenProgressBarInsidePage() {
        View progressBar = getProgressBarInsidePage();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The page's own progress view, or null when the current layout has none.
     */
    private View getProgressBarInsidePage() {
        return findViewById(R.id.progress_bar_inside_page);
    }

    //-----------------------------------------------------------------------
    //
    //  Dialogs
    // -----------------------------------------------------------------------

    /**
     * Builds (does not show) an alert with an OK button.
     */
    public MaterialDialog getMaterialDialogAlert(Activity activity, String title, String content) {
        return new MaterialDialog.Builder(activity).title(title).content(content)
                .positiveText(R.string.ok).build();
    }

    public void showMaterialDialogAlert(String title, String content, String positiveText) {
        new MaterialDialog.Builder(this).title(title).content(content).positiveText(positiveText).show();
    }

    //-----------------------------------------------------------------------
    //
    //  Toolbar (views of the current layout; null when it has none)
    // -----------------------------------------------------------------------

    public View getToolBar() {
        return findViewById(R.id.toolbar);
    }

    public ImageView getToolBarBackButton() {
        return findViewById(R.id.toolbar_back_button);
    }

    public ImageView getToolBarSearchButton() {
        return findViewById(R.id.toolbar_search_button);
    }

    public Button getToolBarButtonAction() {
        return findViewById(R.id.toolbar_button_action);
    }

    public ImageView getToolbarNotificationSettingButton() {
        return findViewById(R.id.toolbar_notification_setting_button);
    }

    public ImageView getToolBarNotificationSettingButton() {
        return getToolbarNotificationSettingButton();
    }

    public Spinner getToolBarSpinner() {
        return findViewById(R.id.toolbar_spinner);
    }

    public RelativeLayout getToolBarSpinnerLayout() {
        return findViewById(R.id.toolbar_spinner_layout);
    }

    public TextView getToolBarTitle() {
        return findViewById(R.id.toolbar_title);
    }

    //-----------------------------------------------------------------------
    //
    //  Utils
    // -----------------------------------------------------------------------

    public void hideSoftKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    public String getStringResource(int resId) {
        return getString(resId);
    }

    public String getStringResource(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}

/*
 * Checks the launch route that starts at StartupActivity and passes through SplashScreen, driven
 * under Robolectric against the local backend. Each test gets a new AppHost in setUp, and tearDown
 * stops it. The cases are a fresh install that stores the restaurant codes and reaches sign-in, an
 * already signed-in account that goes straight home, a device with no network, and a server that
 * cannot be reached. mHost.reached() lists the simple names of the activities in the order they
 * started, so a test can assert the whole route.
 */
package com.fenbedor.sspsmartconnect;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListAdapter;

import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.launcher.SplashScreen;
import com.fenbedor.sspsmartconnect.signin.SignInActivity;
import com.fenbedor.sspsmartconnect.startup.StartupActivity;
import com.fenbedor.sspsmartconnect.utils.models.RestaurantCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch: the splash screen stores the restaurant codes, registers for push and routes on. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private AppHost mHost;

    @Before
    public void setUp() {
        mHost = new AppHost();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    private void launch() {
        mHost.launch(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class));
    }

    /**
     * Setting the active network info to null makes ConnectivityManager report no network, so the
     * app's connectivity check fails while the backend keeps running.
     */
    private static void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void freshInstallStoresRestaurantCodesAndOffersThemOnSignIn() {
        launch();
        SignInActivity signIn = mHost.waitFor(SignInActivity.class, 20000);

        List<String> stored = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (RestaurantCode code : realm.where(RestaurantCode.class).findAll()) {
                stored.add(code.getRestCode());
            }
        }
        // containsAll rather than equality, so any extra codes the backend returns do not fail the
        // check.
        assertTrue(stored.containsAll(List.of("R100", "R200")));

        ListAdapter offered = signIn.getAppCompatAutoCompleteTextViewRestaurantCode().getAdapter();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < offered.getCount(); i++) {
            codes.add(String.valueOf(offered.getItem(i)));
        }
        // The matching size, together with containsAll, shows that the sign-in field offers the
        // same number of entries as were stored in Realm.
        assertEquals(stored.size(), codes.size());
        assertTrue(codes.containsAll(List.of("R100", "R200")));
        assertEquals(List.of("StartupActivity", "SplashScreen", "SignInActivity"), mHost.reached());
        // the push token was made and kept for the sign-in request
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).getString("REGISTRATION_TOKENS", "").isEmpty());
    }

    @Test
    public void signedInAccountGoesStraightHome() {
        mHost.signIn("alice", "alice123", "R100");
        // The sign-in has already added its own activities to the list, so clearing it leaves the
        // next assertion with only the route taken by the relaunch.
        mHost.reached().clear();
        launch();
        mHost.waitFor(HomeActivity.class, 20000);
        assertEquals(List.of("StartupActivity", "SplashScreen", "HomeActivity"), mHost.reached());
    }

    @Test
    public void offlineRoutesOnWithStoredCodesAndShowsTheNetworkErrorWithout() {
        setOffline();
        launch();
        // This gives the splash screen time to find the network missing and show its dialog; the
        // app is expected to stay on SplashScreen rather than route on.
        mHost.settle(2500);
        assertTrue(mHost.current() instanceof SplashScreen);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(mHost.visibleTexts().contains(RuntimeEnvironment.getApplication().getString(R.string.network_error)));

        // Stores a restaurant code as an earlier run would have, so the second offline launch
        // shows that stored codes alone are enough to reach sign-in.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                RestaurantCode code = new RestaurantCode();
                code.setRestCode("R100");
                r.insertOrUpdate(code);
            });
        }
        launch();
        mHost.waitFor(SignInActivity.class, 20000);
    }

    @Test
    public void unreachableServerShowsTheNetworkError() {
        // Only the backend is stopped and the network still reports online, so this covers a
        // failed request rather than the offline check above, and it expects the same error text.
        mHost.backend().stop();
        launch();
        mHost.settle(2500);
        assertTrue(mHost.current() instanceof SplashScreen);
        assertTrue(mHost.visibleTexts().contains(RuntimeEnvironment.getApplication().getString(R.string.network_error)));
    }
}

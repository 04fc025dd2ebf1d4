/*
 * Exercises sign-in against the backend through AppHost. A good sign-in must leave the header
 * token in the app's preferences and a current Realm Account holding that token and the restaurant
 * code, with permissions and time zone stored for the same user. A wrong password must keep the
 * sign-in screen with the server's message in a dialog and no token saved. Blank fields must show
 * errors on all three inputs without bringing up a dialog. Each test gets its own AppHost from
 * setUp, stopped in tearDown.
 */
package com.fenbedor.sspsmartconnect.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.signin.models.ItemTimeZone;
import com.fenbedor.sspsmartconnect.signin.models.permissions.SystemPermissions;
import com.fenbedor.sspsmartconnect.startup.StartupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in: credentials and restaurant code against the backend, the token and account stored. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AppHost mHost;

    @Before
    public void setUp() {
        mHost = new AppHost();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    private static SharedPreferences prefs() {
        // Reads the app's private preferences file by name; the tests look for the session token
        // under HEADER_TOKEN there.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ssp_smart_connect_pref", Context.MODE_PRIVATE);
    }

    private SignInActivity signInScreen(String user, String password, String code) {
        // Starts from the startup activity, the way a user would, and waits for it to reach the
        // sign-in screen.
        mHost.launch(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class));
        SignInActivity signIn = mHost.waitFor(SignInActivity.class, 20000);
        signIn.getAppCompatTextViewEmail().setText(user);
        signIn.getAppCompatTextViewPassword().setText(password);
        signIn.getAppCompatAutoCompleteTextViewRestaurantCode().setText(code);
        signIn.getAppCompatButtonButtonLogin().performClick();
        // Gives the login request and its reply time to arrive before the caller checks the
        // screen.
        mHost.settle(1500);
        return signIn;
    }

    @Test
    public void signInStoresTokenAccountPermissionsAndTimeZone() {
        // AppHost's own sign-in with the seeded user's valid credentials for restaurant R100.
        mHost.signIn("alice", "alice123", "R100");
        String token = prefs().getString("HEADER_TOKEN", null);
        assertNotNull(token);
        try (Realm realm = Realm.getDefaultInstance()) {
            // The signed-in account is the one flagged as the current login.
            Account account = realm.where(Account.class).equalTo("isCurrentAccountLogin", true).findFirst();
            assertEquals(token, account.getAccessToken());
            assertEquals("R100", account.getRestCode());
            assertEquals(account.getUserId(), realm.where(SystemPermissions.class).findFirst().getUserId());
            assertEquals(account.getUserId(), realm.where(ItemTimeZone.class).findFirst().getUserId());
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        SignInActivity signIn = signInScreen("alice", "wrong", "R100");
        // Identity comparison: the same sign-in activity is still in front, so a failed login
        // navigates nowhere.
        assertTrue(mHost.current() == signIn);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The backend answers a bad password with a 401 carrying this reason, and the app must
        // show it unchanged.
        assertTrue(mHost.visibleTexts().contains("The user name or password is incorrect."));
        assertNull(prefs().getString("HEADER_TOKEN", null));
    }

    @Test
    public void blankFieldsShowTheirErrorsAndSendNothing() {
        // A password of one space counts as blank too.
        SignInActivity signIn = signInScreen("", " ", "");
        assertNotNull(signIn.getAppCompatTextViewEmail().getError());
        assertNotNull(signIn.getAppCompatTextViewPassword().getError());
        assertNotNull(signIn.getAppCompatAutoCompleteTextViewRestaurantCode().getError());
        assertTrue(mHost.current() == signIn);
        // No dialog at all, or none showing, means the app did not get as far as a server error.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}

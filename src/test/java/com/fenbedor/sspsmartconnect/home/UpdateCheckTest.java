/*
 * Robolectric tests of the update prompt, each on a fresh AppHost. The first sets the backend
 * Store's published version to 1.4.0 and expects the prompt once startup reaches sign-in and again
 * after signing in to home. The second keeps the default version, then uses the ssp.store system
 * property to point the lookup at an unreachable address, and expects no dialog either way.
 */
package com.fenbedor.sspsmartconnect.home;

import android.content.Intent;

import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.signin.SignInActivity;
import com.fenbedor.sspsmartconnect.startup.StartupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update check reads the latest version from the store page on sign-in and home. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * Embeds the version set on the store in the first test.
     */
    private static final String PROMPT = "A new version (1.4.0) is available. Please update the app.";
    private AppHost mHost;

    @Before
    public void setUp() {
        mHost = new AppHost();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void newerStoreVersionPromptsOnSignInAndHome() {
        mHost.backend().getStore().setStoreVersion("1.4.0");
        mHost.launch(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class));
        mHost.waitFor(SignInActivity.class, 20000);
        assertTrue(mHost.visibleTexts().contains(PROMPT));
        // Dismissed so that the check after sign-in can only pass on a prompt that home shows
        // again.
        ShadowDialog.getLatestDialog().dismiss();

        mHost.signIn("alice", "alice123", "R100");
        assertTrue(mHost.visibleTexts().contains(PROMPT));
    }

    @Test
    public void sameVersionOrUnreachableStoreShowsNothing() {
        mHost.launch(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class));
        mHost.waitFor(SignInActivity.class, 20000);
        assertNull(ShadowDialog.getLatestDialog());

        // Set before signing in so that home's check reads it; the check may fail to connect, but
        // no dialog may be left showing.
        System.setProperty("ssp.store", "http://127.0.0.1:9/details");
        mHost.signIn("alice", "alice123", "R100");
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}

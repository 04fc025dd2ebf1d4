package com.fenbedor.sspsmartconnect;

import android.content.Intent;
import android.widget.ListAdapter;

import com.fenbedor.sspsmartconnect.signin.SignInActivity;
import com.fenbedor.sspsmartconnect.startup.StartupActivity;
import com.fenbedor.sspsmartconnect.utils.models.RestaurantCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void freshInstallStoresRestaurantCodesAndOffersThemOnSignIn() {
        mHost.launch(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class));
        SignInActivity signIn = mHost.waitFor(SignInActivity.class, 20000);

        List<String> stored = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (RestaurantCode code : realm.where(RestaurantCode.class).findAll()) {
                stored.add(code.getRestCode());
            }
        }
        assertTrue(stored.containsAll(List.of("R100", "R200")));

        ListAdapter offered = signIn.getAppCompatAutoCompleteTextViewRestaurantCode().getAdapter();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < offered.getCount(); i++) {
            codes.add(String.valueOf(offered.getItem(i)));
        }
        assertEquals(stored.size(), codes.size());
        assertTrue(codes.containsAll(List.of("R100", "R200")));
        assertEquals(List.of("StartupActivity", "SplashScreen", "SignInActivity"), mHost.reached());
    }
}

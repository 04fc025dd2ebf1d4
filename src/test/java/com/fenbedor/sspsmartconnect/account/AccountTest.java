/*
 * Exercises the account jobs reached from the home screen's menu tab against the local backend,
 * starting each test from a real sign-in. The jobs are the profile and avatar upload, sign-out,
 * the notification setting, switching between stored accounts and switching restaurant. Tests read
 * results from three places: the backend's Store objects, the Realm Account marked as current, and
 * the HEADER_TOKEN preference. Most steps trigger asynchronous work, so the helpers advance the
 * host with settle and poll with until, which fails after 20 s. The account helpers cast
 * HomeActivity.mCurrentFragment, so they work only while the menu tab is showing the expected
 * fragment.
 */
package com.fenbedor.sspsmartconnect.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.signin.SignInActivity;
import com.fenbedor.sspsmartconnect.startup.StartupActivity;
import com.fenbedor.sspsmartconnect.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.Store;
import io.realm.Realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu tab's account jobs, from sign-in through the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new host per test, built in setUp and stopped in tearDown, so backend state and activities
     * never carry over between tests.
     */
    private AppHost mHost;
    private Application mApp;

    @Before
    public void setUp() {
        mHost = new AppHost();
        mApp = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void profileShowsAccountAndAvatarChangesFromGalleryAndCamera() throws Exception {
        HomeActivity home = menu(mHost.signIn("alice", "alice123", "R100"));
        AccountFragment account = account();
        assertEquals("Alice Martin", account.getTextViewName().getText().toString());
        assertEquals("Downtown Grill", account.getTextViewRestaurant().getText().toString());
        // Granting these up front makes the app's permission checks pass, so the chooser goes
        // straight to the gallery or camera.
        shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
        // In the backend store, user 1 is alice; the test reads fields of this object directly to
        // watch what the upload changes.
        Store.User alice = mHost.backend().getStore().getUser(1);
        // Precondition: the avatar still shows nothing or the default image, so the later check
        // proves a new picture was loaded.
        assertFalse(avatarLoaded());

        // Gallery: the picker answers with the Uri of a picture on the device.
        byte[] picked = jpeg(0x3366cc);
        // The file is placed in the app's external files directory so the file Uri returned by the
        // picker can be opened inside the Robolectric environment.
        File pickedFile = new File(mApp.getExternalFilesDir(null), "picked.jpg");
        write(pickedFile, picked);
        ShadowActivity.IntentForResult pick = choose(home, R.id.llGallery);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // This delivers the picker's answer back to HomeActivity under the request that was
        // recorded when the pick was started.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pickedFile)));
        // The test waits for the backend to record the new avatar before comparing the stored
        // bytes and the account's avatar URL.
        until(() -> alice.mAvatar != null);
        assertUploaded(alice, picked);
        until(AccountTest::avatarLoaded);

        // Camera: the camera app writes the picture to the EXTRA_OUTPUT Uri.
        byte[] shot = jpeg(0xcc6633);
        ShadowActivity.IntentForResult capture = choose(home, R.id.llCamera);
        // The app chooses where the camera should write by putting a Uri in EXTRA_OUTPUT; the test
        // writes the shot there through the content resolver, acting as the camera.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = mApp.getContentResolver().openOutputStream(output)) {
            out.write(shot);
        }
        // After the gallery upload mAvatar is set, so a change from this value is the sign that
        // the second upload arrived.
        String before = alice.mAvatar;
        // Null result data, because a capture result carries the picture only through the
        // EXTRA_OUTPUT Uri.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        until(() -> !before.equals(alice.mAvatar));
        assertUploaded(alice, shot);

        // The stored avatar is shown at the next launch.
        mHost.launch(new Intent(mApp, StartupActivity.class));
        menu(mHost.waitFor(HomeActivity.class, 20000));
        until(AccountTest::avatarLoaded);
    }

    @Test
    public void signOutRemovesDeviceTokenClearsAccountAndNextLaunchSignsIn() {
        HomeActivity home = menu(mHost.signIn("alice", "alice123", "R100"));
        // This token is stored on the device and was sent at sign-in, so the backend lists it
        // under alice.
        String deviceToken = SharedPreferencesUtils.getDeviceRegistrationToken(home);
        Store.User alice = mHost.backend().getStore().getUser(1);
        assertTrue(alice.mDeviceTokens.contains(deviceToken));

        account().getBtnllSignOut().performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        mHost.waitFor(SignInActivity.class, 20000);

        assertFalse(alice.mDeviceTokens.contains(deviceToken));
        // Sign-out must clear both the Realm current account and the header token, otherwise the
        // relaunch below would go home instead of to sign-in.
        assertNull(current());
        assertNull(headerToken());
        mHost.launch(new Intent(mApp, StartupActivity.class));
        mHost.waitFor(SignInActivity.class, 20000);
    }

    @Test
    public void notificationSettingIsReadToggledAndSaved() {
        menu(mHost.signIn("bob", "bob123", "R100"));
        Store.User bob = mHost.backend().getStore().getUser(2);
        SettingsFragment settings = settings();
        // Bob starts with notifications off on the backend, so the first click must turn them on.
        assertFalse(settings.switchOnOffNotification.isChecked());

        settings.switchOnOffNotification.performClick();
        // The test waits for the backend flag, then settles briefly so the app can show its toast
        // and save the local preference.
        until(() -> bob.mNotificationSettingFlg);
        mHost.settle(300);
        assertEquals(mApp.getString(R.string.str_on), ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferencesUtils.getDisplayNotificationSettings(mApp));

        // Saved on the backend: a later visit reads it back.
        settings.getActivity().onBackPressed();
        // Leaves settings and returns to the account screen, so settings() opens a new fragment
        // that reads the value again.
        mHost.settle(300);
        assertTrue(settings().switchOnOffNotification.isChecked());
        assertTrue(bob.mNotificationSettingFlg);
    }

    @Test
    public void switchAccountAddsSwitchesAndRemovesAccounts() {
        HomeActivity home = menu(mHost.signIn("alice", "alice123", "R100"));
        Store store = mHost.backend().getStore();
        String deviceToken = SharedPreferencesUtils.getDeviceRegistrationToken(mApp);

        // A new account: the restaurant code of the current one is filled in.
        RecyclerView list = accountList();
        // Only alice is stored so far.
        assertEquals(1, list.getAdapter().getItemCount());
        // A width above zero shows that the row has been measured and laid out, not just bound.
        assertTrue(row(list, "Alice Martin").findViewById(R.id.txtAccountName).getWidth() > 0);
        // The add-account entry lives in the dialog outside the RecyclerView, so it is looked up
        // from the root view.
        list.getRootView().findViewById(R.id.llAddAccount).performClick();
        mHost.settle(300);
        // Passing "R100" asserts that the restaurant code field already holds the current
        // account's code, and logIn also checks that the field is locked.
        home = logIn(home, "bob", "bob123", "R100");
        assertEquals(2, current().getUserId());
        assertEquals("Bob Turner", account().getTextViewName().getText().toString());
        assertEquals(2, store.findSession(headerToken()).mUserId);
        // Switching account moves the device token from the old user to the new one on the
        // backend.
        assertFalse(store.getUser(1).mDeviceTokens.contains(deviceToken));
        assertTrue(store.getUser(2).mDeviceTokens.contains(deviceToken));
        // The dashboard tab is absent in bob's home.
        assertNull(home.getBottomNavigationView().getMenu().findItem(R.id.navigation_dashboard));

        // Another stored account: its name and password are filled in.
        row(accountList(), "Alice Martin").performClick();
        mHost.settle(300);
        // With nulls, nothing is typed and no code value is checked; the stored account must have
        // filled in the name and password itself.
        home = logIn(home, null, null, null);
        assertEquals(1, current().getUserId());
        assertEquals(1, store.findSession(headerToken()).mUserId);
        assertFalse(store.getUser(2).mDeviceTokens.contains(deviceToken));

        // Remove the other account after confirming.
        list = accountList();
        row(list, "Bob Turner").findViewById(R.id.imvRemoveAccount).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        mHost.settle(500);
        // This is the adapter fetched before removal, so a count of 1 shows the existing list
        // updated in place.
        assertEquals(1, list.getAdapter().getItemCount());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(Account.class).equalTo("userId", 2).findFirst());
        }
    }

    @Test
    public void switchRestaurantRestartsHomeForTheLinkedAccount() {
        HomeActivity home = menu(mHost.signIn("alice", "alice123", "R100"));
        Store store = mHost.backend().getStore();
        String deviceToken = SharedPreferencesUtils.getDeviceRegistrationToken(mApp);

        DialogSwitchRestaurant dialog = switchRestaurant();
        // Entry 0 of the list is the restaurant linked to alice's account.
        assertEquals("Harbour Cafe", dialog.lvRestaurant.getAdapter().getItem(0));
        dialog.btnSwitch.performClick();
        // newHome waits for a different HomeActivity instance, because a restaurant switch
        // restarts home.
        home = newHome(home);

        assertEquals("Harbour Cafe", account().getTextViewRestaurant().getText().toString());
        assertEquals("R200", current().getRestCode());
        // The new session belongs to user 3, so the linked restaurant is a separate backend
        // account, and alice's Realm account is deleted.
        assertEquals(3, store.findSession(headerToken()).mUserId);
        assertFalse(store.getUser(1).mDeviceTokens.contains(deviceToken));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(Account.class).equalTo("userId", 1).findFirst());
        }

        // The next launch goes home as the new account.
        mHost.launch(new Intent(mApp, StartupActivity.class));
        mHost.waitFor(HomeActivity.class, 20000);
        assertEquals(3, current().getUserId());
    }

    @Test
    public void switchRestaurantWithoutLinkedRestaurantsWarns() {
        menu(mHost.signIn("bob", "bob123", "R100"));
        account().getBtnSwitchRestaurant().performClick();
        // Bob has no linked restaurants, so a warning dialog appears instead of the switch dialog,
        // and the current account stays user 2.
        until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Switch Restaurant not available", warning.getContentView().getText().toString());
        assertEquals(2, current().getUserId());
    }

    @Test
    public void switchAccountWithAWrongPasswordShowsTheReasonAndStaysSignedIn() {
        HomeActivity home = menu(mHost.signIn("alice", "alice123", "R100"));
        String token = headerToken();
        View list = accountList();
        list.getRootView().findViewById(R.id.llAddAccount).performClick();
        mHost.settle(300);
        View login = ((DialogLoginAccountFragment) home.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((TextView) login.findViewById(R.id.app_compat_edit_text_email)).setText("bob");
        ((TextView) login.findViewById(R.id.app_compat_edit_text_password)).setText("wrong");
        login.findViewById(R.id.app_compat_button_login).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // Extra settle after the dialog appears, so any late routing would show up in the
        // assertions below.
        mHost.settle(1000);

        assertEquals("The user name or password is incorrect.",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // A failed login must not restart home, change the current account or replace the header
        // token.
        assertEquals(home, mHost.current());
        assertEquals(1, current().getUserId());
        assertEquals(token, headerToken());
    }

    // ---- helpers

    private HomeActivity menu(HomeActivity home) {
        // Selecting the menu tab makes the account fragment current, and the settle lets the
        // fragment transaction finish.
        home.getBottomNavigationView().setSelectedItemId(R.id.navigation_menu);
        mHost.settle(500);
        return home;
    }

    private static AccountFragment account() {
        // Reads a static field of HomeActivity, so the cast holds only while AccountFragment is
        // the fragment on show.
        return (AccountFragment) HomeActivity.mCurrentFragment;
    }

    /** Taps the avatar, then the chooser's camera or gallery entry; returns the intent started. */
    private ShadowActivity.IntentForResult choose(HomeActivity home, int entry) {
        // Registers an activity for ACTION_IMAGE_CAPTURE so the package manager reports that a
        // camera app exists.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(mApp.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        account().getRelativeLayoutAvatar().performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(entry).performClick();
        // Returns the start recorded by the shadow, including its request code, which
        // receiveResult needs to route the answer back.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private SettingsFragment settings() {
        account().getLayoutNotification().performClick();
        // The fragment switch happens asynchronously, so the test polls until SettingsFragment is
        // current and then settles for its views.
        until(() -> HomeActivity.mCurrentFragment instanceof SettingsFragment);
        mHost.settle(500);
        return (SettingsFragment) HomeActivity.mCurrentFragment;
    }

    /** Opens the switch-account list and returns its rows' view. */
    private RecyclerView accountList() {
        account().getBtnllSwitchAccount().performClick();
        mHost.settle(500);
        DialogListAccountLoginFragment dialog = (DialogListAccountLoginFragment)
                account().getParentFragmentManager().findFragmentByTag("dialog");
        return dialog.getView().findViewById(R.id.recyclerViewAccountLogin);
    }

    private static View row(RecyclerView list, String name) {
        // Only rows currently attached to the RecyclerView are searched; if no name matches, an
        // AssertionError is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txtAccountName)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Fills what is given in the login dialog, signs in and returns the new home on its menu tab. */
    private HomeActivity logIn(HomeActivity home, String user, String password, String restaurantCode) {
        DialogLoginAccountFragment dialog = (DialogLoginAccountFragment)
                home.getSupportFragmentManager().findFragmentByTag("dialog");
        View view = dialog.getView();
        // A null user skips filling both the name and the password, so the values stored for the
        // account are used.
        if (user != null) {
            ((TextView) view.findViewById(R.id.app_compat_edit_text_email)).setText(user);
            ((TextView) view.findViewById(R.id.app_compat_edit_text_password)).setText(password);
        }
        TextView code = view.findViewById(R.id.app_compat_edit_text_restaurant_code);
        if (restaurantCode != null) {
            assertEquals(restaurantCode, code.getText().toString());
        }
        // The restaurant code is always locked in this dialog, whether or not its value is
        // checked.
        assertFalse(code.isEnabled());
        view.findViewById(R.id.app_compat_button_login).performClick();
        return newHome(home);
    }

    private HomeActivity newHome(HomeActivity old) {
        // This is an identity comparison with the old instance, so it passes only once a restarted
        // HomeActivity is current.
        until(() -> mHost.current() != old && mHost.current() instanceof HomeActivity);
        return menu((HomeActivity) mHost.current());
    }

    private DialogSwitchRestaurant switchRestaurant() {
        account().getBtnSwitchRestaurant().performClick();
        until(() -> find(DialogSwitchRestaurant.class) != null);
        mHost.settle(300);
        return find(DialogSwitchRestaurant.class);
    }

    private <T> T find(Class<T> cls) {
        // Returns the first fragment of the given class in the account fragment's parent manager,
        // or null when none is attached yet.
        for (androidx.fragment.app.Fragment fragment : account().getParentFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    private String headerToken() {
        // Mode 0 is MODE_PRIVATE; null means no token is stored.
        return mApp.getSharedPreferences("ssp_smart_connect_pref", 0).getString("HEADER_TOKEN", null);
    }

    private void assertUploaded(Store.User user, byte[] image) {
        Store store = mHost.backend().getStore();
        // The expected URL comes from the stored file name, so the wait ends only when the current
        // Realm account points at this upload, after which the bytes and the app's toast text are
        // checked.
        String url = store.fileUrl(user.mAvatar);
        until(() -> url.equals(current().getAvatar()));
        assertArrayEquals(image, store.getFile(user.mAvatar).mData);
        assertEquals("Upload Sucessfully", ShadowToast.getTextOfLatestToast());
    }

    /** Whether the avatar view shows a loaded picture (not the empty view or the default image). */
    private static boolean avatarLoaded() {
        BitmapDrawable drawable = (BitmapDrawable) account().getImageViewAvatar().getDrawable();
        // Robolectric's bitmap description includes the source resource name, so the default image
        // can be told apart from a decoded upload.
        return drawable != null && !shadowOf(drawable.getBitmap()).getDescription().contains("ic_account_image");
    }

    private static Account current() {
        try (Realm realm = Realm.getDefaultInstance()) {
            Account account = realm.where(Account.class).equalTo("isCurrentAccountLogin", true).findFirst();
            // copyFromRealm returns a detached copy that stays usable after try-with-resources
            // closes the Realm; null means no account is marked current.
            return account == null ? null : realm.copyFromRealm(account);
        }
    }

    /**
     * The condition is checked before each wait, so a condition that is already true returns at
     * once; otherwise the host is advanced 100 ms at a time until 20 s have passed.
     */
    private void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            mHost.settle(100);
        }
    }

    private static byte[] jpeg(int rgb) throws IOException {
        // A 32 by 24 image with one pixel set to the given colour, so the two uploads produce
        // different bytes and each can be identified.
        BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static void write(File file, byte[] data) throws IOException {
        // Creates the parent directories first, because the external files directory may not exist
        // yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}

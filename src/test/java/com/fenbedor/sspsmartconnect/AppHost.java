package com.fenbedor.sspsmartconnect;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.signin.SignInActivity;
import com.fenbedor.sspsmartconnect.startup.StartupActivity;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device's part for the app under Robolectric (the launcher and the tests use it): starts the
 * backend stand-in and points the app at it, runs the main looper while the app's network calls finish on
 * their own threads, and starts the services and activities the app asks for, as Android would.
 */
public final class AppHost {
    private final BackendServer mBackend;
    private ActivityController<? extends Activity> mCurrent;
    private final List<String> mReached = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> mStarted = new ArrayList<>();

    public AppHost() {
        mBackend = BackendServer.start();
        System.setProperty("ssp.endpoint", mBackend.getUrl());
        System.setProperty("ssp.store", mBackend.getUrl() + "/store/details?id=" + BuildConfig.APPLICATION_ID);
        installProviders();
    }

    /**
     * Creates the content providers the manifest declares, as Android does when the app's process
     * starts (Picasso takes its context from its provider). FileProvider's folders cache is static:
     * it is emptied, since each test has its own folders.
     */
    @SuppressWarnings("unchecked")
    private static void installProviders() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        try {
            Context app = RuntimeEnvironment.getApplication();
            for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public BackendServer backend() {
        return mBackend;
    }

    /** Closes the activities still open (their receivers outlive a test otherwise) and the backend. */
    public void stop() {
        for (ActivityController<? extends Activity> controller : mStarted) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        mBackend.stop();
    }

    /** Starts an activity as the launcher would and lets the app run on from there. */
    public Activity launch(Intent intent) {
        show(intent);
        return current();
    }

    public Activity current() {
        return mCurrent == null ? null : mCurrent.get();
    }

    /** Starts the app as a new user would and signs in through the sign-in screen; returns home. */
    public HomeActivity signIn(String user, String password, String restaurantCode) {
        launch(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class));
        SignInActivity signIn = waitFor(SignInActivity.class, 20000);
        signIn.getAppCompatTextViewEmail().setText(user);
        signIn.getAppCompatTextViewPassword().setText(password);
        signIn.getAppCompatAutoCompleteTextViewRestaurantCode().setText(restaurantCode);
        signIn.getAppCompatButtonButtonLogin().performClick();
        return waitFor(HomeActivity.class, 20000);
    }

    /** The simple names of the activities reached, in order. */
    public List<String> reached() {
        return mReached;
    }

    /** Re-creates the current activity as the system does after a rotation. */
    public void recreate() {
        mCurrent.recreate();
        settle(500);
    }

    /** The dialog fragments the current activity holds, in its fragments and theirs. */
    public List<DialogFragment> dialogFragments() {
        List<DialogFragment> found = new ArrayList<>();
        collect(((FragmentActivity) current()).getSupportFragmentManager(), found);
        return found;
    }

    private static void collect(FragmentManager manager, List<DialogFragment> found) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment) {
                found.add((DialogFragment) f);
            }
            collect(f.getChildFragmentManager(), found);
        }
    }

    /** Runs the app (looper, services, activity starts) for about the given time. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the app until the current activity is of the given class; fails after the timeout. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> cls, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            step();
            if (cls.isInstance(current())) {
                settle(300);
                return (T) current();
            }
        }
        throw new AssertionError("expected " + cls.getSimpleName() + ", reached " + mReached);
    }

    /** Runs the app until the screen (or the dialog on it) shows the text; false after the timeout. */
    public boolean waitForText(String text, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            step();
            if (visibleTexts().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent service;
        while ((service = app.getNextStartedService()) != null) {
            startService(service);
        }
        Intent next;
        while ((next = app.getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                show(next);
            }
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // A single-top start of the activity on top reaches it through onNewIntent.
            if (mCurrent != null && cls.isInstance(mCurrent.get()) && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                mCurrent.newIntent(intent);
                return;
            }
            ActivityController<? extends Activity> previous = mCurrent;
            if (previous != null) {
                previous.windowFocusChanged(false).pause().stop();
            }
            mCurrent = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
            mStarted.add(mCurrent);
            mReached.add(cls.getSimpleName());
            if (previous != null && previous.get().isFinishing()) {
                previous.destroy();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees on the current screen, and on the dialog on top of it if one shows. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        if (current() != null) {
            collect(current().getWindow().getDecorView(), texts);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }
}

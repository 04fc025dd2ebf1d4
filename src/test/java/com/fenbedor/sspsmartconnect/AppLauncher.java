/*
 * Drives the app by hand from a plain main method by running the single Run.run test through
 * JUnitCore, so Robolectric sets up the Android environment as it would for a test. run either
 * starts from the launcher intent or signs in, depending on the app.user property. It then polls
 * the host's current activity and prints each new screen with its visible texts. It stops when
 * nothing has changed for four seconds or thirty seconds have passed in total, and the process
 * exit code reports whether the run succeeded.
 */
package com.fenbedor.sspsmartconnect;

import android.app.Activity;
import android.content.Intent;

import com.fenbedor.sspsmartconnect.startup.StartupActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app: the backend stand-in on 127.0.0.1, then the launcher activity (StartupActivity) under
 * Robolectric, which routes itself on; prints each screen reached with its visible texts. With
 * -Dapp.user, -Dapp.password and -Dapp.restaurant it then signs in on the sign-in screen.
 *   mvn -B -q test-compile exec:exec@run [-Dapp.user=alice -Dapp.password=alice123 -Dapp.restaurant=R100]
 */
public class AppLauncher {
    public static void main(String[] args) {
        // Request.method selects only the run method, and JUnitCore honours its RunWith
        // annotation, so Robolectric's runner and Config apply exactly as in a test run.
        Result result = new JUnitCore().run(Request.method(Run.class, "run"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit code 0 only when no failure was recorded, so a script calling the launcher can
        // check the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The fixed qualifiers give every run the same screen size and density, so views lay out and
     * measure identically from one run to the next.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @Test
        public void run() {
            AppHost host = new AppHost();
            System.out.println("Backend stand-in at " + host.backend().getUrl());
            try {
                String user = System.getProperty("app.user", "");
                // An unset app.user falls back to "" and means a plain launch, while any other
                // value signs in with the password and restaurant code, each of which defaults to
                // "".
                if (user.isEmpty()) {
                    host.launch(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class));
                } else {
                    host.signIn(user, System.getProperty("app.password", ""), System.getProperty("app.restaurant", ""));
                }
                Activity shown = null;
                long quietSince = System.currentTimeMillis();
                long end = System.currentTimeMillis() + 30000;
                // Stops at whichever limit comes first, either 30 s overall or 4 s without a new
                // screen; for example, screens appearing at 1 s and 3 s and none after end the
                // loop at about 7 s.
                while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 4000) {
                    host.settle(1000);
                    // This is a reference comparison, so a fresh instance of the same activity
                    // class also counts as a new screen and is printed again.
                    if (host.current() != shown) {
                        shown = host.current();
                        quietSince = System.currentTimeMillis();
                        System.out.println("Screen: " + shown.getClass().getSimpleName());
                        for (String text : host.visibleTexts()) {
                            System.out.println("  " + text);
                        }
                    }
                }
                System.out.println("Activities reached: " + String.join(" -> ", host.reached()));
            } finally {
                // Runs in finally so the backend and host are stopped even when launch, signIn or
                // settle throws.
                host.stop();
            }
        }
    }
}

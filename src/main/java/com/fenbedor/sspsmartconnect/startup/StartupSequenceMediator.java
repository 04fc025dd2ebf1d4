/*
 * Hands control from StartupActivity to SplashScreen: start() copies any extras from the
 * activity's launch intent into an explicit intent for SplashScreen, starts it, and finishes the
 * startup activity so that it does not stay on the back stack.
 */
package com.fenbedor.sspsmartconnect.startup;

import android.content.Intent;
import android.os.Bundle;

import com.fenbedor.sspsmartconnect.launcher.SplashScreen;

public class StartupSequenceMediator {
    private final StartupActivity mStartupActivity;

    public StartupSequenceMediator(final StartupActivity startupActivity) {
        mStartupActivity = startupActivity;
    }

    public void start() {
        Intent startIntent = new Intent();
        Bundle extras = mStartupActivity.getIntent().getExtras();
        // getExtras() is null when the launch intent carried no extras, so copying is skipped
        // rather than failing.
        if(extras != null) {
            startIntent.putExtras(extras);
        }

        startIntent.setClassName(mStartupActivity, SplashScreen.class.getName());
        mStartupActivity.startActivity(startIntent);
        mStartupActivity.finish();
    }

}

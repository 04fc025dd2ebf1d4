package com.fenbedor.sspsmartconnect.startup;

import android.widget.FrameLayout;

/**
 * The start-up screen's (empty) content. Once it is on screen it runs the start-up sequence,
 * which moves on to the splash screen.
 */
public class StartupView extends FrameLayout {
    private final StartupActivity mStartupActivity;

    public StartupView(StartupActivity startupActivity) {
        super(startupActivity);
        mStartupActivity = startupActivity;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mStartupActivity.getStartupMediator().start();
    }
}

/*
 * Activity that shows a StartupView and owns a StartupSequenceMediator, whose start() forwards
 * this activity's launch extras to SplashScreen and then finishes it.
 */
package com.fenbedor.sspsmartconnect.startup;

import android.app.Activity;
import android.os.Bundle;

public class StartupActivity extends Activity {

    private final StartupSequenceMediator startupSequenceMediator = new StartupSequenceMediator(this);

    public StartupSequenceMediator getStartupMediator() {
        return startupSequenceMediator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new StartupView(this));
    }
}

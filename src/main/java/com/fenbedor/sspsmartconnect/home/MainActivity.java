/*
 * Shows the activity_main2 layout and does nothing else.
 */
package com.fenbedor.sspsmartconnect.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbedor.sspsmartconnect.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
    }
}

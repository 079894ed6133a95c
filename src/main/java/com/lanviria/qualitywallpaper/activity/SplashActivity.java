/*
 * Launch screen that sets no layout of its own and only passes AdManager.showAdThenStart an
 * explicit intent for MainActivity, which StartTest sees started at the 4000 ms mark.
 */
package com.lanviria.qualitywallpaper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanviria.qualitywallpaper.adapter.AdManager;

/**
 * Launcher: AdManager starts the gallery after its 4000 ms delay and finishes this activity.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.showAdThenStart(this, new Intent(this, MainActivity.class));
    }
}

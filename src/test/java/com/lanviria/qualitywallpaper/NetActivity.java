package com.lanviria.qualitywallpaper;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

/** An activity on the app's main layout whose resources answer AdsNetwork with {@link #network}. */
public class NetActivity extends Activity {
    public static String network = "admob";
    private Resources resources;

    @Override
    public Resources getResources() {
        if (resources == null) {
            Resources base = super.getResources();
            resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == R.string.AdsNetwork ? network : super.getString(id);
                }
            };
        }
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}

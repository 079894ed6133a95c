/*
 * Wraps the real resources so that getString looks in the static strings map first. Tests can then
 * switch the ad network with use, or empty one ad id with a put, while layouts and every other
 * lookup still come from the real resources.
 */
package com.lanviria.qualitywallpaper;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * An activity on the app's main layout whose resources answer the strings in {@link #strings} (the
 * ad network R.string.AdsNetwork, an emptied ad id) in place of the app's.
 */
public class NetActivity extends Activity {
    /**
     * Static, so it is shared by every instance and keeps its entries until the next use.
     */
    public static final Map<Integer, String> strings = new HashMap<>();
    private Resources resources;

    /** Answers AdsNetwork with the given network from now on, and every other string as the app. */
    public static void use(String network) {
        strings.clear();
        strings.put(R.string.AdsNetwork, network);
    }

    @Override
    public Resources getResources() {
        if (resources == null) {
            resources = new Resources(getClassLoader()) {
                @Override
                public String getString(int id) {
                    // The map is read on every call, so a put made after the activity exists still
                    // takes effect.
                    return strings.containsKey(id) ? strings.get(id) : super.getString(id);
                }
            };
            // Copies the real implementation into the subclass, so everything except getString
            // behaves as the app's resources.
            resources.setImpl(super.getResources().getImpl());
        }
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}

// Stand-in for ironSource's banner layout (minified com.ironsource.mediationsdk.i0_2): a loaded
// banner holds a placeholder naming the app key.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i0_2 extends FrameLayout {
    private final b0_2 size;

    i0_2(Activity activity, b0_2 size) {
        super(activity);
        this.size = size;
    }

    void fill(String appKey) {
        TextView ad = new TextView(getContext());
        ad.setText("ironSource banner " + appKey);
        removeAllViews();
        addView(ad, LayoutParams.MATCH_PARENT, (int) (size.height * getResources().getDisplayMetrics().density));
    }
}

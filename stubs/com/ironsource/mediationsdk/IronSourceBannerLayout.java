// Stand-in for ironSource's banner layout (com.ironsource.mediationsdk.IronSourceBannerLayout): a
// loaded banner holds a placeholder naming the app key.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    void fill(String appKey) {
        TextView ad = new TextView(getContext());
        ad.setText("ironSource banner " + appKey);
        removeAllViews();
        // Adds a text placeholder where ironSource would render a network ad.
        addView(ad, LayoutParams.MATCH_PARENT, (int) (size.height * getResources().getDisplayMetrics().density));
    }
}

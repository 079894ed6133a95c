// Stand-in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView): a non-empty
// ad unit fills it with a placeholder naming the unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize size;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // An empty ad unit fails silently here; the real view reports failures to an
            // AdListener, which this view cannot take.
            if (adUnitId.isEmpty()) {
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText(request.label(adUnitId));
            float dp = getResources().getDisplayMetrics().density;
            addView(ad, new LayoutParams((int) (size.width * dp), (int) (size.height * dp)));
        });
    }
}

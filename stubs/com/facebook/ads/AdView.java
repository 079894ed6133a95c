// Stand-in for the Audience Network SDK's banner view (com.facebook.ads.AdView): a filled load
// shows a placeholder naming its placement id.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String id;
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        id = placementId;
        this.size = size;
    }

    public LoadConfig<AdListener> buildLoadAdConfig() {
        return new LoadConfig<>(this, id);
    }

    /**
     * No network request is made; a filled load adds a text label as tall as the size in pixels.
     */
    public void loadAd(LoadConfig<AdListener> config) {
        config.run(() -> {
            TextView ad = new TextView(getContext());
            ad.setText("Audience Network banner " + id);
            removeAllViews();
            addView(ad, LayoutParams.MATCH_PARENT, (int) (size.height * getResources().getDisplayMetrics().density));
        });
    }
}

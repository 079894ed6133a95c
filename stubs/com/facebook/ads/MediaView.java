// Stand-in for the Audience Network SDK's media view (com.facebook.ads.MediaView): a registered
// native ad fills it with a placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The real view renders the ad's image or video; here a grey text label fills it.
     */
    void fill(String label) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText(label);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}

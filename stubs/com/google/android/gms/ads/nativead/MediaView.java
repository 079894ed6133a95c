// Stand-in for the Google Mobile Ads native media view (com.google.android.gms.ads.nativead.MediaView):
// shows a grey placeholder for the ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content is ignored and a grey fill shown; the real view displays the ad's image or
     * video.
     */
    public void setMediaContent(MediaContent content) {
        setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }
}

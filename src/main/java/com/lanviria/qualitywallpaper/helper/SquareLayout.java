package com.lanviria.qualitywallpaper.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that is measured with its width spec for both
 * dimensions, so its height follows its width.
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Passing widthMeasureSpec for both dimensions ignores the parent's height constraint. For
        // example, 300px wide measures 300px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

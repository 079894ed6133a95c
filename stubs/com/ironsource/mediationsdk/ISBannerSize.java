// Stand-in for ironSource's banner size (com.ironsource.mediationsdk.ISBannerSize): BANNER is
// the standard banner, 50 dp high.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);
    /**
     * Only a height is kept; ironSource's size also has a width.
     */
    final int height;

    private ISBannerSize(int height) {
        this.height = height;
    }
}

// Stand-in for ironSource's banner size (minified com.ironsource.mediationsdk.b0_2): h is the
// standard banner, 50 dp high.
package com.ironsource.mediationsdk;

public class b0_2 {
    public static final b0_2 h = new b0_2(50);
    final int height;

    private b0_2(int height) {
        this.height = height;
    }
}

// Stand-in for a Google Mobile Ads native ad's media (com.google.android.gms.ads.MediaContent).
package com.google.android.gms.ads;

public class MediaContent {
}

// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob.AdMobAdapter):
// the key of AdMob's own request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

/*
 * Stand-in for the Xiaomi ad SDK's interstitial loader: only named, never created, by the app.
 */
package com.xiaomi.ad.mediation.interstitialad;

public class MMAdInterstitial {
}

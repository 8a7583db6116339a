/*
 * Stand-in for the Xiaomi ad SDK's interstitial ad: the members the app names (nothing
 * creates it).
 */
package com.xiaomi.ad.mediation.interstitialad;

public class MMInterstitialAd {

    public void show(AdInsertActionListener listener) {
        listener.onAdShow();
    }

    public void onDestroy() {
    }

    public interface AdInsertActionListener {
        void onAdShow();

        void onAdRenderFail(int code, String message);

        void onAdClicked();

        void onAdDismissed();
    }
}

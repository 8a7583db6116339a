/*
 * Stand-in for the Xiaomi ad SDK's full-screen interstitial loader (see MMAdLoader).
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader {

    public MMAdFullScreenInterstitial(Context context, String adId) {
        super(context, adId);
    }

    /**
     * Answers within load, making no request; the real SDK fetches over the network.
     */
    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        if (noFill) {
            listener.onFullScreenInterstitialAdLoadError(noFillError());
        } else {
            listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
        }
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}

/*
 * Routes the game's EgretToSDK messages to AdManager. The message string names one of five ad
 * actions, which run on the UI thread against the game activity, and any other string goes back to
 * the base Source handling.
 */
package com.callatra.hlwrxzz.mi;

import com.callatra.game.Source;

/**
 * 小米渠道: EGRET 的广告调用交给 {@link AdManager}
 */
public class MiSource extends Source {

    /**
     * @param extension 要调用的 {@link AdManager} 方法名
     */
    @Override
    public void EgretToSDK(final String extension) {
        // Activity.runOnUiThread runs the body at once when already on the UI thread and posts it
        // otherwise, so the ad calls that touch views always run there.
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager adManager = AdManager.getInstance();
                switch (extension) {
                    case "showBanner":
                        adManager.showBanner(gameActivity);
                        break;
                    case "hideBanner":
                        adManager.hideBanner();
                        break;
                    case "showRewardVideo":
                        adManager.showRewardVideo(gameActivity);
                        break;
                    case "showInterstitialAd":
                        adManager.showInterstitialAd(gameActivity);
                        break;
                    case "showNativeAd":
                        adManager.showNativeAd(gameActivity);
                        break;
                    // Matching is exact and case-sensitive, so any other name, including a
                    // misspelled one, falls through to Source's own EgretToSDK; a null extension
                    // would throw inside the Runnable.
                    default:
                        MiSource.super.EgretToSDK(extension);
                }
            }
        });
    }
}

/*
 * Stand-in for the Xiaomi ad SDK's banner loader (see MMAdLoader).
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdLoader {

    public MMAdBanner(Context context, String adId) {
        super(context, adId);
    }

    /**
     * Answers within load, making no request; the real SDK fetches over the network.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        if (noFill) {
            listener.onBannerAdLoadError(noFillError());
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.getBannerContainer())));
        }
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}

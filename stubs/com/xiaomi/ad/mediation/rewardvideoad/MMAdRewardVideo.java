/*
 * Stand-in for the Xiaomi ad SDK's reward video loader (see MMAdLoader).
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader {

    public MMAdRewardVideo(Context context, String adId) {
        super(context, adId);
    }

    /**
     * Answers within load, making no request; the real SDK fetches over the network.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (noFill) {
            listener.onRewardVideoAdLoadError(noFillError());
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}

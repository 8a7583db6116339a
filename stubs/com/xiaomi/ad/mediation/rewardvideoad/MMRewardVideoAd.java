/*
 * Stand-in for the Xiaomi ad SDK's reward video ad: showing it plays the video through to
 * its reward.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {

    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity and plays nothing; the real SDK shows a video, reporting as it plays.
     */
    public void showAd(Activity activity) {
        listener.onAdShown(this);
        listener.onAdVideoComplete(this);
        listener.onAdReward(this, new MMAdReward());
        listener.onAdClosed(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdShown(MMRewardVideoAd ad);
    }
}

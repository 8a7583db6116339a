/*
 * Stand-in for the Xiaomi ad SDK's reward (see MMRewardVideoAd).
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}

/*
 * Stand-in for the Xiaomi ad SDK's native (feed) ad loader (see MMAdLoader).
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.ArrayList;
import java.util.List;

public class MMAdFeed extends MMAdLoader {

    public MMAdFeed(Context context, String adId) {
        super(context, adId);
    }

    /**
     * Makes adCount ads locally within load; the real SDK fetches them over the network.
     */
    public void load(MMAdConfig config, FeedAdListener listener) {
        if (noFill) {
            listener.onFeedAdLoadError(noFillError());
            return;
        }
        List<MMFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < config.adCount; i++) {
            ads.add(new MMFeedAd(adId));
        }
        listener.onFeedAdLoaded(ads);
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> ads);
    }
}

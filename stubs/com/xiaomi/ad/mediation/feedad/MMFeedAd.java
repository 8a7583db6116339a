/*
 * Stand-in for the Xiaomi ad SDK's native (feed) ad: texts made from its ad id, one image
 * on this machine, and no ad logo of its own.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.Collections;
import java.util.List;

public class MMFeedAd {

    private final String adId;

    MMFeedAd(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return "Title of " + adId;
    }

    public String getDescription() {
        return "Description of " + adId;
    }

    public String getCTAText() {
        return "Install";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public int getPatternType() {
        return 1;
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(new MMAdImage("http://localhost/" + adId + ".png"));
    }

    /**
     * Ignores every view and layout and only reports shown at once; the real SDK binds the views
     * it is given for display and clicks.
     */
    public void registerView(Context context, ViewGroup mediaView, View adView, List<View> clickViews,
                             List<View> buttonViews, FrameLayout.LayoutParams layoutParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        listener.onAdShown(this);
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}

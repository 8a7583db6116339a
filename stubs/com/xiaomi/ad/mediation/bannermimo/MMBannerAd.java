/*
 * Stand-in for the Xiaomi ad SDK's banner ad: shows a plain placeholder in its container.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class MMBannerAd {

    private final ViewGroup container;
    private final TextView placeholder;

    MMBannerAd(ViewGroup container) {
        this.container = container;
        this.placeholder = new TextView(container.getContext());
        placeholder.setText("AD");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(30, 111, 217));
    }

    /**
     * Adds a fixed "AD" placeholder and reports shown; the real SDK renders the creative it
     * fetched.
     */
    public void show(AdBannerActionListener listener) {
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(placeholder);
    }

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdShow();

        void onAdRenderFail(int code, String message);
    }
}

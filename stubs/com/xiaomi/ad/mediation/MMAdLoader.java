/*
 * Stand-in for the Xiaomi ad SDK (an ad service, not served by any registry here and not
 * rebuilt): what its ad loaders share. Every load answers at once with an ad, unless a test
 * has turned on the no-fill switch.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;

public abstract class MMAdLoader {

    /** Off by default; only a test's own call turns it on. */
    public static boolean noFill;

    protected final String adId;

    protected MMAdLoader(Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    protected static MMAdError noFillError() {
        return new MMAdError(204, "no ad fill for this request");
    }
}

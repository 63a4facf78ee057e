/*
 * Interstitial ad queue that supplies three default unit ids and keeps one shared instance;
 * loading, fallback and the AdKeyCache override all come from NativeAdQueue.
 */
package org.quarotia.freeconnect.tools;

import android.content.Context;

public class InterstitialAdQueue extends NativeAdQueue {

    private static InterstitialAdQueue instance;

    protected InterstitialAdQueue(Context context) {
        super(context);
    }

    @Override
    String[] getAdUnits() {
        // Array order is the fallback order: index 0 is tried first.
        String[] adUnits = {"YOUR_INTERSTITIAL_AD_UNIT_ID_1","YOUR_INTERSTITIAL_AD_UNIT_ID_2","YOUR_INTERSTITIAL_AD_UNIT_ID_3"};

        return adUnits;
    }

    public static InterstitialAdQueue getInstance(Context context)
    {
        if (InterstitialAdQueue.instance==null)
        {
            InterstitialAdQueue.instance = new InterstitialAdQueue(context);
        }
        return InterstitialAdQueue.instance;
    }
}

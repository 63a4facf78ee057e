/*
 * Native ad queue with its own three default unit ids and one shared instance; all loading logic
 * is inherited from NativeAdQueue.
 */
package org.quarotia.freeconnect.tools;

import android.content.Context;

public class MainNativeAdQueue extends NativeAdQueue {
    private static MainNativeAdQueue instance;

    protected MainNativeAdQueue(Context context) {
        super(context);
    }

    @Override
    String[] getAdUnits() {
        // Called from the NativeAdQueue constructor before this class's fields exist, so it
        // returns literals only.
        String[] adUnits = {"YOUR_NATIVE_AD_UNIT_ID_1","YOUR_NATIVE_AD_UNIT_ID_2","YOUR_NATIVE_AD_UNIT_ID_3"};

        return adUnits;
    }

    public static MainNativeAdQueue getInstance(Context context)
    {
        if (MainNativeAdQueue.instance==null)
        {
            MainNativeAdQueue.instance = new MainNativeAdQueue(context);
        }
        return MainNativeAdQueue.instance;
    }
}

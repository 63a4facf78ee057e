/*
 * Shared static settings; AdLimiter clears enableAd, and NativeAdQueue.loadAd checks it.
 */
package org.quarotia.freeconnect.tools;

public class Config {
    public static long showCountryDistance = 5 * 60;

    public static int loadTime = 5000;
    public static int autRefreshTime = 150;

    public static boolean enableAd = true;
}

/*
 * Base class for ad queues that each hold at most one loaded native ad, drawn from a waterfall of
 * three ad unit ids tried in order until one fills. A subclass gives default ids through
 * getAdUnits. A complete high/mid/low triple from AdKeyCache, looked up under the subclass's full
 * class name and read once at construction, replaces those defaults. loadAd gates each new
 * waterfall on the ad switch, the daily click cap and a one-hour reuse window; loadAdTerm then
 * requests the unit at currentLoadIndex, and its failure callback moves on to the next unit.
 */
package org.quarotia.freeconnect.tools;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.quarotia.freeconnect.MainActivity;

abstract public class NativeAdQueue {
    private static final String TAG="NativeAdQueue";

    /**
     * The single ad this queue holds; an ad being replaced is destroyed first, so only one is held
     * at a time.
     */
    private UnifiedNativeAd unifiedNativeAd;
    private UnifiedNativeAd[] nativeAd;
    private AdLoader.Builder[] adBuilder;
    private String[] adUnits;
    private long lastLoadTime = 0;
    private Context context;
    private int currentLoadIndex;
    /**
     * Set while a waterfall runs and blocks new loadAd starts. It is cleared on success, on the
     * last failure, or by the timeout in loadAd.
     */
    private boolean loading = false;
    private long loadingTime = 0;

    abstract String[] getAdUnits();

    protected NativeAdQueue(Context context){
        // getAdUnits is called while the subclass is still being constructed, so implementations
        // must not rely on their own fields.
        String[] adUnits = getAdUnits();
        String[] adUnitsKey = AdKeyCache.getInstance(context).getAdKey(getClass().getName());
        if (adUnitsKey!=null && adUnitsKey.length==3)
        {
            adUnits = adUnitsKey;
        }
        this.adUnits = adUnits;
        this.context = context;
        currentLoadIndex = 0;
        nativeAd = new UnifiedNativeAd[adUnits.length];
        adBuilder = new AdLoader.Builder[adUnits.length];

        for (int i = 0; i < adUnits.length; i++) {
            adBuilder[i] = new AdLoader.Builder(context, adUnits[i]);
        }
    }
    private String getAdQueueName()
    {
        return this.getClass().getSimpleName();
    }

    public void loadAdTerm(){
        // In country IR with no connected server IP, no request is sent. loadAd still marks the
        // queue as loading, and its timeout clears that later.
        if (EnvConfig.getInstance(context).getCountry().equals("IR") && MainActivity.ConnectedIP.isEmpty()) {
            return;
        }

        adBuilder[currentLoadIndex].forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                Log.d(TAG,"onUnifiedNativeAdLoaded: ");

                if (NativeAdQueue.this.unifiedNativeAd!=null)
                    NativeAdQueue.this.unifiedNativeAd.destroy();
                NativeAdQueue.this.unifiedNativeAd = unifiedNativeAd;
            }
        });
        adBuilder[currentLoadIndex].withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG,"onAdFailedToLoad: "+currentLoadIndex+", code:"+errorCode);
                currentLoadIndex++;
                // Example: unit 0 fails, the index becomes 1 and unit 1 is tried. After unit 2
                // fails the index reaches 3, the waterfall stops, and the index is set back to 2
                // so that adUnits[currentLoadIndex] stays in range for three units.
                if (currentLoadIndex<=2)
                    loadAdTerm();
                else {
                    loading = false;
                    currentLoadIndex = 2;
                }
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG,"onAdLoaded: success");
                loading = false;
                String logType = MainActivity.ConnectedIP==null || MainActivity.ConnectedIP.isEmpty()?"before_connect":"after_connect";
                String logMain = MainActivity.ConnectedIP==null || MainActivity.ConnectedIP.isEmpty()?"local":MainActivity.ConnectedIP;
                // currentLoadIndex still points at the unit that filled, so the log names that
                // unit.
                Logger.getInstance(context).log(String.format("get_ad_success,%s,%s,%s,%s",logType,logMain,getAdQueueName(),adUnits[currentLoadIndex]));
                Log.d(TAG,String.format("get_ad_success,%s,%s,%s,%s",logType,logMain,getAdQueueName(),adUnits[currentLoadIndex]));
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                AdLimiter.getInstance(context).addClick();

                super.onAdClicked();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadAd() {
        loadAd(false);
    }

    public void loadAd(boolean ignoreLoadedCheck)
    {
        if (!Config.enableAd)
            return;

        if (AdLimiter.getInstance(context).isReachMaxClick())
        {
            return;
        }

        // A waterfall whose callbacks never cleared loading is treated as finished once more than
        // 10 units of Utils.getCurrentUnixTime have passed.
        if (loadingTime!=0 && Utils.getCurrentUnixTime() - loadingTime>10)
        {
            loading = false;
        }

        if (!loading)//对入口进行限制
        {
            // A held ad younger than 3600 on the same clock is kept, unless ignoreLoadedCheck
            // forces a new request.
            if(isLoaded() && Utils.getCurrentUnixTime() - lastLoadTime <= 3600 && !ignoreLoadedCheck)
                return;

            if (unifiedNativeAd!=null)
            {
                unifiedNativeAd.destroy();
                unifiedNativeAd =null;
            }

            currentLoadIndex = 0;
            String logType = MainActivity.ConnectedIP==null || MainActivity.ConnectedIP.isEmpty()?"before_connect":"after_connect";
            String logMain = MainActivity.ConnectedIP==null || MainActivity.ConnectedIP.isEmpty()?"local":MainActivity.ConnectedIP;
            Logger.getInstance(context).log(String.format("start_get_ad,%s,%s,%s",logType,logMain,getClass().getSimpleName()));
            Log.d(TAG,String.format("start_get_ad,%s,%s,%s",logType,logMain,getClass().getSimpleName()));
            loadAdTerm();

            loadingTime = Utils.getCurrentUnixTime();
            lastLoadTime = Utils.getCurrentUnixTime();

            loading = true;
        }
    }

    public boolean isLoaded()
    {
        return unifiedNativeAd != null;
    }

    public UnifiedNativeAd fetch()
    {
        return unifiedNativeAd;
    }

    public int getCurrentLoadIndex() {
        return currentLoadIndex;
    }

    public boolean hasAd()
    {
        // The ad's age counts from the start of the load that produced it, not from when it
        // arrived.
        return isLoaded() && Utils.getCurrentUnixTime() - lastLoadTime<3600;
    }
}

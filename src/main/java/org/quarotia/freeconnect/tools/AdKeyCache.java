/*
 * Keeps a map from ad queue class names to three ad unit keys (high, mid, low). The first
 * getInstance call starts a background thread that fetches the map as JSON from a config server,
 * sending the EnvConfig device and app fields as query parameters. On success the thread replaces
 * the in-memory map and saves it to a private file. When no map is loaded yet, getAdKey reads that
 * saved file, so keys from an earlier run can be used before the fresh download finishes.
 */
package org.quarotia.freeconnect.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdKeyCache {

    private static final String AdKeyCacheFile = "ad_key_file";
    private static AdKeyCache instance;

    private Context context;
    /**
     * Volatile so that a map written by the fetch thread or by the lazy file load is seen by the
     * threads that call getAdKey.
     */
    private volatile HashMap<String,AdKeyQueue> adKeyQueueMap;

    private AdKeyCache(Context context)
    {
        this.context = context;
        fetchAdKeyConfigFromServer();
    }

    public static AdKeyCache getInstance(Context context)
    {
        if (instance == null)
            instance= new AdKeyCache(context);
        return instance;
    }

    private void fetchAdKeyConfigFromServer() {
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();

                String url = String.format("https://config.example/adkey_config.php?imei=%s&country=%s&lang=%s&mobile=%s&pk=%s&version=%s", EnvConfig.getInstance(context).getIMEI(),EnvConfig.getInstance(context).getCountry(),EnvConfig.getInstance(context).getLang(),EnvConfig.getInstance(context).getMobile(),EnvConfig.getInstance(context).getPk(),EnvConfig.getInstance(context).getVersion());
                Request request = new Request.Builder()
                        .url(url)
                        .build();

                try {
                    Response response = client.newCall(request).execute();
                    String str = response.body().string();

                    response.close();

                    if (response.code()==200) {
                        Gson gson = new Gson();
                        // The expected shape is an object keyed by class name, where each value
                        // holds high, mid and low strings. A null result skips the update and
                        // leaves the previous map in place.
                        HashMap<String, AdKeyQueue> map = gson.fromJson(str,new TypeToken<HashMap<String, AdKeyQueue>>(){}.getType());

                        if (map != null) {
                            // Uses the same lock as the lazy load in getAdKey, so the file is not
                            // read while it is being replaced.
                            synchronized (AdKeyCacheFile) {
                                adKeyQueueMap = map;
                                Utils.serialize(context,AdKeyCacheFile,adKeyQueueMap);
                            }
                        }
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }
        });

        th.start();
    }
    public String[] getAdKey(String className)
    {
        if (adKeyQueueMap==null)
        {
            synchronized (AdKeyCacheFile)
            {
                // Second check inside the lock: if the fetch thread has stored a map meanwhile,
                // the older file copy is not loaded over it.
                if (adKeyQueueMap==null)
                    adKeyQueueMap = (HashMap<String, AdKeyQueue>) Utils.unserialize(context,AdKeyCacheFile);
            }
        }
        if (adKeyQueueMap==null)
            return null;

        if (adKeyQueueMap.containsKey(className))
        {
            // All three keys must be present; any null yields null, so the caller keeps its
            // built-in defaults.
            if (adKeyQueueMap.get(className)!=null && adKeyQueueMap.get(className).high!=null && adKeyQueueMap.get(className).mid!=null && adKeyQueueMap.get(className).low!=null)
            {
                String[] keyQueue = new String[] {adKeyQueueMap.get(className).high, adKeyQueueMap.get(className).mid, adKeyQueueMap.get(className).low};
                return keyQueue;
            }
        }
        return null;
    }
    public static class AdKeyQueue implements Serializable {
        public String high;
        public String mid;
        public String low;
    }

}

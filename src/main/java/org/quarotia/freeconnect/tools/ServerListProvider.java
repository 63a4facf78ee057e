package org.quarotia.freeconnect.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.quarotia.freeconnect.R;
import org.quarotia.freeconnect.beans.ServerBean;

import java.io.IOException;
import java.util.ArrayList;

import app.AppContext;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the server list, a JSON array of ServerBean, from the address in the server_list_url
 * setting, and keeps the last list fetched.
 */
public class ServerListProvider {
    private static ServerListProvider instance;
    private final OkHttpClient client = new OkHttpClient();
    private volatile ArrayList<ServerBean> servers = new ArrayList<>();

    public static synchronized ServerListProvider getInstance() {
        if (instance == null) {
            instance = new ServerListProvider();
        }
        return instance;
    }

    /**
     * Requests the list; blocks, so it runs off the main thread. The type is the list's kind, of
     * which the server serves one.
     */
    public void load(int type) throws IOException {
        Request request = new Request.Builder()
                .url(AppContext.get().getString(R.string.server_list_url))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("server list request failed: HTTP " + response.code());
            }
            servers = new Gson().fromJson(response.body().string(), new TypeToken<ArrayList<ServerBean>>() {
            }.getType());
        }
    }

    public ArrayList<ServerBean> getServers() {
        return servers;
    }
}

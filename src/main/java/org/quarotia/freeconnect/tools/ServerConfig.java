/*
 * Fetches an encrypted VPN server configuration, falls back to a cached or embedded copy, and
 * picks low-latency servers while skipping recently blacklisted IPs. getServerList starts one
 * background request per RequestURI and blocks the caller on a shared lock. It wakes when the
 * first response that decrypts and parses arrives, or when every request has failed. The winning
 * raw response is cached to a private file, and its ips list is saved as the next set of request
 * URIs. Every selection method calls getServerList first, pings servers in parallel when open_ping
 * is 1, and picks at random among servers within allow_range of the fastest ping. BlackServerList
 * keeps blacklisted IPs with timestamps on disk, so exclusions survive restarts.
 */
package org.quarotia.freeconnect.tools;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An instance holds the current config and the chosen server, but configGot and failedTimes are
 * static, so they are shared by all instances and reset by each getServerList call.
 */
public class ServerConfig {
    /**
     * Set by the first request thread that yields a parsed config. Later threads see it and
     * discard their own results.
     */
    private static boolean configGot = false;
    /**
     * This string object is the monitor for wait/notify between the request threads and the caller
     * blocked in getServerList. Both sides must synchronize on this same object.
     */
    private static String GetServerListLock = "get_server_list_lock";
    private static String GetFastServerLock = "get_fast_server_lock";

    /**
     * Counts requests that ended in an exception or a null config. Once it reaches
     * requestURIS.size(), the waiting caller is woken.
     */
    private static int failedTimes = 0;
    /**
     * Set from the network, the cache file or the embedded data. It can stay null when
     * getStaticConfig returns null.
     */
    private OriginalConfig originalConfig;
    /**
     * Assigned only by getFastServer, so blackCurrentServer has nothing to blacklist before that
     * has run.
     */
    private VpnServer vpnServer;

    /**
     * Key passed to DESUtils.decrypt for network responses, the cache file and the embedded config
     * alike.
     */
    private String secret;

    /**
     * Ping in ms given to servers that were not measured or could not be parsed. It also caps
     * measured values and is the starting point when searching for the fastest ping.
     */
    private static int MAX_PING = 460;

    /**
     * Hosts queried in parallel by getServerList. The list saved from the last successful config
     * replaces the built-in defaults.
     */
    private List<RequestURI> requestURIS;
    private BlackServerList blackServerList;

    /**
     * The secret appends characters 4 through 12 of the package name, which is nine characters.
     * substring(4, 13) throws StringIndexOutOfBoundsException for a package name shorter than 13
     * characters.
     */
    public ServerConfig(Context context) {
        secret = "202010." + context.getPackageName().substring(4, 13);

        requestURIS = new ArrayList<>();
        blackServerList = new BlackServerList(context);

        // Restores the list saved by getServerList from a previous config's ips field. Only when
        // nothing was saved are the four built-in hosts used.
        List<RequestURI> uris = (List<RequestURI>) Utils.unserialize(context, "request_uris");
        if (uris != null) {
            requestURIS = uris;
        } else {
            requestURIS.add(new RequestURI("https", "203.0.113.10"));
            requestURIS.add(new RequestURI("https", "www.server-a.example"));
            requestURIS.add(new RequestURI("https", "203.0.113.20"));
            requestURIS.add(new RequestURI("https", "info.server-a.example"));
        }
    }

    public VpnServer getCurrentServer() {
        return vpnServer;
    }

    /**
     * Adds the server chosen by getFastServer to the blacklist, or refreshes its timestamp if it
     * is already listed.
     */
    public void blackCurrentServer() {
        if (vpnServer != null) {
            blackServerList.add(vpnServer.ip);
        }
    }

    public void addBlackIp(String ip) {
        blackServerList.add(ip);
    }

    /**
     * Entries are never removed. An entry only stops excluding its IP once it is older than the
     * validTime passed to isValid. The whole list is rewritten to the black_servers file on every
     * add.
     */
    public static class BlackServerList {
        private static String BlackListFile = "black_servers";
        private List<BlackServer> blackServers;
        private Context context;

        public BlackServerList(Context context) {
            this.context = context;
            this.blackServers = (List<BlackServer>) Utils.unserialize(context, BlackListFile);
            if (this.blackServers == null) {
                this.blackServers = new ArrayList<>();
            }
        }

        /**
         * An existing IP only gets a fresh timestamp, so each IP appears at most once. The ip
         * argument must be non-null because ip.equals is called on it.
         */
        public void add(String ip) {
            boolean hasAdd = false;
            for (BlackServer blackServer : blackServers) {
                if (ip.equals(blackServer.ip)) {
                    blackServer.created_time = Utils.getCurrentUnixTime();
                    hasAdd = true;
                    break;
                }
            }
            if (!hasAdd) {
                blackServers.add(new BlackServer(ip, Utils.getCurrentUnixTime()));
            }

            Utils.serialize(context, BlackListFile, (Serializable) blackServers);
        }

        /**
         * Returns false while the IP was blacklisted less than validTime ago, in the units of
         * Utils.getCurrentUnixTime. Example: blacklisted at 1000 with validTime 3600, it gives
         * false at 4599 and true at 4600, since 4600 - 1000 is not below 3600.
         */
        public boolean isValid(String ip, long validTime) {
            for (BlackServer blackServer : blackServers) {
                if (ip.equals(blackServer.ip)) {
                    if (Utils.getCurrentUnixTime() - blackServer.created_time < validTime) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Serializable so that Utils.serialize can persist the list holding these entries.
         */
        public static class BlackServer implements Serializable {
            String ip;
            long created_time;

            public BlackServer(String ip, long created_time) {
                this.ip = ip;
                this.created_time = created_time;
            }
        }
    }

    /**
     * Holds a URL scheme and a host. getMethod returns the scheme, which getServerList places
     * before "://". The constructor takes the scheme first and the host second. Instances are
     * persisted by Utils.serialize and also filled by Gson from a config's ips field.
     */
    public static class RequestURI implements Serializable {
        private String host;
        private String type;

        public RequestURI(String type, String host) {
            this.type = type;
            this.host = host;
        }

        public String getHost() {
            return host;
        }

        public String getMethod() {
            return type;
        }
    }

    /**
     * Yields one Country per distinct country name, ordered by the TreeMap's natural String order.
     * Falls back to the embedded config if no config was obtained.
     */
    public List<Country> getCountries(Context context) {
        Map<String, Country> tempCountryList = new TreeMap<>();
        getServerList(context);
        if(originalConfig == null) {
            originalConfig = getStaticConfig();
        }
        for (VpnServer vpnServer : originalConfig.server_list) {
            if (!tempCountryList.containsKey(vpnServer.country)) {
                tempCountryList.put(vpnServer.country, new Country(vpnServer.country));
            }
        }
        return new ArrayList<>(tempCountryList.values());
    }

    /**
     * Keeps servers with a non-null ip that are not blacklisted within black_expire. When the
     * config gives 0 or leaves the field out, 3600 is used. Requires originalConfig to be
     * non-null.
     */
    private List<VpnServer> removeBlack(List<VpnServer> vpnServerList) {
        List<VpnServer> countryVpnServerList = new ArrayList<>();
        long valid_time = 3600;
        if (originalConfig.black_expire != 0) {
            valid_time = originalConfig.black_expire;
        }
        for (VpnServer vpnServer : vpnServerList) {
            if (vpnServer.ip != null && blackServerList.isValid(vpnServer.ip, valid_time)) {
                countryVpnServerList.add(vpnServer);
            }
        }

        return countryVpnServerList;
    }

    /**
     * Limits the servers to the given country, then drops blacklisted ones. The ping runs on the
     * unfiltered list, which holds the same VpnServer objects as the filtered one, so both see the
     * new ping values.
     */
    public List<VpnServer> getCountryFastServers(Context context, String country, int n) {
        getServerList(context);
        List<VpnServer> countryVpnServerList = new ArrayList<>();
        for (VpnServer vpnServer : originalConfig.server_list) {
            if (vpnServer.country.equals(country)) {
                countryVpnServerList.add(vpnServer);
            }
        }

        // Keeps the unfiltered list, because removeBlack returns a new list rather than changing
        // this one.
        List<VpnServer> tempCountryList = countryVpnServerList;
        countryVpnServerList = removeBlack(countryVpnServerList);

        if (originalConfig.open_ping == 1) {
            getServersPing(tempCountryList);
        }
        // Example: a country has 8 servers and 4 are blacklisted. Only 4 remain, fewer than 5, so
        // all 8 are ranked, the blacklisted ones included.
        if (countryVpnServerList.size() < 5) {
            countryVpnServerList = tempCountryList;
        }

        return getRandomFastServer(countryVpnServerList, originalConfig.allow_range, n);
    }

    /**
     * Same steps as getCountryFastServers, but across the whole server list.
     */
    public List<VpnServer> getFastServers(Context context, int n) {
        getServerList(context);
        List<VpnServer> filterVpnServerList = removeBlack(originalConfig.server_list);

        List<VpnServer> vpnServerList = originalConfig.server_list;
        if (originalConfig.open_ping == 1) {
            getServersPing(vpnServerList);
        }
        if (filterVpnServerList.size() < 5) {
            filterVpnServerList = vpnServerList;
        }

        return getRandomFastServer(filterVpnServerList, originalConfig.allow_range, n);
    }

    /**
     * Also stores the pick in vpnServer so that blackCurrentServer can blacklist it later. If the
     * candidate list is empty, getRandomFastServer's get(0) throws.
     */
    public VpnServer getFastServer(Context context) {
        getServerList(context);
        if(originalConfig == null) {
            originalConfig = getStaticConfig();
        }

        // Filtering happens before pinging and only removes list entries, so the shared VpnServer
        // objects still receive their new ping values.
        List<VpnServer> countryVpnServerList = removeBlack(originalConfig.server_list);

        List<VpnServer> vpnServerList = originalConfig.server_list;
        if (originalConfig.open_ping == 1) {
            getServersPing(vpnServerList);
        }
        if (countryVpnServerList.size() < 5) {
            countryVpnServerList = vpnServerList;
        }
        vpnServer = getRandomFastServer(countryVpnServerList, originalConfig.allow_range);
        return vpnServer;
    }

    /**
     * The blacklist is not applied here. If no server matches the country, the ping has already
     * run over an empty list, so the full list is ranked by whatever ping values its servers
     * already hold.
     */
    public VpnServer getCountryFastServer(Context context, String country) {
        getServerList(context);
        if(originalConfig == null) {
            originalConfig = getStaticConfig();
        }

        List<VpnServer> countryVpnServerList = new ArrayList<>();
        for (VpnServer vpnServer : originalConfig.server_list) {
            if (vpnServer.country.equals(country)) {
                countryVpnServerList.add(vpnServer);
            }
        }

        if (originalConfig.open_ping == 1) {
            getServersPing(countryVpnServerList);
        }
        if (countryVpnServerList.isEmpty()) {
            countryVpnServerList = originalConfig.server_list;
        }

        return getRandomFastServer(countryVpnServerList, originalConfig.allow_range);
    }

    /**
     * Blocks the calling thread until one response is accepted or all have failed. The static
     * counters are reset first, because they decide when the wait below ends.
     */
    public void getServerList(Context context) {
        configGot = false;
        failedTimes = 0;

        for (RequestURI requestURI : requestURIS) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each worker builds its own client and runs the request synchronously inside
                    // its own thread.
                    OkHttpClient client = new OkHttpClient();
                    // The scheme and host are concatenated into the format string, then the six %s
                    // slots are filled in order from EnvConfig.
                    String controlUrl = String.format(
                            requestURI.getMethod() + "://" + requestURI.getHost() + "/fast_connect.php?imei=%s"
                                    + "&country=%s"
                                    + "&lang=%s"
                                    + "&mobile=%s"
                                    + "&pk=%s"
                                    + "&version=%s",
                            EnvConfig.getInstance(context).getIMEI(),
                            EnvConfig.getInstance(context).getCountry(),
                            EnvConfig.getInstance(context).getLang(),
                            EnvConfig.getInstance(context).getMobile(),
                            EnvConfig.getInstance(context).getPk(),
                            EnvConfig.getInstance(context).getVersion()
                    );
                    Request request = new Request.Builder()
                            .url(controlUrl)
                            .build();

                    try {
                        Response response = client.newCall(request).execute();
                        // The body is read completely as a string before the response is closed.
                        String rawConfig = response.body().string();
                        response.close();

                        String config = DESUtils.decrypt(secret, rawConfig);

                        // A null result here is counted as a failure below, just like an
                        // exception.
                        OriginalConfig originalConfig = parseConfigData(config);
                        // configGot, failedTimes and originalConfig are only changed under this
                        // lock, so the waiting caller sees consistent values when it checks them.
                        synchronized (GetServerListLock) {
                            if (originalConfig != null) {
                                // another request already delivered a config
                                if (configGot) {
                                    return;
                                }
                                ServerConfig.this.originalConfig = originalConfig;
                                // The cache holds the still-encrypted response text.
                                // loadServerConfig decrypts it with the same secret.
                                storeServerConfig(rawConfig, context);

                                configGot = true;

                                // The saved ips become the request URIs the next time a
                                // ServerConfig is constructed. This instance's requestURIS is not
                                // changed.
                                Utils.serialize(context, "request_uris", ServerConfig.this.originalConfig.ips);

                                GetServerListLock.notify();
                            } else {
                                failedTimes++;
                                // Example: with 4 URIs, the caller is woken only when the fourth
                                // request fails.
                                if (failedTimes >= requestURIS.size()) {
                                    GetServerListLock.notify();
                                }
                            }
                        }
                    } catch (IOException | JsonParseException e) {
                        // Network and JSON errors count toward failedTimes in the same way as a
                        // null config.
                        synchronized (GetServerListLock) {
                            failedTimes++;
                            if (failedTimes >= requestURIS.size()) {
                                GetServerListLock.notify();
                            }
                        }
                    }
                }
            }).start();
        }
            // On success the worker has already assigned originalConfig, so this block only has to
            // fill it when nothing succeeded.
            synchronized (GetServerListLock) {
                try {
                    // Waits until a config arrived or every request failed; either may have
                    // happened before this thread got here.
                    while (!configGot && failedTimes < requestURIS.size()) {
                        GetServerListLock.wait();
                    }
                    // Every request failed, so the last cached response is used. loadServerConfig
                    // itself falls back to the embedded config.
                    if (!configGot) {
                        originalConfig = loadServerConfig(context);
                    }
                } catch (InterruptedException e) {
                    originalConfig = loadServerConfig(context);
                }

            }
    }

    /**
     * Malformed JSON throws JsonParseException, which the request thread's catch clause counts as
     * a failure.
     */
    private OriginalConfig parseConfigData(String config) {
        Gson gson = new Gson();
        return gson.fromJson(config, OriginalConfig.class);
    }

    /**
     * Joins the cache file's lines with no separators, decrypts the result and parses it. A
     * missing file, a read error, an empty decryption or a parse error each return
     * getStaticConfig() instead.
     */
    private OriginalConfig loadServerConfig(Context context) {
        StringBuffer data = new StringBuffer();

        try {
            FileInputStream fileInputStream = context.openFileInput("server_list_cache");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));

            String s;
            while ((s = bufferedReader.readLine()) != null) {
                data.append(s);
            }

            bufferedReader.close();
        } catch (FileNotFoundException e) {
            return getStaticConfig();
        } catch (IOException e) {
            return getStaticConfig();
        }
        String rawConfig = data.toString();
        String secretData = DESUtils.decrypt(secret, rawConfig);

        if (secretData == null || secretData.length() == 0) {
            return getStaticConfig();
        }

        Gson gson = new Gson();
        OriginalConfig originalConfig;
        try {
            originalConfig = gson.fromJson(secretData, OriginalConfig.class);
        } catch (Exception e) {
            originalConfig = getStaticConfig();
        }
        return originalConfig;
    }

    /**
     * Decrypts and parses the config embedded in the code. Returns null when decryption yields
     * nothing or parsing throws, so callers can still end up with a null originalConfig.
     */
    private OriginalConfig getStaticConfig() {
        String informationCipherText = "HdmX4K4mQtQlIEsZ74CADCrv0VcnK/Jm6GSUNJgH+m/BJXaBRqVubpZjfvJjltXUCVso756Qt/aY0MQwzGmU76xCK6u6FIiHVT3oQldLeinFaCf74Nmh3rPe5dk+HIJJ6PPRLA5F2P2wh8bYuqR6nRCBAT1hjVkqbfvD0vhmh7tI/y+ZUdtQZBrGwY3oMwIwg7yGuPJRkA2Rc5wM2kHVTRcaOQMv6qzQeaeQyDKWPCV4TGeonjy72HRdQNWlUyonSeTn00H+qiZo0+VLtwEilos+E/zlAEeSiAtfMAMoFkRxbrJ+91Vbbax+Jx/aYjMiLV6VXrj6CKqdrqDWxYX7NZ2WR11mmm9mw4ruY/llvZ7PQS9gDxKzi1GbLalyvWk5Orp9O1rqVo6MoQfNnsHmogOE//Cg24fqaOyE1W6hJxn2h9317hw4NuxbXL7qeOadOiNa4ujAt2guF3ixVlm2/dztVSYMgYKm71ZSs9q33wlwJqILHofr7+saXlBf0O1TcoVp7H/ZOEwdc+RmVGSzhJkissqarJZs58LM1FayRZ5/DltlCHx24CFEZ+Sj3bvr0SGrB6o0uQINlPl7kdYQ1CuUDbJxucKdFkQvoAgmzmCwUXaDBR+0T9R+/Femc0nSGlIOJeZ87yvGXB8AehkzRq6AHABOg0auJ5vHMd+73FIvlErVqO0O03zCqljPsWGhV74xuqtfMUppkOG6hB+czQeQ7T6NNTW8vfu+FsLYIUAsw/8w4gJ0VHQRRE73UeuFYHtYp8TsQT9zT0M2/8i1oNbk3bMAbJEC+AnF5pgT94/aupKPx6ZysOK335QFYO64z2+JT5NxE2PKr6rYs421dup3nGEDw6UrxwlccaJ3hJKCBpariBIHs0PawBWmgDnlKnU5hVEHeoxlbxZ6+kskkcT2KCOvdSCwxpBXkA88D9du+5DmdHUj/TL4GkitfiH0OUEE3vB+Y1xj4ilYnzFPCTSoqjy9+Ifmvi5t5ojxM+0YWOffNzRZ1v4lSPKjMF0ZdofmI3IxeZWDprms6tmjj5ZIdoHu87KewrBfeTJxJ5y0/tVkMwknQiXAqrC7NCva3VR2ta+enZJ84RL4TDjbiu4qRWwSCnEUl+cOc4UHOmjGsLfO9LlqOktp6ERKDD6T0ZWD/K3ZRwzmdBjvn0NPxhh3fr1n5D7yR8/Zbjv0REzAHjRG6PDjhotwDV3Ps0QGVIgDhsuwFzazKnocLtQyCtKH/3SbDfQ9xAKrULWspFU7D0l0dbZMLCBdWrTIlbzqig/4bqe1uCD5iY+EDNrmuKDAOk1qZRj9cEwRPt1JgkmXMai0gj3f84yCceIZ8gKJApeYCBsG203XuLEyokgOHrelchw0XkAhZJFcdmKCoTEfyGsOWTG6HWF1JRZY5pR0EWhpv8IBGAq2t5FjY1vfx3sMR1C0ff/X1QgHfc0RroKgvLfMqjGCmVo9F39Qp6/cguSPWBGn/Vr4PpL/8W2VKr7bTr71PCWJu61Wweb/N9OYFyTb0HHqeO4DPxRg6QOFADwsKE7r3lTye6OEuv9W172xHvWj/2pbLFJQp5TzYI7lpXM5bPHds18gkTYP1WK0e39PFxP4Q/yHXv7nygMJpqnt4oXKxg/2tmQNVIjH8sODIG6d/GDPHj3zV07g0RfxevLF519c5Fpg64N0JNk7x4ddvRnuWI5Gu5bqPG37dCniTY4TWaYN03WMJiPYJW7BDnwbJiN1J6gR0ZCkGRGfDLWcA2m5HGtmJvztI4R6y/0VrjutoTfPkK6vF/ECQ+YVstrJ0J9JFAmPkFH3HVNCp5/U91ptB3lVorXCKCBmN2PqxR8M9QSUh5zpt11fUkmSbF4cvFfMNc+ogPnixlundJ6uFeJwO6QikjyTk4psUodlHnrctWHTLnYaBpGz+71LrbAvC7MEZHsqmiOM20Kd4tiwZUeHpzdZEIjnTQknckV9batJYMjY9gIkbBmtLrqQqpPSPa/dGas+tl6dF5+TD3TyGWj94uhGd1sq2xCCfqJhkZ0cht2P0ZanVniTQKc+qAk6gY7gH5rLSvQmOmfFA21t3CqgRxX9oRNGAb1GWGcPedNgU6vLGBf+QtBA5UWurlXiLvUMIzdDVgPrrzoTIs+AiSflGymfoaujSJvseId7G0eNhwhH3oTxJiAua+gcrOJWEHYGaQFYg7y6S1HoHaMBix7KD3qUYI/MQL+MZH6WeUcwa42DDyRI+frt7k/fz9nrKjn/mUYYuSNEjQCajTjfvPJz5EiaEmJXBns4fjCHwTVZBASCUIvtGUum36VcTwRYb+Op5NBNSjUMB5TIm9J2oEpMimEkDzvo7svsLxr1niHo/GBnEAFChs4pahU6O/VF0zHLCktlzY5WaEFND6YuJ/FsOzG+SM86+gfbjAw/08meHx1+7RuJOg2Ite3xYsGuysqwm0hfPMKXKOcgDzNscgKh3+OB8IU2LhPLVPFfQn3fsp9WexhaNJOL7JP/loFpXzA+5HfnmyZpygZrZ9gagDYc4W4BZHqMqji8bNApuMSuMgEzI4jmZ6AnlqM/yqgFp0VqrRzDgBFyI6I3fCQkyYAHGlijRbddobb2gQ3Fg+u787tmz7MLsg0lYM6RP35tO6rxRkmdue2oc4+OaJ3un6EMj29igl+AHzkuhXdPWk1JP1fyCVM+i6KMdUFZc9cO7VeOC4/mXLs7UkPY67fF7y5TGi0F2DiG93PNA0U+KPnR0rNKeJgZLFk6+gdGi0le511s0VZT/nAKwuq3tfkYjdl7QDBQRdB0JmvZsLR02rAe/afgl0/tt77LagYkAl0asTkDz6ouaWt9GP4wo3aZlRg/cLTtb2Q8A/PaK5g34uHWZRfQLY3kDJ4BC1Ylp7rTWNiyXd+Twuy+L/hEpDADwEAA53g9t8qEzYA9zhVPkuQTO6/xh3d9J9d5CezhybeAI006M8Wqga+kpiQ0dGl6fcSRqtn97jXbkuCW0aFRZ8FgeOke4XYFsAFzDt15EnBzvODc7b4JEki/JG2MMI3hOS0F+zwpl4rBQ/e+IgU9c6DOERWrxKj1jRFjoudD7CPqKPB8Me/lUpbXtlnXH37ntPn3dn7HkOW1rnCwhxD14IiSDbBqA907b9f060sh9o0sAH+a4zfnQzPbvcE6vg+IguK1G6WGCMcrOVnLQvAH3HLLy8KRi2hFl9AmAuMTi5f1OOrSIKjVgusGkue506buajseoDlfQNuL09kE3VAzWm7aE1aNSybH4IU9hdETahSyOqx1B1xoEsrK5vIaYX2AgOiXGJtGBXAbgeGEMoqbm4pLqgzTjmAg1Eb6jnRCTvxU/as+VowhmUX6K5RGqCPjgR4XY7cAVNEQCGsZ4irgjAIy0PuEerQaqO+af+dmfttSXyAmtkFSmKA4TL7w4qpBSHKipwR17q6xYYDy6wuKTHuRjBaxcRsNnsQR+SP4wiw0nCuEE7C7bddQWyeOIZCmGxau4aepiDIhFLESPRXh9d5eSxzJAVWD77cb6qRLZe7rxXpgJaqjSvKNJDL6jYsBXkuUQPTlz96fKSZZl6nWwRZjUjw7AQwt4SQLrVBTt5WtfzrjiAkqYi9iYK7HhQNFI9zpo8dVmOYF44OFnpAgVeQfkjqpBlLHBasfdSt2m+altbhI0D8zEOtq+uV/f4ROqnSfUVGhLEjzobZXHJjct5BHPHlbOuAzL/57kqCz1047Mdve5NG7yQAz2eMSwe9TmMnu/RoON4/ILllL9xNveylMNcvc9SKk12mkKIxZRFWskNROmzaDEMGtwRfACo8T8o8OdXnFU8iItk2gyW7s89UIwu7rC2rT/hfnzSaJND5D34dEKYB7cfLQ+57ogWolqjTTaxuY4Ovd9EetAFbBdX208HhDc5ZYCIzT7Ng1ZO6yOIIrN/zzsFRK9Wvzqps8jnTwTWcppo016VLO6wxyqKnc4NCszs5/YSJAEzP08DJVTEnzvBNJ0ceqAffGBmieG0bkuZZuxeccQlKHN62DBKXfva2t2bRuASzh6/3wQM2bUKZ84zDsb7RF7qhdp9RQW3cZij5Q+5L/ZOn/gPcQWeIzeo2QR01uTWqNfson3c6Zj4Mvuzn5AUh34ezkTUkCq5HF3t8Zwtg79lcl+P61QWBj3DDBipOV0Oq6mOF228MSSNfZ3ABxr9M67w9SNn8tEO0y/uePSZWRRFDuaOr24521hq4rZRyl/KgZcygpFan6/OdFxypoxot3NgOpG3F0GSwQL72MmlddzM3RjTSiiudyojxIf/x69nalHVLsF6lBXlS0qT9gM4TVl/bTt6B9JmccqL1AZL1jt3QGev7xORo/Dm3iVBGTr+p4A1IYVDqtRqaqc/nRQliS6JNvQFkTEHjOuUkx5hE1q2E/SXm05mpCD5sExdR9zJ5Em5/g+D5uwOfUSyi5NpIF7VmcYYsVYGt8geoE1PEWCzETuiIqLJ21LLFPGTYUGCQDmSnQTPbmjoUGIkwP5xDdiCDxn/Cco2waJrtmja1Ufdo0OSrWtXr7XlRqXOF+1DYpVUc6ljdXxmckaaIKn271Zbyd27TsX0jctjxqZ5MKWXQMFgsyJLzARIA4KNm1rr/DPmAkYlgjS87u6//NrzV8I7QrRJ6K3ukeOzP6FcNn/rxud1KlbxtC3SP0cWUubFscOG+JzSHo5ZIFbph4CyqcKUj8cKqau3uDuVHA/S8H7WaWf9LOb5VSGlY5llC5EPFAg2HpsZSVgol76mqLimPy4qk7JdNeLsHti+mdodKUfKNdzXclGZHVuO0Ustx1/gnsYm1T9q8JDbzoCrrlBAnkSK49WRx6yvSWGUPNXKUK3hJfRg1wuQ4lmMBEqVYm9GaMGWnRsW+wduPcfajFkkxx9MRoicRNepdXRPmi4M9Jq9ROA3dQF/ZpYst5S0MIX+NJm46DsIuDGdqtAfTjWqP5xclog4IINelA+/dwWsnnC9yUoNSWp1Ht3RzS1ew/cqfecaGZ7cZi04G0p7w3rCS7sO8E6RNAq1mc0qpdrL/GtcpBi0nRkagiJSKDeOqfixqepzOtIvGrc4CgSa8FdGBbVMY1ayYChh6fRZZ93x2xwwFDeY/NNSWZ31bf8p0p3pVg0GkclUCfPF/cs2mgM4cBaqLqf3yxwGvZ5wPwqOy6UR8JzqDn9790SJRO5ACf1aL5cmVh4GWHooGmaAqE5O4zR7v7w8BhS4yiGKusdqteSVHu8aMO0Ek+c5GQqZtfh5ianj4MYCopJIerVdfqD3TkSHpekX/u8QSrEOAxgVKPE/Ev0Dq4W1syvsX2UVABlirsYC1xmEo+0hEZtT43PPAiPjqjMJrUROrDjWvTRG6ZUinfM4lJyitx60FkDXHcrZBXouLJVw1n6VkFYPYeuduTtHAanurlZrSWp5J24TLwjy2WeRrBHiorikfR2hu3D5GWSVeJeuGs3zBcCIPbn15MPuv9ubwZ9xJq9tOP5d09c1jD+RUev0CHd3EUc72nGL7Xal5JbMpdZAeyVyuZOkjEN4HMHFEAF6B9p4sVxxzqZtP7IOr/nuH9aX2W1SJiR4IfUVlhVqt3M6E55DqzrRyAFtwqOeTg7rxgkjs19vus079GfGAyPy/ZJNr1NJshsBVk8fNNFUiNeg0R4xR7r8ZKztUR5aN4npuciTDvoT2zzysJ055d52VGLPGossjMZfawGvh9iPSrJzFJWzqOEZ/C+Ma+VRgHfYHVGrM6CSBEtGOnLkPUKX5o7l1rx4LTJh0kIwrUPnKmP3SmUlGeQhxCcLARb3bPM7tDQosbTZYJ+87eoW/vkMeawI8eDmZj/nYHGB3bd4HSiJ4/hYDr7RL+9JZ9a9ApOW0otS92/r47M3KQtHLVXO1L93RhvEk70WAjp+rKwSvS49KBls6SwFQxBNiByy3iXHZOqNjz4+dlVaXrml5qehD22vgRxpx3yrKNl3DpguoLgk0jeBFsnPFF4YZtABemSeweDomdkcF2BTtO9x4il0hg7EWE+C4h8Q5iA0dnVnW86I8VaFUjGYDxpr2cwR0pM1XYqB9bDj/Q2WvJW0vFbE5BvOSUbYCDySIEdqHqJv8C35274ZigACvoqGMefYxy3druAFXOTTk8NeWKbFHSH3zJdfaQFpzztUWXTbE1LISQu4s2wGG3uTOGIL20oB6qO0PB+KYdSRwWvjFRzYRCZhiB1uf6gIvIEiJpHj+vkFmdZr8qBltCmL3S24cLP/eV8wKzuBzH4BPdm7QzopRaZmNHXe0DYcc/AsVL9tjus2yJj3e4O+bHEXhMTdnHulT03ePVermtVrX8r5704zRjPb8fcDanOM6DdXMX38it3nzSkJgpX20fgKaCcW5+L1EBC/0d7V8ZNltj1uBBboj1iC5fgkfTqEtF1VqEHk+F5Dp3UGQP34GYrt14twM4Wv5QNKunvUqxzbZ9RLwE1mSGZI4hE8jz2ztFSz3w+t+7g/eCxcAJKnpdVIAbhvQECnGc0Piarq0/ReeIDmWpXskPsIZbe2RSXX5enqsJaVgI5haC7ehZUaFVJUmuHmmvDDqjuzVZZHa/EpY7pSz5Noy+jjKbnagsmywJzBaVgCT96f884Yj6Bjp5buKF1/OTaOKVZQ4ImpZFyQmlXOEXGYNfWCdtQciZySfY+TvQXZktfPJzyLlCmQkQMFJWUOzAXsY2JBm/Fbd2tR3IePhIa6NgxDuxM3d4kF+lPiUz5DUJfEOnTAs0FbeXv82h0zuIJRa8i0SAhsMSSyUacWWczigjYxmvrDdF9Sm2JoMwAGYAorsTpsXESquj8Jvn+MZuFL31JyDzAn4wUBH5ZtDb8NJqZM4iiOmS9Y+lBlEcG5DjmQ6Z4YC6TYlGpx+w2E7DeOyqdDCbCK66guo4vZkVZ+ifWK+PdEPOSpxR0jFAxWoMW6KzXp1wxTilVjn+2naY8/Vz8nT4lzXSefiUVqohE6y/Wi4/9AgTtNj8O6lr4FuOGz37wdmiCMuHDZ3pG6wVWF6xPhMEUAamPVedOeXHPNHww7MRdM9rcLV3DpqEXbt3wYsGECqAfYbJVwbhVBNCmBglqt0wOC8DRfJnttY7Kg4hp+z8kWr77SlaZz0edeZ1teiYIO0XhGTnZLSf1uhpU77zfg3h6FL5S2sZYEkzVOa4dfoo42SIQ+JeNB+QWOLe";
        String originalConfig = DESUtils.decrypt(secret, informationCipherText);
        if (originalConfig == null || originalConfig.length() == 0) {
            return null;
        }

        Gson gson = new Gson();
        try {
            return gson.fromJson(originalConfig, OriginalConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Overwrites the app-private cache file with the raw response. Failures are only printed and
     * do not affect the config already in memory.
     */
    private void storeServerConfig(String data, Context context) {
        FileOutputStream fop = null;
        try {
            fop = context.openFileOutput("server_list_cache", Context.MODE_PRIVATE);
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(fop));
            bufferedWriter.write(data);
            bufferedWriter.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled by Gson, with field names matching the JSON keys. Missing int fields stay 0:
     * open_ping 0 turns pinging off, allow_range 0 keeps only servers tied with the fastest ping,
     * and black_expire 0 means the 3600 default.
     */
    class OriginalConfig {
        public String latest_version;
        public String oldest_version;
        public List<VpnServer> server_list;
        public ArrayList<RequestURI> ips;
        public int open_ping;
        public int allow_range;
        public int black_expire;
        public String ss_user;
        public String ss_pass;
        public String ss_port;
    }

    /**
     * ping is written by the ping threads in getServersPing and read by getRandomFastServer when
     * ranking servers.
     */
    public class VpnServer {
        public String ip;
        public String country;
        public int ping;
    }

    public class Country {
        public String countryName;

        public Country(String countryName) {
            this.countryName = countryName;
        }
    }

    public String getSSUser() {
        return originalConfig.ss_user;
    }

    public String getSSPass() {
        return originalConfig.ss_pass;
    }

    /**
     * Integer.parseInt throws NumberFormatException when ss_port is null or not a whole number.
     */
    public int getSSPort() {
        return Integer.parseInt(originalConfig.ss_port);
    }

    /**
     * Sets MAX_PING before anything else, so every early return or caught exception leaves the
     * server at the maximum. IPs starting with "-" are skipped so that they cannot be read as ping
     * options.
     */
    private static void getServerPing(VpnServer vpnServer) {
        vpnServer.ping = MAX_PING;

        if (vpnServer.ip == null || vpnServer.ip.isEmpty() || vpnServer.ip.startsWith("-")) {
            return;
        }

        Runtime runtime = Runtime.getRuntime();
        Process c1 = null;
        try {
            byte[] read_block = new byte[4096];
            // Sends a single echo request through the system ping binary.
            c1 = runtime.exec(new String[]{"/system/bin/ping", "-c", "1", vpnServer.ip});
            // Process.waitFor with a timeout is used only on API level 26 and above. On older
            // versions the wait has no limit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                c1.waitFor(1, TimeUnit.SECONDS);
            } else {
                c1.waitFor();
            }
            // Only what one read call returns is used, at most 4096 bytes.
            int numberOfReads = c1.getInputStream().read(read_block);
            if (numberOfReads <= 0) {
                vpnServer.ping = MAX_PING;
                return;
            }
            String ping_output = new String(read_block, 0, numberOfReads, StandardCharsets.UTF_8);
            Log.d("PING", "getPing: " + ping_output);

            // Only whole-number times match. For example, "time=41 ms" gives 41, while "time=41.2
            // ms" has no match, leaving count at 0 and the ping at MAX_PING.
            String PING_TIME = "time=(\\d+) ms";
            Pattern pingTimePattern = Pattern.compile(PING_TIME);
            Matcher pingTimeMatcher = pingTimePattern.matcher(ping_output);
            int averagePingTime = 0;
            int count = 0;
            while (pingTimeMatcher.find()) {
                String time = pingTimeMatcher.group(1);
                int pingTime = MAX_PING;
                try {
                    pingTime = Integer.parseInt(time);
                } catch (NumberFormatException e) {
                    // unparsable time counts as MAX_PING
                }
                count++;
                // Matched times are summed. With one echo there is normally at most one match.
                averagePingTime += pingTime;
            }

            if (count == 0) {
                vpnServer.ping = MAX_PING;
                return;
            }
            // only a single ping is sent (-c 1)
            vpnServer.ping = averagePingTime;
            // Caps the value, so a measured 900 ms is stored as 460.
            if(vpnServer.ping > MAX_PING) {
                vpnServer.ping = MAX_PING;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Ends a ping that is still waiting for an answer and closes its streams.
            if (c1 != null) {
                c1.destroy();
            }
        }
    }

    /**
     * Runs one getServerPing task per server in a cached pool and waits at most one second
     * overall. Tasks still running after that keep writing ping values while selection proceeds.
     */
    private void getServersPing(List<VpnServer> vpnServerList) {
        ExecutorService executorService = Executors.newCachedThreadPool();
        for (VpnServer vpnServer : vpnServerList) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    getServerPing(vpnServer);
                }
            });
        }

        executorService.shutdown();

        try {
            if (!executorService.awaitTermination(1, TimeUnit.SECONDS)) {
                Log.d("AWAIT", "getServerListPing: NOT FINISH");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first shuffled candidate. Throws IndexOutOfBoundsException if the list is empty.
     */
    private VpnServer getRandomFastServer(List<VpnServer> vpnServerList, int allow_range) {
        return getRandomFastServer(vpnServerList, allow_range, 1).get(0);
    }

    /**
     * Finds the lowest ping, capped at MAX_PING, then keeps every server within allow_range of it,
     * shuffles them and returns up to n. Example: pings 50, 80 and 120 with allow_range 40 give a
     * threshold of 90, so 50 and 80 are kept in random order. When n exceeds the number of
     * candidates, all of them are returned.
     */
    private List<VpnServer> getRandomFastServer(List<VpnServer> vpnServerList, int allow_range, int n) {
        List<VpnServer> tempList = new ArrayList<>();
        int fastest_ping = MAX_PING;
        for (VpnServer vpnServer : vpnServerList) {
            if (fastest_ping > vpnServer.ping) {
                fastest_ping = vpnServer.ping;
            }
        }

        for (VpnServer vpnServer : vpnServerList) {
            if (vpnServer.ping <= fastest_ping + allow_range) {
                tempList.add(vpnServer);
            }
        }

        Collections.shuffle(tempList);

        return tempList.subList(0, Math.min(n, tempList.size()));
    }
}

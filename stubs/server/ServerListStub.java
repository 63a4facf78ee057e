/*
 * Stand-in for the server-list server, which is not here: it serves a server-list file over HTTP
 * on 127.0.0.1, and its port also answers the TCP connect step of QuickService's stand-in.
 * Alone: java stubs/server/ServerListStub.java [port [file]] (the app's server_list_url names 8089).
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ServerListStub {

    /** Serves the file at /servers.json on 127.0.0.1:port until the process ends. */
    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/servers.json", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/servers.json");
        start(port, file);
        System.out.println("server list on http://127.0.0.1:" + port + "/servers.json");
    }
}

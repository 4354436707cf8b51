// Stand-in for the tutorial feed's resource server: serves GET /api/tag/getTagResourceList/{hashId}?page=P&pageSize=N
// from a JSON file mapping each hashId to its items (stubs/server/resources.json).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ResServer {

    public static final String DEFAULT_DATA = "stubs/server/resources.json";
    private static final String PREFIX = "/api/tag/getTagResourceList/";

    private final HttpServer http;
    private final JsonObject data;

    private ResServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data file at stubs/server/resources.json under the working directory. */
    public static ResServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA));
    }

    public static ResServer start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ResServer server = new ResServer(http, data);
        http.createContext(PREFIX, server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "method not allowed", null);
                return;
            }
            String hashId = ex.getRequestURI().getPath().substring(PREFIX.length());
            JsonArray items = data.has(hashId) ? data.getAsJsonArray(hashId) : null;
            if (items == null) {
                send(ex, 404, "unknown hashId: " + hashId, null);
                return;
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            int page;
            int pageSize;
            try {
                page = Integer.parseInt(query.getOrDefault("page", "1"));
                pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
            } catch (NumberFormatException e) {
                page = pageSize = 0;
            }
            if (page < 1 || pageSize < 1) {
                send(ex, 400, "page and pageSize must be positive integers", null);
                return;
            }
            JsonArray list = new JsonArray();
            long from = (long) (page - 1) * pageSize;
            for (long i = from; i < Math.min(items.size(), from + pageSize); i++) {
                list.add(items.get((int) i));
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("total", items.size());
            send(ex, 200, "success", result);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Body: {"code":0|status,"msg":msg,"data":result} (data only on success). */
    private static void send(HttpExchange ex, int status, String msg, JsonObject result) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", status == 200 ? 0 : status);
        body.addProperty("msg", msg);
        if (result != null) body.add("data", result);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Usage: ResServer [port (default 8765)] [data file]; blocks until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        ResServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("ResServer listening on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }
}

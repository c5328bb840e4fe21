/*
 * Stand-in for the two servers the app talks to over plain HTTP, which can't be had here: the
 * ad-control server (POST /api/advert/getadvertcontral) and the app's own backend
 * (POST /api/socials/qq/authorizations). One small HTTP server on 127.0.0.1; useAsProxy points
 * the JVM's standard proxy settings at it, so the app's own addresses reach it unchanged.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer implements AutoCloseable {

    /** One request as it arrived. */
    public static class Received {
        public final String path;
        public final String authorization;
        public final JsonObject body;

        Received(String path, String authorization, JsonObject body) {
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final String channel;
    private volatile int adVersionLimit;
    private volatile boolean adControlFails;
    private volatile boolean backendFails;

    /**
     * channel: the app's UMENG_CHANNEL; adVersionLimit: the highest app version code that shows
     * ads (at or below it the switch is on).
     */
    public StandInServer(String channel, int adVersionLimit) throws IOException {
        this.channel = channel;
        this.adVersionLimit = adVersionLimit;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void setAdVersionLimit(int adVersionLimit) {
        this.adVersionLimit = adVersionLimit;
    }

    /** When set, the ad-control server answers {"success":false}. */
    public void setAdControlFails(boolean adControlFails) {
        this.adControlFails = adControlFails;
    }

    /** When set, the backend answers with a server error page. */
    public void setBackendFails(boolean backendFails) {
        this.backendFails = backendFails;
    }

    public StandInServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        received.add(new Received(path, exchange.getRequestHeaders().getFirst("Authorization"), body));
        JsonObject reply = new JsonObject();
        int status = 200;
        if (path.equals("/api/advert/getadvertcontral") && body.has("ad_code")) {
            reply.addProperty("success", !adControlFails);
            if (!adControlFails) {
                JsonObject data = new JsonObject();
                data.addProperty(channel, adVersionLimit);
                reply.add("data", data);
            }
        } else if (path.equals("/api/socials/qq/authorizations")) {
            String qqToken = body.has("access_token") ? body.get("access_token").getAsString() : "";
            reply.addProperty("status", !qqToken.isEmpty());
            if (qqToken.isEmpty()) {
                reply.addProperty("message", "缺少QQ授权信息");
            } else {
                JsonObject data = new JsonObject();
                data.addProperty("access_token", UUID.randomUUID().toString());
                data.addProperty("expires_in", 7200);
                reply.add("data", data);
            }
        } else {
            status = 404;
            reply.addProperty("message", "not found");
        }
        String answer = reply.toString();
        if (backendFails && path.startsWith("/api/socials/")) {
            status = 500;
            answer = "<html><body>500 Internal Server Error</body></html>";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }
}

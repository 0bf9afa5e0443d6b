package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (api.example, auth.example, upload.example, ... all mapped to this
 * machine by stubs/hosts): one JDK HttpsServer on 127.0.0.1:443 that keeps its state in memory, seeded
 * from stubs/server/seed.json, and answers the calls the app makes in the JSON shapes its models read.
 * Started in-process by the tests and by the start command. Its TLS runs on Conscrypt (Robolectric puts
 * Conscrypt first; a SunJSSE server would fail there).
 */
public final class StandInServer {

    private static StandInServer running;

    final Backend backend;
    private final List<Route> routes = new ArrayList<>();
    private HttpsServer server;

    private StandInServer(Backend backend) {
        this.backend = backend;
        backend.register(this);
    }

    /** The server of this JVM, started on first use with the seed's state. */
    public static synchronized StandInServer start() {
        if (running == null) {
            running = new StandInServer(new Backend(readSeed()));
            running.listen();
        }
        return running;
    }

    /** Puts the state back to the seed's (between tests). */
    public static synchronized void reset() {
        start().backend.load(readSeed());
    }

    public static Backend backend() {
        return start().backend;
    }

    private static JsonObject readSeed() {
        String path = System.getProperty("standin.seed", "stubs/server/seed.json");
        try (InputStream in = new FileInputStream(path)) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stand-in's seed " + path, e);
        }
    }

    private void listen() {
        try {
            char[] pass = System.getProperty("standin.keystorePassword", "changeit").toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/tls/standin.p12"))) {
                keyStore.load(in, pass);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, pass);
            SSLContext ssl = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
            ssl.init(keys.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", this::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the server stand-in on 127.0.0.1:443", e);
        }
    }

    /** One endpoint: method, path pattern ({name} matches one segment), handler. */
    void route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, pathPattern, handler));
    }

    interface Handler {
        Reply handle(Call call);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            reply = Reply.error(404, "no such endpoint: " + call.method + " " + call.path);
            for (Route route : routes) {
                Map<String, String> params = route.match(call.method, call.path);
                if (params != null) {
                    call.params.putAll(params);
                    reply = route.handler.handle(call);
                    break;
                }
            }
            if (reply.status == 404) {
                System.err.println("stand-in server: " + call.method + " " + call.host + call.path + " -> 404");
            }
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String pathPattern, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(pathPattern);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(pathPattern.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(pathPattern.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }

        Map<String, String> match(String method, String path) {
            if (!this.method.equals(method)) {
                return null;
            }
            Matcher m = pattern.matcher(path);
            if (!m.matches()) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < names.size(); i++) {
                params.put(names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            return params;
        }
    }

    /** One request as the handlers see it. */
    static final class Call {
        final String method;
        final String host;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final String token;
        final byte[] rawBody;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "");
            path = uri.getPath();
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            token = exchange.getRequestHeaders().getFirst("X-Access-Token");
            try (InputStream in = exchange.getRequestBody()) {
                rawBody = in.readAllBytes();
            }
        }

        JsonObject json() {
            if (rawBody.length == 0) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(new String(rawBody, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        String string(String key) {
            JsonElement value = json().get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** A response: status and JSON body. */
    static final class Reply {
        private static final Gson GSON = new Gson();
        final int status;
        final byte[] body;
        final String contentType;

        private Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        /** A file's bytes as they are. */
        static Reply bytes(byte[] body, String contentType) {
            return new Reply(200, body, contentType);
        }

        /** The app's envelope: {"data": ...} (BaseResponse), with pagination when given. */
        static Reply data(JsonElement data) {
            JsonObject envelope = new JsonObject();
            envelope.add("data", data);
            return json(200, envelope);
        }

        /** {"errors":[{"code":..,"message":..}]} with the HTTP status. */
        static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("code", status);
            error.addProperty("message", message);
            JsonObject envelope = new JsonObject();
            com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
            errors.add(error);
            envelope.add("errors", errors);
            return json(status, envelope);
        }
    }
}

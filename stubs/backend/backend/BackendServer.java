/*
 * Stand-in for the app's HTTP backend (the API that the Retrofit interfaces and HttpClient paths
 * name, and the web pages it opens): a small server on loopback with its state in memory.
 * Routes are found by name: every class of this package whose name ends in "Routes" and that
 * implements Routes registers its own (one file per API interface of the app).
 * Messages from the server to a user go through the IM stand-in's io.rong.imlib.RongHub.sendMessage.
 * Answers are the app's envelope {"code", "data", "message"} (code 0 = success), and every answer
 * carries the header runtime-parameter-version that the app's ServerSyncInterceptor reads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;

public class BackendServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** What a route does with one request: a value to wrap in the envelope, or a Reply. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A file that registers the routes of one API interface of the app. */
    public interface Routes {
        void register(BackendServer server);
    }

    /** An answer other than a successful envelope: an error code, a page, raw bytes. */
    public static class Reply {
        public int status = 200;
        public String contentType = "application/json; charset=utf-8";
        public byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public static Reply error(int code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            Reply r = new Reply();
            r.body = o.toString().getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Reply ok(Object data) {
            Reply r = new Reply();
            r.body = envelope(data).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Reply page(String title, String bodyHtml) {
            Reply r = new Reply();
            r.contentType = "text/html; charset=utf-8";
            r.body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                    + bodyHtml + "</body></html>").getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Reply bytes(String contentType, byte[] body) {
            Reply r = new Reply();
            r.contentType = contentType;
            r.body = body;
            return r;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Thrown by a route (or by Call.user()) to answer with an error envelope. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: method, path parameters, query, body, and the user its token names. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final byte[] body;
        public final BackendState state;

        Call(String method, String path, Map<String, String> params, Map<String, String> query,
             Map<String, List<String>> headers, byte[] body, BackendState state) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.state = state;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name, String def) {
            String v = query.get(name);
            return v == null ? def : v;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        /** The JSON body (an empty object when there is none). */
        public JsonObject json() {
            if (body.length == 0) return new JsonObject();
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public String bodyString(String name) {
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** The logged-in user: -20 without a token, -21 for an unknown one, -22 for an expired one. */
        public JsonObject user() {
            String auth = header("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) throw new ApiError(-20, "请先登录");
            return state.userForToken(auth.substring("Bearer ".length()));
        }

        public String userId() {
            return user().get("_id").getAsString();
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = trim(pattern).split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            boolean rest = parts[parts.length - 1].startsWith("*");
            if (!this.method.equals(method) || (rest ? path.length < parts.length : path.length != parts.length)) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (rest && i == parts.length - 1) {
                    params.put(parts[i].substring(1), String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                } else if (parts[i].startsWith(":")) params.put(parts[i].substring(1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return params;
        }
    }

    /** Replaced by a new one to start a test from a clean state. */
    public volatile BackendState state = new BackendState();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    /** Registers a route; pattern like "api/v1/users/:id", or "files/*key" for the rest of the path. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public void get(String pattern, Handler handler) {
        route("GET", pattern, handler);
    }

    public void post(String pattern, Handler handler) {
        route("POST", pattern, handler);
    }

    public void patch(String pattern, Handler handler) {
        route("PATCH", pattern, handler);
    }

    public void put(String pattern, Handler handler) {
        route("PUT", pattern, handler);
    }

    public void delete(String pattern, Handler handler) {
        route("DELETE", pattern, handler);
    }

    /** Starts on a free port of 127.0.0.1 with every *Routes class of this package registered. */
    public BackendServer start() throws IOException {
        for (String name : routeClassNames()) {
            try {
                Class<?> c = Class.forName("backend." + name);
                if (Routes.class.isAssignableFrom(c) && !c.isInterface()) {
                    ((Routes) c.getDeclaredConstructor().newInstance()).register(this);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("routes " + name, e);
            }
        }
        // The IM stand-in accepts a connect token when it is the rongcloud id of a user here; the
        // IM user is that user's _id (the id the app chats with and compares with its own).
        io.rong.imlib.RongHub.setTokenResolver(token -> {
            JsonObject user = state.userByRongcloudId(token);
            return user == null ? null : user.get("_id").getAsString();
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        reset();
        return this;
    }

    /** A new, empty state for this server (the storage address points at this server). */
    public BackendState reset() {
        BackendState fresh = new BackendState();
        fresh.runtimeParameters.addProperty("qiniu_user_bucket_base_url", url() + "files/");
        state = fresh;
        return fresh;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static String envelope(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", GSON.toJsonTree(data));
        o.addProperty("message", "");
        return GSON.toJson(o);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String[] path = trim(ex.getRequestURI().getRawPath()).split("/");
            for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], "UTF-8");
            byte[] body = readAll(ex.getRequestBody());
            reply = null;
            for (Route route : routes) {
                Map<String, String> params = route.match(ex.getRequestMethod(), path);
                if (params == null) continue;
                Call call = new Call(ex.getRequestMethod(), String.join("/", path), params,
                        query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body, state);
                Object result;
                synchronized (state) {
                    result = route.handler.handle(call);
                }
                reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
                break;
            }
            if (reply == null) {
                reply = Reply.error(404, "no route " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
                reply.status = 404;
            }
        } catch (ApiError e) {
            reply = Reply.error(e.code, e.getMessage());
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
            reply.status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.getResponseHeaders().set("runtime-parameter-version", state.runtimeParameterVersion);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static String trim(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) q.put(URLDecoder.decode(pair, "UTF-8"), "");
            else q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The simple names of this package's classes ending in "Routes", from a folder or a jar. */
    private static TreeSet<String> routeClassNames() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = BackendServer.class.getClassLoader().getResources("backend");
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                if (files != null) for (String f : files) addRouteName(names, f);
            } else if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith("backend/") && n.indexOf('/', 8) < 0) addRouteName(names, n.substring(8));
                }
            }
        }
        return names;
    }

    private static void addRouteName(TreeSet<String> names, String file) {
        if (file.endsWith("Routes.class") && !file.contains("$")) names.add(file.substring(0, file.length() - 6));
    }
}

package backend;

import com.google.gson.JsonObject;

/**
 * For tests and the start command: one backend stand-in per JVM (the app builds its HTTP client
 * once), started on a free loopback port, with app.server.url pointing the app at it.
 */
public final class TestBackend {
    public static final String SERVER_URL_PROPERTY = "app.server.url";
    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * Starts the backend once and sets app.server.url; each call gives the test a fresh state. The
     * property is set again on each call: a test under other Robolectric settings (native graphics)
     * runs in a sandbox of its own, with its own backend, and the property is the JVM's.
     */
    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = new BackendServer().start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(SERVER_URL_PROPERTY, server.url());
        server.reset();
        return server;
    }

    public static BackendState state() {
        return server.state;
    }

    /** Logs this user in on the backend: the answer of a login ({"token", "refresh_token"}). */
    public static JsonObject login(JsonObject user) {
        return server.state.login(user.get("_id").getAsString());
    }
}

/* Backend stand-in routes of com.app.user.account.datasource.network.UserAccountApi (P2: log-off). */
package backend;

public class UserAccountApiRoutes implements BackendServer.Routes {
    /** How long a log-off request waits before the account goes; a login before then cancels it. */
    public static final long LOGOFF_DELAY_MILLIS = 7L * 24 * 3600 * 1000;

    @Override
    public void register(BackendServer server) {
        server.post("api/v1/users/:id/logout", call -> {
            com.google.gson.JsonObject user = call.user();
            if (!user.get("_id").getAsString().equals(call.param("id"))) throw new BackendServer.ApiError(403, "无权操作");
            user.addProperty("logoff_at", call.state.now() + LOGOFF_DELAY_MILLIS);
            return null;
        });
    }
}

/* Backend stand-in routes of com.app.user.account.datasource.network.UserAccountApi (account: log-off; home: recommended users, search by nickname). */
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
        // The 1v1 list: the other registered users, newest first, a page (limit, skip) at a time.
        server.get("api/v1/users/one2one/recommend", call -> {
            com.google.gson.JsonObject me = call.user();
            return users(call, me, null);
        });
        // Registered users (the caller aside) whose nickname holds the given text.
        server.get("api/v1/users/one2one/search", call -> {
            com.google.gson.JsonObject me = call.user();
            return users(call, me, call.query("nick", ""));
        });
        // The account's option bits (bit 0: the turntable's wins are not broadcast).
        server.post("api/v1/users/option/my", call -> {
            com.google.gson.JsonObject me = call.user();
            me.addProperty("option", call.json().get("option").getAsLong());
            return null;
        });
    }

    private static com.google.gson.JsonObject users(BackendServer.Call call, com.google.gson.JsonObject me, String nick) {
        java.util.List<com.google.gson.JsonObject> found = new java.util.ArrayList<>();
        for (com.google.gson.JsonObject user : call.state.users.values()) {
            if (user == me || user.get("status").getAsInt() != 0) continue;
            com.google.gson.JsonObject profile = user.getAsJsonObject("profile");
            String name = profile.has("nick") ? profile.get("nick").getAsString() : "";
            if (nick != null && !name.contains(nick)) continue;
            found.add(user);
        }
        java.util.Collections.reverse(found);
        int skip = Integer.parseInt(call.query("skip", "0"));
        int limit = Integer.parseInt(call.query("limit", "20"));
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (int i = skip; i < found.size() && array.size() < limit; i++) array.add(found.get(i));
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.add("array", array);
        return data;
    }
}

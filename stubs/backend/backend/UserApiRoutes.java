/* Backend stand-in routes of com.app.user.UserApi. */
package backend;

import com.google.gson.JsonObject;

public class UserApiRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        server.get("api/v1/none_jwt/app_review", call -> {
            JsonObject data = new JsonObject();
            data.add("app_review", call.state.appReview);
            return data;
        });
        server.post("api/v1/auth/refresh", call -> {
            String userId = call.state.refreshTokens.remove(String.valueOf(call.bodyString("refresh_token")));
            if (userId == null) throw new BackendServer.ApiError(-21, "refresh_token不合法");
            return call.state.login(userId);
        });
        // A user in jail has "jail": {"active_time": release ms, "reason": ...}; else data is null.
        server.get("api/v1/users/in_jail/my", call -> {
            JsonObject user = call.user();
            if (!user.has("jail")) return null;
            JsonObject data = user.getAsJsonObject("jail").deepCopy();
            data.addProperty("user_id", user.get("_id").getAsString());
            return data;
        });
    }
}

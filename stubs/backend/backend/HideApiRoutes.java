/*
 * Backend stand-in routes of api.HideApi (VIP part): the users a VIP member hides from (kept in
 * the user's "hided" list of ids, which the app reads from the user), listing and unhiding them.
 * Only a VIP member may hide; only the user may change the own list.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HideApiRoutes implements BackendServer.Routes {
    public static final int CODE_NOT_VIP = -1003;

    private static JsonObject self(BackendServer.Call call) {
        JsonObject user = call.user();
        if (!user.get("_id").getAsString().equals(call.param("userId"))) throw new BackendServer.ApiError(403, "无权操作");
        return user;
    }

    private static JsonArray hided(JsonObject user) {
        if (!user.has("hided")) user.add("hided", new JsonArray());
        return user.getAsJsonArray("hided");
    }

    private static boolean isVip(BackendState state, JsonObject user) {
        JsonObject secure = UserApiPayRoutes.secure(user);
        return secure.has("vip_expired_at") && secure.get("vip_expired_at").getAsLong() > state.now();
    }

    @Override
    public void register(BackendServer server) {
        server.post("api/v1/users/:userId/hided", call -> {
            JsonObject user = self(call);
            if (!isVip(call.state, user)) throw new BackendServer.ApiError(CODE_NOT_VIP, "开通VIP才能使用该功能");
            String target = call.bodyString("user_id");
            if (target == null || call.state.user(target) == null) throw new BackendServer.ApiError(404, "用户不存在");
            for (JsonElement e : hided(user)) if (e.getAsString().equals(target)) return null;
            hided(user).add(target);
            return null;
        });
        server.get("api/v1/users/:userId/hided", call -> {
            JsonObject user = self(call);
            int limit = Integer.parseInt(call.query("limit", "20"));
            int skip = Integer.parseInt(call.query("skip", "0"));
            JsonArray array = new JsonArray();
            JsonArray ids = hided(user);
            for (int i = skip; i < Math.min(ids.size(), skip + limit); i++) {
                JsonObject target = call.state.user(ids.get(i).getAsString());
                if (target != null) array.add(target.deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("array", array);
            return data;
        });
        server.delete("api/v1/users/:userId/hided/:targetId", call -> {
            JsonObject user = self(call);
            JsonArray ids = hided(user);
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i).getAsString().equals(call.param("targetId"))) {
                    ids.remove(i);
                    break;
                }
            }
            return null;
        });
    }
}

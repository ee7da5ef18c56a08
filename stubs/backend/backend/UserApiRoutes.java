/* Backend stand-in routes of com.app.user.UserApi. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class UserApiRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        registerIm(server);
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

    // ---- P4 (IM): friends, profiles in a batch, WeChat requests, recent visitors ----

    /** WeChat requests: {_id, owner (who asked), be_applied}. */
    public static List<JsonObject> wechatApplies(BackendState state) {
        return state.store("im.wechatApplies", ArrayList::new);
    }

    /** Visits of each user's home page: host id -> [{visitor id, time}], the latest last. */
    public static java.util.Map<String, List<JsonObject>> visits(BackendState state) {
        return state.store("im.visits", java.util.LinkedHashMap::new);
    }

    /** The friend ids of a user (its "friends" array, made when missing). */
    public static JsonArray friends(JsonObject user) {
        if (!user.has("friends") || !user.get("friends").isJsonArray()) user.add("friends", new JsonArray());
        return user.getAsJsonArray("friends");
    }

    /** Makes two users friends of each other. */
    public static void befriend(BackendState state, String a, String b) {
        JsonArray fa = friends(state.user(a));
        JsonArray fb = friends(state.user(b));
        if (!fa.contains(new com.google.gson.JsonPrimitive(b))) fa.add(b);
        if (!fb.contains(new com.google.gson.JsonPrimitive(a))) fb.add(a);
    }

    /**
     * visitor opened host's home page: kept for GET users/:id/visitors, and host gets the system
     * notice of the visit (jump 1 with the visitor and the time) through the IM stand-in.
     */
    public static void addVisit(BackendState state, String host, String visitor) {
        JsonObject visit = new JsonObject();
        visit.addProperty("visitor", visitor);
        visit.addProperty("time", java.time.Instant.now().toString());
        visits(state).computeIfAbsent(host, k -> new ArrayList<>()).add(visit);
        JsonObject extraContent = new JsonObject();
        extraContent.addProperty("time", visit.get("time").getAsString());
        extraContent.add("visitor", state.user(visitor).deepCopy());
        JsonObject extra = new JsonObject();
        extra.addProperty("jump_instruction", 1);
        extra.add("extraContent", extraContent);
        JsonObject content = new JsonObject();
        String nick = state.user(visitor).getAsJsonObject("profile").has("nick")
                ? state.user(visitor).getAsJsonObject("profile").get("nick").getAsString() : visitor;
        content.addProperty("content", nick + "看过了你的主页");
        content.addProperty("extra", extra.toString());
        io.rong.imlib.RongHub.sendMessage(io.rong.imlib.model.Conversation.ConversationType.SYSTEM, "system",
                host, "YH:Custom", content.toString());
    }

    private static JsonArray page(List<JsonElement> items, BackendServer.Call call) {
        int skip = Integer.parseInt(call.query("skip", "0"));
        int limit = Integer.parseInt(call.query("limit", String.valueOf(Integer.MAX_VALUE)));
        JsonArray array = new JsonArray();
        for (int i = skip; i < items.size() && array.size() < limit; i++) array.add(items.get(i));
        return array;
    }

    private void registerIm(BackendServer server) {
        server.post("api/v1/users/batch", call -> {
            call.user();
            JsonArray array = new JsonArray();
            JsonElement ids = call.json().get("to_user_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject user = call.state.users.get(id.getAsString());
                    if (user != null) array.add(user);
                }
            }
            JsonObject data = new JsonObject();
            data.add("array", array);
            return data;
        });
        server.get("api/v1/users/:id/friends", call -> {
            call.user();
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement id : friends(call.state.user(call.param("id")))) list.add(call.state.user(id.getAsString()));
            JsonObject data = new JsonObject();
            data.add("array", page(list, call));
            return data;
        });
        server.get("api/v1/users/:id/visitors", call -> {
            if (!call.userId().equals(call.param("id"))) throw new BackendServer.ApiError(403, "无权查看");
            List<JsonObject> mine = visits(call.state).getOrDefault(call.param("id"), new ArrayList<>());
            List<JsonElement> list = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject item = new JsonObject();
                item.add("visitor", call.state.user(mine.get(i).get("visitor").getAsString()));
                item.add("time", mine.get(i).get("time"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("array", page(list, call));
            return data;
        });
        server.get("api/v1/user_applies/:owner/:be_applied", call -> {
            call.user();
            for (JsonObject apply : wechatApplies(call.state)) {
                String owner = apply.get("owner").getAsString();
                String applied = apply.get("be_applied").getAsString();
                if ((owner.equals(call.param("owner")) && applied.equals(call.param("be_applied")))
                        || (owner.equals(call.param("be_applied")) && applied.equals(call.param("owner")))) {
                    return apply;
                }
            }
            return null;
        });
        // Asking for the other's WeChat QR code: kept as a pending request, and the other side
        // hears of it through the IM stand-in.
        server.post("api/v1/user_applies/qrcode", call -> {
            JsonObject me = call.user();
            String target = call.bodyString("be_applied");
            call.state.user(target);
            JsonObject apply = new JsonObject();
            apply.addProperty("_id", String.valueOf(wechatApplies(call.state).size() + 1));
            apply.addProperty("owner", me.get("_id").getAsString());
            apply.addProperty("be_applied", target);
            wechatApplies(call.state).add(apply);
            JsonObject notice = new JsonObject();
            notice.addProperty("extra", "对方向你申请交换微信");
            io.rong.imlib.RongHub.sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    me.get("_id").getAsString(), target,
                    "YH:CustomCenterAlert", notice.toString());
            return null;
        });
    }
}

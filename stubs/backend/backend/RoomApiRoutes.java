/* Backend stand-in routes of com.app.room.RoomApi. */
package backend;

import com.google.gson.JsonObject;

public class RoomApiRoutes implements BackendServer.Routes {
    /** What becoming friends costs the one who asks (admins, type 2, pay nothing). */
    public static final long ADD_FRIEND_COINS = 20;

    @Override
    public void register(BackendServer server) {
        // P4 (IM): add a friend from a chat. The asker pays; both become friends of each other and
        // both hear of it through the IM stand-in (YH:CustomAddFriends).
        server.post("api/v1/users/:id/friends", call -> {
            JsonObject me = call.user();
            String myId = me.get("_id").getAsString();
            if (!myId.equals(call.param("id"))) throw new BackendServer.ApiError(403, "无权操作");
            String target = call.bodyString("user_id");
            JsonObject other = call.state.user(target);
            boolean admin = me.has("type") && me.get("type").getAsInt() == 2;
            long coins = call.state.coins.getOrDefault(myId, 0L);
            if (!admin) {
                if (coins < ADD_FRIEND_COINS) throw new BackendServer.ApiError(-30001, "心意值不足");
                coins -= ADD_FRIEND_COINS;
                call.state.coins.put(myId, coins);
                if (!me.has("secure")) me.add("secure", new JsonObject());
                me.getAsJsonObject("secure").addProperty("coin", coins);
            }
            UserApiRoutes.befriend(call.state, myId, target);
            JsonObject bean = new JsonObject();
            bean.add("sender_profile_avatar", avatar(me));
            bean.add("receiver_profile_avatar", avatar(other));
            bean.add("sender_profile_nick", nick(me));
            bean.add("receiver_profile_nick", nick(other));
            JsonObject content = new JsonObject();
            content.addProperty("extra", bean.toString());
            io.rong.imlib.RongHub.sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, myId, target,
                    "YH:CustomAddFriends", content.toString());
            return null;
        });
    }

    private static com.google.gson.JsonElement avatar(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile");
        return profile != null && profile.has("avatar") ? profile.get("avatar") : com.google.gson.JsonNull.INSTANCE;
    }

    private static com.google.gson.JsonElement nick(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile");
        return profile != null && profile.has("nick") ? profile.get("nick") : com.google.gson.JsonNull.INSTANCE;
    }
}

/* Backend stand-in routes of com.app.room.two.RoomTwoApi (the two-person live rooms). */
package backend;

import static backend.RoomApiRoutes.broadcast;
import static backend.RoomApiRoutes.event;
import static backend.RoomApiRoutes.publicUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A live room: {_id, name (the RTC channel), owner, mic, type (0 public, 1 private), status (0 open,
 * -1 closed), income, active_user_count}. Its users, mic queue, muted and blocked users are kept
 * beside it. Room events reach the room's chat room as text messages whose content is the JSON of
 * the app's RY* beans ({"type": 200..205, 500, 501, ...}).
 */
public class RoomTwoApiRoutes implements BackendServer.Routes {
    /** What going on the mic costs without a free mic card. */
    public static final long UP_MIC_COINS = 20;
    /** What adding the anchor as a friend from the mic costs. */
    public static final long ADD_FRIEND_COINS = 20;

    public static final class LiveRooms {
        public final Map<String, JsonObject> rooms = new LinkedHashMap<>();
        /** room id -> ids of the users in the room, in the order they came */
        public final Map<String, Set<String>> members = new LinkedHashMap<>();
        /** room id -> ids of the users asking for the mic, in order */
        public final Map<String, Set<String>> waiting = new LinkedHashMap<>();
        /** room id -> muted user ids */
        public final Map<String, Set<String>> muted = new LinkedHashMap<>();
        /** room id -> blocked user ids */
        public final Map<String, Set<String>> blocked = new LinkedHashMap<>();
        /** user id -> free mic cards */
        public final Map<String, Integer> freeMicCards = new LinkedHashMap<>();
        /** room id -> (user id -> coins given in the room) */
        public final Map<String, Map<String, Long>> giftValues = new LinkedHashMap<>();
        public int next = 1;
    }

    public static LiveRooms liveRooms(BackendState state) {
        return state.store("liveRooms", LiveRooms::new);
    }

    @Override
    public void register(BackendServer server) {
        // Opening a room: one open room per owner.
        server.post("api/v1/live_rooms", call -> {
            JsonObject me = call.user();
            LiveRooms rooms = liveRooms(call.state);
            for (JsonObject room : rooms.rooms.values()) {
                if (room.get("status").getAsInt() >= 0 && id(me).equals(room.get("_owner").getAsString())) {
                    throw new BackendServer.ApiError(-4006, "你已有开启中的直播间");
                }
            }
            JsonObject room = new JsonObject();
            String roomId = "live" + rooms.next++;
            room.addProperty("_id", roomId);
            room.addProperty("name", "channel_" + roomId);
            room.addProperty("type", 0);
            room.addProperty("status", 0);
            room.addProperty("income", 0);
            room.addProperty("option", 0);
            room.addProperty("_owner", id(me));
            room.add("_mic", JsonNull.INSTANCE);
            room.addProperty("created_at", call.state.now());
            rooms.rooms.put(roomId, room);
            set(rooms.members, roomId).add(id(me));
            return joined(call.state, room, me);
        });
        server.get("api/v1/live_rooms/online", call -> {
            call.user();
            int limit = Integer.parseInt(call.query("limit", "20"));
            int skip = Integer.parseInt(call.query("skip", "0"));
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject room : liveRooms(call.state).rooms.values()) {
                if (room.get("status").getAsInt() >= 0) open.add(room);
            }
            JsonArray array = new JsonArray();
            for (int i = skip; i < open.size() && i < skip + limit; i++) array.add(view(call.state, open.get(i)));
            JsonObject data = new JsonObject();
            data.add("array", array);
            data.addProperty("count", open.size());
            return data;
        });
        server.post("api/v1/live_rooms/:id/users", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            LiveRooms rooms = liveRooms(call.state);
            if (set(rooms.blocked, id(room)).contains(id(me))) throw new BackendServer.ApiError(-4007, "你已被主播拉黑");
            if (room.get("type").getAsInt() == 1 && !isSeated(room, id(me))) {
                throw new BackendServer.ApiError(-4002, "专属房无法进入");
            }
            boolean isNew = set(rooms.members, id(room)).add(id(me));
            if (isNew) {
                JsonObject event = event(203, me, null);
                event.addProperty("action", 1);
                event.addProperty("active_user_count", set(rooms.members, id(room)).size());
                broadcast(room, event);
            }
            return joined(call.state, room, me);
        });
        server.get("api/v1/live_rooms/:id", call -> {
            call.user();
            return view(call.state, room(call.state, call.param("id")));
        });
        // The room's users with what each gave in it, most first; the body names the owner.
        server.post("api/v1/live_rooms/:id/users/online", call -> {
            call.user();
            JsonObject room = room(call.state, call.param("id"));
            LiveRooms rooms = liveRooms(call.state);
            Map<String, Long> values = rooms.giftValues.computeIfAbsent(id(room), k -> new LinkedHashMap<>());
            List<String> ids = new ArrayList<>(set(rooms.members, id(room)));
            ids.sort((a, b) -> Long.compare(values.getOrDefault(b, 0L), values.getOrDefault(a, 0L)));
            int limit = Integer.parseInt(call.query("limit", "20"));
            int skip = Integer.parseInt(call.query("skip", "0"));
            JsonArray array = new JsonArray();
            for (int i = skip; i < ids.size() && i < skip + limit; i++) {
                JsonObject user = publicUser(call.state.user(ids.get(i)));
                user.addProperty("gift_value", values.getOrDefault(ids.get(i), 0L));
                user.addProperty("timestamp", call.state.now());
                array.add(user);
            }
            JsonObject data = new JsonObject();
            data.add("array", array);
            data.addProperty("count", ids.size());
            return data;
        });
        server.get("api/v1/live_rooms/:id/free_mic_count", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("count", liveRooms(call.state).freeMicCards.getOrDefault(call.userId(), 0));
            return data;
        });
        // Asking for the mic: queued for the anchor (the app itself tells the anchor through IM).
        server.post("api/v1/live_rooms/:id/mic/waiting", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            if (!set(liveRooms(call.state).members, id(room)).contains(id(me))) {
                throw new BackendServer.ApiError(-4004, "你不在直播间中");
            }
            set(liveRooms(call.state).waiting, id(room)).add(id(me));
            return null;
        });
        server.delete("api/v1/live_rooms/:id/mic/waiting/:user_id", call -> {
            call.user();
            JsonObject room = room(call.state, call.param("id"));
            set(liveRooms(call.state).waiting, id(room)).remove(call.param("user_id"));
            return null;
        });
        server.get("api/v1/live_rooms/:id/mic/waiting", call -> {
            call.user();
            JsonObject room = room(call.state, call.param("id"));
            Set<String> waiting = set(liveRooms(call.state).waiting, id(room));
            JsonArray array = new JsonArray();
            for (String userId : waiting) array.add(publicUser(call.state.user(userId)));
            JsonObject data = new JsonObject();
            data.add("array", array);
            data.addProperty("count", waiting.size());
            return data;
        });
        // The anchor takes a waiting user: the user must still be waiting and able to pay.
        server.get("api/v1/live_rooms/:id/mic/waiting/:user_id", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            if (!id(me).equals(room.get("_owner").getAsString())) throw new BackendServer.ApiError(403, "无权操作");
            String userId = call.param("user_id");
            if (!set(liveRooms(call.state).waiting, id(room)).contains(userId)) {
                throw new BackendServer.ApiError(-4005, "该用户已取消申请");
            }
            if (liveRooms(call.state).freeMicCards.getOrDefault(userId, 0) == 0
                    && call.state.coins.getOrDefault(userId, 0L) < UP_MIC_COINS) {
                throw new BackendServer.ApiError(-1002, "余额不足");
            }
            return publicUser(call.state.user(userId));
        });
        // Going on the mic (after the anchor agreed): a free mic card or the coins pay for it.
        server.post("api/v1/live_rooms/:id/mic", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            LiveRooms rooms = liveRooms(call.state);
            if (!room.get("_mic").isJsonNull() && !id(me).equals(room.get("_mic").getAsString())) {
                throw new BackendServer.ApiError(-4008, "麦上已有嘉宾");
            }
            int cards = rooms.freeMicCards.getOrDefault(id(me), 0);
            if (cards > 0) {
                rooms.freeMicCards.put(id(me), cards - 1);
            } else {
                long coins = call.state.coins.getOrDefault(id(me), 0L);
                if (coins < UP_MIC_COINS) throw new BackendServer.ApiError(-1002, "余额不足");
                GiftApiRoutes.setCoins(call.state, id(me), coins - UP_MIC_COINS);
                addIncome(call.state, room, UP_MIC_COINS);
            }
            set(rooms.waiting, id(room)).remove(id(me));
            room.addProperty("_mic", id(me));
            room.addProperty("mic_created_at", call.state.now());
            JsonObject event = event(201, me, me);
            event.addProperty("action", 1);
            event.addProperty("upMicDesc", nick(me) + "上麦了");
            broadcast(room, event);
            JsonObject data = new JsonObject();
            data.addProperty("agora_room_token", "rtc-token-" + id(room) + "-" + id(me));
            return data;
        });
        // Leaving the mic (the guest) or taking the guest off it (the anchor).
        server.delete("api/v1/live_rooms/:id/mic/:user_id", call -> {
            JsonObject me = call.user();
            JsonObject room = room(call.state, call.param("id"));
            String userId = call.param("user_id");
            if (!id(me).equals(userId) && !id(me).equals(room.get("_owner").getAsString())) {
                throw new BackendServer.ApiError(403, "无权操作");
            }
            if (room.get("_mic").isJsonNull() || !userId.equals(room.get("_mic").getAsString())) {
                throw new BackendServer.ApiError(-4009, "该用户不在麦上");
            }
            room.add("_mic", JsonNull.INSTANCE);
            JsonObject event = event(201, me, call.state.user(userId));
            event.addProperty("action", 0);
            broadcast(room, event);
            JsonObject data = new JsonObject();
            data.addProperty("agora_room_token", "rtc-token-" + id(room) + "-" + userId);
            return data;
        });
        // Leaving the room (the user) or kicking a user out (the anchor).
        server.delete("api/v1/live_rooms/:id/users/:user_id", call -> {
            JsonObject me = call.user();
            JsonObject room = room(call.state, call.param("id"));
            String userId = call.param("user_id");
            boolean kick = !id(me).equals(userId);
            if (kick && !id(me).equals(room.get("_owner").getAsString())) throw new BackendServer.ApiError(403, "无权操作");
            LiveRooms rooms = liveRooms(call.state);
            set(rooms.members, id(room)).remove(userId);
            set(rooms.waiting, id(room)).remove(userId);
            if (!room.get("_mic").isJsonNull() && userId.equals(room.get("_mic").getAsString())) {
                room.add("_mic", JsonNull.INSTANCE);
            }
            JsonObject event = event(kick ? 202 : 203, me, kick ? call.state.user(userId) : null);
            if (!kick) event.addProperty("action", 0);
            event.addProperty("active_user_count", set(rooms.members, id(room)).size());
            broadcast(room, event);
            return null;
        });
        // Closing the room (the anchor).
        server.delete("api/v1/live_rooms/:id", call -> {
            JsonObject me = call.user();
            JsonObject room = room(call.state, call.param("id"));
            if (!id(me).equals(room.get("_owner").getAsString())) throw new BackendServer.ApiError(403, "无权操作");
            room.addProperty("status", -1);
            JsonObject event = event(200, me, null);
            event.addProperty("close_type", 1);
            JsonObject body = call.json();
            event.add("reason", body.has("reason") ? body.get("reason") : JsonNull.INSTANCE);
            broadcast(room, event);
            set(liveRooms(call.state).members, id(room)).clear();
            return null;
        });
        server.post("api/v1/live_rooms/:id/users/mute", call -> {
            JsonObject room = ownRoom(call);
            String userId = call.bodyString("user_id");
            set(liveRooms(call.state).muted, id(room)).add(userId);
            JsonObject event = event(204, call.user(), call.state.user(userId));
            event.addProperty("action", 1);
            broadcast(room, event);
            return null;
        });
        server.delete("api/v1/live_rooms/:id/users/mute/:user_id", call -> {
            JsonObject room = ownRoom(call);
            String userId = call.param("user_id");
            set(liveRooms(call.state).muted, id(room)).remove(userId);
            JsonObject event = event(204, call.user(), call.state.user(userId));
            event.addProperty("action", 0);
            broadcast(room, event);
            return null;
        });
        // Blocking a user: out of the room and kept out.
        server.post("api/v1/live_rooms/:id/users/block", call -> {
            JsonObject room = ownRoom(call);
            String userId = call.bodyString("user_id");
            LiveRooms rooms = liveRooms(call.state);
            set(rooms.blocked, id(room)).add(userId);
            set(rooms.members, id(room)).remove(userId);
            set(rooms.waiting, id(room)).remove(userId);
            JsonObject event = event(202, call.user(), call.state.user(userId));
            event.addProperty("active_user_count", set(rooms.members, id(room)).size());
            broadcast(room, event);
            return null;
        });
        // The guest on the mic adds the anchor as a friend; the guest pays.
        server.post("api/v1/live_rooms/:id/mic/friends", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            String from = call.bodyString("from_id");
            String to = call.bodyString("to_id");
            if (!id(me).equals(from)) throw new BackendServer.ApiError(403, "无权操作");
            long coins = call.state.coins.getOrDefault(from, 0L);
            if (coins < ADD_FRIEND_COINS) throw new BackendServer.ApiError(-1002, "余额不足");
            GiftApiRoutes.setCoins(call.state, from, coins - ADD_FRIEND_COINS);
            addIncome(call.state, room, ADD_FRIEND_COINS);
            UserApiRoutes.befriend(call.state, from, to);
            return null;
        });
        // Public (0) or private (1); a private room sends out everyone but the anchor and the guest.
        server.patch("api/v1/live_rooms/:id/type", call -> {
            JsonObject room = ownRoom(call);
            int type = call.json().get("type").getAsInt();
            room.addProperty("type", type);
            if (type == 1) {
                Set<String> members = set(liveRooms(call.state).members, id(room));
                members.removeIf(userId -> !isSeated(room, userId));
            }
            JsonObject event = event(208, call.user(), null);
            event.add("room", view(call.state, room));
            broadcast(room, event);
            return null;
        });
        // The wave: the catalogue's first small gift (gift_type 1), or nothing.
        server.get("api/v1/none_jwt/system_gifts/small", call -> {
            for (JsonElement e : GiftApiRoutes.gifts(call.state)) {
                JsonObject gift = e.getAsJsonObject();
                if (gift.has("gift_type") && gift.get("gift_type").getAsInt() == 1) return gift;
            }
            return null;
        });
    }

    /** Adds to a room's income (what it earned its anchor). */
    public static void addIncome(BackendState state, JsonObject room, long coins) {
        room.addProperty("income", room.get("income").getAsLong() + coins);
    }

    private static JsonObject joined(BackendState state, JsonObject room, JsonObject me) {
        JsonObject data = new JsonObject();
        data.add("room", view(state, room));
        // The RTC token is only a plain string made from the room and user ids, unlike a real
        // Agora token, which is signed with the project's app certificate.
        data.addProperty("agora_room_token", "rtc-token-" + id(room) + "-" + id(me));
        return data;
    }

    private static JsonObject view(BackendState state, JsonObject room) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"_id", "name", "type", "status", "income", "option", "mic_created_at"}) {
            if (room.has(key)) view.add(key, room.get(key));
        }
        view.add("owner", publicUser(state.user(room.get("_owner").getAsString())));
        view.add("mic", room.get("_mic").isJsonNull() ? JsonNull.INSTANCE : publicUser(state.user(room.get("_mic").getAsString())));
        view.addProperty("active_user_count", set(liveRooms(state).members, id(room)).size());
        return view;
    }

    private static JsonObject ownRoom(BackendServer.Call call) {
        JsonObject room = room(call.state, call.param("id"));
        if (!call.userId().equals(room.get("_owner").getAsString())) throw new BackendServer.ApiError(403, "无权操作");
        return room;
    }

    private static JsonObject room(BackendState state, String roomId) {
        JsonObject room = liveRooms(state).rooms.get(roomId);
        if (room == null) throw new BackendServer.ApiError(-4000, "直播间不存在");
        return room;
    }

    private static JsonObject openRoom(BackendState state, String roomId) {
        JsonObject room = room(state, roomId);
        if (room.get("status").getAsInt() < 0) throw new BackendServer.ApiError(-4001, "直播已结束");
        return room;
    }

    private static boolean isSeated(JsonObject room, String userId) {
        return userId.equals(room.get("_owner").getAsString())
                || (!room.get("_mic").isJsonNull() && userId.equals(room.get("_mic").getAsString()));
    }

    private static Set<String> set(Map<String, Set<String>> map, String roomId) {
        return map.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
    }

    private static String id(JsonObject o) {
        return o == null ? "" : o.get("_id").getAsString();
    }

    private static String nick(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile");
        return profile != null && profile.has("nick") && !profile.get("nick").isJsonNull() ? profile.get("nick").getAsString() : "";
    }
}

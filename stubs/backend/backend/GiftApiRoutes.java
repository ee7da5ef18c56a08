/*
 * Backend stand-in routes of gifts: the gift and car catalogue (RoomApi's system_gifts, SDKApi's
 * none_jwt/system_gifts and none_jwt/cars), sending a gift (POST presentations: in a room, a call,
 * a two-person room or to a moment) or a gift from the backpack (POST presentations/backpack), and
 * the backpack (GET backpacks/my), and who gave a user the most (GET presentations/users/:id/received/rank).
 * A gift costs its coin price times the count, taken from the sender's coins (-1002 when they don't
 * cover it); a backpack gift is paid for already and takes the count from the backpack entry. Each
 * sent gift is kept in the store "presentations" ({from, to, gift_id, qty, coins, room_id, call_id,
 * live_room_id, moment_id, created_at}), so the receiving side's lists can be built from it; a gift
 * in a three- or two-person room is told to the room's chat room as its gift message (type 300).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GiftApiRoutes implements BackendServer.Routes {
    public static final int NO_COINS = -1002;

    /** The gift catalogue: {_id, name, image_url, effect_url, coin, type, effect, bursts_status, gift_type}. */
    public static JsonArray gifts(BackendState state) {
        return state.store("gifts", () -> {
            JsonArray array = new JsonArray();
            String[][] gifts = {{"g1", "玫瑰", "1"}, {"g2", "爱心", "10"}, {"g3", "跑车", "520"}};
            for (String[] g : gifts) {
                JsonObject o = new JsonObject();
                o.addProperty("_id", g[0]);
                o.addProperty("name", g[1]);
                o.addProperty("image_url", "");
                o.addProperty("effect_url", "");
                o.addProperty("coin", Integer.parseInt(g[2]));
                o.addProperty("type", 0);
                o.addProperty("effect", 0);
                o.addProperty("bursts_status", 0);
                // The rose is the small gift (gift_type 1): a two-person room's wave sends it.
                o.addProperty("gift_type", g[0].equals("g1") ? 1 : 0);
                array.add(o);
            }
            return array;
        });
    }

    /** The car catalogue: {_id, name, effect_url}. */
    public static JsonArray cars(BackendState state) {
        return state.store("cars", JsonArray::new);
    }

    /** user id -> backpack entries {_id, gift, qty, expired_at}. */
    public static Map<String, List<JsonObject>> backpacks(BackendState state) {
        return state.store("backpacks", LinkedHashMap::new);
    }

    public static List<JsonObject> presentations(BackendState state) {
        return state.store("presentations", ArrayList::new);
    }

    public static JsonObject gift(BackendState state, String giftId) {
        for (JsonElement e : gifts(state)) {
            if (e.getAsJsonObject().get("_id").getAsString().equals(giftId)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(404, "礼物不存在");
    }

    /** Puts qty of a gift into the user's backpack (one entry per gift). */
    public static void addToBackpack(BackendState state, String userId, String giftId, int qty) {
        List<JsonObject> list = backpacks(state).computeIfAbsent(userId, k -> new ArrayList<>());
        for (JsonObject entry : list) {
            if (entry.getAsJsonObject("gift").get("_id").getAsString().equals(giftId)) {
                entry.addProperty("qty", entry.get("qty").getAsInt() + qty);
                return;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("_id", UUID.randomUUID().toString().replace("-", ""));
        entry.add("gift", gift(state, giftId).deepCopy());
        entry.addProperty("qty", qty);
        entry.addProperty("expired_at", state.now() + 7L * 24 * 3600 * 1000);
        list.add(entry);
    }

    /** Sets a user's coins (kept in the coins table and the user's secure.coin). */
    public static void setCoins(BackendState state, String userId, long coins) {
        state.coins.put(userId, coins);
        JsonObject user = state.user(userId);
        if (!user.has("secure")) user.add("secure", new JsonObject());
        user.getAsJsonObject("secure").addProperty("coin", coins);
    }

    @Override
    public void register(BackendServer server) {
        server.get("api/v1/system_gifts", call -> {
            call.user();
            return catalogue(gifts(call.state));
        });
        server.get("api/v1/none_jwt/system_gifts", call -> catalogue(gifts(call.state)));
        server.get("api/v1/none_jwt/cars", call -> catalogue(cars(call.state)));
        server.get("api/v1/backpacks/my", call -> {
            // Avatar frames (type 1) and cars (type 0) are the profile's backpack (UserApiRoutes).
            String type = call.query("type", "2");
            if (!type.equals("2")) return UserApiRoutes.decorations(call, type);
            String me = call.userId();
            JsonArray array = new JsonArray();
            for (JsonObject entry : backpacks(call.state).getOrDefault(me, new ArrayList<>())) array.add(entry);
            return catalogue(array);
        });
        server.post("api/v1/presentations", call -> {
            String me = call.userId();
            JsonObject body = call.json();
            int qty = Math.max(1, body.has("qty") ? body.get("qty").getAsInt() : 1);
            JsonObject gift = gift(call.state, string(body, "gift_id"));
            long cost = gift.get("coin").getAsLong() * qty;
            long coins = call.state.coins.getOrDefault(me, 0L);
            if (coins < cost) throw new BackendServer.ApiError(NO_COINS, "心意不足");
            setCoins(call.state, me, coins - cost);
            return present(call, me, body, gift, qty, cost);
        });
        server.get("api/v1/presentations/users/:id/received/rank", GiftApiRoutes::receivedRank);
        server.post("api/v1/presentations/backpack", call -> {
            String me = call.userId();
            JsonObject body = call.json();
            int qty = Math.max(1, body.has("qty") ? body.get("qty").getAsInt() : 1);
            String backpackId = string(body, "backpack_id");
            List<JsonObject> list = backpacks(call.state).getOrDefault(me, new ArrayList<>());
            JsonObject entry = null;
            for (JsonObject e : list) if (e.get("_id").getAsString().equals(backpackId)) entry = e;
            if (entry == null) throw new BackendServer.ApiError(404, "背包礼物不存在");
            int left = entry.get("qty").getAsInt();
            if (left < qty) throw new BackendServer.ApiError(-1003, "背包礼物数量不足");
            if (left == qty) list.remove(entry); else entry.addProperty("qty", left - qty);
            JsonObject gift = entry.getAsJsonObject("gift");
            return present(call, me, body, gift, qty, gift.get("coin").getAsLong() * qty);
        });
    }

    /** The users who gave one user gifts, by the coins they gave, most first (a page of skip/limit). */
    private static JsonObject receivedRank(BackendServer.Call call) {
        call.user();
        String to = call.param("id");
        Map<String, Long> bySender = new LinkedHashMap<>();
        for (JsonObject p : presentations(call.state)) {
            if (p.get("to").getAsString().equals(to)) bySender.merge(p.get("from").getAsString(), p.get("coins").getAsLong(), Long::sum);
        }
        List<Map.Entry<String, Long>> entries = new ArrayList<>(bySender.entrySet());
        entries.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        int skip = Integer.parseInt(call.query("skip", "0"));
        int limit = Integer.parseInt(call.query("limit", String.valueOf(Integer.MAX_VALUE)));
        JsonArray array = new JsonArray();
        for (int i = skip; i < entries.size() && array.size() < limit; i++) {
            JsonObject user = call.state.user(entries.get(i).getKey()).deepCopy();
            user.remove("mobile");
            JsonObject rank = new JsonObject();
            rank.add("user", user);
            rank.addProperty("cost", entries.get(i).getValue());
            array.add(rank);
        }
        return catalogue(array);
    }

    private static JsonObject present(BackendServer.Call call, String me, JsonObject body, JsonObject gift, int qty, long cost) {
        String to = string(body, "to_user_id");
        call.state.user(to);
        JsonObject p = new JsonObject();
        p.addProperty("_id", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("from", me);
        p.addProperty("to", to);
        p.addProperty("gift_id", gift.get("_id").getAsString());
        p.addProperty("qty", qty);
        p.addProperty("coins", cost);
        for (String key : new String[]{"room_id", "call_id", "live_room_id", "moment_id"}) {
            if (string(body, key) != null) p.addProperty(key, string(body, key));
        }
        p.addProperty("created_at", call.state.now());
        presentations(call.state).add(p);
        String roomId = string(body, "room_id");
        if (roomId != null) RoomApiRoutes.addRoomIncome(call.state, roomId, to, me, cost);
        String chatRoom = roomId != null ? roomId : string(body, "live_room_id");
        if (chatRoom != null) {
            // The room hears of it (type 300), so the gift line and its effect reach everyone in it.
            JsonObject event = RoomApiRoutes.event(300, call.state.user(me), call.state.user(to));
            event.add("gift", gift.deepCopy());
            event.addProperty("gift_count", qty);
            io.rong.imlib.RongHub.sendMessage(io.rong.imlib.model.Conversation.ConversationType.CHATROOM, "system",
                    chatRoom, io.rong.message.TextMessage.obtain(event.toString()));
        }
        IntimaciesApiRoutes.addCoins(call.state, me, to, cost);
        return p;
    }

    private static JsonObject catalogue(JsonArray array) {
        JsonObject data = new JsonObject();
        data.add("array", array);
        return data;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

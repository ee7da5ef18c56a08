/* Backend stand-in routes of com.app.room.RoomApi. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoomApiRoutes implements BackendServer.Routes {
    /** What becoming friends costs the one who asks (admins, type 2, pay nothing). */
    public static final long ADD_FRIEND_COINS = 20;

    @Override
    public void register(BackendServer server) {
        registerRooms(server);
        // The server's clock for the friend stage: a room whose guests have been friends (stage 1)
        // for room_qrcode_minute_requirement minutes moves to stage 2 (they may exchange WeChat).
        Thread wechatTimer = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                BackendState state = server.state;
                synchronized (state) {
                    try {
                        wechatTimeDone(state);
                    } catch (RuntimeException e) {
                        // A room changed by a test's own thread meanwhile: looked at again next time.
                    }
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "backend-wechat-timer");
        wechatTimer.setDaemon(true);
        wechatTimer.start();
        // IM: add a friend from a chat. The asker pays; both become friends of each other and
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
                if (coins < ADD_FRIEND_COINS) throw new BackendServer.ApiError(-1002, "心意值不足");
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

    // ---- three-person rooms: rooms, their users and mic seats, evaluations, complaints,
    // mic records and room income. Room events reach the room's members as chat room text
    // messages whose content is the JSON of the app's RY* beans ({"type": 200..212, ...}).

    /** The rooms' state: rooms by id; each room keeps its seats as user ids (_owner, _male, _female). */
    public static final class Rooms {
        public final Map<String, JsonObject> rooms = new LinkedHashMap<>();
        /** room id -> ids of the users in the room */
        public final Map<String, Set<String>> members = new LinkedHashMap<>();
        /** user id -> free mic cards */
        public final Map<String, Integer> freeMicCards = new LinkedHashMap<>();
        /** {_id, user, broker, room, created_at, start, elapsed_seconds, can_evaluate, evaluation} */
        public final List<JsonObject> micRecords = new ArrayList<>();
        /** {_id, room_id, broker_id, user, result} */
        public final List<JsonObject> evaluations = new ArrayList<>();
        /** {to_room, to_user, details, type, from} */
        public final List<JsonObject> complaints = new ArrayList<>();
        /** gifts received in rooms: {room, receiver, sender, coins} */
        public final List<JsonObject> incomes = new ArrayList<>();
        /** {room, message_type} */
        public final List<JsonObject> stageMessages = new ArrayList<>();
        int next = 1;
    }

    public static Rooms rooms(BackendState state) {
        return state.store("room3.rooms", Rooms::new);
    }

    /** A gift worth coins that sender gave receiver in a room: counted in the receiver's room income. */
    public static void addRoomIncome(BackendState state, String roomId, String receiverId, String senderId, long coins) {
        JsonObject income = new JsonObject();
        income.addProperty("room", roomId);
        income.addProperty("receiver", receiverId);
        income.addProperty("sender", senderId);
        income.addProperty("coins", coins);
        rooms(state).incomes.add(income);
    }

    private void registerRooms(BackendServer server) {
        server.get("api/v2/rooms/online", call -> {
            call.user();
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject room : rooms(call.state).rooms.values()) {
                if (room.get("status").getAsInt() >= 0) list.add(roomView(call.state, room));
            }
            JsonObject data = new JsonObject();
            data.add("array", page(list, call));
            return data;
        });
        // The female guests on the seats of the open rooms (the room list's title counts them).
        server.get("api/v1/rooms/online/female/count", call -> {
            call.user();
            int count = 0;
            for (JsonObject room : rooms(call.state).rooms.values()) {
                if (room.get("status").getAsInt() >= 0 && seat(room, "_female") != null) count++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("female_count", count);
            return data;
        });
        server.get("api/v1/rooms/online/first_recommended", call -> {
            call.user();
            for (JsonObject room : rooms(call.state).rooms.values()) {
                if (room.get("status").getAsInt() >= 0 && !isExclusive(room)) return roomView(call.state, room);
            }
            return null;
        });
        // Opening a room: one open room per owner (-4006 names the one already open).
        server.post("api/v2/rooms", call -> {
            JsonObject me = call.user();
            String myId = id(me);
            Rooms rooms = rooms(call.state);
            for (JsonObject room : rooms.rooms.values()) {
                if (room.get("status").getAsInt() >= 0 && myId.equals(seat(room, "_owner"))) {
                    throw new BackendServer.ApiError(-4006, "你已有开启中的房间");
                }
            }
            JsonObject room = new JsonObject();
            String roomId = "room" + rooms.next++;
            room.addProperty("_id", roomId);
            room.addProperty("name", "channel_" + roomId);
            room.addProperty("type", call.json().has("type") ? call.json().get("type").getAsInt() : 0);
            room.addProperty("status", 0);
            room.addProperty("option", 0L);
            room.addProperty("stage", -1);
            room.addProperty("stage_created_at", 0L);
            room.addProperty("_owner", myId);
            rooms.rooms.put(roomId, room);
            members(call.state, roomId).add(myId);
            me.addProperty("room", roomId);
            return joined(call.state, room, null);
        });
        server.get("api/v1/rooms/:id", call -> {
            call.user();
            JsonObject room = rooms(call.state).rooms.get(call.param("id"));
            return room == null ? null : roomView(call.state, room);
        });
        server.post("api/v2/rooms/:id/users", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            String myId = id(me);
            if (isExclusive(room) && !isSeated(room, myId)) throw new BackendServer.ApiError(-4002, "专属房无法进入");
            if (blockedBy(call.state, room, myId)) throw new BackendServer.ApiError(-4003, "你已被房主拉黑");
            members(call.state, id(room)).add(myId);
            JsonObject event = event(203, me, null);
            event.addProperty("action", 1);
            event.addProperty("active_user_count", activeUserCount(call.state, room));
            broadcast(room, event);
            return joined(call.state, room, null);
        });
        server.get("api/v1/rooms/:id/users", call -> {
            call.user();
            JsonObject room = room(call.state, call.param("id"));
            JsonArray array = new JsonArray();
            for (String userId : members(call.state, id(room))) array.add(publicUser(call.state.user(userId)));
            JsonObject data = new JsonObject();
            data.add("array", array);
            return data;
        });
        // The users a matchmaker can invite, by gender: everyone in the room but the owner.
        server.get("api/v1/rooms/:id/users/gender", call -> {
            call.user();
            JsonObject room = room(call.state, call.param("id"));
            JsonArray male = new JsonArray();
            JsonArray female = new JsonArray();
            for (String userId : members(call.state, id(room))) {
                if (userId.equals(seat(room, "_owner"))) continue;
                JsonObject user = call.state.user(userId);
                (gender(user) == 1 ? male : female).add(publicUser(user));
            }
            JsonObject data = new JsonObject();
            data.add("female_group", female);
            data.add("male_group", male);
            return data;
        });
        // Leaving (the user itself) or being removed by the owner.
        server.delete("api/v2/rooms/:id/users/:user_id", call -> {
            JsonObject me = call.user();
            JsonObject room = room(call.state, call.param("id"));
            String target = call.param("user_id");
            boolean self = target.equals(id(me));
            if (!self && !id(me).equals(seat(room, "_owner"))) throw new BackendServer.ApiError(403, "无权操作");
            JsonObject user = call.state.user(target);
            boolean wasSeated = isGuest(room, target);
            leaveSeat(call.state, room, target);
            members(call.state, id(room)).remove(target);
            if (wasSeated) broadcastMic(call.state, room, 0, user, true);
            if (!self) {
                JsonObject kick = event(202, me, user);
                kick.addProperty("active_user_count", activeUserCount(call.state, room));
                broadcast(room, kick);
            }
            JsonObject left = event(203, user, null);
            left.addProperty("action", 0);
            left.addProperty("active_user_count", activeUserCount(call.state, room));
            broadcast(room, left);
            return null;
        });
        // Closing: only the owner; everyone in the room hears of it (close_type 1, by the host).
        server.delete("api/v2/rooms/:id", call -> {
            JsonObject me = call.user();
            JsonObject room = room(call.state, call.param("id"));
            if (!id(me).equals(seat(room, "_owner"))) throw new BackendServer.ApiError(403, "无权操作");
            for (String seat : new String[]{"_male", "_female"}) {
                String guest = seat(room, seat);
                if (guest != null) leaveSeat(call.state, room, guest);
            }
            room.addProperty("status", -1);
            me.remove("room");
            JsonObject close = event(200, me, null);
            close.addProperty("close_type", 1);
            broadcast(room, close);
            members(call.state, id(room)).clear();
            return null;
        });
        server.get("api/v2/rooms/free_mic_count", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("count", rooms(call.state).freeMicCards.getOrDefault(call.userId(), 0));
            return data;
        });
        // Going on mic: the seat of the user's gender; a free mic card pays for it, else the fee of
        // the room's type in coins (half for VIP members); -1002 when the coins don't cover it.
        server.post("api/v2/rooms/:id/mic", call -> {
            JsonObject me = call.user();
            String myId = id(me);
            JsonObject room = openRoom(call.state, call.param("id"));
            if (!members(call.state, id(room)).contains(myId)) throw new BackendServer.ApiError(-4004, "你不在房间内");
            if (myId.equals(seat(room, "_owner")) || isGuest(room, myId)) throw new BackendServer.ApiError(-4005, "你已在麦上");
            String seat = gender(me) == 1 ? "_male" : "_female";
            if (seat(room, seat) != null) throw new BackendServer.ApiError(-4007, "麦位已有嘉宾");
            Rooms rooms = rooms(call.state);
            int cards = rooms.freeMicCards.getOrDefault(myId, 0);
            if (cards > 0) {
                rooms.freeMicCards.put(myId, cards - 1);
            } else {
                long price = micPrice(call.state, room, me);
                long coins = call.state.coins.getOrDefault(myId, 0L);
                if (coins < price) throw new BackendServer.ApiError(-1002, "心意值不足");
                setCoins(call.state, me, coins - price);
            }
            long now = call.state.now();
            room.addProperty(seat, myId);
            room.addProperty(seat.substring(1) + "_created_at", now);
            if (seat(room, "_male") != null && seat(room, "_female") != null && room.get("stage").getAsInt() < 0) {
                room.addProperty("stage", 0);
                room.addProperty("stage_created_at", now);
            }
            JsonObject record = new JsonObject();
            record.addProperty("_id", "mic" + rooms.next++);
            record.addProperty("user", myId);
            record.addProperty("broker", seat(room, "_owner"));
            record.addProperty("room", id(room));
            record.addProperty("created_at", java.time.Instant.ofEpochMilli(now).toString());
            record.addProperty("start", now);
            record.addProperty("elapsed_seconds", 0.0);
            record.addProperty("can_evaluate", false);
            rooms.micRecords.add(record);
            broadcastMic(call.state, room, 1, me, false);
            return joined(call.state, room, null);
        });
        // Going off mic: the guest itself, or the owner taking a guest down.
        server.delete("api/v2/rooms/:id/mic/:user_id", call -> {
            JsonObject me = call.user();
            JsonObject room = room(call.state, call.param("id"));
            String target = call.param("user_id");
            if (!target.equals(id(me)) && !id(me).equals(seat(room, "_owner"))) throw new BackendServer.ApiError(403, "无权操作");
            if (!isGuest(room, target)) throw new BackendServer.ApiError(-4008, "该用户不在麦上");
            JsonObject record = leaveSeat(call.state, room, target);
            boolean canEvaluate = record != null && record.get("can_evaluate").getAsBoolean();
            broadcastMic(call.state, room, 0, call.state.user(target), canEvaluate);
            Boolean evaluate = target.equals(id(me)) ? canEvaluate : null;
            return joined(call.state, room, evaluate);
        });
        // The owner tells the server that a stage's countdown ran out; the guests are told.
        server.post("api/v1/rooms/:id/stage_message", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            if (!id(me).equals(seat(room, "_owner"))) throw new BackendServer.ApiError(403, "无权操作");
            int type = call.json().has("message_type") ? call.json().get("message_type").getAsInt() : -1;
            JsonObject message = new JsonObject();
            message.addProperty("room", id(room));
            message.addProperty("message_type", type);
            rooms(call.state).stageMessages.add(message);
            JsonObject notice = event(210, me, null);
            notice.addProperty("title", "提示");
            notice.addProperty("content", type == 0 ? "你们已经聊了一段时间，可以加个好友私聊了"
                    : type == 1 ? "你们已经聊了一段时间，可以交换微信了" : "可以邀请对方进入专属房了");
            JsonArray receivers = new JsonArray();
            for (String seat : new String[]{"_male", "_female"}) if (seat(room, seat) != null) receivers.add(seat(room, seat));
            notice.add("receiverList", receivers);
            broadcast(room, notice);
            return null;
        });
        // The two guests become friends (stage 1).
        server.post("api/v1/rooms/:id/mic/friends", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            String from = call.bodyString("from_id");
            String to = call.bodyString("to_id");
            if (!id(me).equals(from) || !isGuest(room, from) || !isGuest(room, to)) throw new BackendServer.ApiError(-4009, "只有麦上嘉宾可以互加好友");
            UserApiRoutes.befriend(call.state, from, to);
            stage(call.state, room, 1, call.state.user(from), call.state.user(to));
            return null;
        });
        // A guest gets the other guest's WeChat (stage 3): the other is now in its qrcode_added,
        // and the answer holds the other's QR code.
        server.post("api/v1/rooms/:id/mic/qrcode", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            String from = call.bodyString("from_id");
            String to = call.bodyString("to_id");
            if (!id(me).equals(from) || !isGuest(room, from) || !isGuest(room, to)) throw new BackendServer.ApiError(-4009, "只有麦上嘉宾可以交换微信");
            if (!me.has("qrcode_added") || !me.get("qrcode_added").isJsonArray()) me.add("qrcode_added", new JsonArray());
            if (!me.getAsJsonArray("qrcode_added").contains(new JsonPrimitive(to))) me.getAsJsonArray("qrcode_added").add(to);
            JsonObject other = call.state.user(to);
            stage(call.state, room, 3, me, other);
            // The other's QR code address as profiles hold it (encrypted with the app's key).
            JsonObject data = new JsonObject();
            JsonObject profile = other.getAsJsonObject("profile");
            data.add("qrcode", profile != null && profile.has("qrcode") ? profile.get("qrcode") : JsonNull.INSTANCE);
            return data;
        });
        // Muting: the owner's "muted" list; the room hears of it (204, action 1 muted, 0 unmuted).
        server.post("api/v1/rooms/:id/users/mute", call -> mute(call, call.bodyString("user_id"), true));
        server.delete("api/v1/rooms/:id/users/mute/:user_id", call -> mute(call, call.param("user_id"), false));
        // Blocking: any member's own "blocked" list; when the owner blocks, the user leaves the room and may not come back.
        server.post("api/v1/rooms/:id/users/block", call -> {
            JsonObject me = call.user();
            JsonObject room = room(call.state, call.param("id"));
            String target = call.bodyString("user_id");
            JsonObject user = call.state.user(target);
            addTo(me, "blocked", target);
            addTo(user, "be_blocked", id(me));
            if (id(me).equals(seat(room, "_owner")) && members(call.state, id(room)).remove(target)) {
                if (isGuest(room, target)) {
                    leaveSeat(call.state, room, target);
                    broadcastMic(call.state, room, 0, user, false);
                }
                JsonObject kick = event(202, me, user);
                kick.addProperty("active_user_count", activeUserCount(call.state, room));
                broadcast(room, kick);
            }
            return null;
        });
        // Turning the room exclusive: public 0 -> 2, quasi-exclusive 1 -> 3; the room hears of it (208).
        server.patch("api/v1/rooms/:id/type", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            if (!id(me).equals(seat(room, "_owner"))) throw new BackendServer.ApiError(403, "无权操作");
            int type = call.json().get("type").getAsInt();
            int from = room.get("type").getAsInt();
            if (!((from == 0 && type == 2) || (from == 1 && type == 3))) throw new BackendServer.ApiError(-4010, "房间类型不能切换");
            if (seat(room, "_male") == null) throw new BackendServer.ApiError(-4011, "男嘉宾不在麦上");
            room.addProperty("type", type);
            JsonObject event = event(208, me, null);
            event.add("room", roomView(call.state, room));
            broadcast(room, event);
            return null;
        });
        server.patch("api/v1/rooms/:id/option", call -> {
            JsonObject me = call.user();
            JsonObject room = openRoom(call.state, call.param("id"));
            if (!id(me).equals(seat(room, "_owner"))) throw new BackendServer.ApiError(403, "无权操作");
            room.addProperty("option", call.json().get("option").getAsLong());
            JsonObject event = event(212, me, null);
            event.add("room", roomView(call.state, room));
            broadcast(room, event);
            return null;
        });
        // Rating the matchmaker of a room the user was on mic in (result as the app sends it).
        server.post("api/v1/evaluations", call -> {
            JsonObject me = call.user();
            Rooms rooms = rooms(call.state);
            JsonObject record = null;
            for (JsonObject r : rooms.micRecords) {
                if (r.get("user").getAsString().equals(id(me)) && r.get("room").getAsString().equals(call.bodyString("room_id"))
                        && r.get("broker").getAsString().equals(call.bodyString("broker_id")) && r.get("can_evaluate").getAsBoolean()) {
                    record = r;
                }
            }
            if (record == null) throw new BackendServer.ApiError(-4012, "无可评价的上麦记录");
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("_id", "evaluation" + rooms.next++);
            evaluation.addProperty("room_id", call.bodyString("room_id"));
            evaluation.addProperty("broker_id", call.bodyString("broker_id"));
            evaluation.addProperty("user", id(me));
            evaluation.addProperty("result", call.json().get("result").getAsInt());
            evaluation.addProperty("status", 0);
            rooms.evaluations.add(evaluation);
            record.add("evaluation", evaluation);
            record.addProperty("can_evaluate", false);
            return null;
        });
        server.patch("api/v1/evaluations/:id", call -> {
            JsonObject me = call.user();
            for (JsonObject evaluation : rooms(call.state).evaluations) {
                if (evaluation.get("_id").getAsString().equals(call.param("id"))) {
                    if (!evaluation.get("user").getAsString().equals(id(me))) throw new BackendServer.ApiError(403, "无权操作");
                    evaluation.addProperty("result", call.json().get("evaluate").getAsInt());
                    return null;
                }
            }
            throw new BackendServer.ApiError(404, "评价不存在");
        });
        server.get("api/v1/mics/my", call -> {
            String myId = call.userId();
            List<JsonElement> list = new ArrayList<>();
            List<JsonObject> records = rooms(call.state).micRecords;
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i);
                if (!r.get("user").getAsString().equals(myId)) continue;
                JsonObject item = new JsonObject();
                item.add("broker", publicUser(call.state.user(r.get("broker").getAsString())));
                item.add("created_at", r.get("created_at"));
                item.add("elapsed_seconds", r.get("elapsed_seconds"));
                item.add("evaluation", r.has("evaluation") ? r.get("evaluation") : JsonNull.INSTANCE);
                item.add("can_evaluate", r.get("can_evaluate"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("array", page(list, call));
            return data;
        });
        server.post("api/v1/complains", call -> {
            JsonObject me = call.user();
            JsonObject complaint = call.json().deepCopy();
            complaint.addProperty("from", id(me));
            rooms(call.state).complaints.add(complaint);
            return new JsonObject();
        });
        // The caller's income in a room: the coins of the gifts each sender gave, most first.
        server.get("api/v1/incomes/my/rooms/:id", call -> {
            String myId = call.userId();
            Map<String, Long> bySender = new LinkedHashMap<>();
            for (JsonObject income : rooms(call.state).incomes) {
                if (income.get("room").getAsString().equals(call.param("id")) && income.get("receiver").getAsString().equals(myId)) {
                    bySender.merge(income.get("sender").getAsString(), income.get("coins").getAsLong(), Long::sum);
                }
            }
            List<Map.Entry<String, Long>> entries = new ArrayList<>(bySender.entrySet());
            entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            List<JsonElement> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : entries) {
                JsonObject item = new JsonObject();
                item.add("user", publicUser(call.state.user(e.getKey())));
                item.addProperty("total_coins", e.getValue());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("array", page(list, call));
            return data;
        });
        // A guest's record in rooms: times on mic, gifts received, friends.
        server.get("api/v1/users/:user_id/mic_info", call -> {
            call.user();
            String userId = call.param("user_id");
            JsonObject user = call.state.user(userId);
            int mics = 0;
            for (JsonObject r : rooms(call.state).micRecords) if (r.get("user").getAsString().equals(userId)) mics++;
            int gifts = 0;
            for (JsonObject income : rooms(call.state).incomes) if (income.get("receiver").getAsString().equals(userId)) gifts++;
            JsonObject data = new JsonObject();
            data.addProperty("mic_count", mics);
            data.addProperty("presentation_count", gifts);
            data.addProperty("friend_count", UserApiRoutes.friends(user).size());
            return data;
        });
    }

    private static Object mute(BackendServer.Call call, String target, boolean mute) {
        JsonObject me = call.user();
        JsonObject room = room(call.state, call.param("id"));
        if (!id(me).equals(seat(room, "_owner"))) throw new BackendServer.ApiError(403, "无权操作");
        JsonObject user = call.state.user(target);
        if (mute) {
            addTo(me, "muted", target);
            addTo(user, "be_muted", id(me));
        } else {
            removeFrom(me, "muted", target);
            removeFrom(user, "be_muted", id(me));
        }
        JsonObject event = event(204, me, user);
        event.addProperty("action", mute ? 1 : 0);
        broadcast(room, event);
        return null;
    }

    /** Friend-stage rooms whose WeChat time (room_qrcode_minute_requirement, unset or 0: none) is over go to stage 2; the room hears of it (207). */
    private static void wechatTimeDone(BackendState state) {
        JsonElement minutes = state.runtimeParameters.get("room_qrcode_minute_requirement");
        if (minutes == null || minutes.getAsInt() <= 0) return;
        for (JsonObject room : rooms(state).rooms.values()) {
            if (room.get("status").getAsInt() >= 0 && room.get("stage").getAsInt() == 1
                    && state.now() - room.get("stage_created_at").getAsLong() >= minutes.getAsInt() * 60_000L) {
                stage(state, room, 2, state.user(seat(room, "_male")), state.user(seat(room, "_female")));
            }
        }
    }

    private static void stage(BackendState state, JsonObject room, int stage, JsonObject from, JsonObject to) {
        room.addProperty("stage", stage);
        room.addProperty("stage_created_at", state.now());
        JsonObject event = event(207, from, to);
        event.add("room", roomView(state, room));
        broadcast(room, event);
    }

    /** The guest leaves its seat: its mic record ends, and it may now rate the matchmaker. */
    private static JsonObject leaveSeat(BackendState state, JsonObject room, String userId) {
        JsonObject record = null;
        for (String seat : new String[]{"_male", "_female"}) {
            if (userId.equals(seat(room, seat))) {
                room.remove(seat);
                room.addProperty(seat.substring(1) + "_created_at", 0L);
                room.addProperty("stage", -1);
                room.addProperty("stage_created_at", 0L);
            }
        }
        for (JsonObject r : rooms(state).micRecords) {
            if (r.get("user").getAsString().equals(userId) && r.get("room").getAsString().equals(id(room))
                    && !r.has("end")) {
                long now = state.now();
                r.addProperty("end", now);
                r.addProperty("elapsed_seconds", (now - r.get("start").getAsLong()) / 1000.0);
                r.addProperty("can_evaluate", true);
                record = r;
            }
        }
        return record;
    }

    private static void broadcastMic(BackendState state, JsonObject room, int action, JsonObject user, boolean canEvaluate) {
        JsonObject event = event(201, action == 1 ? user : null, action == 1 ? null : user);
        event.addProperty("action", action);
        String nick = nick(user).isJsonNull() ? id(user) : nick(user).getAsString();
        event.addProperty("upMicDesc", action == 1 ? nick + "上麦了" : nick + "下麦了");
        event.addProperty("is_finished_private_minute", false);
        event.addProperty("can_evaluate", canEvaluate);
        event.add("room", roomView(state, room));
        broadcast(room, event);
    }

    private static long micPrice(BackendState state, JsonObject room, JsonObject user) {
        String kind = room.get("type").getAsInt() == 0 ? "public" : "private";
        long price = 20;
        JsonElement fees = state.runtimeParameters.get("join_mic_fee");
        if (fees != null && fees.isJsonObject() && fees.getAsJsonObject().has(kind)) {
            JsonArray options = fees.getAsJsonObject().getAsJsonArray(kind);
            if (options.size() > 0) price = options.get(0).getAsJsonObject().get("coin").getAsLong();
        }
        return isVip(user) ? price / 2 : price;
    }

    private static boolean isVip(JsonObject user) {
        JsonObject secure = user.getAsJsonObject("secure");
        return secure != null && secure.has("vip_expired_at")
                && secure.get("vip_expired_at").getAsLong() > System.currentTimeMillis();
    }

    private static void setCoins(BackendState state, JsonObject user, long coins) {
        state.coins.put(id(user), coins);
        if (!user.has("secure")) user.add("secure", new JsonObject());
        user.getAsJsonObject("secure").addProperty("coin", coins);
    }

    /** {room, agora_room_token[, can_evaluate]}: what joining, opening and the mic calls answer. */
    private static JsonObject joined(BackendState state, JsonObject room, Boolean canEvaluate) {
        JsonObject data = new JsonObject();
        data.add("room", roomView(state, room));
        // This stub's token is only the channel name with a prefix, unlike a real Agora token,
        // which is built and signed from the app ID and app certificate.
        data.addProperty("agora_room_token", "token-" + room.get("name").getAsString());
        if (canEvaluate != null) data.addProperty("can_evaluate", canEvaluate);
        return data;
    }

    /** The room as the app reads it: seats as users, and the number of users in it. */
    private static JsonObject roomView(BackendState state, JsonObject room) {
        JsonObject view = new JsonObject();
        for (Map.Entry<String, JsonElement> e : room.entrySet()) {
            if (!e.getKey().startsWith("_") || e.getKey().equals("_id")) view.add(e.getKey(), e.getValue());
        }
        for (String seat : new String[]{"_owner", "_male", "_female"}) {
            String userId = seat(room, seat);
            view.add(seat.substring(1), userId == null ? JsonNull.INSTANCE : publicUser(state.user(userId)));
        }
        view.addProperty("active_user_count", activeUserCount(state, room));
        return view;
    }

    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("mobile");
        return copy;
    }

    static JsonObject event(int type, JsonObject sender, JsonObject receiver) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.add("sender", sender == null ? JsonNull.INSTANCE : publicUser(sender));
        event.add("receiver", receiver == null ? JsonNull.INSTANCE : publicUser(receiver));
        return event;
    }

    /** A room event to every user in the room's chat room (from the server, so the actor hears it too). */
    static void broadcast(JsonObject room, JsonObject event) {
        io.rong.imlib.RongHub.sendMessage(io.rong.imlib.model.Conversation.ConversationType.CHATROOM, "system",
                id(room), io.rong.message.TextMessage.obtain(event.toString()));
    }

    private static JsonObject room(BackendState state, String roomId) {
        JsonObject room = rooms(state).rooms.get(roomId);
        if (room == null) throw new BackendServer.ApiError(-4000, "直播间不存在");
        return room;
    }

    private static JsonObject openRoom(BackendState state, String roomId) {
        JsonObject room = room(state, roomId);
        if (room.get("status").getAsInt() < 0) throw new BackendServer.ApiError(-4001, "该房间已关闭");
        return room;
    }

    private static Set<String> members(BackendState state, String roomId) {
        return rooms(state).members.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
    }

    private static int activeUserCount(BackendState state, JsonObject room) {
        return members(state, id(room)).size();
    }

    private static boolean isExclusive(JsonObject room) {
        int type = room.get("type").getAsInt();
        return type == 2 || type == 3;
    }

    private static boolean isGuest(JsonObject room, String userId) {
        return userId != null && (userId.equals(seat(room, "_male")) || userId.equals(seat(room, "_female")));
    }

    private static boolean isSeated(JsonObject room, String userId) {
        return userId.equals(seat(room, "_owner")) || isGuest(room, userId);
    }

    private static boolean blockedBy(BackendState state, JsonObject room, String userId) {
        JsonElement blocked = state.user(seat(room, "_owner")).get("blocked");
        return blocked != null && blocked.isJsonArray() && blocked.getAsJsonArray().contains(new JsonPrimitive(userId));
    }

    private static String seat(JsonObject room, String seat) {
        JsonElement e = room.get(seat);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int gender(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile");
        return profile != null && profile.has("gender") ? profile.get("gender").getAsInt() : -1;
    }

    private static String id(JsonObject o) {
        return o.get("_id").getAsString();
    }

    private static void addTo(JsonObject user, String list, String id) {
        if (!user.has(list) || !user.get(list).isJsonArray()) user.add(list, new JsonArray());
        if (!user.getAsJsonArray(list).contains(new JsonPrimitive(id))) user.getAsJsonArray(list).add(id);
    }

    private static void removeFrom(JsonObject user, String list, String id) {
        if (user.has(list) && user.get(list).isJsonArray()) user.getAsJsonArray(list).remove(new JsonPrimitive(id));
    }

    private static JsonArray page(List<JsonElement> items, BackendServer.Call call) {
        int skip = Integer.parseInt(call.query("skip", "0"));
        int limit = Integer.parseInt(call.query("limit", String.valueOf(Integer.MAX_VALUE)));
        JsonArray array = new JsonArray();
        for (int i = skip; i < items.size() && array.size() < limit; i++) array.add(items.get(i));
        return array;
    }
}

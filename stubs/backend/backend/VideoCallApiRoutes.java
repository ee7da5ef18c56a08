/*
 * Backend stand-in routes of the 1v1 video call: com.app.room.video_call.VideoCallApi (exclusive
 * video users), videocall.VideoCallApi (price configs, price setting, do-not-disturb), the calls
 * endpoints of com.app.room.RoomApi (create, get, accept, reject, cancel, finish, my calls) and
 * UserApi's unread call count.
 * A call is {_id, name (the RTC channel), from, to, status, elapsed_seconds, created_at,
 * updated_at}; status 0 calling, 1 rejected, 2 cancelled, 3 not answered, 4 in the call,
 * 5 finished, 6 ended, 7 interrupted. Each change goes to the call's chat room (its id is the
 * call id) and to the other user, as the IM message YH:CustomOne2One whose extra is the app's
 * VideoCallMessageBean; the invitation (status 0) goes to the called user.
 * The caller pays the called user's per-minute price (min_coin_amount of one2one, half for a VIP
 * caller): a call is refused with -1002 when the caller's coins don't cover one minute, and the
 * started minutes are taken from the caller's coins when the call finishes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.rong.imlib.RongHub;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Each route registered here reads and changes one shared BackendState: calls go in its "calls"
 * map, and coin balances live in state.coins, mirrored into the user's secure.coin. A call moves
 * through the steps in a fixed order: create, then accept, which stamps accepted_at, then finish,
 * which needs that stamp. Every status change goes through change, then tell, then send. Reject,
 * cancel and finish return the call unchanged when its status isn't the expected one. At finish
 * the started minutes are rounded up with a floor of one (0 s gives 1, 61 s gives 2), and the
 * balance is clamped at zero.
 */
public class VideoCallApiRoutes implements BackendServer.Routes {
    public static final int CALLING = 0;
    public static final int REJECTED = 1;
    public static final int CANCELED = 2;
    public static final int NO_ANSWER = 3;
    public static final int IN_CALL = 4;
    public static final int FINISHED = 5;

    /** The app's codes: not enough coins, the called user can't be reached now. */
    public static final int NO_COINS = -1002;
    public static final int OFFLINE = -5001;

    /** The calls of this state, by id, in the order they were made. */
    public static Map<String, JsonObject> calls(BackendState state) {
        return state.store("calls", LinkedHashMap::new);
    }

    /** The price options of GET api/v1/others/one2one/configs ({title, coin_amount, is_default}). */
    public static JsonArray priceConfigs(BackendState state) {
        return state.store("one2one_configs", () -> {
            JsonArray array = new JsonArray();
            int[] prices = {0, 30, 60, 100};
            for (int price : prices) {
                JsonObject o = new JsonObject();
                o.addProperty("title", price == 0 ? "免费" : price + "心意/分钟");
                o.addProperty("coin_amount", price);
                o.addProperty("is_default", price == 30);
                array.add(o);
            }
            return array;
        });
    }

    @Override
    public void register(BackendServer server) {
        server.get("api/v1/calls/one2one/users", call -> {
            call.user();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : call.state.users.values()) {
                if (one2one(u).get("auth_status").getAsInt() == 1) users.add(u);
            }
            return page(users, call);
        });
        server.get("api/v1/others/one2one/configs", call -> {
            call.user();
            JsonObject data = new JsonObject();
            data.add("call_min_coin_configs", priceConfigs(call.state));
            return data;
        });
        server.post("api/v1/users/one2one/setting", call -> {
            JsonObject user = call.user();
            int price = call.json().get("min_coin_amount").getAsInt();
            boolean offered = false;
            for (JsonElement e : priceConfigs(call.state)) {
                offered |= e.getAsJsonObject().get("coin_amount").getAsInt() == price;
            }
            if (!offered) throw new BackendServer.ApiError(-1, "价格不可选");
            one2one(user).addProperty("min_coin_amount", price);
            return null;
        });
        server.patch("api/v1/users/:id/one2one/disturb_status", call -> {
            JsonObject user = call.user();
            if (!user.get("_id").getAsString().equals(call.param("id"))) throw new BackendServer.ApiError(-1, "无权修改");
            one2one(user).addProperty("disturb_status", call.json().get("disturb_status").getAsInt());
            return user;
        });

        server.post("api/v1/calls", call -> {
            JsonObject from = call.user();
            JsonObject to = call.state.user(String.valueOf(call.bodyString("to_user_id")));
            if (to == from) throw new BackendServer.ApiError(-1, "不能呼叫自己");
            if (one2one(to).get("disturb_status").getAsInt() == 1) {
                throw new BackendServer.ApiError(OFFLINE, "对方已开启免打扰");
            }
            for (JsonObject c : calls(call.state).values()) {
                int status = c.get("status").getAsInt();
                if ((status == CALLING || status == IN_CALL) && (involves(c, to) || involves(c, from))) {
                    throw new BackendServer.ApiError(OFFLINE, "对方正忙");
                }
            }
            if (coins(call.state, from) < pricePerMinute(from, to)) throw new BackendServer.ApiError(NO_COINS, "你的心意不足，请充值");
            JsonObject c = new JsonObject();
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            c.addProperty("_id", id);
            c.addProperty("name", "call_" + id);
            c.add("from", publicUser(from));
            c.add("to", publicUser(to));
            c.addProperty("status", CALLING);
            c.addProperty("elapsed_seconds", 0);
            c.addProperty("created_at", now());
            c.addProperty("updated_at", now());
            calls(call.state).put(id, c);
            tell(call.state, c, from, to);
            return tokenAnswer(c);
        });
        server.get("api/v1/calls/ono2one/my", call -> {
            String me = call.userId();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : calls(call.state).values()) {
                if (isUser(c, "from", me) || isUser(c, "to", me)) {
                    mine.add(c);
                    if (isUser(c, "to", me)) c.addProperty("read", true);
                }
            }
            Collections.reverse(mine);
            return page(mine, call);
        });
        server.get("api/v1/calls/:user_id/unread_count", call -> {
            call.user();
            int count = 0;
            for (JsonObject c : calls(call.state).values()) {
                int status = c.get("status").getAsInt();
                if (isUser(c, "to", call.param("user_id")) && (status == CANCELED || status == NO_ANSWER) && !c.has("read")) count++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return data;
        });
        server.get("api/v1/calls/:id", call -> {
            call.user();
            return find(call);
        });
        server.post("api/v1/calls/:id/accept", call -> {
            JsonObject me = call.user();
            JsonObject c = find(call);
            if (!isUser(c, "to", me.get("_id").getAsString())) throw new BackendServer.ApiError(-1, "不是被呼叫方");
            if (c.get("status").getAsInt() != CALLING) throw new BackendServer.ApiError(-1, "呼叫方取消呼叫或通话已关闭");
            c.addProperty("accepted_at", System.currentTimeMillis());
            change(call.state, c, IN_CALL, me);
            JsonObject from = call.state.user(c.getAsJsonObject("from").get("_id").getAsString());
            long price = pricePerMinute(from, me);
            if (price > 0 && coins(call.state, from) < 2 * price) {
                JsonObject warning = new JsonObject();
                warning.addProperty("type", 400);
                warning.addProperty("title", "余额不足");
                warning.addProperty("content", "您的心意余额不足两分钟通话，请及时充值");
                JsonArray receivers = new JsonArray();
                receivers.add(from.get("_id").getAsString());
                warning.add("receiverList", receivers);
                JsonObject text = new JsonObject();
                text.addProperty("content", warning.toString());
                send(Conversation.ConversationType.CHATROOM, rongId(me), c.get("_id").getAsString(), "RC:TxtMsg", text.toString());
            }
            return tokenAnswer(c);
        });
        server.post("api/v1/calls/:id/reject", call -> end(call, "to", CALLING, REJECTED));
        server.post("api/v1/calls/:id/cancel", call -> end(call, "from", CALLING, CANCELED));
        server.post("api/v1/calls/:id/finish", call -> end(call, null, IN_CALL, FINISHED));
    }

    /** Ends the call from the given state; side names who may ("from", "to", or null for both). */
    private static JsonObject end(BackendServer.Call call, String side, int fromStatus, int toStatus) {
        JsonObject me = call.user();
        JsonObject c = find(call);
        String myId = me.get("_id").getAsString();
        boolean allowed = side == null ? isUser(c, "from", myId) || isUser(c, "to", myId) : isUser(c, side, myId);
        if (!allowed) throw new BackendServer.ApiError(-1, "不是通话的一方");
        int status = c.get("status").getAsInt();
        if (status != fromStatus) return c;
        if (toStatus == FINISHED) {
            long seconds = (System.currentTimeMillis() - c.get("accepted_at").getAsLong()) / 1000;
            c.addProperty("elapsed_seconds", seconds);
            JsonObject from = call.state.user(c.getAsJsonObject("from").get("_id").getAsString());
            JsonObject to = call.state.user(c.getAsJsonObject("to").get("_id").getAsString());
            long minutes = Math.max(1, (seconds + 59) / 60);
            setCoins(call.state, from, Math.max(0, coins(call.state, from) - minutes * pricePerMinute(from, to)));
        }
        change(call.state, c, toStatus, me);
        return c;
    }

    private static void change(BackendState state, JsonObject c, int status, JsonObject by) {
        c.addProperty("status", status);
        c.addProperty("updated_at", now());
        String fromId = c.getAsJsonObject("from").get("_id").getAsString();
        String toId = c.getAsJsonObject("to").get("_id").getAsString();
        JsonObject other = state.user(by.get("_id").getAsString().equals(fromId) ? toId : fromId);
        tell(state, c, by, other);
    }

    /** The call's state, to its chat room and, from the user who changed it, to the other one. */
    private static void tell(BackendState state, JsonObject c, JsonObject by, JsonObject other) {
        JsonObject bean = new JsonObject();
        bean.addProperty("status", c.get("status").getAsInt());
        bean.addProperty("call_id", c.get("_id").getAsString());
        bean.add("sender", messageUser(c.getAsJsonObject("from")));
        bean.add("receiver", messageUser(c.getAsJsonObject("to")));
        bean.addProperty("call_seconds", c.get("elapsed_seconds").getAsString());
        JsonObject content = new JsonObject();
        content.addProperty("extra", bean.toString());
        String json = content.toString();
        send(Conversation.ConversationType.CHATROOM, rongId(by), c.get("_id").getAsString(), "YH:CustomOne2One", json);
        send(Conversation.ConversationType.PRIVATE, rongId(by), rongId(other), "YH:CustomOne2One", json);
    }

    /** Sends through the IM stand-in; an app that hasn't registered the message type gets nothing. */
    private static void send(Conversation.ConversationType type, String from, String target, String objectName, String json) {
        try {
            RongHub.sendMessage(type, from, target, objectName, json);
        } catch (IllegalArgumentException e) {
            System.err.println("backend: " + e.getMessage());
        }
    }

    private static JsonObject messageUser(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("_id", user.get("_id"));
        o.add("profile", user.get("profile"));
        o.add("one2one", user.get("one2one"));
        if (user.has("secure")) o.add("secure", user.get("secure"));
        return o;
    }

    private static JsonObject tokenAnswer(JsonObject c) {
        JsonObject data = new JsonObject();
        data.add("call", c);
        data.addProperty("token", "rtc-" + c.get("name").getAsString());
        return data;
    }

    private static JsonObject find(BackendServer.Call call) {
        JsonObject c = calls(call.state).get(call.param("id"));
        if (c == null) throw new BackendServer.ApiError(-1, "通话不存在");
        return c;
    }

    private static JsonObject page(List<JsonObject> items, BackendServer.Call call) {
        int limit = Integer.parseInt(call.query("limit", "20"));
        int skip = Integer.parseInt(call.query("skip", "0"));
        JsonArray array = new JsonArray();
        for (int i = skip; i < Math.min(items.size(), skip + limit); i++) array.add(items.get(i));
        JsonObject data = new JsonObject();
        data.add("array", array);
        data.addProperty("count", items.size());
        return data;
    }

    /** The user's one2one settings, made (video off, no price, disturb off) when missing. */
    public static JsonObject one2one(JsonObject user) {
        if (!user.has("one2one") || !user.get("one2one").isJsonObject()) {
            JsonObject o = new JsonObject();
            o.addProperty("auth_status", 0);
            o.addProperty("disturb_status", 0);
            o.addProperty("min_coin_amount", 0);
            user.add("one2one", o);
        }
        return user.getAsJsonObject("one2one");
    }

    /** The user as a call shows it, with the RTC id (visible_id) the app joins the channel with. */
    private static JsonObject publicUser(JsonObject user) {
        one2one(user);
        JsonObject copy = user.deepCopy();
        copy.remove("mobile");
        return copy;
    }

    private static long pricePerMinute(JsonObject caller, JsonObject callee) {
        long price = one2one(callee).get("min_coin_amount").getAsLong();
        return isVip(caller) ? price / 2 : price;
    }

    private static boolean isVip(JsonObject user) {
        JsonObject secure = user.getAsJsonObject("secure");
        return secure != null && secure.has("vip_expired_at")
                && secure.get("vip_expired_at").getAsLong() > System.currentTimeMillis();
    }

    private static long coins(BackendState state, JsonObject user) {
        return state.coins.getOrDefault(user.get("_id").getAsString(), 0L);
    }

    private static void setCoins(BackendState state, JsonObject user, long coins) {
        state.coins.put(user.get("_id").getAsString(), coins);
        if (!user.has("secure")) user.add("secure", new JsonObject());
        user.getAsJsonObject("secure").addProperty("coin", coins);
    }

    private static boolean involves(JsonObject c, JsonObject user) {
        String id = user.get("_id").getAsString();
        return isUser(c, "from", id) || isUser(c, "to", id);
    }

    private static boolean isUser(JsonObject c, String side, String userId) {
        return c.getAsJsonObject(side).get("_id").getAsString().equals(userId);
    }

    /** The user's id in IM: the IM stand-in connects a user under its _id (BackendServer's token resolver). */
    private static String rongId(JsonObject user) {
        return user.get("_id").getAsString();
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}

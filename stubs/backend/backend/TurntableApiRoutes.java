/*
 * Backend stand-in routes of the lucky turntable (com.app.room.turntable.TurntableApi,
 * api/v1/wheel_lucky_draw/...): the prizes (the gift catalogue of GiftApiRoutes), draws, the
 * user's prize stock, collecting prizes to the backpack or cashing them out, the user's draw
 * history, the day's big wins and the black-gold exchange bundles.
 * A draw costs wheel_lucky_draw_coin (runtime parameter, 10 when unset) per draw, taken from the
 * user's coins (-1002 when they don't cover it); each draw wins one prize, picked from the prizes
 * by the state's random (seeded, so a test can predict it). Prizes go to the user's stock; the
 * stock travels as "gift_id_count,gift_id_count" strings as the app reads them (draw_result,
 * stock, id_qty_string). Cashing out pays each prize's coin price.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

public class TurntableApiRoutes implements BackendServer.Routes {
    /** The big wins of the day: prizes worth at least this many coins. */
    public static final int BIG_WIN_COINS = 500;

    /** user id -> gift id -> count in the user's prize stock. */
    public static Map<String, Map<String, Integer>> stocks(BackendState state) {
        return state.store("turntable.stocks", LinkedHashMap::new);
    }

    /** Draws in order: {date, result, user_id, draw_count}. */
    public static List<JsonObject> history(BackendState state) {
        return state.store("turntable.history", ArrayList::new);
    }

    public static Random random(BackendState state) {
        return state.store("turntable.random", () -> new Random(7));
    }

    @Override
    public void register(BackendServer server) {
        server.get("api/v1/wheel_lucky_draw/gifts", call -> {
            call.user();
            JsonObject data = new JsonObject();
            data.add("gifts", GiftApiRoutes.gifts(call.state));
            return data;
        });
        server.post("api/v1/wheel_lucky_draw/draw", call -> {
            String me = call.userId();
            JsonObject body = call.json();
            int count = Math.max(1, body.has("count") ? body.get("count").getAsInt() : 1);
            long cost = (long) costPerDraw(call.state) * count;
            long coins = call.state.coins.getOrDefault(me, 0L);
            if (coins < cost) throw new BackendServer.ApiError(GiftApiRoutes.NO_COINS, "心意不足");
            GiftApiRoutes.setCoins(call.state, me, coins - cost);
            JsonArray gifts = GiftApiRoutes.gifts(call.state);
            Map<String, Integer> won = new LinkedHashMap<>();
            for (int i = 0; i < count; i++) {
                String id = gifts.get(random(call.state).nextInt(gifts.size())).getAsJsonObject().get("_id").getAsString();
                won.merge(id, 1, Integer::sum);
            }
            Map<String, Integer> stock = stocks(call.state).computeIfAbsent(me, k -> new LinkedHashMap<>());
            won.forEach((id, n) -> stock.merge(id, n, Integer::sum));
            JsonObject record = new JsonObject();
            record.addProperty("date", isoDate(call.state.now()));
            record.addProperty("result", join(won));
            record.addProperty("user_id", me);
            record.addProperty("draw_count", count);
            history(call.state).add(record);
            JsonObject data = new JsonObject();
            data.addProperty("draw_result", join(won));
            return data;
        });
        server.get("api/v1/wheel_lucky_draw/:user_id/stock", call -> {
            String me = call.userId();
            JsonObject data = new JsonObject();
            data.addProperty("stock", join(stocks(call.state).getOrDefault(me, new LinkedHashMap<>())));
            return data;
        });
        server.post("api/v1/wheel_lucky_draw/stock/gift", call -> {
            String me = call.userId();
            JsonObject request = call.json();
            int bundle = request.has("bundle") ? request.get("bundle").getAsInt() : 0;
            if (bundle > 0) return exchange(call, me, bundle);
            Map<String, Integer> taken = take(call, me);
            JsonArray list = new JsonArray();
            taken.forEach((id, n) -> {
                GiftApiRoutes.addToBackpack(call.state, me, id, n);
                JsonObject gift = GiftApiRoutes.gift(call.state, id).deepCopy();
                gift.addProperty("qty", String.valueOf(n));
                list.add(gift);
            });
            JsonObject data = new JsonObject();
            data.add("gift_lists", list);
            data.addProperty("coin", 0);
            return data;
        });
        server.post("api/v1/wheel_lucky_draw/stock/cashout", call -> {
            String me = call.userId();
            long paid = 0;
            for (Map.Entry<String, Integer> e : take(call, me).entrySet()) {
                paid += GiftApiRoutes.gift(call.state, e.getKey()).get("coin").getAsLong() * e.getValue();
            }
            GiftApiRoutes.setCoins(call.state, me, call.state.coins.getOrDefault(me, 0L) + paid);
            JsonObject data = new JsonObject();
            data.addProperty("coin", paid);
            return data;
        });
        server.get("api/v1/wheel_lucky_draw/:user_id/history", call -> {
            String me = call.userId();
            JsonArray array = new JsonArray();
            List<JsonObject> all = history(call.state);
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).get("user_id").getAsString().equals(me)) array.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("array", page(array, call));
            return data;
        });
        server.get("api/v1/wheel_lucky_draw/:date/award", call -> {
            call.user();
            String day = call.param("date");
            JsonArray array = new JsonArray();
            List<JsonObject> all = history(call.state);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject h = all.get(i);
                // The app names the day as yyyyMMdd.
                String date = h.get("date").getAsString();
                if (!date.startsWith(day) && !date.substring(0, 10).replace("-", "").equals(day)) continue;
                Map<String, Integer> big = new LinkedHashMap<>();
                parse(h.get("result").getAsString()).forEach((id, n) -> {
                    if (GiftApiRoutes.gift(call.state, id).get("coin").getAsInt() >= BIG_WIN_COINS) big.put(id, n);
                });
                if (big.isEmpty()) continue;
                JsonObject win = new JsonObject();
                win.addProperty("date", h.get("date").getAsString());
                win.addProperty("result", join(big));
                win.add("user", call.state.user(h.get("user_id").getAsString()));
                array.add(win);
            }
            JsonObject data = new JsonObject();
            data.add("history", page(array, call));
            return data;
        });
        server.get("api/v1/wheel_lucky_draw/bundles", call -> {
            call.user();
            JsonObject data = new JsonObject();
            data.add("bundles", call.state.store("turntable.bundles", JsonArray::new));
            return data;
        });
    }

    /**
     * Exchanges bundle n (1-based, in the order of GET bundles): its "stock" prizes leave the
     * user's stock and its "to_trade" (coin, gifts to the backpack) is given.
     */
    private static JsonObject exchange(BackendServer.Call call, String me, int n) {
        JsonArray bundles = call.state.store("turntable.bundles", JsonArray::new);
        if (n > bundles.size()) throw new BackendServer.ApiError(404, "兑换项不存在");
        JsonObject bundle = bundles.get(n - 1).getAsJsonObject();
        Map<String, Integer> stock = stocks(call.state).computeIfAbsent(me, k -> new LinkedHashMap<>());
        for (JsonElement e : bundle.getAsJsonArray("stock")) {
            JsonObject g = e.getAsJsonObject();
            if (stock.getOrDefault(g.get("_id").getAsString(), 0) < g.get("qty").getAsInt()) {
                throw new BackendServer.ApiError(-1005, "奖品数量不足");
            }
        }
        for (JsonElement e : bundle.getAsJsonArray("stock")) {
            JsonObject g = e.getAsJsonObject();
            String id = g.get("_id").getAsString();
            int left = stock.get(id) - g.get("qty").getAsInt();
            if (left == 0) stock.remove(id); else stock.put(id, left);
        }
        JsonObject toTrade = bundle.getAsJsonObject("to_trade");
        long coin = toTrade.has("coin") ? toTrade.get("coin").getAsLong() : 0;
        GiftApiRoutes.setCoins(call.state, me, call.state.coins.getOrDefault(me, 0L) + coin);
        JsonArray gifts = toTrade.has("gifts") ? toTrade.getAsJsonArray("gifts") : new JsonArray();
        for (JsonElement e : gifts) {
            JsonObject g = e.getAsJsonObject();
            GiftApiRoutes.addToBackpack(call.state, me, g.get("_id").getAsString(), g.get("qty").getAsInt());
        }
        JsonObject data = new JsonObject();
        data.add("gift_lists", gifts);
        data.addProperty("coin", coin);
        return data;
    }

    private static int costPerDraw(BackendState state) {
        JsonElement e = state.runtimeParameters.get("wheel_lucky_draw_coin");
        return e == null || e.isJsonNull() ? 10 : e.getAsInt();
    }

    /** Takes the prizes the request names (all of them when "all" is 1) out of the user's stock. */
    private static Map<String, Integer> take(BackendServer.Call call, String me) {
        JsonObject body = call.json();
        Map<String, Integer> stock = stocks(call.state).computeIfAbsent(me, k -> new LinkedHashMap<>());
        boolean all = !body.has("all") || body.get("all").getAsInt() == 1;
        Map<String, Integer> wanted = all ? new LinkedHashMap<>(stock)
                : parse(body.has("id_qty_string") && !body.get("id_qty_string").isJsonNull() ? body.get("id_qty_string").getAsString() : "");
        Map<String, Integer> taken = new LinkedHashMap<>();
        wanted.forEach((id, n) -> {
            int have = stock.getOrDefault(id, 0);
            int t = Math.min(have, n);
            if (t <= 0) return;
            if (have == t) stock.remove(id); else stock.put(id, have - t);
            taken.put(id, t);
        });
        if (taken.isEmpty()) throw new BackendServer.ApiError(-1004, "没有可领取的奖品");
        return taken;
    }

    static Map<String, Integer> parse(String s) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (String part : s.split(",")) {
            String[] kv = part.split("_");
            if (kv.length < 2) continue;
            out.merge(kv[0], Integer.parseInt(kv[1]), Integer::sum);
        }
        return out;
    }

    static String join(Map<String, Integer> m) {
        StringBuilder sb = new StringBuilder();
        m.forEach((id, n) -> sb.append(sb.length() == 0 ? "" : ",").append(id).append('_').append(n));
        return sb.toString();
    }

    private static String isoDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static JsonArray page(JsonArray array, BackendServer.Call call) {
        int limit = Integer.parseInt(call.query("limit", "20"));
        int skip = Integer.parseInt(call.query("skip", "0"));
        JsonArray out = new JsonArray();
        for (int i = skip; i < Math.min(array.size(), skip + limit); i++) out.add(array.get(i));
        return out;
    }
}

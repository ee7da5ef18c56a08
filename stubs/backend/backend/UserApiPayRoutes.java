/*
 * Backend stand-in routes of the payment calls of com.app.user.UserApi (wallet and VIP parts): the
 * recharge options, the first-recharge offer, payment tokens and payment status, and the spending
 * records (HttpClient GET expenses/my). A payment starts unpaid (status "0"); only a test's own
 * call (markPaid) sets it paid, which credits the option's coins and VIP days. The new-year activity
 * (api/v1/activities/20220101) is over unless a test opens it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserApiPayRoutes implements BackendServer.Routes {
    /** Payment channels as the app sends them in "source" (app.payment.PayChannel). */
    public static final int ALIPAY = 0;
    public static final int WECHAT = 1;

    public static final class Wallet {
        /** The recharge options offered, as the app's PayFaithBean.CoinBean. */
        public final JsonArray options = new JsonArray();
        /** payment id -> {_id, user, option, source, status} */
        public final Map<String, JsonObject> payments = new LinkedHashMap<>();
        /** user id -> spending records {desc, coin, created_at}, newest last */
        public final Map<String, List<JsonObject>> expenses = new LinkedHashMap<>();
        /** Set by a test that plays the paying user: each new payment is paid at once. */
        public boolean paidByTest;

        Wallet() {
            options.add(option("coin_60", "60心意", 6, 6, 60, false, 0));
            options.add(option("coin_300", "300心意", 30, 30, 300, false, 0));
            options.add(option("first_100", "首充100心意", 1, 10, 100, true, 3));
            for (JsonElement vip : vipOptions().getAsJsonArray("vip_options")) {
                JsonObject o = vip.getAsJsonObject();
                options.add(option(o.get("id").getAsString(), o.get("title").getAsString(), o.get("amount").getAsInt(),
                        o.get("amount").getAsInt(), 0, false, o.get("days").getAsInt()));
            }
        }
    }

    /** The new-year activity: open or not, its page, and today's rank per matchmaker (broker) id. */
    public static final class NewYear {
        public boolean open;
        public String url = "";
        /** broker id -> {my_rank (from 0, -1 none), my_score, diff_score} */
        public final Map<String, JsonObject> ranks = new LinkedHashMap<>();
    }

    public static NewYear newYear(BackendState state) {
        return state.store("newYear", NewYear::new);
    }

    /** The VIP options of the runtime parameters' payment_option ({vip_options: [{id, title, days, amount}]}). */
    public static JsonObject vipOptions() {
        JsonArray vip = new JsonArray();
        int[][] offers = {{30, 30}, {90, 78}};
        for (int[] offer : offers) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "vip_" + offer[0]);
            o.addProperty("title", offer[0] + "天会员");
            o.addProperty("days", offer[0]);
            o.addProperty("amount", offer[1]);
            vip.add(o);
        }
        JsonObject paymentOption = new JsonObject();
        paymentOption.add("vip_options", vip);
        return paymentOption;
    }

    public static JsonObject option(String id, String title, int amount, int originalAmount, int coins, boolean first, int vipDays) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("amount", amount);
        o.addProperty("original_amount", originalAmount);
        o.addProperty("coin_count", coins);
        o.addProperty("is_first", first);
        o.addProperty("vip_days", vipDays);
        o.addProperty("avatar_pendant_days", 0);
        o.addProperty("is_user_first", first);
        return o;
    }

    public static Wallet wallet(BackendState state) {
        return state.store("wallet", Wallet::new);
    }

    private static JsonObject findOption(BackendState state, String id) {
        for (int i = 0; i < wallet(state).options.size(); i++) {
            JsonObject o = wallet(state).options.get(i).getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }

    private static boolean hasPaid(BackendState state, String userId) {
        for (JsonObject p : wallet(state).payments.values()) {
            if (p.get("user").getAsString().equals(userId) && "1".equals(p.get("status").getAsString())) return true;
        }
        return false;
    }

    /** What the payment provider's notice would do: the payment is paid, its coins and VIP days are credited. */
    public static void markPaid(BackendState state, String paymentId) {
        JsonObject payment = wallet(state).payments.get(paymentId);
        if (payment == null || "1".equals(payment.get("status").getAsString())) return;
        payment.addProperty("status", "1");
        JsonObject user = state.user(payment.get("user").getAsString());
        JsonObject option = payment.getAsJsonObject("option");
        setCoins(state, user, state.coins.getOrDefault(user.get("_id").getAsString(), 0L) + option.get("coin_count").getAsLong());
        int vipDays = option.get("vip_days").getAsInt();
        if (vipDays > 0) addVipDays(state, user, vipDays);
    }

    public static void setCoins(BackendState state, JsonObject user, long coins) {
        state.coins.put(user.get("_id").getAsString(), coins);
        secure(user).addProperty("coin", coins);
    }

    /** Extends the VIP expiry (ms) from now or from the current expiry, whichever is later. */
    public static void addVipDays(BackendState state, JsonObject user, int days) {
        JsonObject secure = secure(user);
        long from = Math.max(state.now(), secure.has("vip_expired_at") ? secure.get("vip_expired_at").getAsLong() : 0L);
        secure.addProperty("vip_expired_at", from + days * 24L * 3600 * 1000);
    }

    public static JsonObject secure(JsonObject user) {
        if (!user.has("secure")) user.add("secure", new JsonObject());
        return user.getAsJsonObject("secure");
    }

    /**
     * A spending record of this user (a gift, a paid chat, ...), shown by the spending-record screen;
     * a complaint names it as its order (by _id, with who spent and who got the coins, if anyone).
     */
    public static void addExpense(BackendState state, String userId, String desc, long coins) {
        List<JsonObject> records = wallet(state).expenses.computeIfAbsent(userId, k -> new ArrayList<>());
        JsonObject record = new JsonObject();
        record.addProperty("_id", "expense-" + userId + "-" + (records.size() + 1));
        record.addProperty("owner", userId);
        record.addProperty("to_user", "");
        record.addProperty("desc", desc);
        record.addProperty("coin", coins);
        record.addProperty("created_at", java.time.Instant.ofEpochMilli(state.now()).toString());
        records.add(record);
    }

    @Override
    public void register(BackendServer server) {
        server.get("api/v1/payments/first/options", call -> {
            call.user();
            JsonObject data = new JsonObject();
            data.add("coin_options", wallet(call.state).options.deepCopy());
            return data;
        });
        server.get("api/v1/payments/first/have", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            boolean paid = hasPaid(call.state, user.get("_id").getAsString());
            data.addProperty("have_first_payment", paid);
            JsonArray first = new JsonArray();
            if (!paid) {
                for (int i = 0; i < wallet(call.state).options.size(); i++) {
                    JsonObject o = wallet(call.state).options.get(i).getAsJsonObject();
                    if (o.get("is_first").getAsBoolean()) first.add(o.deepCopy());
                }
            }
            data.add("first_options", first);
            return data;
        });
        // A new unpaid payment for the option; Alipay gets an order string, WeChat the request fields.
        server.get("api/v1/payment/token", call -> {
            JsonObject user = call.user();
            JsonObject option = findOption(call.state, call.query("payment_option_id", ""));
            if (option == null) throw new BackendServer.ApiError(-6001, "充值选项不存在");
            int source = Integer.parseInt(call.query("source", String.valueOf(ALIPAY)));
            JsonObject payment = new JsonObject();
            String id = "pay" + (wallet(call.state).payments.size() + 1);
            payment.addProperty("_id", id);
            payment.addProperty("user", user.get("_id").getAsString());
            payment.add("option", option.deepCopy());
            payment.addProperty("source", source);
            payment.addProperty("status", "0");
            wallet(call.state).payments.put(id, payment);
            if (wallet(call.state).paidByTest) markPaid(call.state, id);
            JsonObject data = new JsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("_id", id);
            data.add("payment", p);
            if (source == WECHAT) {
                JsonObject token = new JsonObject();
                token.addProperty("appId", "wx-stand-in");
                token.addProperty("partner_id", "stand-in");
                token.addProperty("prepay_id", id);
                token.addProperty("timeStamp", String.valueOf(call.state.now() / 1000));
                token.addProperty("nonceStr", id);
                token.addProperty("package", "Sign=WXPay");
                token.addProperty("signType", "MD5");
                token.addProperty("paySign", id);
                data.add("pay_token", token);
            } else {
                data.addProperty("pay_token", "out_trade_no=" + id + "&total_amount=" + option.get("amount").getAsInt());
            }
            return data;
        });
        server.get("api/v1/payments/:id", call -> {
            JsonObject user = call.user();
            JsonObject payment = wallet(call.state).payments.get(call.param("id"));
            if (payment == null || !payment.get("user").getAsString().equals(user.get("_id").getAsString())) {
                throw new BackendServer.ApiError(404, "支付记录不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("_id", payment.get("_id").getAsString());
            data.addProperty("status", payment.get("status").getAsString());
            return data;
        });
        // Newest first, a page of limit records from skip.
        server.get("api/v1/expenses/my", call -> {
            JsonObject user = call.user();
            List<JsonObject> all = new ArrayList<>(wallet(call.state).expenses.getOrDefault(user.get("_id").getAsString(), new ArrayList<>()));
            java.util.Collections.reverse(all);
            int limit = Integer.parseInt(call.query("limit", "20"));
            int skip = Integer.parseInt(call.query("skip", "0"));
            JsonArray page = new JsonArray();
            for (int i = skip; i < Math.min(all.size(), skip + limit); i++) page.add(all.get(i).deepCopy());
            JsonObject data = new JsonObject();
            data.add("array", page);
            return data;
        });
        server.get("api/v1/activities/20220101/is_in", call -> {
            call.user();
            JsonObject data = new JsonObject();
            data.addProperty("is_in_spring_festival_act", newYear(call.state).open);
            data.addProperty("redirect_url", newYear(call.state).url);
            return data;
        });
        server.get("api/v1/activities/20220101/rank/today/:broker_id", call -> {
            call.user();
            JsonObject rank = newYear(call.state).ranks.get(call.param("broker_id"));
            if (rank != null) return rank.deepCopy();
            rank = new JsonObject();
            rank.addProperty("my_rank", -1);
            rank.addProperty("my_score", 0);
            rank.addProperty("diff_score", 0);
            return rank;
        });
    }
}

/*
 * Backend stand-in routes of com.app.user.wallet.income.IncomeApi (wallet part): income
 * records, withdrawals to a bank card (amount in yuan) or Alipay (amount in cents), their history,
 * clearing both lists, binding a bank card and the GongMall code. The withdrawable balance is the
 * user's secure.income, in cents.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IncomeApiRoutes implements BackendServer.Routes {
    public static final class Incomes {
        /** user id -> income records, newest last */
        public final Map<String, List<JsonObject>> incomes = new LinkedHashMap<>();
        /** user id -> withdrawals, newest last */
        public final Map<String, List<JsonObject>> withdraws = new LinkedHashMap<>();
        /** user id -> bound bank card number */
        public final Map<String, String> bankCards = new LinkedHashMap<>();
        /** user id -> the GongMall code last sent */
        public final Map<String, String> captchas = new LinkedHashMap<>();
    }

    public static Incomes incomes(BackendState state) {
        return state.store("incomes", Incomes::new);
    }

    private static long income(JsonObject user) {
        JsonObject secure = UserApiPayRoutes.secure(user);
        return secure.has("income") ? secure.get("income").getAsLong() : 0L;
    }

    /** An income of cents for this user (a gift received, a paid call): a record and a larger balance. */
    public static void addIncome(BackendState state, JsonObject user, long cents, String desc) {
        UserApiPayRoutes.secure(user).addProperty("income", income(user) + cents);
        JsonObject record = new JsonObject();
        record.addProperty("amount", cents);
        record.addProperty("type", 0);
        record.addProperty("status", 1);
        record.addProperty("desc", desc);
        record.addProperty("created_at", java.time.Instant.ofEpochMilli(state.now()).toString());
        incomes(state).incomes.computeIfAbsent(user.get("_id").getAsString(), k -> new ArrayList<>()).add(record);
    }

    private static JsonObject page(List<JsonObject> all, BackendServer.Call call) {
        List<JsonObject> newest = new ArrayList<>(all);
        java.util.Collections.reverse(newest);
        int limit = Integer.parseInt(call.query("limit", "20"));
        int skip = Integer.parseInt(call.query("skip", "0"));
        JsonArray array = new JsonArray();
        for (int i = skip; i < Math.min(newest.size(), skip + limit); i++) array.add(newest.get(i).deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("count", newest.size());
        data.add("array", array);
        return data;
    }

    private static void required(JsonObject body, String... names) {
        for (String name : names) {
            if (!body.has(name) || body.get(name).isJsonNull() || body.get(name).getAsString().trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "缺少参数 " + name);
            }
        }
    }

    /** Takes cents off the balance and records the withdrawal (source 0 Alipay, 2 bank card). */
    private static Object withdraw(BackendServer.Call call, long cents, int source, String account) {
        JsonObject user = call.user();
        if (cents <= 0) throw new BackendServer.ApiError(400, "提现金额错误");
        if (cents > income(user)) throw new BackendServer.ApiError(-7001, "余额不足，无法提现");
        UserApiPayRoutes.secure(user).addProperty("income", income(user) - cents);
        JsonObject body = call.json();
        JsonObject record = new JsonObject();
        String id = "wd" + (incomes(call.state).withdraws.values().stream().mapToInt(List::size).sum() + 1);
        record.addProperty("_id", id);
        record.addProperty("amount", cents / 100.0);
        record.add("owner", user.deepCopy());
        record.addProperty("real_name", body.has("real_name") ? body.get("real_name").getAsString() : body.get("name").getAsString());
        record.addProperty("real_id", body.has("real_id") ? body.get("real_id").getAsString() : body.get("identity").getAsString());
        record.addProperty("status", 0);
        record.addProperty("result", 0);
        record.addProperty("source", source);
        record.addProperty(source == 2 ? "bank_no" : "ali_username", account);
        record.addProperty("created_at", java.time.Instant.ofEpochMilli(call.state.now()).toString());
        incomes(call.state).withdraws.computeIfAbsent(user.get("_id").getAsString(), k -> new ArrayList<>()).add(record);
        return null;
    }

    private static Object alipayWithdraw(BackendServer.Call call, boolean needsCaptcha) {
        JsonObject body = call.json();
        required(body, "alipay", "mobile", "name", "identity");
        if (needsCaptcha && (!body.has("captcha") || body.get("captcha").isJsonNull())) {
            // GongMall sends the user a code first; the app asks for it on -11011.
            incomes(call.state).captchas.put(call.userId(), String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            throw new BackendServer.ApiError(-11011, "请输入工猫管家发送的验证码");
        }
        if (needsCaptcha) {
            String sent = incomes(call.state).captchas.get(call.userId());
            if (sent == null || !body.has("captcha") || !sent.equals(body.get("captcha").getAsString())) {
                throw new BackendServer.ApiError(UserApiRoutes.CODE_WRONG_SMS_CODE, "验证码错误");
            }
        }
        return withdraw(call, body.get("amount_in_cents").getAsLong(), 0, body.get("alipay").getAsString());
    }

    @Override
    public void register(BackendServer server) {
        server.get("api/v1/incomes/my", call -> page(incomes(call.state).incomes.getOrDefault(call.userId(), new ArrayList<>()), call));
        server.delete("api/v1/incomes", call -> {
            incomes(call.state).incomes.remove(call.userId());
            return null;
        });
        server.get("api/v1/withdraws", call -> page(incomes(call.state).withdraws.getOrDefault(call.userId(), new ArrayList<>()), call));
        server.delete("api/v1/withdraws", call -> {
            incomes(call.state).withdraws.remove(call.userId());
            return null;
        });
        server.post("api/v2/withdraws", call -> {
            JsonObject body = call.json();
            required(body, "bank_no", "bank_mobile", "real_name", "real_id");
            // A bank withdrawal needs the card bound first (the app then offers the binding screen).
            if (!incomes(call.state).bankCards.containsKey(call.userId())) throw new BackendServer.ApiError(-11003, "需要先绑定银行卡号");
            return withdraw(call, body.get("amount").getAsLong() * 100, 2, body.get("bank_no").getAsString());
        });
        server.post("api/v5/withdraws", call -> alipayWithdraw(call, false));
        server.post("api/v6/withdraws", call -> alipayWithdraw(call, true));
        server.post("api/v1/withdraws/bank_no/bind", call -> {
            JsonObject body = call.json();
            required(body, "bank_no");
            incomes(call.state).bankCards.put(call.userId(), body.get("bank_no").getAsString());
            return null;
        });
        server.post("api/v1/withdraws/gongmall/captcha", call -> {
            JsonObject body = call.json();
            required(body, "mobile", "name", "identity");
            // The six-digit code is only stored here, for the next Alipay withdrawal to compare
            // against; unlike GongMall, which sends the code to the user's phone, this stub sends
            // nothing.
            incomes(call.state).captchas.put(call.userId(), String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            return null;
        });
    }
}

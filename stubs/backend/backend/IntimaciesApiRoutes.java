/*
 * Backend stand-in routes of com.app.user.relation.datasource.network.IntimaciesApi. The intimacy
 * of two users is the coins spent between them, kept under the unordered pair in the store
 * "intimacy.coins" (see addCoins).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IntimaciesApiRoutes implements BackendServer.Routes {
    public static Map<String, Long> coins(BackendState state) {
        return state.store("intimacy.coins", LinkedHashMap::new);
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** a spent coins on b (a gift, a paid chat): their intimacy grows by that many. */
    public static void addCoins(BackendState state, String a, String b, long amount) {
        coins(state).merge(pair(a, b), amount, Long::sum);
    }

    /**
     * The level table the server serves: level -> {coin: the intimacy it starts at, title, tips}.
     * A test may change it.
     */
    public static JsonObject levels(BackendState state) {
        return state.store("intimacy.levels", () -> {
            JsonObject levels = new JsonObject();
            String[][] rows = {{"1", "0", "相识"}, {"2", "100", "好友"}, {"3", "500", "知己"}, {"4", "2000", "挚爱"}};
            for (String[] row : rows) {
                JsonObject level = new JsonObject();
                level.addProperty("coin", Integer.parseInt(row[1]));
                level.addProperty("title", row[2]);
                level.addProperty("tips", "亲密度达到" + row[1] + "成为" + row[2]);
                level.addProperty("notification_tips", "你们成为了" + row[2]);
                levels.add(row[0], level);
            }
            return levels;
        });
    }

    private static JsonObject intimacy(BackendState state, String me, String other) {
        JsonObject item = new JsonObject();
        item.add("owner", state.user(me));
        item.add("to_user", state.user(other));
        item.addProperty("coin_amount", coins(state).getOrDefault(pair(me, other), 0L));
        return item;
    }

    @Override
    public void register(BackendServer server) {
        // Profile: my intimate friends, most intimate first; the level table; one intimacy.
        server.get("api/v1/intimacies/users/my", call -> {
            String me = call.userId();
            List<Map.Entry<String, Long>> mine = new ArrayList<>();
            for (Map.Entry<String, Long> e : coins(call.state).entrySet()) {
                String[] ids = e.getKey().split("\\|");
                if (e.getValue() > 0 && (ids[0].equals(me) || ids[1].equals(me))) mine.add(e);
            }
            mine.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            int skip = Integer.parseInt(call.query("skip", "0"));
            int limit = Integer.parseInt(call.query("limit", "20"));
            JsonArray array = new JsonArray();
            for (int i = skip; i < mine.size() && array.size() < limit; i++) {
                String[] ids = mine.get(i).getKey().split("\\|");
                array.add(intimacy(call.state, me, ids[0].equals(me) ? ids[1] : ids[0]));
            }
            JsonObject data = new JsonObject();
            data.add("array", array);
            return data;
        });
        server.get("api/v1/intimacies/config/list", call -> {
            JsonObject data = new JsonObject();
            data.add("level_configs", levels(call.state));
            return data;
        });
        // IM: the intimacy with each user of the chat list.
        server.post("api/v1/intimacies/users/batch", call -> {
            String me = call.userId();
            JsonArray array = new JsonArray();
            JsonElement ids = call.json().get("to_user_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("to_user", id.getAsString());
                    item.addProperty("coin_amount", coins(call.state).getOrDefault(pair(me, id.getAsString()), 0L));
                    array.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("array", array);
            return data;
        });
        server.get("api/v1/intimacies/:to_user", call -> intimacy(call.state, call.userId(), call.param("to_user")));
    }
}

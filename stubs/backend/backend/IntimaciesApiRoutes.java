/*
 * Backend stand-in routes of com.app.user.relation.datasource.network.IntimaciesApi. The intimacy
 * of two users is the coins spent between them, kept under the unordered pair in the store
 * "intimacy.coins" (see addCoins).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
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

    @Override
    public void register(BackendServer server) {
        // P4 (IM): the intimacy with each user of the chat list.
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
    }
}

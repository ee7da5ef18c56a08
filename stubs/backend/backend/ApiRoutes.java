/* Backend stand-in routes of com.mitezo.blind.date.network.Api. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ApiRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        server.get("api/v1/banners", call -> {
            String position = call.query("position", null);
            JsonArray array = new JsonArray();
            for (JsonElement b : call.state.banners) {
                if (position == null || position.equals(b.getAsJsonObject().get("position").getAsString())) array.add(b);
            }
            JsonObject data = new JsonObject();
            data.add("array", array);
            return data;
        });
    }
}

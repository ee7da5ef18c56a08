/*
 * Backend stand-in routes of com.app.user.dynamic.datasource.network.DynamicApi (and the moment
 * paths of UserApi): moments with their images, owner and likes, kept in the store "moments"
 * (newest last). A moment is sent in the app's shape: _id, content, images [{url, status}],
 * status, owner (the user document), like_count, gift_count, created_at, liked (by the caller).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;

public class DynamicApiRoutes implements BackendServer.Routes {

    /** One moment as stored: the sent fields plus the owner's id and the likers' ids. */
    public static final class Moment {
        public final String id;
        public final String ownerId;
        public final String content;
        public final JsonArray images;
        public final long createdAt;
        public final Set<String> likers = new LinkedHashSet<>();

        Moment(String id, String ownerId, String content, JsonArray images, long createdAt) {
            this.id = id;
            this.ownerId = ownerId;
            this.content = content;
            this.images = images;
            this.createdAt = createdAt;
        }
    }

    public static List<Moment> moments(BackendState state) {
        return state.store("moments", ArrayList::new);
    }

    public static Moment find(BackendState state, String id) {
        for (Moment m : moments(state)) if (m.id.equals(id)) return m;
        return null;
    }

    private static Moment require(BackendState state, String id) {
        Moment m = find(state, id);
        if (m == null) throw new BackendServer.ApiError(-18001, "动态不存在");
        return m;
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static JsonObject view(BackendState state, Moment m, String callerId) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", m.id);
        o.addProperty("content", m.content);
        o.add("images", m.images.deepCopy());
        o.addProperty("status", 0);
        JsonObject owner = state.user(m.ownerId);
        if (owner != null) o.add("owner", owner.deepCopy());
        o.addProperty("like_count", m.likers.size());
        o.addProperty("gift_count", 0);
        o.addProperty("created_at", iso(m.createdAt));
        o.addProperty("liked", m.likers.contains(callerId));
        return o;
    }

    /** The moments that pass the filter, newest first, a page of limit from skip. */
    private static JsonObject page(BackendServer.Call call, Predicate<Moment> filter) {
        String me = call.userId();
        int limit = Integer.parseInt(call.query("limit", "20"));
        int skip = Integer.parseInt(call.query("skip", "0"));
        List<Moment> all = moments(call.state);
        JsonArray array = new JsonArray();
        int seen = 0;
        for (int i = all.size() - 1; i >= 0 && array.size() < limit; i--) {
            if (!filter.test(all.get(i))) continue;
            if (seen++ < skip) continue;
            array.add(view(call.state, all.get(i), me));
        }
        JsonObject data = new JsonObject();
        data.add("array", array);
        return data;
    }

    @Override
    public void register(BackendServer server) {
        server.post("api/v1/moments", call -> {
            String me = call.userId();
            JsonObject body = call.json();
            String content = body.has("content") && !body.get("content").isJsonNull() ? body.get("content").getAsString() : "";
            if (content.trim().isEmpty()) throw new BackendServer.ApiError(-18002, "动态内容不能为空");
            JsonArray images = new JsonArray();
            JsonElement sent = body.get("images");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    JsonObject image = new JsonObject();
                    JsonElement url = e.isJsonObject() ? e.getAsJsonObject().get("url") : null;
                    image.add("url", url);
                    image.addProperty("status", 0);
                    images.add(image);
                }
            }
            Moment m = new Moment(UUID.randomUUID().toString().replace("-", "").substring(0, 24), me, content, images, call.state.now());
            moments(call.state).add(m);
            JsonObject data = new JsonObject();
            data.addProperty("_id", m.id);
            return data;
        });
        server.get("api/v1/moments/recommended/all", call -> page(call, m -> true));
        server.get("api/v1/moments/my/all", call -> {
            String me = call.userId();
            return page(call, m -> m.ownerId.equals(me));
        });
        server.get("api/v1/moments/users/:user_id", call -> {
            String owner = call.param("user_id");
            return page(call, m -> m.ownerId.equals(owner));
        });
        server.get("api/v1/moments/:id", call -> view(call.state, require(call.state, call.param("id")), call.userId()));
        server.delete("api/v1/moments/:id", call -> {
            Moment m = require(call.state, call.param("id"));
            if (!m.ownerId.equals(call.userId())) throw new BackendServer.ApiError(-18003, "只能删除自己的动态");
            moments(call.state).remove(m);
            return new JsonObject();
        });
        server.post("api/v1/moments/likes", call -> {
            String me = call.userId();
            JsonElement id = call.json().get("moment");
            Moment m = require(call.state, id == null || id.isJsonNull() ? "" : id.getAsString());
            m.likers.add(me);
            JsonObject data = new JsonObject();
            data.addProperty("moment", m.id);
            data.addProperty("owner", me);
            return data;
        });
        server.delete("api/v1/moments/:id/likes/my", call -> {
            require(call.state, call.param("id")).likers.remove(call.userId());
            return new JsonObject();
        });
        server.get("api/v1/moments/:id/likes", call -> {
            Moment m = require(call.state, call.param("id"));
            call.userId();
            JsonArray array = new JsonArray();
            for (String liker : m.likers) {
                JsonObject item = new JsonObject();
                item.addProperty("_id", m.id + "_" + liker);
                JsonObject owner = call.state.user(liker);
                if (owner != null) item.add("owner", owner.deepCopy());
                array.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("array", array);
            return data;
        });
    }
}

/*
 * State of the backend stand-in, in memory: users (JSON documents in the app's user shape), login
 * sessions (token, refresh token), coins, the runtime parameters, the update offer, banners and
 * uploaded files. A part that needs more keeps it under a name of its own with store(name, init).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public class BackendState {
    /** The server's clock runs this far ahead of this machine's (the current-time header). */
    public long clockOffsetMillis = 0;

    public long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** How long an issued token lives, in seconds. */
    public long tokenLifetimeSeconds = 7 * 24 * 3600;

    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> user id */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** refresh token -> user id */
    public final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** user id -> coins */
    public final Map<String, Long> coins = new LinkedHashMap<>();
    /** upload tokens handed out (api/v1/others/qiniu_upload_token) */
    public final java.util.Set<String> uploadTokens = new java.util.HashSet<>();
    /** words and image addresses the content check rejects */
    public final java.util.List<String> blockedWords = new java.util.ArrayList<>();
    public final java.util.Set<String> blockedImages = new java.util.HashSet<>();
    /** uploaded files by key */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** GET api/v1/others/runtime_parameters; change runtimeParameterVersion when it changes */
    public final JsonObject runtimeParameters = new JsonObject();
    public String runtimeParameterVersion = "1";
    /** GET api/v1/none_jwt/app_update: {"android": {new_version, link, update_content, force_update}} */
    public final JsonObject appUpdate = new JsonObject();
    /** "versionName:status" items of GET api/v1/none_jwt/app_review */
    public final JsonArray appReview = new JsonArray();
    public final JsonArray banners = new JsonArray();
    private final Map<String, Object> stores = new LinkedHashMap<>();
    private int nextUserId = 1000;

    public BackendState() {
        runtimeParameters.addProperty("agora_app_id", "stand-in-agora-app-id");
        runtimeParameters.addProperty("is_audit", "0");
        runtimeParameters.addProperty("is_one2one_open", 1);
        runtimeParameters.addProperty("is_open_live_room", 1);
        runtimeParameters.addProperty("home_page_refresh_minutes", 10);
        // The home tab's exclusive-video banner (the way to the 1v1 video list).
        runtimeParameters.addProperty("is_one2one_home_banner_open", 1);
        // The kinds of three-person room one may open (public, private) and their mic fee.
        JsonObject joinMicFee = new JsonObject();
        for (String kind : new String[]{"public", "private"}) {
            JsonObject option = new JsonObject();
            option.addProperty("title", "上麦");
            option.addProperty("coin", 20);
            JsonArray options = new JsonArray();
            options.add(option);
            joinMicFee.add(kind, options);
        }
        runtimeParameters.add("join_mic_fee", joinMicFee);
        runtimeParameters.add("app_review", appReview);
        runtimeParameters.add("payment_option", UserApiPayRoutes.vipOptions());
    }

    /** A part's own state, made by init on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T store(String name, Supplier<T> init) {
        return (T) stores.computeIfAbsent(name, k -> init.get());
    }

    /** A new user with this phone number (mobile), not registered yet (status -1; -2 is banned). */
    public JsonObject addUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("_id", String.valueOf(nextUserId++));
        // The number others see and the user's id in calls' RTC channels.
        user.addProperty("visible_id", user.get("_id").getAsString());
        user.addProperty("mobile", phone);
        user.addProperty("status", -1);
        // An ordinary user (0 is the app's assistant, 2 an anchor, -1 one who takes no invitation).
        user.addProperty("type", 1);
        JsonObject thirdParty = new JsonObject();
        thirdParty.addProperty("rongcloud_id", "rc" + user.get("_id").getAsString());
        user.add("third_party", thirdParty);
        user.add("profile", new JsonObject());
        users.put(user.get("_id").getAsString(), user);
        coins.put(user.get("_id").getAsString(), 0L);
        return user;
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (u.has("mobile") && phone.equals(u.get("mobile").getAsString())) return u;
        }
        return null;
    }

    /** The user whose IM id (third_party.rongcloud_id) this is, or null. */
    public JsonObject userByRongcloudId(String rongcloudId) {
        for (JsonObject u : users.values()) {
            JsonObject third = u.getAsJsonObject("third_party");
            if (third != null && third.has("rongcloud_id") && third.get("rongcloud_id").getAsString().equals(rongcloudId)) return u;
        }
        return null;
    }

    public JsonObject user(String id) {
        JsonObject user = users.get(id);
        if (user == null) throw new BackendServer.ApiError(404, "用户不存在");
        return user;
    }

    /** Logs the user in: a JWT-shaped token (its payload holds sub and exp) and a refresh token. */
    public JsonObject login(String userId) {
        long exp = System.currentTimeMillis() / 1000 + tokenLifetimeSeconds;
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"sub\":\"" + userId + "\",\"exp\":" + exp + ",\"jti\":\"" + UUID.randomUUID() + "\"}";
        String token = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".stand-in";
        String refresh = UUID.randomUUID().toString();
        tokens.put(token, userId);
        refreshTokens.put(refresh, userId);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    /** Makes this token expired: the next call with it gets -22. */
    public void expire(String token) {
        tokens.put(token, "");
    }

    public JsonObject userForToken(String token) {
        String id = tokens.get(token);
        if (id == null) throw new BackendServer.ApiError(-21, "token不合法");
        if (id.isEmpty() || isExpired(token)) throw new BackendServer.ApiError(-22, "token已过期");
        return user(id);
    }

    private static boolean isExpired(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return false;
        String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        long exp = com.google.gson.JsonParser.parseString(payload).getAsJsonObject().get("exp").getAsLong();
        return exp * 1000 <= System.currentTimeMillis();
    }
}

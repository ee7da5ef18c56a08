/* Backend stand-in routes of com.app.user.UserApi. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class UserApiRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        registerIm(server);
        registerAccount(server);
        registerProfile(server);
        registerProfileGoods(server);
        registerPosts(server);
        server.get("api/v1/none_jwt/app_review", call -> {
            JsonObject data = new JsonObject();
            data.add("app_review", call.state.appReview);
            return data;
        });
        server.post("api/v1/auth/refresh", call -> {
            String userId = call.state.refreshTokens.remove(String.valueOf(call.bodyString("refresh_token")));
            if (userId == null) throw new BackendServer.ApiError(-21, "refresh_token不合法");
            return call.state.login(userId);
        });
        // A user in jail has "jail": {"active_time": release ms, "reason": ...}; else data is null.
        server.get("api/v1/users/in_jail/my", call -> {
            JsonObject user = call.user();
            if (!user.has("jail")) return null;
            JsonObject data = user.getAsJsonObject("jail").deepCopy();
            data.addProperty("user_id", user.get("_id").getAsString());
            return data;
        });
    }

    // ---- account: SMS codes, the four logins, login info, passwords, profile, device report ----

    /**
     * Account state: the last SMS code sent to each phone (no SMS leaves this machine: tests read it
     * here), login passwords (user id -> the MD5 the app sends), the carriers' one-key tokens
     * (token -> phone) and WeChat authorization codes (code -> open id) that the sign-in services
     * would vouch for (a test registers them), and the device ids reported as active.
     */
    public static final class Accounts {
        public final java.util.Map<String, String> smsCodes = new java.util.LinkedHashMap<>();
        public final java.util.Map<String, String> passwords = new java.util.LinkedHashMap<>();
        public final java.util.Map<String, String> carrierTokens = new java.util.LinkedHashMap<>();
        public final java.util.Map<String, String> wechatCodes = new java.util.LinkedHashMap<>();
        public final List<String> activeDevices = new ArrayList<>();
    }

    public static Accounts accounts(BackendState state) {
        return state.store("account", Accounts::new);
    }

    /** Code of a login refused for a banned account. */
    public static final int CODE_BANNED = -1010;
    public static final int CODE_WRONG_SMS_CODE = 1001;
    public static final int CODE_WRONG_PASSWORD = 1002;

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private static String mobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new BackendServer.ApiError(400, "手机号格式错误");
        return mobile;
    }

    /** Checks the code last sent to this phone; a used code is dropped. */
    private static void checkSmsCode(BackendState state, String mobile, String code, boolean use) {
        String sent = accounts(state).smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new BackendServer.ApiError(CODE_WRONG_SMS_CODE, "验证码错误");
        if (use) accounts(state).smsCodes.remove(mobile);
    }

    private static int status(JsonObject user) {
        return user.has("status") ? user.get("status").getAsInt() : 0;
    }

    /**
     * The answer of a login: tokens, the user and whether this login created the account. A
     * permanently banned account (status -3) is refused; a login cancels a pending log-off.
     */
    public static JsonObject loginAnswer(BackendState state, JsonObject user, boolean created) {
        if (status(user) == -3) throw new BackendServer.ApiError(CODE_BANNED, "当前用户已被封禁，如有疑问请联系客服");
        user.remove("logoff_at");
        JsonObject answer = state.login(user.get("_id").getAsString());
        answer.addProperty("is_register", created);
        answer.add("user", user);
        return answer;
    }

    private static JsonObject loginByPhone(BackendState state, String mobile) {
        JsonObject user = state.userByPhone(mobile);
        boolean created = user == null;
        if (created) user = state.addUser(mobile);
        return loginAnswer(state, user, created);
    }

    /** Copies the given fields of a profile update into the user's profile; registers a new user once it has a nick. */
    public static void updateProfile(JsonObject user, JsonObject body) {
        JsonObject profile = user.getAsJsonObject("profile");
        for (java.util.Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonNull() || e.getKey().equals("invitation_code")) continue;
            if (e.getKey().equals("album")) {
                for (JsonElement image : e.getValue().getAsJsonArray()) addPhoto(profile, image.getAsJsonObject().get("url").getAsString());
                continue;
            }
            if (e.getKey().equals("qrcode")) {
                // The server keeps a WeChat QR link encrypted, as it serves it; a saved one marks
                // the WeChat-QR identity (bit 8).
                profile.addProperty("qrcode", BackendCrypto.encrypt(e.getValue().getAsString()));
                user.addProperty("identity", (user.has("identity") ? user.get("identity").getAsInt() : 0) | 8);
                continue;
            }
            profile.add(e.getKey(), e.getValue().deepCopy());
        }
        if (status(user) == -1 && profile.has("nick") && profile.has("gender")) user.addProperty("status", 0);
    }

    private void registerAccount(BackendServer server) {
        server.post("api/v1/none_jwt/sms_code", call -> {
            String mobile = mobile(call.bodyString("mobile"));
            accounts(call.state).smsCodes.put(mobile, String.format("%04d", RANDOM.nextInt(10000)));
            return null;
        });
        server.get("api/v1/none_jwt/check_sms_code", call -> {
            checkSmsCode(call.state, mobile(call.query("mobile", null)), call.query("code", ""), false);
            return null;
        });
        // Which login page a phone gets: password when one is set, else the SMS code; bans first.
        server.get("api/v1/none_jwt/user_login_info", call -> {
            JsonObject user = call.state.userByPhone(mobile(call.query("mobile", null)));
            JsonObject data = new JsonObject();
            data.addProperty("can_password_login", user != null && accounts(call.state).passwords.containsKey(user.get("_id").getAsString()));
            data.addProperty("user_status", user == null ? -1 : status(user));
            if (user != null && status(user) == -2 && user.has("jail")) {
                JsonObject jail = user.getAsJsonObject("jail").deepCopy();
                jail.addProperty("visible_id", user.get("visible_id").getAsString());
                data.add("in_jail_info", jail);
            }
            return data;
        });
        server.post("api/v1/auth/sms_code", call -> {
            String mobile = mobile(call.bodyString("mobile"));
            checkSmsCode(call.state, mobile, call.bodyString("code"), true);
            return loginByPhone(call.state, mobile);
        });
        server.post("api/v1/auth/mobile_password", call -> {
            JsonObject user = call.state.userByPhone(mobile(call.bodyString("mobile")));
            String password = user == null ? null : accounts(call.state).passwords.get(user.get("_id").getAsString());
            if (password == null || !password.equalsIgnoreCase(call.bodyString("password"))) {
                throw new BackendServer.ApiError(CODE_WRONG_PASSWORD, "手机号或密码错误");
            }
            return loginAnswer(call.state, user, false);
        });
        server.post("api/v1/none_jwt/forget_password", call -> {
            String mobile = mobile(call.bodyString("mobile"));
            JsonObject user = call.state.userByPhone(mobile);
            if (user == null) throw new BackendServer.ApiError(404, "用户不存在");
            checkSmsCode(call.state, mobile, call.bodyString("code"), true);
            accounts(call.state).passwords.put(user.get("_id").getAsString(), call.bodyString("password"));
            return null;
        });
        server.post("api/v1/auth/one_click", call -> {
            String mobile = accounts(call.state).carrierTokens.get(String.valueOf(call.bodyString("token")));
            if (mobile == null) throw new BackendServer.ApiError(1003, "一键登录失败，请使用其他方式登录");
            return loginByPhone(call.state, mobile);
        });
        server.post("api/v1/auth/wechat", call -> {
            String openId = accounts(call.state).wechatCodes.remove(String.valueOf(call.bodyString("code")));
            if (openId == null) throw new BackendServer.ApiError(1004, "微信授权失败");
            for (JsonObject user : call.state.users.values()) {
                JsonObject third = user.getAsJsonObject("third_party");
                if (third.has("wechat_open_id") && third.get("wechat_open_id").getAsString().equals(openId)) {
                    return loginAnswer(call.state, user, false);
                }
            }
            JsonObject user = call.state.addUser("");
            user.remove("mobile");
            user.getAsJsonObject("third_party").addProperty("wechat_open_id", openId);
            return loginAnswer(call.state, user, true);
        });
        server.post("api/v1/none_jwt/report_active", call -> {
            accounts(call.state).activeDevices.add(String.valueOf(call.bodyString("device_id")));
            return null;
        });
        server.get("api/v1/users/:id", call -> {
            call.user();
            return call.state.user(call.param("id"));
        });
        server.patch("api/v1/users/profile", call -> {
            JsonObject user = call.user();
            updateProfile(user, call.json());
            return user;
        });
    }

    // ---- IM: friends, profiles in a batch, WeChat requests, recent visitors ----

    /** WeChat requests: {_id, owner (who asked), be_applied}. */
    public static List<JsonObject> wechatApplies(BackendState state) {
        return state.store("im.wechatApplies", ArrayList::new);
    }

    /** Visits of each user's home page: host id -> [{visitor id, time}], the latest last. */
    public static java.util.Map<String, List<JsonObject>> visits(BackendState state) {
        return state.store("im.visits", java.util.LinkedHashMap::new);
    }

    /** The friend ids of a user (its "friends" array, made when missing). */
    public static JsonArray friends(JsonObject user) {
        if (!user.has("friends") || !user.get("friends").isJsonArray()) user.add("friends", new JsonArray());
        return user.getAsJsonArray("friends");
    }

    /** Makes two users friends of each other. */
    public static void befriend(BackendState state, String a, String b) {
        JsonArray fa = friends(state.user(a));
        JsonArray fb = friends(state.user(b));
        if (!fa.contains(new com.google.gson.JsonPrimitive(b))) fa.add(b);
        if (!fb.contains(new com.google.gson.JsonPrimitive(a))) fb.add(a);
    }

    /**
     * visitor opened host's home page: kept for GET users/:id/visitors, and host gets the system
     * notice of the visit (jump 1 with the visitor and the time) through the IM stand-in.
     */
    public static void addVisit(BackendState state, String host, String visitor) {
        JsonObject visit = new JsonObject();
        visit.addProperty("visitor", visitor);
        visit.addProperty("time", DynamicApiRoutes.iso(state.now()));
        visits(state).computeIfAbsent(host, k -> new ArrayList<>()).add(visit);
        JsonObject extraContent = new JsonObject();
        extraContent.addProperty("time", visit.get("time").getAsString());
        extraContent.add("visitor", state.user(visitor).deepCopy());
        JsonObject extra = new JsonObject();
        extra.addProperty("jump_instruction", 1);
        extra.add("extraContent", extraContent);
        JsonObject content = new JsonObject();
        String nick = state.user(visitor).getAsJsonObject("profile").has("nick")
                ? state.user(visitor).getAsJsonObject("profile").get("nick").getAsString() : visitor;
        content.addProperty("content", nick + "看过了你的主页");
        content.addProperty("extra", extra.toString());
        io.rong.imlib.RongHub.sendMessage(io.rong.imlib.model.Conversation.ConversationType.SYSTEM, "system",
                host, "YH:Custom", content.toString());
    }

    private static JsonArray page(List<JsonElement> items, BackendServer.Call call) {
        int skip = Integer.parseInt(call.query("skip", "0"));
        int limit = Integer.parseInt(call.query("limit", String.valueOf(Integer.MAX_VALUE)));
        JsonArray array = new JsonArray();
        for (int i = skip; i < items.size() && array.size() < limit; i++) array.add(items.get(i));
        return array;
    }

    private void registerIm(BackendServer server) {
        server.post("api/v1/users/batch", call -> {
            call.user();
            JsonArray array = new JsonArray();
            JsonElement ids = call.json().get("to_user_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject user = call.state.users.get(id.getAsString());
                    if (user != null) array.add(user);
                }
            }
            JsonObject data = new JsonObject();
            data.add("array", array);
            return data;
        });
        server.get("api/v1/users/:id/profile", call -> {
            call.user();
            return call.state.user(call.param("id"));
        });
        server.get("api/v1/users/:id/friends", call -> {
            call.user();
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement id : friends(call.state.user(call.param("id")))) list.add(call.state.user(id.getAsString()));
            JsonObject data = new JsonObject();
            data.add("array", page(list, call));
            return data;
        });
        server.get("api/v1/users/:id/visitors", call -> {
            if (!call.userId().equals(call.param("id"))) throw new BackendServer.ApiError(403, "无权查看");
            List<JsonObject> mine = visits(call.state).getOrDefault(call.param("id"), new ArrayList<>());
            List<JsonElement> list = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject item = new JsonObject();
                item.add("visitor", call.state.user(mine.get(i).get("visitor").getAsString()));
                item.add("time", mine.get(i).get("time"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("array", page(list, call));
            return data;
        });
        server.get("api/v1/user_applies/:owner/:be_applied", call -> {
            call.user();
            for (JsonObject apply : wechatApplies(call.state)) {
                String owner = apply.get("owner").getAsString();
                String applied = apply.get("be_applied").getAsString();
                if ((owner.equals(call.param("owner")) && applied.equals(call.param("be_applied")))
                        || (owner.equals(call.param("be_applied")) && applied.equals(call.param("owner")))) {
                    return apply;
                }
            }
            return null;
        });
        // Asking for the other's WeChat QR code: kept as a pending request, and the other side
        // hears of it through the IM stand-in.
        server.post("api/v1/user_applies/qrcode", call -> {
            JsonObject me = call.user();
            String target = call.bodyString("be_applied");
            call.state.user(target);
            JsonObject apply = new JsonObject();
            apply.addProperty("_id", String.valueOf(wechatApplies(call.state).size() + 1));
            apply.addProperty("owner", me.get("_id").getAsString());
            apply.addProperty("be_applied", target);
            wechatApplies(call.state).add(apply);
            JsonObject notice = new JsonObject();
            notice.addProperty("extra", "对方向你申请交换微信");
            io.rong.imlib.RongHub.sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    me.get("_id").getAsString(), target,
                    "YH:CustomCenterAlert", notice.toString());
            return null;
        });
    }

    // ---- profile: the blocklist, album photos, backpack frames and cars, phone verification ----

    /** Adds a photo to a profile's album ("photos", each {_id, url, status 0}). */
    public static void addPhoto(JsonObject profile, String url) {
        if (!profile.has("photos")) profile.add("photos", new JsonArray());
        JsonArray photos = profile.getAsJsonArray("photos");
        JsonObject photo = new JsonObject();
        photo.addProperty("_id", java.util.UUID.randomUUID().toString());
        photo.addProperty("url", url);
        photo.addProperty("status", 0);
        photos.add(photo);
        profile.addProperty("photos_count", photos.size());
    }

    /** Every user's backpack items: {_id, type (1 avatar frame, 0 car), owner {_id}, avatar_pendant | car}. */
    public static List<JsonObject> backpacks(BackendState state) {
        return state.store("profile.backpacks", ArrayList::new);
    }

    /** Gives a user a backpack item (a frame when type is 1, else a car) with this name; its id. */
    public static String addBackpack(BackendState state, String userId, int type, String name) {
        JsonObject goods = new JsonObject();
        goods.addProperty("_id", java.util.UUID.randomUUID().toString());
        goods.addProperty("name", name);
        goods.addProperty(type == 1 ? "image_url" : "effect_url", "files/" + name);
        JsonObject owner = new JsonObject();
        owner.addProperty("_id", userId);
        JsonObject item = new JsonObject();
        item.addProperty("_id", java.util.UUID.randomUUID().toString());
        item.addProperty("type", type);
        item.addProperty("status", 0);
        item.add("owner", owner);
        item.add(type == 1 ? "avatar_pendant" : "car", goods);
        backpacks(state).add(item);
        return item.get("_id").getAsString();
    }

    /** The caller's backpack item with this id. */
    private static JsonObject ownPack(BackendServer.Call call, JsonObject me, String id) {
        for (JsonObject item : backpacks(call.state)) {
            if (item.get("_id").getAsString().equals(id)
                    && item.getAsJsonObject("owner").get("_id").getAsString().equals(me.get("_id").getAsString())) return item;
        }
        throw new BackendServer.ApiError(404, "没有这个物品");
    }

    /** Wears the item (its goods with pack_id become the profile's avatar_pack or car_pack). */
    private static Object wear(BackendServer.Call call, String goods, String packField) {
        JsonObject me = call.user();
        JsonObject item = ownPack(call, me, call.param("id"));
        if (!item.has(goods)) throw new BackendServer.ApiError(400, "物品类型不符");
        JsonObject pack = item.getAsJsonObject(goods).deepCopy();
        pack.addProperty("pack_id", item.get("_id").getAsString());
        if (item.has("expired_at")) pack.add("expired_at", item.get("expired_at"));
        me.getAsJsonObject("profile").add(packField, pack);
        return null;
    }

    private static Object takeOff(BackendServer.Call call, String packField) {
        JsonObject me = call.user();
        ownPack(call, me, call.param("id"));
        JsonObject profile = me.getAsJsonObject("profile");
        if (profile.has(packField) && profile.getAsJsonObject(packField).get("pack_id").getAsString().equals(call.param("id"))) {
            profile.remove(packField);
        }
        return null;
    }

    /** GET backpacks/my of avatar frames (type 1) or cars (type 0): the caller's items of that kind. */
    public static JsonObject decorations(BackendServer.Call call, String type) {
        String me = call.user().get("_id").getAsString();
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject item : backpacks(call.state)) {
            if (item.getAsJsonObject("owner").get("_id").getAsString().equals(me)
                    && item.get("type").getAsString().equals(type)) list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("array", page(list, call));
        return data;
    }

    /** The real-name certifications started, by out_trade_id (owner, cert_name, cert_no). */
    public static java.util.Map<String, JsonObject> certifications(BackendState state) {
        return state.store("certifications", java.util.LinkedHashMap::new);
    }

    private void registerProfileGoods(BackendServer server) {
        // Verifying my phone: the SMS code sent to it marks the mobile identity (bit 1).
        server.post("api/v1/users/identity/mobile", call -> {
            JsonObject me = call.user();
            checkSmsCode(call.state, mobile(call.bodyString("mobile")), call.bodyString("code"), true);
            me.addProperty("identity", (me.has("identity") ? me.get("identity").getAsInt() : 0) | 1);
            return new JsonObject();
        });
        // Real-name certification: the name and ID number get a certification (out_trade_id) that the
        // verification service runs; once it has passed, the app asks to mark the face identity (bit 4).
        server.get("api/v1/others/alipay_certify_url", call -> {
            String id = "cert" + (certifications(call.state).size() + 1);
            JsonObject cert = new JsonObject();
            cert.addProperty("owner", call.userId());
            cert.addProperty("cert_name", call.query("cert_name", ""));
            cert.addProperty("cert_no", call.query("cert_no", ""));
            certifications(call.state).put(id, cert);
            JsonObject data = new JsonObject();
            data.addProperty("certify_id", id);
            data.addProperty("out_trade_id", id);
            // The certify_url is built only from the id under the reserved test domain, so it
            // opens no real Alipay certification page, and nothing in this stub runs a
            // verification or stores its result.
            data.addProperty("certify_url", "https://certify.test/" + id);
            return data;
        });
        // WeChat verification: the authorization code WeChat gave (its sign-in service vouches for
        // it, as for the WeChat login) binds that WeChat account and marks the WeChat identity (bit 2).
        server.post("api/v1/users/identity/wechat", call -> {
            JsonObject me = call.user();
            String openId = accounts(call.state).wechatCodes.remove(String.valueOf(call.bodyString("code")));
            if (openId == null) throw new BackendServer.ApiError(1004, "微信授权失败");
            me.getAsJsonObject("third_party").addProperty("wechat_open_id", openId);
            me.addProperty("identity", (me.has("identity") ? me.get("identity").getAsInt() : 0) | 2);
            return new JsonObject();
        });
        server.post("api/v1/users/identity/face", call -> {
            JsonObject me = call.user();
            JsonObject cert = certifications(call.state).get(String.valueOf(call.bodyString("out_trade_id")));
            // Only the certification's owner is checked here: cert_name, cert_no and whether any
            // verification passed are never looked at, so bit 4 is set for any certification the
            // caller started.
            if (cert == null || !cert.get("owner").getAsString().equals(call.userId())) {
                throw new BackendServer.ApiError(400, "认证记录不存在");
            }
            me.addProperty("identity", (me.has("identity") ? me.get("identity").getAsInt() : 0) | 4);
            return new JsonObject();
        });
        server.post("api/v1/users/photos", call -> {
            addPhoto(call.user().getAsJsonObject("profile"), call.bodyString("url"));
            return null;
        });
        server.delete("api/v1/users/:userId/photos/:imageId", call -> {
            JsonObject profile = own(call, call.param("userId")).getAsJsonObject("profile");
            JsonArray photos = profile.has("photos") ? profile.getAsJsonArray("photos") : new JsonArray();
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).getAsJsonObject().get("_id").getAsString().equals(call.param("imageId"))) {
                    photos.remove(i);
                    profile.addProperty("photos_count", photos.size());
                    return null;
                }
            }
            throw new BackendServer.ApiError(404, "照片不存在");
        });
        server.post("api/v1/backpacks/:id/avatar_pendant", call -> wear(call, "avatar_pendant", "avatar_pack"));
        server.delete("api/v1/backpacks/:id/avatar_pendant", call -> takeOff(call, "avatar_pack"));
        server.post("api/v1/backpacks/:id/car", call -> wear(call, "car", "car_pack"));
        server.delete("api/v1/backpacks/:id/car", call -> takeOff(call, "car_pack"));
    }

    /**
     * A user's blocklist is the "blocked" array of ids in the user's document (newest last); the
     * list answers the newest first. Only the user may read or change it.
     */
    private void registerProfile(BackendServer server) {
        server.get("api/v1/users/:user_id/blocked", call -> {
            JsonObject me = own(call, call.param("user_id"));
            List<JsonElement> list = new ArrayList<>();
            JsonArray ids = me.has("blocked") ? me.getAsJsonArray("blocked") : new JsonArray();
            for (int i = ids.size() - 1; i >= 0; i--) list.add(call.state.user(ids.get(i).getAsString()));
            JsonObject data = new JsonObject();
            data.addProperty("count", list.size());
            data.add("array", page(list, call));
            return data;
        });
        server.post("api/v1/users/:user_id/blocked", call -> {
            JsonObject me = own(call, call.param("user_id"));
            com.google.gson.JsonPrimitive target = new com.google.gson.JsonPrimitive(call.bodyString("user_id"));
            call.state.user(target.getAsString());
            if (!me.has("blocked")) me.add("blocked", new JsonArray());
            if (!me.getAsJsonArray("blocked").contains(target)) me.getAsJsonArray("blocked").add(target);
            return null;
        });
        server.delete("api/v1/users/:id/blocked/:bid", call -> {
            JsonObject me = own(call, call.param("id"));
            if (me.has("blocked")) me.getAsJsonArray("blocked").remove(new com.google.gson.JsonPrimitive(call.param("bid")));
            return null;
        });
    }

    private static JsonObject own(BackendServer.Call call, String userId) {
        JsonObject me = call.user();
        if (!me.get("_id").getAsString().equals(userId)) throw new BackendServer.ApiError(403, "无权操作");
        return me;
    }

    // ---- moments: blind-date posts ----

    /** The blind-date posts, one per user (owner id -> the post as the app sends it, with _id and status). */
    public static java.util.Map<String, JsonObject> posts(BackendState state) {
        return state.store("blind_dates", java.util.LinkedHashMap::new);
    }

    /** No post yet (the app opens the publish screen on it). */
    public static final int CODE_NO_POST = -23001;
    /** Chatting with a poster needs VIP. */
    public static final int CODE_CHAT_NEEDS_VIP = -23004;

    private static boolean isVip(BackendState state, String userId) {
        JsonObject user = state.user(userId);
        JsonObject secure = user == null ? null : user.getAsJsonObject("secure");
        return secure != null && secure.has("vip_expired_at") && secure.get("vip_expired_at").getAsLong() > state.now();
    }

    private static JsonObject postView(BackendState state, String ownerId, JsonObject post) {
        JsonObject o = post.deepCopy();
        JsonObject owner = state.user(ownerId);
        if (owner != null) o.add("owner", owner.deepCopy());
        return o;
    }

    private static Integer intOrNull(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : null;
    }

    /** The post matches the list's filters: age {"gte","lte"}, location, hometown and the numbered ones. */
    private static boolean matches(BackendServer.Call call, JsonObject post) {
        String age = call.query("age", null);
        if (age != null) {
            JsonObject range = com.google.gson.JsonParser.parseString(age).getAsJsonObject();
            Integer postAge = intOrNull(post, "age");
            if (postAge == null || postAge < range.get("gte").getAsInt() || postAge > range.get("lte").getAsInt()) return false;
        }
        String location = call.query("location", null);
        if (location != null && !(post.has("location") && post.get("location").getAsString().contains(location))) return false;
        for (String name : new String[]{"hometown", "marriage", "height", "income", "child", "house", "car"}) {
            String want = call.query(name, null);
            if (want != null && !want.equals(String.valueOf(intOrNull(post, name)))) return false;
        }
        String job = call.query("job", null);
        return job == null || (post.has("job") && job.equals(post.get("job").getAsString()));
    }

    /** Newest first, a page of limit from skip, of the posts (not rejected) whose owner's VIP is as asked. */
    private static JsonObject postPage(BackendServer.Call call, boolean vips) {
        call.userId();
        int limit = Integer.parseInt(call.query("limit", "20"));
        int skip = Integer.parseInt(call.query("skip", "0"));
        List<java.util.Map.Entry<String, JsonObject>> all = new ArrayList<>(posts(call.state).entrySet());
        JsonArray array = new JsonArray();
        int seen = 0;
        for (int i = all.size() - 1; i >= 0 && array.size() < limit; i--) {
            String owner = all.get(i).getKey();
            JsonObject post = all.get(i).getValue();
            if (isVip(call.state, owner) != vips || Integer.valueOf(-1).equals(intOrNull(post, "status"))) continue;
            if (!vips && !matches(call, post)) continue;
            if (seen++ < skip) continue;
            array.add(postView(call.state, owner, post));
        }
        JsonObject data = new JsonObject();
        data.add("array", array);
        return data;
    }

    private static java.util.Map.Entry<String, JsonObject> requirePost(BackendState state, String id) {
        for (java.util.Map.Entry<String, JsonObject> e : posts(state).entrySet()) {
            if (id.equals(e.getValue().get("_id").getAsString())) return e;
        }
        throw new BackendServer.ApiError(-23002, "脱单帖不存在");
    }

    /** A post as sent (its _id, owner and status are the server's), under review again (status 0). */
    private static JsonObject storePost(BackendServer.Call call, String id, JsonObject sent) {
        JsonObject post = sent.deepCopy();
        post.remove("owner");
        post.addProperty("_id", id);
        post.addProperty("status", 0);
        JsonArray photos = post.has("photos") && post.get("photos").isJsonArray() ? post.getAsJsonArray("photos") : new JsonArray();
        for (int i = 0; i < photos.size(); i++) photos.get(i).getAsJsonObject().addProperty("_id", id + "_" + i);
        post.add("photos", photos);
        return post;
    }

    private void registerPosts(BackendServer server) {
        server.get("api/v1/blind_dates/none_vips/list", call -> postPage(call, false));
        server.get("api/v1/blind_dates/vips/list", call -> postPage(call, true));
        server.get("api/v1/blind_dates/my/details", call -> {
            String me = call.userId();
            JsonObject post = posts(call.state).get(me);
            if (post == null) throw new BackendServer.ApiError(CODE_NO_POST, "还没有发布脱单帖");
            return postView(call.state, me, post);
        });
        server.post("api/v1/blind_dates", call -> {
            String me = call.userId();
            if (posts(call.state).containsKey(me)) throw new BackendServer.ApiError(-23003, "已发布过脱单帖");
            String id = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            JsonObject post = storePost(call, id, call.json());
            post.addProperty("visit_count", 0);
            posts(call.state).put(me, post);
            JsonObject data = new JsonObject();
            data.addProperty("_id", id);
            return data;
        });
        server.patch("api/v1/blind_dates/:id", call -> {
            java.util.Map.Entry<String, JsonObject> e = requirePost(call.state, call.param("id"));
            if (!e.getKey().equals(call.userId())) throw new BackendServer.ApiError(-23005, "只能修改自己的脱单帖");
            JsonObject post = storePost(call, call.param("id"), call.json());
            post.add("visit_count", e.getValue().get("visit_count"));
            e.setValue(post);
            return new JsonObject();
        });
        server.delete("api/v1/blind_dates/:id", call -> {
            java.util.Map.Entry<String, JsonObject> e = requirePost(call.state, call.param("id"));
            if (!e.getKey().equals(call.userId())) throw new BackendServer.ApiError(-23005, "只能删除自己的脱单帖");
            posts(call.state).remove(e.getKey());
            return new JsonObject();
        });
        server.get("api/v1/blind_dates/:id/chat", call -> {
            requirePost(call.state, call.param("id"));
            if (!isVip(call.state, call.userId())) throw new BackendServer.ApiError(CODE_CHAT_NEEDS_VIP, "开通VIP后才能和TA聊天");
            return new JsonObject();
        });
        server.get("api/v1/blind_dates/:id", call -> {
            call.userId();
            java.util.Map.Entry<String, JsonObject> e = requirePost(call.state, call.param("id"));
            JsonObject post = e.getValue();
            post.addProperty("visit_count", post.get("visit_count").getAsInt() + 1);
            return postView(call.state, e.getKey(), post);
        });
    }
}

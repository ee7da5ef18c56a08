/*
 * Backend stand-in routes of app.im.voiceaudit.IMApi: the audit of voice messages. The sender
 * submits each voice message it sent (its file address and the receiver); asking for an address
 * then answers success once it was submitted and is not in the store "im.blockedAudio", an error
 * otherwise (not audited yet, or rejected).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class IMApiRoutes implements BackendServer.Routes {
    /** Submitted voice messages: file address -> {from, to}. */
    public static Map<String, JsonObject> audits(BackendState state) {
        return state.store("im.voiceAudits", LinkedHashMap::new);
    }

    /** File addresses the audit rejects. */
    public static Set<String> blockedAudio(BackendState state) {
        return state.store("im.blockedAudio", HashSet::new);
    }

    @Override
    public void register(BackendServer server) {
        server.post("api/v1/others/shumei_verify_audit/message", call -> {
            String from = call.userId();
            String url = call.bodyString("audio_url");
            if (url == null || url.isEmpty()) throw new BackendServer.ApiError(400, "audio_url不能为空");
            JsonObject audit = new JsonObject();
            audit.addProperty("from", from);
            audit.addProperty("to", call.bodyString("to_user_id"));
            audits(call.state).put(url, audit);
            return null;
        });
        server.get("api/v1/others/shumei_verify_audit/message", call -> {
            call.user();
            String url = call.query("audio_url", "");
            if (!audits(call.state).containsKey(url)) throw new BackendServer.ApiError(1, "语音审核中");
            if (blockedAudio(call.state).contains(url)) throw new BackendServer.ApiError(2, "语音违规");
            return null;
        });
    }
}

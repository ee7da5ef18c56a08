/*
 * Backend stand-in for object storage (what the Qiniu stand-in talks to):
 * POST upload?key=KEY&token=TOKEN with the file's bytes as the body -> {"key", "hash"};
 * GET files/KEY serves the bytes back.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.MessageDigest;

public class UploadRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        server.post("upload", call -> {
            String key = call.query("key", null);
            if (key == null || key.isEmpty()) throw new BackendServer.ApiError(400, "key missing");
            call.state.files.put(key, call.body);
            StringBuilder hash = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(call.body)) hash.append(String.format("%02x", b));
            JsonObject data = new JsonObject();
            data.addProperty("key", key);
            data.addProperty("hash", hash.toString());
            return BackendServer.Reply.bytes("application/json; charset=utf-8", data.toString().getBytes("UTF-8"));
        });
        server.get("files/*key", call -> {
            byte[] bytes = call.state.files.get(call.param("key"));
            if (bytes == null) throw new BackendServer.ApiError(404, "no file");
            return BackendServer.Reply.bytes("application/octet-stream", bytes);
        });
    }
}

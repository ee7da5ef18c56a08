/*
 * Backend stand-in for object storage, what the Qiniu stand-in talks to: POST upload with a
 * multipart/form-data body (fields "token" as api/v1/others/qiniu_upload_token gave it, "key",
 * "file") stores the file's bytes under the key
 * and answers {"key", "hash"} with an X-Reqid header; GET files/KEY serves the bytes back (the
 * runtime parameter qiniu_user_bucket_base_url points there).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class UploadRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        server.post("upload", call -> {
            Map<String, byte[]> fields = multipart(call.header("Content-Type"), call.body);
            byte[] file = fields.get("file");
            byte[] token = fields.get("token");
            if (token == null || !call.state.uploadTokens.contains(new String(token, StandardCharsets.UTF_8))) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "invalid upload token");
                BackendServer.Reply reply = BackendServer.Reply.bytes("application/json", error.toString().getBytes(StandardCharsets.UTF_8));
                reply.status = 401;
                return reply;
            }
            if (file == null) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "file missing");
                BackendServer.Reply reply = BackendServer.Reply.bytes("application/json", error.toString().getBytes(StandardCharsets.UTF_8));
                reply.status = 400;
                return reply;
            }
            byte[] keyBytes = fields.get("key");
            // With no key field the file goes under a random UUID, unlike Qiniu, which by default
            // names the file by that etag hash.
            String key = keyBytes != null ? new String(keyBytes, StandardCharsets.UTF_8) : UUID.randomUUID().toString();
            call.state.files.put(key, file);
            StringBuilder hash = new StringBuilder();
            // The hash here is the lowercase hex SHA-1 of the whole file, unlike Qiniu, whose
            // upload reply gives its own etag, a URL-safe Base64 string built from SHA-1.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(file)) hash.append(String.format("%02x", b));
            JsonObject data = new JsonObject();
            data.addProperty("key", key);
            data.addProperty("hash", hash.toString());
            return BackendServer.Reply.bytes("application/json; charset=utf-8", data.toString().getBytes(StandardCharsets.UTF_8))
                    .header("X-Reqid", UUID.randomUUID().toString());
        });
        server.get("files/*key", call -> {
            byte[] bytes = call.state.files.get(call.param("key"));
            if (bytes == null) throw new BackendServer.ApiError(404, "no file");
            return BackendServer.Reply.bytes("application/octet-stream", bytes);
        });
    }

    /** The fields of a multipart/form-data body by name (their bytes as sent). */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> fields = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return fields;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headEnd < 0 || name < 0 || name > headEnd) continue;
            String fieldName = part.substring(name + 6, part.indexOf('"', name + 6));
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            fields.put(fieldName, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return fields;
    }
}

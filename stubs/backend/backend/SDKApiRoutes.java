/*
 * Backend stand-in routes of com.app.sdk.SDKApi: upload tokens for object storage and the content
 * check of texts and images (REJECT / "block" for what state.blockedWords or state.blockedImages
 * name, PASS / "pass" otherwise).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public class SDKApiRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        server.get("api/v1/others/qiniu_upload_token", call -> {
            call.user();
            String token = UUID.randomUUID().toString();
            call.state.uploadTokens.add(token);
            JsonObject data = new JsonObject();
            data.addProperty("upload_token", token);
            return data;
        });
        server.post("api/v1/others/shumei_verify_text", call -> {
            call.user();
            String text = String.valueOf(call.bodyString("text"));
            boolean blocked = call.state.blockedWords.stream().anyMatch(text::contains);
            JsonObject data = new JsonObject();
            data.addProperty("risk_level", blocked ? "REJECT" : "PASS");
            data.addProperty("risk_description", blocked ? "违规内容" : "");
            return data;
        });
        server.post("api/v1/others/shumei_verify_img/v2", call -> {
            call.user();
            JsonObject body = call.json();
            JsonArray reviews = new JsonArray();
            JsonArray images = body.has("images") && body.get("images").isJsonArray() ? body.getAsJsonArray("images") : new JsonArray();
            if (body.has("img_url") && !body.get("img_url").isJsonNull()) images.add(body.get("img_url"));
            for (JsonElement image : images) {
                JsonObject review = new JsonObject();
                review.addProperty("image", image.getAsString());
                review.addProperty("need_review", call.state.blockedImages.contains(image.getAsString()) ? "block" : "pass");
                reviews.add(review);
            }
            JsonObject data = new JsonObject();
            data.add("need_reviews", reviews);
            return data;
        });
    }
}

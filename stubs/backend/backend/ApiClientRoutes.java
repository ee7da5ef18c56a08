/* Backend stand-in routes of app.request.ApiClient (the HttpClient paths; account: the login password). */
package backend;

import com.google.gson.JsonObject;

public class ApiClientRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        // Sets the login password of the user's own phone, confirmed by the SMS code sent to it.
        server.patch("api/v1/users/password/my", call -> {
            JsonObject user = call.user();
            String mobile = call.bodyString("mobile");
            if (mobile == null || !user.has("mobile") || !mobile.equals(user.get("mobile").getAsString())) {
                throw new BackendServer.ApiError(400, "手机号与账号不符");
            }
            String sent = UserApiRoutes.accounts(call.state).smsCodes.get(mobile);
            if (sent == null || !sent.equals(call.bodyString("code"))) {
                throw new BackendServer.ApiError(UserApiRoutes.CODE_WRONG_SMS_CODE, "验证码错误");
            }
            UserApiRoutes.accounts(call.state).smsCodes.remove(mobile);
            UserApiRoutes.accounts(call.state).passwords.put(user.get("_id").getAsString(), call.bodyString("password"));
            return null;
        });
    }
}

/*
 * Builds one shared request client with a Gson converter and a UserService proxy. It exposes
 * static calls that PATCH the user's profile and the login password. Each call forms a full URL
 * from AppConfig.address plus a relative path and passes the service's Observable through
 * retrofit.call.
 */
package app.request;

import app.config.AppConfig;
import com.app.business.BaseResponseBean;
import com.app.business.http.CustomApiResult;
import com.app.business.http.SetLoginPasswordRequestBean;
import com.app.business.user.QueryUserResponseBean;
import com.app.business.user.UpdateUserProfileRequestBean;
import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import http.HttpClient;

import httpapi.ApiRequest;

/**
 * 后台请求发起类
 */
public class ApiClient {
    /**
     * Created once when the class loads and shared by every call below.
     */
    public static final ApiRequest retrofit = HttpClient.newRequestBuilder()
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .setCustomMode(true)
            .build();

    public static final UserService userService = retrofit.create(UserService.class);

    /**
     * Relative paths that are appended to the base address.
     */
    public static String profilePath = "users/profile";
    public static String roomTypePath = "rooms/:id/type";
    public static String roomOptionPath = "rooms/:id/option";

    public static String passwordPath = "users/password/my";

    public static String forgetPasswordPath = "none_jwt/forget_password";

    public static String evaluationPath = "evaluations/:id";

    public static io.reactivex.Observable<CustomApiResult<QueryUserResponseBean>> updateProfile(UpdateUserProfileRequestBean requestBean){
        // Because the URL goes through @Url, this absolute address overrides any base URL set on
        // the builder.
        return retrofit.call(userService.patchProfile(AppConfig.address("http://203.0.113.10:5700/api/v1/") + profilePath, requestBean));
    }

    //修改账号登录密码
    public static io.reactivex.Observable<CustomApiResult<BaseResponseBean>> setLoginPassword(SetLoginPasswordRequestBean requestBean){
        // Built the same way as updateProfile, with the password path and its own response type.
        return retrofit.call(userService.patchPassword(AppConfig.address("http://203.0.113.10:5700/api/v1/") + passwordPath, requestBean));
    }
}

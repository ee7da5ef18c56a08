package app.request;

import com.app.business.BaseResponseBean;
import com.app.business.http.CustomApiResult;
import com.app.business.user.QueryUserResponseBean;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Url;

public interface UserService {
    @PATCH
    stream.ObservableStream<CustomApiResult<QueryUserResponseBean>> patchProfile(@Url String url,@Body Object body);

    @PATCH
    stream.ObservableStream<CustomApiResult<BaseResponseBean>> patchPassword(@Url String url,@Body Object body);
}

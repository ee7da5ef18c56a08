/*
 * Retrofit interface with two PATCH calls that take a full URL and any body, returning an RxJava
 * Observable of the wrapped result.
 */
package app.request;

import com.app.business.BaseResponseBean;
import com.app.business.http.CustomApiResult;
import com.app.business.user.QueryUserResponseBean;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Url;

public interface UserService {
    @PATCH
    io.reactivex.Observable<CustomApiResult<QueryUserResponseBean>> patchProfile(@Url String url,@Body Object body);

    @PATCH
    io.reactivex.Observable<CustomApiResult<BaseResponseBean>> patchPassword(@Url String url,@Body Object body);
}

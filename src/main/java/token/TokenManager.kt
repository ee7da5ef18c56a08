package token

import android.util.Base64
import app.basic.toast.KvStore
import com.app.business.network.RefreshTokenBean
import com.app.business.network.RefreshTokenRequestBean
import com.app.business.user.UserModuleService
import com.basic.network.NetworkResult
import org.json.JSONObject

/**
 * Holds the API token and the refresh token of the logged-in user (saved by UserManagerImpl at
 * login, read by TokenAuthInterceptor for every request) and renews them through auth/refresh.
 */
object TokenManager {
    private const val KEY_TOKEN = "http_token"
    private const val KEY_REFRESH_TOKEN = "http_refresh_token"

    val instance get() = this

    fun saveToken(token: String?, refreshToken: String?) {
        KvStore.putString(KEY_TOKEN, token ?: "")
        KvStore.putString(KEY_REFRESH_TOKEN, refreshToken ?: "")
    }

    fun clearToken() = saveToken(null, null)

    fun getToken(): String = KvStore.getString(KEY_TOKEN, "") ?: ""

    fun hasRefreshToken(): Boolean = !KvStore.getString(KEY_REFRESH_TOKEN, "").isNullOrEmpty()

    /** The token is a JWT: it has expired locally when its `exp` (seconds) is past. */
    fun isTokenExpired(): Boolean {
        val payload = getToken().split('.').getOrNull(1) ?: return false
        return try {
            val exp = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))).optLong("exp", 0)
            exp > 0 && exp * 1000 <= System.currentTimeMillis()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Blocking: runs on the OkHttp thread of the request that found the token expired, or on the
     * thread of a web page's token request (WebFragment). Returns the server's answer, null if none.
     */
    @Synchronized
    fun refreshToken(): NetworkResult<RefreshTokenBean>? {
        val refresh = KvStore.getString(KEY_REFRESH_TOKEN, "") ?: return null
        val data = UserModuleService.getInstance().refreshToken(RefreshTokenRequestBean(refresh)).execute().body()
        if (data != null && data.isSuccess && data.data?.token != null) {
            saveToken(data.data.token, data.data.refresh_token ?: refresh)
        }
        return data
    }
}

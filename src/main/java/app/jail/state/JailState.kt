/*
 * Sealed state type whose only case wraps a jail info response.
 */
package app.jail.state

import com.app.user.beans.GetInJailInfoResponseBean

sealed class JailState {
    data class JailInfo(val response: GetInJailInfoResponseBean): JailState()
}

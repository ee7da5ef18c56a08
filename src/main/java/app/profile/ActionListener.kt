package app.profile

import androidx.fragment.app.uvVvv_2
import com.app.business.user.QueryUserResponseBean

/**
 * Each callback is passed a uvVvv_2 together with a position or a loaded user.
 */
interface ActionListener {
    fun onItemSelected(adapter: uvVvv_2, position: Int)
    fun onUserLoaded(adapter: uvVvv_2, user: QueryUserResponseBean)
}

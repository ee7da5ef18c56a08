package app.profile

import androidx.fragment.app.DialogFragment
import com.app.business.user.QueryUserResponseBean

/**
 * Each callback is passed a DialogFragment together with a position or a loaded user.
 */
interface ActionListener {
    fun onItemSelected(adapter: DialogFragment, position: Int)
    fun onUserLoaded(adapter: DialogFragment, user: QueryUserResponseBean)
}

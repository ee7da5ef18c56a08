/*
 * List row model for one identity icon: the drawable is resolved once, at construction, from the
 * given resource id through DrawableUtils, may be null, and is bound via eventLoad.
 */
package userinfo

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.basic.event.AppBindingIds
import app.basic.toast.DrawableUtils
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class IdentityIconItemModel(baseViewModel: BaseViewModel, @DrawableRes resIdStatus: Int) :
    VHModel(baseViewModel) {

    val icon: Drawable? = DrawableUtils.getDrawable(resIdStatus)

    override fun getLayoutResId(): Int = AppBindingIds.LayoutIds.identityIconItem

    override fun getBindingVariableId(): Int? = AppBindingIds.EventCodes.eventLoad
}

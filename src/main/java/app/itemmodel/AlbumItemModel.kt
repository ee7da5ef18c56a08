/*
 * List-item model for one album image. It exposes the bean's image URL and the visibility of an
 * audit badge as observable fields, and routes both clicks and long clicks to one optional
 * callback with itself as the argument.
 */
package app.itemmodel

import android.view.View
import androidx.databinding.ObservableField
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.spans.DebouncedClickListener
import app.spans.toVisibility
import com.app.user.account.ui.personal_info.album.AlbumAdapterBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class AlbumItemModel(
    baseVM: BaseViewModel,
    val bean: AlbumAdapterBean,
    clickItem: ((AlbumItemModel) -> Unit)?
) : VHModel(baseVM) {

    val imageUrl: ObservableField<String> = ObservableField(bean.imageUrl)
    /**
     * Visibility is computed once from bean.isAudit() at construction, so later bean changes do
     * not update it unless the field is set again.
     */
    val auditFlag: ObservableField<Int> = ObservableField(bean.isAudit().toVisibility())
    val clickListener: DebouncedClickListener = AlbumClickListener(clickItem, this)
    val longClickListener = View.OnLongClickListener { view ->
        clickItem?.invoke(this)
        return@OnLongClickListener false
    }

    override fun getLayoutResId(): Int = LayoutIds.itemAlbum
    override fun getBindingVariableId(): Int = EventCodes.eventLoad
}

/*
 * A row view model that shows one DialogCreateRoomAdapterBean in item_dialog_create_room through
 * data binding. It exposes the bean's description and the first child's coin and unit as
 * observable text. Clicks go through a SingleClickListener subclass that passes the bean to an
 * optional callback.
 */
package app.match.dialog

import android.view.View
import androidx.databinding.ObservableField
import app.spans.SingleClickListener
import com.app.business.runtime_parameter.DialogCreateRoomAdapterBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R

class CreateRoomItemViewModel(baseViewModel: BaseViewModel, bean: DialogCreateRoomAdapterBean, onClick: ((DialogCreateRoomAdapterBean) -> Unit)?) :
    VHModel(baseViewModel) {
    val clickListener: SingleClickListener = ClickListener(onClick, bean)

    val description = ObservableField(bean.description)
    /**
     * Index 0 is read here, so childAdapterBeanList must not be empty or construction throws.
     * Concatenating with "" turns coin into text.
     */
    val coin = ObservableField("" + bean.childAdapterBeanList[0].coin)
    val unit = ObservableField("/" + bean.childAdapterBeanList[0].unit)

    class ClickListener(val clickListener: ((DialogCreateRoomAdapterBean) -> Unit)?, val bean: DialogCreateRoomAdapterBean) :
        SingleClickListener() {

        override fun onSingleClick(v: View) {
            // When no callback was given, a click does nothing.
            clickListener?.invoke(bean)
        }
    }

    // data-binding variable id
    override fun getBindingVariableId(): Int? = 22

    override fun getLayoutResId() = R.layout.item_dialog_create_room
}

/*
 * Binds each room income entry to the item_room_income card through data binding, filling the
 * avatar, nickname, an age and hometown subtitle, and the total coin text. It also sets divider
 * visibility from the entry's list position. onItemViewHolderCreated creates the binding when the
 * holder is made, and convert binds again before filling the fields.
 */
package app.room.adapter

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import app.base.fragment.GlideImageEngine
import app.common.HometownFormatter
import app.databinding2.RoomCardBinding
import app.spans.toVisibility
import com.app.room.bean.RoomIncomeAdapterBean
import com.blind.date.pan.xin.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomIncomeAdapter(data:MutableList<RoomIncomeAdapterBean>?) : BaseQuickAdapter<RoomIncomeAdapterBean,BaseViewHolder>(R.layout.item_room_income,data) {

    @SuppressLint("SetTextI18n")
    override fun convert(baseViewHolder: BaseViewHolder, bean: RoomIncomeAdapterBean?) {
        // A null bean returns early, so the row keeps whatever it last displayed.
        if (bean == null) return
        val binding:RoomCardBinding? = DataBindingUtil.bind(baseViewHolder.itemView)
        binding?.let {
            GlideImageEngine.getInstance().loadImage(context,bean.profile.avatar.url,binding.ivCover)
            binding.tvDesc.text = bean.profile.nick
            binding.tvSubtitle.text = "${if (bean.profile.age != 0) "${bean.profile.age}岁　" else ""}${HometownFormatter.format(bean.profile.hometown)}"
            binding.tvTitle.text = bean.totalCoinsText
            // The divider's visibility comes from whether the bean's first index in data is not 0.
            binding.divider.visibility  = (data.indexOf(bean) != 0).toVisibility()
            // Applies pending binding changes now instead of on the next frame.
            binding.executePendingBindings()
        }

    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<RoomCardBinding>(viewHolder.itemView)
    }

}

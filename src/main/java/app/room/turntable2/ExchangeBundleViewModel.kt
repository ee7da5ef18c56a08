/*
 * Row model for one exchange bundle: it shows the coin price, fills a strip of extra-gift icons,
 * and hosts a nested list of required gifts. onBindFinished drives the setup each time the row is
 * bound. It fills the extra gifts, re-applies meetCondition so the background matches, and builds
 * the nested gift adapter once, reusing it afterwards. Taps go through a debounced listener that
 * needs a valid VIP and a met condition before it hands this model to clickExchange. getGiftCount
 * maps each stock gift's id to the existCount shown against that gift's requirement.
 */
package app.room.turntable2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ObservableField

import app.basic.toast.ToastUtil
import app.qrcode.UserInfoUtils
import app.spans.DebouncedClickListener
import app.spans.toVisibility

import adapter.ModelAdapter

import com.app.room.R
import databinding.TurntableBlackGoldVhBinding
import com.app.room.BR
import com.basic.BaseViewModel
import com.basic.glide.GlideUtil
import com.app.room.turntable.ExchangeBundleBean
import com.basic.view.recycler_view.VHModel

class ExchangeBundleViewModel(
    val baseVM: BaseViewModel,
    val bean: ExchangeBundleBean,
    val bundle: Int,

    meetCondition: Boolean,
    val getGiftCount: (String?) -> Int,
    val clickExchange: (ExchangeBundleViewModel) -> Unit
) : VHModel(baseVM) {

    override fun getLayoutResId(): Int = R.layout.turntable_black_gold_vh
    override fun getBindingVariableId(): Int? = BR.viewModel

    var giftAdapter: ModelAdapter<VHModel>? = null

    /**
     * The setter also restyles the bound background: it uses the enabled drawable only when the
     * condition holds and VIP is valid, and the disabled one otherwise. With no binding yet, only
     * the field changes.
     */
    var meetCondition = meetCondition
        set(value) {
            field = value
            (binding as? TurntableBlackGoldVhBinding)?.bgView?.setBackgroundResource(
                if (value && UserInfoUtils.isVipValid()){
                    R.drawable.turntable_tab_exchange_e
                }else{
                    R.drawable.turntable_tab_exchange_d
                }
            )
        }


    val clickListener = object : DebouncedClickListener {
        override fun onSingleClick(v: View) {
            // VIP is checked first, so a user without VIP gets the VIP toast even when the
            // condition is met.
            if (!UserInfoUtils.isVipValid()) {
                ToastUtil.show("开通VIP后才可开启兑换")
                return
            }

            if (meetCondition) {
                clickExchange.invoke(this@ExchangeBundleViewModel)
            } else {
                ToastUtil.show("您的幸运仓库中奖品数量不足，无法兑换")
            }
        }
    }


    /**
     * Holds the toVisibility result for whether toTrade has extra gifts. A null toTrade counts as
     * having no extra gifts.
     */
    val coinCount = ObservableField<Int?>(
        (bean.toTrade?.hasExtraGift == true).toVisibility()
    )
    /**
     * Built once at construction from bean, so it does not follow later changes to bean.
     */
    val coinText = ObservableField(
        "${bean.toTrade?.coin}心意"
    )

    @SuppressLint("SetTextI18n")
    fun fillExtraGifts(container: LinearLayout) {
        val data = bean.toTrade
        // Returns before clearing, so without extra gifts the container keeps whatever views it
        // already had.
        if (data?.hasExtraGift != true) return
        // Clearing first keeps repeated binds from stacking duplicate icons.
        container.removeAllViews()
        val context = container.context
        val inflater = LayoutInflater.from(context)

        // === 先添加 car（如果存在）===
        data.car?.let { car ->
            val itemView = inflater.inflate(
                R.layout.exchange_gift_item,
                container,
                false
            )
            val imgView = itemView.findViewById<ImageView>(R.id.giftIcon)
            val txtView = itemView.findViewById<TextView>(R.id.giftCount)

            // If the icon view is missing, the car item is skipped entirely, before its count is
            // set or it is added.
            GlideUtil.loadImage(
                imgView ?: return@let,
                car.imageUrl,
                placeholderRes = R.drawable.bg_placeholder_gray,
                errorRes = R.drawable.bg_placeholder_gray
            )
            txtView?.text = "x1"

            container.addView(itemView)
        }

        // === 再添加 gifts ===
        data.gifts?.forEach { gift ->
            val qty = gift.qty ?: 1

            val itemView = inflater.inflate(
                R.layout.exchange_gift_item,
                container,
                false
            )
            val imgView = itemView.findViewById<ImageView>(R.id.giftIcon)
            val txtView = itemView.findViewById<TextView>(R.id.giftCount)

            // return@forEach skips only this gift when its icon view is missing and goes on with
            // the next one.
            GlideUtil.loadImage(
                imgView ?: return@forEach,
                gift.image_url,
                placeholderRes = R.drawable.bg_placeholder_gray,
                errorRes = R.drawable.bg_placeholder_gray
            )
            // qty falls back to 1 when the gift gives none, so such a gift shows x1.
            txtView?.text = "x$qty"

            container.addView(itemView)
        }
    }

    override fun onBindFinished() {
        super.onBindFinished()
        // Nothing is set up unless the binding is this row's binding type.
        val binding = binding as? TurntableBlackGoldVhBinding ?: return
        val extraContainer = binding.linExtraGift
        fillExtraGifts(extraContainer)
        // Self-assignment runs the setter, so the background is styled now that the view is bound.
        // Any earlier call had no view to style.
        meetCondition = this.meetCondition
        // The nested adapter is built only on the first bind, so stock and getGiftCount are read
        // then and not on later binds. A null stock leaves it empty.
        if (giftAdapter == null) {
            giftAdapter = ModelAdapter<VHModel>().apply {
                bean.stock?.let { models ->
                    appendAll(
                        models.map { ExchangeGiftViewModel(baseVM, getGiftCount(it._id), it) }
                    )
                }
            }
        }
        // Assigns only when the nested list does not already hold this adapter, so rebinding the
        // same model leaves the list as it is.
        if (binding.recyclerView.adapter != giftAdapter) {
            binding.recyclerView.adapter = giftAdapter
        }

    }
}

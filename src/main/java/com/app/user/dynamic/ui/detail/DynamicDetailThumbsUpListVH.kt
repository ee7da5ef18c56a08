/*
 * Shows the users who liked a dynamic as a row of avatars with a like count and a like icon, and
 * lets the current user toggle their own like. The constructor's response fills the avatar adapter
 * once, on first bind. After that, the adapter's models drive the count text and the list width. A
 * click starts a coroutine in the view model's scope and calls the repository. Only on success
 * does it edit the adapter, update the icon and count through updatePraised, and post the new
 * count on the default EventBus.
 */
package com.app.user.dynamic.ui.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import adapter.ModelAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.databinding.ThumbsUpListBindingBase
import app.base.fragment.ModeConstants
import app.basic.event.EventBusMessage
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import app.basic.toast.DrawableUtils
import app.moments.track.MomentsTracker
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.spToPxInt
import com.app.user.dynamic.GetDynamicLikesListResponseBean
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.list.ThumbsUpCountBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DynamicDetailThumbsUpListVH(
    val baseViewModel: BaseViewModel,
    private val likesResponse: GetDynamicLikesListResponseBean?,
    val dynamicId: String?,
    private val liked: Boolean?,
) : VHModel(baseViewModel) {

    val adapter = ModelAdapter<VHModel>()
    private val dynamicRepo by lazy { DynamicRepo() }
    private val drawablePraised by lazy { DrawableUtils.getDrawable(ViewResIds.layoutForm) }
    private val drawableUnPraise by lazy { DrawableUtils.getDrawable(ViewResIds.buttonClose) }

    /**
     * Starts from the response size, but init's updatePraised replaces it with the still-empty
     * adapter's size until onBind fills the list.
     */
    val countText = ObservableField((likesResponse?.array?.size ?: 0).toString())
    val iconDrawable: ObservableField<Drawable> = ObservableField(drawableUnPraise)
    private var isPraised = false
    private var listFilled = false

    init {
        // Runs after the field initializers, so the adapter has no models yet here.
        updatePraised(liked ?: false)
    }

    override fun onBind() {
        super.onBind()
        // onBind can run on every rebind, and listFilled keeps the response's likers from being
        // inserted twice.
        if (!listFilled && (likesResponse?.array?.size ?: 0) > 0) {
            listFilled = true
            val list = mutableListOf<VHModel>()
            likesResponse?.array?.forEach {
                list.add(ThumbsUpItemVH(baseViewModel, it.owner._id, it.owner.profile.avatar.url))
            }
            adapter.insertAll(list)
        }
        (binding as? ThumbsUpListBindingBase)?.recyclerView?.apply {
            setHasFixedSize(true)
            adapter = this@DynamicDetailThumbsUpListVH.adapter
        }

        // Reapplies the constructor's liked flag and refreshes the count from the adapter, which
        // is now filled.
        updatePraised(liked ?: false)
    }

    // Widens the avatar list with each item, capped at eight items.
    private fun adjustListWidth(context: Context?) {
        (binding as? ThumbsUpListBindingBase)?.let { binding ->
            context?.let {
                val params = binding.recyclerView.layoutParams
                // For example, 5 avatars give 5 × 34sp, while 10 avatars give 8 × 34 = 272sp.
                if (adapter.models.size < 8) {
                    params.width = 34.spToPxInt(it) * adapter.models.size
                } else {
                    params.width = (8 * 34).spToPxInt(it)
                }
                binding.recyclerView.layoutParams = params
            }
        }
    }

    override fun getLayoutResId(): Int = LayoutIds.dynamicDetailThumbsUpList

    override fun getBindingVariableId(): Int? = ModeConstants.sizeLimit

    val clickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {

            baseViewModel.viewModelScope.launch {
                // The current isPraised picks the request, so each click toggles between like and
                // unlike.
                if (isPraised) {
                    MomentsTracker.trackLikeClick(true)
                    val result = dynamicRepo.clickPraiseCancel(dynamicId)
                    if (result.isSuccess) {
                        adapter.models.forEachIndexed { index, vhModel ->
                            val data = vhModel as ThumbsUpItemVH
                            if (UserInfoUtils.getCurrentId() == data.uid) {
                                // Removing changes the list being iterated, and the return right
                                // after ends the loop before another step.
                                adapter.removeAt(index)
                                broadcastThumbsUpCount(dynamicId, adapter.models.size, false)
                                updatePraised(false)
                                adjustListWidth(v?.context)
                                return@launch
                            }
                        }
                        // Reached only when no item matches the current user. The count is sent
                        // unchanged and isPraised stays true.
                        broadcastThumbsUpCount(dynamicId, adapter.models.size, false)

                    }
                } else {
                    MomentsTracker.trackLikeClick(false)
                    val result = dynamicRepo.clickPraise(dynamicId)
                    if (result.isSuccess) {
                        (binding as? ThumbsUpListBindingBase)?.let {
                            val item = ThumbsUpItemVH(baseViewModel, UserInfoUtils.getCurrentId(), UserInfoUtils.getCurrentAvatarUrl())
                            // The current user's avatar goes first. With 3 likers, it lands at
                            // index 0 and 4 is broadcast.
                            if (adapter.models.isNotEmpty()) {
                                adapter.insertAt(item, 0)
                            } else {
                                adapter.addModel(item)
                            }
                            adjustListWidth(v?.context)
                        }
                        broadcastThumbsUpCount(dynamicId, adapter.models.size, true)
                        updatePraised(true)
                    }
                }

            }

        }
    }

    /**
     * Keeps the flag, icon and count text in step, and the count always comes from the adapter
     * rather than the response.
     */
    private fun updatePraised(value: Boolean) {
        isPraised = value
        iconDrawable.set(
            if (isPraised) {
                drawablePraised
            } else {
                drawableUnPraise
            }
        )
        countText.set(adapter.models.size.toString())
    }

    private fun broadcastThumbsUpCount(dynamicId: String?, count: Int, isPraised: Boolean) {
        // Posts on the default bus under a string key, carrying the dynamic id, the count and the
        // like state.
        EventBus.getDefault().post(
            EventBusMessage(
                "REFRESH_DYNAMIC_THUMBS_UP_COUNT",
                ThumbsUpCountBean(dynamicId, count, isPraised)
            )
        )

    }

}

/*
 * Backs one post card in a user's list. It turns a user and a post bean into bindable avatar,
 * text, like and photo values, plus click handlers. Detail clicks open the post screen, and delete
 * clicks open a confirm dialog. A confirmed delete calls the repository and, only on success,
 * sends a DeleteDynamicUIEvent through the view model; the companion helper then removes the
 * matching card from the adapter. Like clicks update the shared bean first and then the liked
 * flag, whose setter pushes the new icon and count to the observable fields.
 */
package com.app.user.dynamic

import adapter.ModelAdapter
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base2.ListItem
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.event.MiscResIds
import app.basic.event.ViewResIds
import app.basic.toast.DrawableUtils
import app.moments.track.MomentsTracker
import app.spans.SingleClickListener
import app.spans.TextSpanStyle
import app.spans.toSpannable
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserRepo
import com.app.user.databinding.UserDynamicVhBinding
import com.app.user.dynamic.ui.list.DynamicBean
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.dialog.BasicDialogRepo
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch

/**
 * The card reads and mutates the same dynamicBean it was given, so like state changed here is
 * still there when the model is bound again.
 */
class DynamicVH(
    baseViewModel: BaseViewModel,
    private val user: QueryUserResponseBean,

    val dynamicBean: DynamicBean,
    isCanDelete: Boolean
) : VHModel(baseViewModel) {

    private val userRepo by lazy { UserRepo() }

    override fun getLayoutResId() = LayoutIds.layoutDynamicCard
    override fun getBindingVariableId(): Int? = EventCodes.eventLoad


    data class DeleteDynamicUIEvent(
        val dynamicId: String
    ) : ListItem

    companion object {
        // Removes the item of the deleted dynamic from the list
        fun removeDynamicFromAdapter(uiEvent: ListItem, adapter: ModelAdapter<VHModel>) {
            // Events of any other type are ignored, so this can be called for every UI event the
            // view model sends.
            if (uiEvent is DeleteDynamicUIEvent) {
                adapter.models.forEachIndexed { index, model ->
                    if (model is DynamicVH && model.dynamicBean.id == uiEvent.dynamicId) {
                        adapter.removeAt(index)
                        // Only the first card with a matching id is removed, and the non-local
                        // return stops the loop right after removeAt, so iteration never continues
                        // over the changed list.
                        return
                    }
                }
            }
        }
    }

    val avatarDecorate = AvatarDecorateView.fromQueryUser(user).apply {
        isOnline = false
        isLive = false
    }

    /**
     * A missing avatar URL becomes an empty string rather than null.
     */
    val avatarUrl = user.profile.avatar.url ?: ""

    val avatarPlaceholderRes = ViewResIds.avatarPlaceholder

    val nick = user.profile.nick

    val createdTimeDesc = dynamicBean.createdTimeDesc
    val onClickDetail = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            baseViewModel.viewModelScope.launch {
                // Navigation only happens when the clicked view still has a context.
                view?.context?.let {
                    NavManager.navTo(
                        it, APPModuleService.getInstance().intentForMoment(it, dynamicBean.id)
                    )
                }
            }
        }
    }

    val deleteVisibility = isCanDelete.toVisibility()
    val onClickDelete = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            val vc = view?.context
            // The dialog is shown through a FragmentManager, so a click from any other kind of
            // context does nothing.
            if (vc is FragmentActivity) {
                BasicDialogRepo.confirm(
                    content = "删除该动态？",
                    textLeft = "取消".toSpannable(TextSpanStyle("取消", fontColor =
                        DrawableUtils.getColor(MiscResIds.iconBack)
                    )),
                    textRight = "删除".toSpannable(TextSpanStyle("删除", fontColor =
                        DrawableUtils.getColor(MiscResIds.colorBorder)
                    )),
                    onClickRight = {
                        baseViewModel.viewModelScope.launch {
                            val result = userRepo.dynamicDelete(dynamicBean.id)
                            // On failure the card stays in the list and no event is sent.
                            if (result.isSuccess) {
                                // The dialog is dismissed as soon as this request starts, without
                                // waiting for its result.
                                baseViewModel.sendUIEvent(DeleteDynamicUIEvent(dynamicBean.id))
                            }
                        }
                        it.dismissAllowingStateLoss()
                    },
                ).show(vc.supportFragmentManager, "delete")
            }
        }
    }

    val likeCountText = ObservableField<String>(dynamicBean.like_count.toString())

    /**
     * The setter refreshes the icon and rebuilds the count text from dynamicBean.like_count, so
     * the bean's count must be changed before this is assigned.
     */
    private var liked = false
        set(value) {
            field = value
            likeDrawable.set(if (value) drawablePraised else drawableUnPraised)
            likeCountText.set(dynamicBean.like_count.toString())
        }

    private val drawablePraised by lazy { DrawableUtils.getDrawable(ViewResIds.layoutForm) }
    private val drawableUnPraised by lazy { DrawableUtils.getDrawable(ViewResIds.buttonClose) }

    val likeDrawable = ObservableField(drawableUnPraised)

    /**
     * This sits after likeDrawable because property initializers run in order, and the setter's
     * first call needs that field already set.
     */
    init {
        liked = dynamicBean.isLiked
    }

    //region 点赞
    val onClickPraise = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            baseViewModel.viewModelScope.launch {
                if (liked) {
                    MomentsTracker.trackLikeClick(true)
                    val result = userRepo.clickPraiseCancel(dynamicBean.id)
                    // A failed request leaves the bean, icon and count unchanged.
                    if (result.isSuccess) {
                        // Example: a liked post with count 5 becomes count 4 with isLiked false,
                        // then liked = false shows the unliked icon and the text "4".
                        dynamicBean.like_count--
                        dynamicBean.isLiked = false
                        liked = false
                    }
                } else {
                    MomentsTracker.trackLikeClick(false)
                    val result = userRepo.clickPraise(dynamicBean.id)
                    if (result.isSuccess) {
                        dynamicBean.like_count++
                        dynamicBean.isLiked = true
                        liked = true
                    }
                }
            }
        }

    }

    val content = dynamicBean.content ?: ""

    val photoAdapter = DynamicPhotoVH.helper.createAdapter(baseViewModel, dynamicBean.images)

    override fun onBindFinished() {
        super.onBindFinished()
        (binding as? UserDynamicVhBinding)?.let { vb ->
            liked = dynamicBean.isLiked
            likeDrawable.set(if (liked) drawablePraised else drawableUnPraised)
            likeCountText.set(dynamicBean.like_count.toString())
            // The photo adapter is created once, at construction, and here it is attached to the
            // list view of the current binding.
            DynamicPhotoVH.helper.setupRecyclerView(vb.rvList, photoAdapter, dynamicBean.images)
        }
    }
}

/*
 * Binds one row of a likes list to a user id and an avatar URL, loading the avatar center-cropped
 * into thumbView on bind. Tapping the avatar launches a coroutine in the hosting
 * FragmentActivity's lifecycleScope. That coroutine first calls ActivityNavigator.openPage with a
 * like-list tag and then, only for a non-null uid, navigates to that user's home page. If the
 * view's context is not a FragmentActivity, the tap does nothing.
 */
package com.app.user.dynamic.ui.detail

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.business.user.UserNavModuleService
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import common.BR
import app.base.fragment.GlideImageEngine
import databinding.ItemDynamicLikesOwnerBinding
import kotlinx.coroutines.launch
import app.spans.SingleClickListener
import app.common.ActivityNavigator
import res.R

class ThumbsUpItemVH(
    private val baseViewModel: BaseViewModel,
    val uid: String?,
    private val avatarUrl: String?
) : VHModel(baseViewModel) {
    override fun getLayoutResId(): Int = R.layout.item_dynamic_likes_owner
    override fun getBindingVariableId(): Int? = BR.sizeLimit

    val onAvatarClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            val view = v ?: return
            (view.context as? FragmentActivity)?.let {
                it.lifecycleScope.launch {
                    ActivityNavigator.openPage(view.context, "CENTER_FROM_LIKE_LIST")
                    // With a null uid, openPage has already run but no navigation follows.
                    uid?.let { userId ->
                        val intent = UserNavModuleService.getInstance().intentForUserHome(view.context, userId)
                        NavManager.navTo(view.context, intent)
                    }
                }
            }
        }
    }

    override fun onBind() {
        super.onBind()
        (binding as? ItemDynamicLikesOwnerBinding)?.run {
            // A null avatarUrl is passed as an empty string.
            GlideImageEngine.getInstance().loadCenterCropImage(root.context, avatarUrl ?: "", thumbView)
        }
    }
}

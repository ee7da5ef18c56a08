/*
 * Shows an avatar's badge state: a live border, an online dot, a loaded decoration image or a
 * default decoration. The constructor inflates the layout into this view, binds four child views
 * and hides them all. A state built from a user query by toDecorateState, or by showDecorateUrl,
 * goes to updateDecorateState. That method hides every view first, then shows the ones the state
 * calls for.
 */
package com.app.user.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.basic.event.R
import app.qrcode.UserInfoUtils
import app.spans.toVisibility
import com.app.business.user.QueryUserResponseBean
import com.basic.glide.GlideUtil
import com.basic.view.SuperImageView

/**
 * 头像角标显示View
 */
class AvatarDecorateView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.avatar_decorate_layout, this, true)

        // The !! throws during construction if the inflated layout lacks any of these ids.
        liveBorderView = findViewById<View>(R.id.vLiveBorder)!!
        decorateImageView = findViewById<SuperImageView>(R.id.sivAvatarDecorate)!!
        onlineView = findViewById<View>(R.id.vOnline)!!
        normalDecorateView = findViewById<View>(R.id.vNormalDecorate)!!
        updateDecorateState(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    data class AvatarDecorate(
        val isSelf: Boolean,
        var isOnline: Boolean,
        var isLive: Boolean,
        var isExistNormalDecorate: Boolean,
        var isExistDecorate: Boolean,
        var urlDecorate: String
    )

    companion object {
        fun QueryUserResponseBean.toDecorateState(): AvatarDecorate {
            // A non-empty activityAvatar counts as a decoration, and its URL is used instead of
            // the avatar pack image.
            val isHasActivityAvatar = profile.run { !TextUtils.isEmpty(activityAvatar) }
            val isExistDecorate =
                profile.avatarPack?.run { isHasAvatarDecorate() } ?: false || isHasActivityAvatar
            val urlDecorate = if (isHasActivityAvatar) {
                profile.activityAvatar ?: ""
            } else {
                profile.avatarPack?.imageUrl ?: ""
            }
            // isSelf compares the user id with the current id; isLive comes from isOnMic, and
            // isExistNormalDecorate from haveAvatarBorder.
            return AvatarDecorate(
                _id == UserInfoUtils.getCurrentId(),
                this.isOnline,
                this.isOnMic(),
                secure.haveAvatarBorder(),
                isExistDecorate,
                urlDecorate
            )
        }

        // @JvmStatic lets Java call this as a static method on the class.
        @JvmStatic
        fun fromQueryUser(bean: QueryUserResponseBean) = bean.toDecorateState()
    }

    private val liveBorderView: View
    private val onlineView: View
    private val decorateImageView: SuperImageView
    private val normalDecorateView: View

    fun updateDecorateState(state: AvatarDecorate?) {
        // Hiding everything first means nothing from an earlier state stays visible, and a null
        // state leaves all four hidden.
        liveBorderView.visibility = false.toVisibility()
        onlineView.visibility = false.toVisibility()
        decorateImageView.visibility = false.toVisibility()
        normalDecorateView.visibility = false.toVisibility()
        state ?: return

        /** 麦序状态 */
        if (!state.isSelf && state.isLive) {
            liveBorderView.visibility = state.isLive.toVisibility()
            return
        }

        /** 在线 */
        if (!state.isSelf && state.isOnline) {
            onlineView.visibility = true.toVisibility()
        }

        // An image decoration takes priority, so the default decoration shows only when there is
        // no image.
        if (state.isExistDecorate) {
            decorateImageView.visibility = true.toVisibility()
            GlideUtil.requestManager(context).run {
                // Any URL containing ".gif", such as "a.gif?x=1", loads as a GIF; any other URL
                // loads as a bitmap.
                if (state.urlDecorate.contains(".gif")) {
                    asGif()
                } else {
                    asBitmap()
                }
            }.load(state.urlDecorate).into(decorateImageView)
        } else if (state.isExistNormalDecorate) {
            normalDecorateView.visibility = true.toVisibility()
        }
    }

    /**
     * The state is built as self, offline and not live, so only the decoration image is shown.
     */
    fun showDecorateUrl(urlDecorate: String) {
        updateDecorateState(
            AvatarDecorate(true, false, false, false, true, urlDecorate)
        )
    }
}

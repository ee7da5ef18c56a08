/*
 * Presents a management dialog for one target user. It is configured through the nested Builder,
 * which holds the target id, whether the kick-out row shows, an optional hide state and a
 * Listener. When the view is inflated, the dialog binds UserManageVM, hands it the target id and
 * asks it to refresh user info. The view model later sends HIDE_STATE_UPDATED or BLACKLIST_CLICK
 * back through handleUiEvent. If no Listener is set, the hide and kick-out clicks and the
 * blacklist event dismiss the dialog instead. The Builder is the only holder of the hide state, so
 * updateHideButton must run after every change to it.
 */
package com.app.user.account.ui.relation

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.basic.event.AppBindingIds
import app.basic.event.AppColorIds
import app.basic.event.AppLayoutIds
import app.base2.ListItem
import app.base2.ValueHolder
import databinding.DialogUserManageBinding
import app.dialog2.DialogConfig
import app.qrcode.UserInfoUtils
import app.spans.setOnClickBlock
import app.spans.toVisibility
import app.user.account.event.UserManageEvents
import com.app.user.member.business.MembershipPrivilegesHideBusiness
import com.basic.dialog.BasicDialog

class UserManageDialogFragment() : BasicDialog<DialogUserManageBinding>() {

    private var viewModel: UserManageVM? = null

    /**
     * This is null when the fragment comes from the public no-arg constructor, for example when
     * the system recreates it. In that case onViewInflated dismisses the dialog at once.
     */
    private var builder: Builder? = null

    /**
     * This constructor is private, so configured instances come only from Builder.build(). The
     * annotation silences the lint check on non-default fragment constructors.
     */
    @SuppressLint("ValidFragment")
    private constructor(builder: Builder) : this() {
        this.builder = builder
    }

    interface Listener {
        /**
         * 隐身/取消隐身才会触发这个
         */
        fun onKickOutChanged(fragment: UserManageDialogFragment, isKickOut: Boolean)

        fun onHideChanged(fragment: UserManageDialogFragment, isHide: Boolean)

        fun onKickOutClick(fragment: UserManageDialogFragment)

        fun onHideClick(fragment: UserManageDialogFragment)
    }

    class Builder {
        private var targetUserId: String? = null
        private var showKickOut: Boolean = false
        /**
         * A null value hides the hide-state row and makes HIDE_STATE_UPDATED be ignored. True or
         * false selects which label updateHideButton shows.
         */
        private var isHide: Boolean? = null
        private var listener: Listener? = null

        fun setHide(isHide: Boolean): Builder {
            this.isHide = isHide
            return this
        }

        fun getHide(): Boolean? {
            return isHide
        }

        fun getTargetUserId(): String? {
            return targetUserId
        }

        fun setTargetUserId(targetUserId: String?): Builder {
            this.targetUserId = targetUserId
            return this
        }

        fun getShowKickOut(): Boolean {
            return showKickOut
        }

        fun setShowKickOut(isShowKickOut: Boolean): Builder {
            this.showKickOut = isShowKickOut
            return this
        }

        fun getListener(): Listener? {
            return listener
        }

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        fun build(): UserManageDialogFragment {
            return UserManageDialogFragment(this)
        }
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(
            dialogAnimatorResId = AppColorIds.colorOnSurface, backgroundAlpha = 0.3f
        )
    }

    override fun getLayoutId(): Int {
        return AppLayoutIds.userManageDialog
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        viewModel = bindViewModel(this, AppBindingIds.eventLoad, UserManageVM::class.java)
        if (builder == null) {
            dismissAllowingStateLoss()
            return
        }
        // The id must be set before requestUserInfo, because updateBlacklistState does nothing
        // while it is null.
        viewModel?.setTargetUserId(builder?.getTargetUserId())
        viewModel?.requestUserInfo()
        binding?.tvHide?.setOnClickBlock {
            if (builder?.getListener() != null) {
                builder?.getListener()?.onHideClick(this@UserManageDialogFragment)
            } else {
                dismiss()
            }
        }

        // The group shows only after an explicit setShowKickOut(true); the default false hides it.
        binding?.kickOutGroup?.visibility = (builder?.getShowKickOut() == true).toVisibility()
        binding?.tvKickOut?.setOnClickBlock {
            if (builder?.getListener() != null) {
                builder?.getListener()?.onKickOutClick(this@UserManageDialogFragment)
            } else {
                dismiss()
            }
        }

        binding?.tvCancel?.setOnClickBlock {
            dismiss()
        }
        binding?.apply {
            updateHideButton()

            clHideState.setOnClickBlock {
                if (builder?.getListener() != null) {
                    // This passes true when the current hide state is false and false when it is
                    // true. A null state also passes false. Without a Listener the click is
                    // ignored and the dialog stays open.
                    builder?.getListener()?.onKickOutChanged(this@UserManageDialogFragment, builder?.getHide() == false)
                }
            }
        }
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ValueHolder<*>) {
            if (uiEvent.value == UserManageEvents.HIDE_STATE_UPDATED) {
                // 判断是否需要刷新
                if(builder?.getHide() != null){
                    builder?.setHide(MembershipPrivilegesHideBusiness().isHided(builder?.getTargetUserId() ?: ""))
                    updateHideButton()
                }
            }else if(uiEvent.value == UserManageEvents.BLACKLIST_CLICK){
                if (builder?.getListener() != null) {
                    // This passes the inverse of the current blocked state, so an already blocked
                    // user gives false.
                    builder?.getListener()?.onHideChanged(this@UserManageDialogFragment, !UserInfoUtils.isBlocked(builder?.getTargetUserId()))
                }else{
                    dismiss()
                }
            }
        }
        // This runs for every event after the local handling, so the base dialog still receives
        // these values.
        super.handleUiEvent(uiEvent);
    }

    fun updateHideButton(){
        val isHide = builder?.getHide()
        // A null state hides the whole row. True shows the label for undoing the hide, and false
        // shows the label for hiding.
        this.binding?.clHideState?.visibility = (isHide != null).toVisibility()
        this.binding?.tvHideState?.text = if (isHide == true) "取消对其隐身" else "对其隐身"
    }

    fun showDialog(activity: FragmentActivity?) {
        // Nothing is shown when the activity is null or already finishing.
        if (activity != null && !activity.isFinishing) {
            show(activity.supportFragmentManager, "userManger")
        }
    }

}

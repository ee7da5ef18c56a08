/*
 * Binds one recycler row for an owned decoration: an avatar pendant when isPictureFrame is true,
 * and a car otherwise. Rows share the view model's selectedIdLiveData. Each bound row observes it
 * to set equipped. Toggling a row's checkbox calls the view model's add or remove method for that
 * item type, logs a tracker click, and then writes the selected id back.
 */
package talmetra.ui

import app.base.fragment.GlideImageEngine
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.toast.TimeUtil
import app.basic.toast.ToastUtil
import app.moments.track.AccountTracker
import app.qrcode.UserInfoUtils
import app.spans.toVisibility
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.app.business.network.ServiceTimeManager
import com.app.user.account.ui.talmetra.TalmeTraViewModel
import com.app.user.beans.TalmeTraResonseBean
import app.databinding.AvatarDecorateBinding
import com.app.user.view.CheckBoxTextView
import com.basic.view.recycler_view.VHModel
import java.util.Date

class ActivityExposeBinding2(
    private val rightsViewModel: TalmeTraViewModel,
    val isPictureFrame: Boolean,
    val item: TalmeTraResonseBean.ArrayDTO?,
) : VHModel(rightsViewModel) {
    override fun getLayoutResId() = LayoutIds.userRightsVh
    override fun getBindingVariableId() = EventCodes.eventLoad

    /**
     * Exactly one of the pendant view and the car view is visible, chosen once at construction
     * from isPictureFrame.
     */
    val pendantVisibility = ObservableField<Int>(isPictureFrame.toVisibility())
    val carVisibility = ObservableField<Int>((!isPictureFrame).toVisibility())

    val equipped = ObservableField(false)

    /**
     * equipped becomes true only when the published id equals this item's id. With a null item, it
     * matches only a null value.
     */
    private val selectedIdObserver = Observer<Any?> { equipped.set(it == item?.id) }

    val itemName = ObservableField(if (isPictureFrame) item?.avatarPendant?.name else item?.car?.name)

    val expireText = ObservableField<String>("永久")

    override fun onBindFinished() {
        super.onBindFinished()
        val binding = this.binding as? AvatarDecorateBinding ?: return
        val owner = rightsViewModel.quickLoginBinding
        if (owner != null) {
            // Removing the observer first lets a rebind register it again, even under a different
            // owner, without LiveData rejecting an observer it already holds. When
            // quickLoginBinding is null, no observer is registered.
            rightsViewModel.selectedIdLiveData.removeObserver(selectedIdObserver)
            rightsViewModel.selectedIdLiveData.observe(owner, selectedIdObserver)
        }
        // If the row has no recyclerView context, all Glide loads are skipped.
        recyclerView?.context?.let {
            GlideImageEngine.getInstance().loadCenterCropImage(it, UserInfoUtils.getCurrentAvatarUrl(),binding.badgeImage)

            item?.avatarPendant?.imageUrl?.let { url ->
                binding.avatarView.showDecorateUrl(url)
            }

            item?.car?.imageUrl?.let { url ->
                GlideImageEngine.getInstance().loadCenterCropImage(it, url, binding.iconImage )
            }
        }
        // The pendant is applied again outside the context block, so it still shows when no
        // context is available.
        item?.avatarPendant?.imageUrl?.let {
            binding.avatarView.showDecorateUrl(it)
        }
        binding.checkBox.setOnCheckedChangeWidgetListener(object :
            CheckBoxTextView.OnCheckedChangeWidgetListener {
            override fun onCheckedChanged(group: CheckBoxTextView, isChecked: Boolean) {
                // If the item or its id is null, the toggle does nothing, including tracking.
                item?.id?.let { id ->
                    if (isPictureFrame) {
                        if (isChecked) rightsViewModel.addAvatarFrame(id) else rightsViewModel.removeAvatarFrame(id)
                        // The tracker value is 0 when checked and 1 when unchecked.
                        AccountTracker.MyHeadTracker.trackSetItClick(if (isChecked) 0 else 1)
                    } else {
                        if (isChecked) rightsViewModel.addCar(id) else rightsViewModel.removeCar(id)
                        AccountTracker.MyCarTracker.trackSetItClick(if (isChecked) 0 else 1)
                    }
                    if (isChecked) {
                        // Writing this id makes every observing row recompute equipped against it.
                        // Unchecking writes an empty string instead.
                        rightsViewModel.selectedIdLiveData.value = item?.id
                        ToastUtil.show("装扮成功~快去直播间看看吧")
                    } else {
                        rightsViewModel.selectedIdLiveData.value = ""
                    }
                }
            }
        })

        // A null expiredAt shows "永久". Otherwise the value is taken as epoch milliseconds and
        // turned into a countdown against server time, not the device clock.
        if (item?.expiredAt == null) expireText.set("永久")
        else {
            item?.expiredAt?.let { expiredAt ->
                expireText.set (
                    TimeUtil.getExpiryCountdownText(
                        Date(expiredAt.toLong()),
                        ServiceTimeManager.getServiceDate()
                    )
                )
            }
        }

        binding.executePendingBindings()
    }
}

/*
 * Fragment that lists packs in a two-column grid, either avatar packs or car packs depending on
 * the isPictureFrame argument. On view inflation it reads the argument, binds TalmeTraViewModel,
 * configures the grid and publishes the currently worn pack id. The first onResume requests data,
 * and ModelListUpdate events with list type 1 replace or extend the adapter. A sticky EventBus
 * subscription publishes the worn pack id again whenever REFRESH_USER_INFO arrives.
 */
package talmetra.ui

import adapter.ModelAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.fragment.DataBindingFragment
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.databinding.TalmeTraBinding
import app.moments.track.AccountTracker
import app.qrcode.UserInfoUtils
import app.spans.dpToPx
import com.app.user.account.ui.talmetra.TalmeTraViewModel
import com.basic.view.recycler_view.VHModel
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TalmeTraFragment : DataBindingFragment<TalmeTraBinding>() {

    companion object {
        /**
         * Stores the mode in arguments; onViewInflated reads it back, defaulting to false when
         * absent.
         */
        fun newInstance(isPictureFrame: Boolean): TalmeTraFragment {
            return TalmeTraFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isPictureFrame", isPictureFrame)
                }
            }
        }
    }


    private var viewModel: TalmeTraViewModel? = null
    private val adapter = ModelAdapter<VHModel>()
    /**
     * Guards onResume so the initial request fires once per fragment instance, not on every
     * resume.
     */
    private var hasLoaded = false
    private var isPictureFrame = false

    override fun handleUiEvent(uiEvent: ListItem) {
        when (uiEvent) {
            is ModelListUpdate -> {
                // Updates with any other listType are ignored here but still passed on to super.
                if (uiEvent.listType == 1) {
                    if (uiEvent.isRefresh) {
                        adapter.replaceAll(uiEvent.models)
                    } else {
                        adapter.appendAll(uiEvent.models)
                    }
                }
            }
        }
        super.handleUiEvent(uiEvent)
    }

    /**
     * Sticky, so a REFRESH_USER_INFO posted before registration is still delivered once
     * registered, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>) {
        when (msg.msgId) {
            "REFRESH_USER_INFO" -> {
                refreshCurrentPack()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration runs from onAttach to onDetach. A sticky event may therefore arrive before
        // onViewInflated, while viewModel is still null; that call does nothing, which is why
        // onViewInflated calls refreshCurrentPack itself.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only avatar mode reports tracking, here using the default page-end variant.
        if (isPictureFrame) {
            AccountTracker.MyHeadTracker.trackPageEndDefault()
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            // viewModel is already bound by onViewInflated, so this first request reaches it.
            viewModel?.requestData(true)
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // Must run before the view model setup and refreshCurrentPack, which both depend on the
        // mode.
        isPictureFrame = arguments?.getBoolean("isPictureFrame") ?: false
        viewModel = bindViewModel(this, EventCodes.MODEL, TalmeTraViewModel::class.java)
        viewModel?.quickLoginBinding = this
        viewModel?.onlySelf = isPictureFrame
        setupRecyclerView()
        refreshCurrentPack()
        if (isPictureFrame) {
            AccountTracker.MyHeadTracker.trackPageEnd()
        }
    }

    private fun refreshCurrentPack() {
        // With no current user nothing is published, and the previous selected id stays.
        val currentUser = UserInfoUtils.getCurrentUser() ?: return
        // publish the pack id currently worn by the user
        viewModel?.selectedIdLiveData?.setValue(
            if (isPictureFrame) {
                // A missing pack makes setValue receive null as the selected id.
                currentUser.profile.avatarPack?.packId
            } else {
                currentUser.profile.carPack?.packId
            }
        )
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.run {
            setHasFixedSize(true)
            // The span count of 2 must match the decoration's 2 columns so the 7dp spacing lines
            // up.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpacingItemDecoration(2, 7f.dpToPx(context), false))
            // The qualified this is needed because inside run, adapter refers to the
            // RecyclerView's own property.
            adapter = this@TalmeTraFragment.adapter
        }
    }


    override fun getLayoutId() = LayoutIds.MY_RIGHTS
}

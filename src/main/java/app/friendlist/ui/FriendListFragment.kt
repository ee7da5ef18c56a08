/*
 * Shows models in a RecyclerView through a ModelAdapter, filled from ModelListUpdate events passed
 * to handleUiEvent. The view model is bound in onViewInflated, so refresh() reaches it only after
 * inflation and while the fragment is added. Page views are tracked on both pause and resume.
 */
package app.friendlist.ui

import android.view.View
import adapter.ModelAdapter
import androidx.core.view.isVisible
import app.base.fragment.DataBindingFragment
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.databinding2.FriendListBinding
import app.moments.track.FriendListTracker
import com.app.im.ui.friendlist.IMFriendListVM
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R

class FriendListFragment : DataBindingFragment<FriendListBinding>() {


    companion object {
        fun create(): FriendListFragment {
            return FriendListFragment()
        }
    }

    var friendListVm: IMFriendListVM? = null

    private val adapter: ModelAdapter<VHModel> = ModelAdapter()

    override fun getLayoutId() = R.layout.simen_fragment_im_friendlist

    /**
     * A refresh update replaces the list and any other update appends to it. The empty view then
     * follows the adapter's total count, so appending zero models to a list of three keeps it
     * hidden.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
            if (adapter.itemCount == 0) {
                createBinding()?.tvEmpty?.isVisible = true
            } else {
                createBinding()?.tvEmpty?.isVisible = false
            }
        }
        super.handleUiEvent(uiEvent)
    }

    override fun onPause() {
        super.onPause()
        FriendListTracker.trackPageView()
    }

    override fun onResume() {
        super.onResume()
        FriendListTracker.trackPageViewDirect()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // This stays null until this line runs, so refresh() calls made before inflation do
        // nothing.
        friendListVm = bindViewModel(this, 22, IMFriendListVM::class.java)
        createBinding()?.rvFriends.apply {
            this?.adapter = this@FriendListFragment.adapter
        }
    }

    fun refresh(removeAllHistory: Boolean, force: Boolean) {
        if (isAdded) {
            friendListVm?.requestData(removeAllHistory, force)
        }
    }

}

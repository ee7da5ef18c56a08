/*
 * Shows one gender's active users of a room as a paged list in a refreshable view. newInstance
 * fills in the dialog, ids, gender and the list to show before the view exists. onViewCreated then
 * wires refresh and load-more and binds an adapter over activeUsers. A refresh asks the presenter
 * to reload, and onUsersLoaded replaces allUsers with the male or female list, resets to page one
 * and rebuilds the adapter. Each load-more appends the next pageSize slice of allUsers to
 * activeUsers.
 */
package app.room.activeuser

import app.base.fragment.BaseFragment2
import app.basic.event.EventBusMessage
import app.basic.toast.ToastUtil
import app.view.GenderListView
import app.databinding2.RefreshListBinding
import org.greenrobot.eventbus.Subscribe
import math.MathUtils
import app.presenter2.GenderListPresenter
import app.profile.ActionListener
import app.room.adapter2.DialogRoomActiveUserAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.room.bean.DialogRoomActiveUserAdapterBean
import com.app.room.bean.GetRoomUsersGenderResponseBean
import com.app.room.three.dialog.RoomActiveUserDialog
import com.blind.date.pan.xin.R
import org.greenrobot.eventbus.ThreadMode

class RoomActiveUserFragment : BaseFragment2<RefreshListBinding, GenderListPresenter>(), GenderListView {

    private var dialog: RoomActiveUserDialog? = null

    private var roomId: String = ""

    private var adapter: DialogRoomActiveUserAdapter? = null

    private var roomOwnerId: String = ""

    /**
     * In onUsersLoaded a gender of 1 selects getMaleList, and any other value selects
     * getFemaleList.
     */
    private var gender: Int = 1

    private var pageSize = 20
    private var pageNo = 1
    /**
     * This is the adapter's backing list, and newInstance may swap in the caller's list, so
     * refresh and load-more change that caller's list in place.
     */
    private var activeUsers: MutableList<DialogRoomActiveUserAdapterBean> = mutableListOf()

    /**
     * Holds the full result of the last load, while activeUsers holds its first pageNo * pageSize
     * entries.
     */
    private var allUsers: MutableList<DialogRoomActiveUserAdapterBean> = mutableListOf()

    companion object {

        fun newInstance(
            roomActiveUserDialogFragment: RoomActiveUserDialog,
            roomId: String,
            roomOwnerId: String,
            gender: Int,
            activeUserList: MutableList<DialogRoomActiveUserAdapterBean>,
            onClickListener: ActionListener?,
        ): RoomActiveUserFragment {
            val newFragment = RoomActiveUserFragment()
            newFragment.dialog = roomActiveUserDialogFragment
            newFragment.roomId = roomId
            newFragment.roomOwnerId = roomOwnerId
            newFragment.gender = gender
            newFragment.activeUsers = activeUserList
            newFragment.onClickListener = onClickListener
            return newFragment
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // The presenter gets the host context before any refresh can call loadRoomGender.
        presenter.attachContext(hostContext)

        initView()
        setupRecyclerView()

    }

    fun initView() {
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setOnRefreshListener { refreshLayout ->
            presenter.loadRoomGender(roomId)
        }
        binding?.refreshLayout?.setOnLoadMoreListener { refreshLayout ->
            if (allUsers.size > pageNo * pageSize) {
                pageNo++
                val toIndex: Int = MathUtils.min(allUsers.size, pageNo * pageSize)
                // addAll returns false when the slice added nothing.
                if (!activeUsers.addAll(allUsers.subList(pageSize * (pageNo - 1), toIndex))) {
                    ToastUtil.show("没有更多数据了")
                } else {
                    adapter?.notifyDataSetChanged()
                }
            } else {
                ToastUtil.show("没有更多数据了")
            }
            // Runs on every path so the footer always leaves its loading state.
            binding?.refreshLayout?.finishLoadMore()
        }
    }

    fun setupRecyclerView() {
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter reads activeUsers directly, so addAll followed by notifyDataSetChanged is
        // enough to show more rows.
        adapter = DialogRoomActiveUserAdapter(activeUsers, dialog, onClickListener)
        binding?.recyclerView?.adapter = adapter
    }

    private var onClickListener: ActionListener? = null

    override fun createViewModel(): GenderListPresenter {
        return defaultViewModelProviderFactory.create(GenderListPresenter::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_active_user
    }

    override fun showToast(s: String?) {
        ToastUtil.show(s)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_USER_AVATAR" == msg.getData()) {
            // no action is taken for this message
        }
    }

    override fun onUsersLoaded(bean: GetRoomUsersGenderResponseBean?) {
        bean?.let {
            // The dialog's counts come from the whole bean, before it is filtered by gender.
            dialog?.refreshUserCounts(bean, roomOwnerId)

            binding?.refreshLayout?.finishRefresh()

            // Resetting to page one makes the next load-more start at index pageSize.
            pageNo = 1
            allUsers = if (gender == 1) {
                bean.getMaleList(roomOwnerId)
            } else {
                bean.getFemaleList(roomOwnerId)
            }

            activeUsers.clear()

            // With 7 users, toIndex is min(7, 20) = 7 and indices 0..6 are copied. An empty list
            // gives subList(0, 0).
            val toIndex: Int = MathUtils.min(allUsers.size, pageNo * pageSize)
            val list = allUsers.subList(pageSize * (pageNo - 1), toIndex)
            activeUsers.addAll(list)

            // Builds a new adapter over activeUsers instead of notifying the old one.
            setupRecyclerView()
        }

    }

}

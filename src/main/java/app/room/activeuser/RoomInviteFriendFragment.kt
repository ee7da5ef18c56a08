/*
 * Shows a paged, gender-filtered list of friends to invite from inside a room invite dialog.
 * newInstance supplies the dialog, user id, gender, a starting list and a selection listener.
 * onViewCreated attaches the presenter's context, wires pull-to-refresh and load-more, then shows
 * that starting list. A refresh asks the presenter for friends, and the result arrives in
 * showFriendList, which keeps the whole gender list and shows its first page. Load-more appends
 * further slices of that list, and tapping a row hands the dialog and that row's userInfo to the
 * listener.
 */
package app.room.activeuser

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.fragment.BaseFragment2
import app.basic.event.EventBusMessage
import app.basic.toast.ToastUtil
import app.databinding2.RoomInviteFriendBinding
import app.match.dialog.RoomInviteFriendDialog
import app.presenter2.FriendListPresenter
import app.room.adapter2.DialogRoomInviteFriendAdapter
import app.view.RoomInviteFriendView
import math.MathUtils
import com.app.user.beans.DialogRoomInviteFriendAdapterBean
import com.app.user.beans.GetFriendListResponseBean
import com.blind.date.pan.xin.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomInviteFriendFragment : BaseFragment2<RoomInviteFriendBinding, FriendListPresenter>(),RoomInviteFriendView{

    private var adapter : DialogRoomInviteFriendAdapter?=null
    private var dialogFragment: RoomInviteFriendDialog? = null
    private var onInviteClickListener: RoomInviteFriendDialog.OnUserSelectedListener? = null
    // 性别
    private var gender : Int = 1
    // 当前用户id
    private var userId : String = ""

    private var pageSize = 20
    /**
     * Page index starting at 1; page n covers allList indices from pageSize*(n-1) up to
     * pageSize*n.
     */
    private var pageNumber = 1


    // 邀请列表
    private var displayList : MutableList<DialogRoomInviteFriendAdapterBean> = mutableListOf()
    /**
     * Full gender-filtered result of the last refresh; it stays empty until showFriendList runs,
     * so load-more before that only shows the no-more-data toast.
     */
    private var allList : MutableList<DialogRoomInviteFriendAdapterBean> = mutableListOf()


    companion object{

        @JvmStatic
        fun newInstance(
            roomInviteFriendDialogFragment: RoomInviteFriendDialog,
            userId: String,
            gender: Int,
            inviteFriendList: MutableList<DialogRoomInviteFriendAdapterBean>,
            onClickListener: RoomInviteFriendDialog.OnUserSelectedListener

        ): RoomInviteFriendFragment {
            val fragment = RoomInviteFriendFragment().apply {
                dialogFragment = roomInviteFriendDialogFragment
                this.userId = userId
                this.gender = gender
                // displayList becomes the caller's own list object, so later clear and addAll
                // calls change that list as well.
                this.displayList = inviteFriendList
                this.onInviteClickListener = onClickListener
            }
            return fragment
        }
    }

    override fun createViewModel(): FriendListPresenter = defaultViewModelProviderFactory.create(FriendListPresenter::class.java)


    override fun showFriendList(bean: GetFriendListResponseBean?) {
        bean?.run {
            binding?.refreshLayout?.finishRefresh()
            pageNumber =1
            // Gender 1 picks maleList; any other value picks femaleList.
            allList = if (gender == 1) maleList else femaleList
            displayList.clear()
            // With 45 friends the first page takes indices 0 until 20; the min keeps a short list
            // such as 7 friends at 0 until 7.
            val end = MathUtils.min(allList.size, pageNumber*pageSize)
            displayList.addAll(allList.subList(pageSize *(pageNumber - 1), end))
            // A new adapter is built here rather than notifying the old one.
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@RoomInviteFriendFragment.context)
        }
        // The adapter gets displayList itself, and the click handler reads that same list by
        // position, so rows appended by load-more still map to the right user.
        adapter = DialogRoomInviteFriendAdapter( displayList).apply {
            setOnItemClickListener({ _, _, position ->
                onInviteClickListener?.onUserSelected(dialogFragment, displayList.get(position).userInfo)
            })
        }
        binding?.recyclerView?.adapter = adapter

    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_USER_AVATAR" == msg.msgId) {
            // avatar refresh needs no action here
        }
    }

    private fun initView() {
        binding?.refreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
        }
        binding?.refreshLayout?.setOnRefreshListener {
            presenter.loadFriends(userId)
        }

        binding?.refreshLayout?.setOnLoadMoreListener {
                // Continues only while entries remain past the pages shown: with 45 entries, page
                // 2 appends 20 until 40, page 3 appends 40 until 45, then 45 > 60 fails and the
                // toast shows.
                if (allList.size > pageSize*pageNumber) {
                    pageNumber += 1
                    val end = MathUtils.min(allList.size, pageNumber*pageSize)
                    if(!displayList.addAll(allList.subList(pageSize *(pageNumber - 1), end))) {
                        ToastUtil.show("没有更多数据了")
                    } else {
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    ToastUtil.show("没有更多数据了")
                }

            // Runs on both branches so the load-more indicator always stops.
            binding?.refreshLayout?.finishLoadMore()
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_room_invite_friend

    override fun showToast(s: String) = ToastUtil.show(s)

    override fun onViewCreated() {
        super.onViewCreated()
        // The context is attached before initView wires refresh, whose listener calls
        // presenter.loadFriends.
        presenter.attachContext(hostContext)
        initView()
        // Shows the list passed to newInstance until a refresh replaces it.
        setupRecyclerView()
    }
}

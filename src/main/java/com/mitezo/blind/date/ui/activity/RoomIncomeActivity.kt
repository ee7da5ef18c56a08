/*
 * Lists a room's income records in a pull-to-refresh, load-more list, paging by offset with
 * pageSize 20. The room id comes from the launching intent's "roomId" extra. The first query and
 * every refresh start at offset 0, while load more sends the offset advanced by earlier results.
 * Results arrive in onIncomeLoaded and failures in onError. isRefreshing, set by whichever gesture
 * started the request, decides which indicator to finish and whether the list is replaced or
 * extended.
 */
package com.mitezo.blind.date.ui.activity

import app.room.adapter.RoomIncomeAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.MvvmBaseActivity
import ui.ActivityQuickLoginBinding
import app.spans.setOnClickBlock
import com.app.room.bean.GetRoomIncomeResponseBean
import com.app.room.bean.RoomIncomeAdapterBean
import com.blind.date.pan.xin.R
import databinding.ActivityRoomIncomeBinding
import app.presenter.RoomIncomePresenter
import autosize.AutoSizeHelper
import app.basic.toast.ToastUtil

class RoomIncomeActivity : MvvmBaseActivity<ActivityRoomIncomeBinding, RoomIncomePresenter>(), ActivityQuickLoginBinding {
    /**
     * initData replaces this with the intent extra, which is null if the extra is missing, and
     * that value is passed on to every query as it is.
     */
    private var roomId: String? = ""
    private var offset = 0
    private var pageSize: Int = 20
    /**
     * hasMore stays false until a non-empty page arrives, so load more before then only shows a
     * toast.
     */
    private var hasMore = false
    private var adapter: RoomIncomeAdapter? = null
    private val incomeList = ArrayList<RoomIncomeAdapterBean>()
    /**
     * It starts as true so the first load from initData is handled like a refresh and fills the
     * list from scratch.
     */
    private var isRefreshing = true
    companion object{
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_room_income
    }

    override fun createViewModel(): RoomIncomePresenter =defaultViewModelProviderFactory.create(RoomIncomePresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        AutoSizeHelper.setDesignWidth(this, 375f)
       super.onCreate(savedInstanceState)
        // The model is initialized, the listeners set and the adapter attached before initData
        // sends the first request.
        presenter.initModel(context)
        initView()
        setupRecyclerView()
        initData()
    }

    private fun setupRecyclerView() {
        // The adapter is built over incomeList, and each later change to that list is followed by
        // a notify or a new adapter.
        adapter = RoomIncomeAdapter(incomeList)
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

   private fun initData() {
        roomId =intent.getStringExtra("roomId")
        presenter.queryRange(roomId, pageSize, offset)
    }

    private fun initView() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            isRefreshing = true
            offset = 0
            presenter.queryRange(roomId, pageSize, 0)
        }
        // With no more data, the footer is finished right away so it does not keep spinning.
        binding.refreshLayout.setOnLoadMoreListener {
            if (hasMore) {
                isRefreshing = false
                presenter.queryRange(roomId, pageSize, offset)
            } else {
                ToastUtil.showToast("没有更多数据了...")
                binding.refreshLayout.finishLoadMore()
            }
        }
        // Tapping countText closes the screen.
        binding.countText.setOnClickBlock {  finish()}
    }
    override fun onIncomeLoaded(responseBean: GetRoomIncomeResponseBean?) {
        if (responseBean != null) {
            // For load more, this advances offset by the rows received. For a refresh, it is then
            // overwritten, so a refresh of 20 rows sets offset to 20 and a following full page
            // moves it to 40.
            offset += responseBean.array.size
            if (isRefreshing) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            if (isRefreshing) {
                offset = responseBean.array.size
                if (responseBean.array.size > 0) {
                    // A full page of 20 or more rows means more may follow. With 13 rows hasMore
                    // becomes false, and the next load more only shows a toast.
                    hasMore = responseBean.array.size >= 20
                    incomeList.clear()
                    incomeList.addAll(responseBean.roomIncomeAdapterBeanList)
                    // A non-empty refresh rebuilds the adapter through setupRecyclerView instead
                    // of notifying the old one.
                    setupRecyclerView()
                } else {
                    hasMore = false
                    incomeList.clear()
                    adapter?.notifyDataSetChanged()
                }
            } else {
                if (responseBean.array.size > 0) {
                    hasMore = responseBean.array.size >= 20
                    incomeList.addAll(responseBean.roomIncomeAdapterBeanList)
                    adapter?.notifyDataSetChanged()
                } else {
                    // An empty load-more page turns hasMore off and leaves the list unchanged.
                    hasMore = false
                    ToastUtil.showToast("没有更多数据了")
                }
            }
        }
    }

    override fun onError(message: String?) {
        ToastUtil.showToast(message)
        // The same flag picks which indicator to stop. Offset and the list are left unchanged, so
        // retrying load more asks for the same offset.
        if (isRefreshing){
            binding.refreshLayout.finishRefresh()
        }else{
            binding.refreshLayout.finishLoadMore()
        }
    }
}

/*
 * Shows a paged list of gift ranking entries for the user id passed in by start. Pages are fetched
 * through GiftRankPresenter.queryRange and come back to onGiftRankLoaded or showError.
 * Pull-to-refresh restarts from offset 0 and replaces the list, while load-more appends the next
 * page. isRefresh records which of the two is in flight, so the matching indicator is stopped when
 * the answer arrives. hasMore is set only from responses, so the load-more listener depends on the
 * previous response to decide whether another request is sent.
 */
package com.mitezo.blind.date.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.room.adapter.GiftRankAdapter
import autosize.AutoSizeHelper
import app.base.MvvmBaseActivity
import app.basic.toast.ToastUtil
import app.databinding2.RefreshListBinding2
import ui.MainBinding
import app.presenter.GiftRankPresenter
import com.app.sdk.bp.BPVideo
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.bean.response.GiftReceiveRankResponseBean
import com.mitezo.blind.date.ui.activity.adapter.bean.GiftReceiveRankAdapterBean

class GiftReceiveRankActivity : MvvmBaseActivity<RefreshListBinding2, GiftRankPresenter>(), MainBinding {

    companion object {
        /**
         * 进入页面
         * @param context
         */
        fun start(context: Context, userId: String?) {
            context.startActivity(
                Intent(
                    context, GiftReceiveRankActivity::class.java
                ).putExtra("userId", userId)
            )
        }
    }

    private var adapter: GiftRankAdapter? = null

    /**
     * The initial empty string is replaced in initData by the intent extra, which is null when
     * start was given null or the extra is missing.
     */
    private var userId: String? = ""
    /**
     * Shared with the adapter built in setupAdapter, so paging mutates it in place and then
     * notifies the adapter.
     */
    private var rankList: ArrayList<GiftReceiveRankAdapterBean> = ArrayList()

    private val pageSize = 20
    /**
     * Start position for the next load-more request, taken from how far earlier responses have
     * advanced.
     */
    private var offset = 0
    private var isRefresh = true
    /**
     * Starts false, so a load-more gesture before the first successful page only shows the no-more
     * toast.
     */
    private var hasMore = false
    override fun getLayoutId(): Int {
        return R.layout.activity_gift_receive_rank
    }

    override fun createViewModel(): GiftRankPresenter {
        return defaultViewModelProviderFactory.create(GiftRankPresenter::class.java)
    }

    /**
     * Called each time a refresh returns rows, so each refresh gets a new adapter; load-more pages
     * reuse it through notifyDataSetChanged.
     */
    private fun setupAdapter() {
        adapter = GiftRankAdapter(rankList)
        adapter?.setClickListener {
        }
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
    }
    /**
     * 初始化数据
     */
    private fun initData() {
        userId = intent.getStringExtra("userId")
    }

    /**
     * 初始化View
     */
    private fun initView() {
        binding.emptyImage.setOnClickListener {
            finish()
        }

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        //设置头部刷新监听
        binding.refreshLayout.setOnRefreshListener {
            isRefresh = true
            offset = 0
            presenter.queryRange(userId, pageSize, offset)
        }
        //设置尾部刷新监听
        binding.refreshLayout.setOnLoadMoreListener {
            if (hasMore) {
                isRefresh = false
                presenter.queryRange(userId, pageSize, offset)
            } else {
                ToastUtil.showToast("没有更多数据了...")
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the 375 design width is already applied when the base
        // activity runs its own creation.
        AutoSizeHelper.setDesignWidth(this, 375f)
        super.onCreate(savedInstanceState)
        presenter.initModel(context)
        initData()
        initView()
        // The first request runs after initData, so it carries the user id from the intent, with
        // offset 0 and isRefresh still at its initial true.
        presenter.queryRange(userId, pageSize, offset)
    }

    override fun onPause() {
        super.onPause()
        BPVideo.GiftValueRankTracker.trackPageExposure()
    }

    override fun onResume() {
        super.onResume()
        BPVideo.GiftValueRankTracker.trackPageExposureDirect()
    }

    /**网络请求失败
     * @param msg 错误信息
     */
    override fun showError(msg: String?) {
        ToastUtil.showToast(msg)
        // Stops only the indicator matching the failed request; offset and hasMore are left
        // unchanged, so the same page is requested again on the next gesture.
        if (isRefresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /** 控制器请求数据返回
     * @param responseBean 数据类
     */
    override fun onGiftRankLoaded(responseBean: GiftReceiveRankResponseBean?) {
        responseBean?.let {
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Emptiness is judged by the adapter-bean list, while hasMore below is judged by the
            // size of array.
            val listSize = responseBean.giftReceiveRankAdapterBeanList.size
            if (listSize > 0) {
                if (isRefresh) {
                    // Offset is reset to the count actually returned. A first page of 20 gives
                    // offset 20 and hasMore true, and a page of 12 gives offset 12 and hasMore
                    // false.
                    offset = responseBean.array.size
                    if (responseBean.array.size > 0) {
                        hasMore = responseBean.array.size >= pageSize
                        rankList.clear()
                        rankList.addAll(responseBean.giftReceiveRankAdapterBeanList)
                        setupAdapter()
                    } else {
                        hasMore = false
                    }
                } else {
                    // Load-more always advances by a full pageSize, whatever the count returned.
                    // After offset 20, a page of 7 moves offset to 40 and sets hasMore false.
                    offset += pageSize
                    if (responseBean.array.size > 0) {
                        hasMore = responseBean.array.size >= pageSize
                        rankList.addAll(responseBean.giftReceiveRankAdapterBeanList)
                        adapter?.notifyDataSetChanged()
                    } else {
                        hasMore = false
                        ToastUtil.showToast("没有更多数据了")
                    }
                }
            } else {
                // An empty adapter-bean list ends paging, and on refresh the old rows are cleared
                // so earlier ranking data does not stay on screen.
                hasMore = false
                if (isRefresh) {
                    rankList.clear()
                    adapter?.notifyDataSetChanged()
                }
                ToastUtil.showToast("没有更多数据了")
            }
        }
    }
}

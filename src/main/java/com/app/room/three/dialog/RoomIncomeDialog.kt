/*
 * Shows, in a dialog, a paged list of a room's income records with pull-to-refresh and load-more.
 * The first inflation and the refresh listener both ask RoomIncomeVM for a page, and one LiveData
 * observer handles every reply. That observer uses isRefresh to decide whether a reply replaces
 * incomeList or extends it. skip counts the rows held and becomes the offset of the next load-more
 * request, while hasMore decides whether load-more requests anything. roomId must be set before
 * the view is inflated, because the first request reads it then.
 */
package com.app.room.three.dialog

import app.room.adapter.RoomIncomeAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.room.bean.RoomIncomeAdapterBean
import com.app.sdk.bp.BPVideo
import com.basic.dialog.BasicDialog
import com.blind.date.pan.xin.R
import app.databinding2.RoomIncomeBaseBinding
import app.dialog2.DialogConfig
import app.spans.setOnClickBlock
import app.profile.Result2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.basic.toast.ToastUtil

class RoomIncomeDialog : BasicDialog<RoomIncomeBaseBinding>() {
    private var viewModel: RoomIncomeVM? = null
    private var adapter: RoomIncomeAdapter? = null
    private var incomeList: MutableList<RoomIncomeAdapterBean> = mutableListOf()
    /**
     * True while the pending request is a refresh; the observer reads it to choose between
     * finishing the refresh or the load-more indicator, and between replacing or appending rows.
     */
    private var isRefresh = true
    /**
     * Set from the last non-empty reply: true only when it carried at least 20 rows, a full page;
     * false makes load-more skip the request.
     */
    private var hasMore = false
    var roomId: String? = ""
    /**
     * After a successful reply this equals the number of rows held, and it is sent as the offset
     * of the next load-more.
     */
    private var skip = 0
    private var pageSize = 20


    override fun onPause() {
        super.onPause()
        BPVideo.BrokerIncomeTracker.trackPageExposure()
    }

    override fun onResume() {
        super.onResume()
        BPVideo.BrokerIncomeTracker.trackPageExposureDirect()
    }

    override fun onStart() {
        super.onStart()

        // Tapping the root layout closes the dialog the same way as the close button.
        binding?.rootLayout?.setOnClickBlock {
            this@RoomIncomeDialog.dismissAllowingStateLoss()
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        viewModel = bindViewModel(this, 22, RoomIncomeVM::class.java)
        val binding = this.binding
        if (binding != null) {
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.setEnableLoadMore(true)
            binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
            binding.refreshLayout.setOnLoadMoreListener {
                onLoadMore(binding, it)
            }
            binding.closeButton.setOnClickBlock {
                this@RoomIncomeDialog.dismissAllowingStateLoss()
            }
            // The first request uses offset 0, and isRefresh starts true, so its reply is handled
            // as a refresh; nothing is requested while roomId is null.
            roomId?.let {
                viewModel?.loadIncome(it, pageSize, skip)
            }
        }
        viewModel?.incomeState?.observe(this) { result ->
            when (result) {
                is Result2.Success -> {
                    // Adds the page size to skip; for a refresh this is overwritten below, so only
                    // load-more replies accumulate.
                    skip += result.data?.array?.size!!
                    if (isRefresh) {
                        binding?.refreshLayout!!.finishRefresh()
                    } else {
                        binding?.refreshLayout!!.finishLoadMore()
                    }
                    when (isRefresh) {
                        true -> {
                            // Example: a refresh returning 20 rows sets skip to 20 and hasMore to
                            // true; a following load-more returning 7 rows makes skip 27 and
                            // hasMore false, so the next pull only shows a toast.
                            skip = result.data?.array?.size!!
                            if (result.data?.array?.size!! > 0) {
                                hasMore = result.data?.array?.size!! >= 20
                                incomeList.clear()
                                incomeList.addAll(result.data!!.roomIncomeAdapterBeanList)
                                // A non-empty refresh builds a new adapter over the refilled list.
                                setupRecyclerView()
                            } else {
                                hasMore = false
                                incomeList.clear()
                                // If no adapter has been created yet, this null-safe call does
                                // nothing and the list stays unset.
                                adapter?.notifyDataSetChanged()
                            }
                        }

                        false -> {
                            if (result.data?.array?.isNotEmpty() == true) {
                                hasMore = result.data?.array?.size!! >= 20
                                incomeList.addAll(result.data!!.roomIncomeAdapterBeanList)
                                adapter?.notifyDataSetChanged()
                            } else {
                                hasMore = false
                                // An empty load-more page ends paging and shows a toast.
                                ToastUtil.show("没有更多数据了")
                            }
                        }
                    }
                }

                is Result2.Failure -> {
                    // Failure only stops the indicator; incomeList, skip and hasMore keep their
                    // values, so the user can pull again.
                    if (isRefresh) {
                        binding?.refreshLayout?.finishRefresh()
                    } else {
                        binding?.refreshLayout?.finishLoadMore()
                    }
                }
            }

        }
    }

    /**
     * Replaces the adapter and layout manager each time it runs, which happens only on non-empty
     * refreshes.
     */
    fun setupRecyclerView() {
        val binding = this.binding
        if (binding != null) {
            adapter = RoomIncomeAdapter(incomeList)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@RoomIncomeDialog.context)
                adapter = this@RoomIncomeDialog.adapter
            }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        isRefresh = true
        // The success handler sets skip again from the reply size.
        skip = 0
        roomId?.let {
            viewModel?.loadIncome(it, pageSize, 0)
        }

    }

    private fun onLoadMore(binding: RoomIncomeBaseBinding, it: RefreshLayout) {
        when (hasMore) {
            true -> {
                isRefresh = false
                roomId?.let {
                    viewModel?.loadIncome(it, pageSize, skip)
                }
            }

            // No request is made here, so the indicator has to be finished directly or it would
            // keep spinning.
            false -> {
                ToastUtil.show("没有更多数据了...")
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Uses the DialogAnimBottom animation style and a background alpha of 0.3.
     */
    override fun createDialogStyle(): DialogConfig =
        DialogConfig.getDefaultConfig().copy(dialogAnimatorResId = R.style.DialogAnimBottom, backgroundAlpha = 0.3f)

    override fun getLayoutId() = R.layout.dialog_room_income
}

/*
 * Shows a community list screen with a main RecyclerView, fed by view-model ListItem events, and a
 * horizontal strip of VIP entries. onCreate binds the view model, and later events from it drive
 * the screen. A ModelListUpdate replaces or appends adapter models, and a ValueHolder carrying a
 * CommunityEvvaNixVipListBean rebuilds the strip. The eventChannel asks the activity to finish or
 * to open the condition filter, whose RESULT_OK result hands the chosen condition back to the view
 * model. Sticky EventBus messages, registered in onCreate and unregistered in onDestroy, make the
 * view model re-query or show the publish title.
 */
package com.app.user.blind_date.community.list

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.BaseActivity
import com.app.user.CommunityEvvaNixVipListBean
import com.app.user.blind_date.community.list.condition.CommunityCondition
import com.app.user.blind_date.community.list.condition.CommunityConditionActivity
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.databinding.CommunityListBinding2
import app.databinding.RecommendBindingBase
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.UiState
import app.moments.track.AccountTracker
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.base2.ValueHolder

class CommunityListActivity : BaseActivity<CommunityListBinding2>() {
    private val adapter = ModelAdapter<VHModel>()

    /**
     * Both checks run independently, and every event then still reaches the base class, so base
     * handling also sees VIP and list events.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ValueHolder<*>) {
            if (uiEvent.value is CommunityEvvaNixVipListBean) {
                bindVipList(uiEvent.value)
            }
        }
        // A refresh replaces the list and a next page appends.
        if (uiEvent is ModelListUpdate) {
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
        super.handleUiEvent(uiEvent)
    }

    /**
     * Stays null until onCreate binds it, and every use checks for null, so callbacks without a
     * view model do nothing.
     */
    private var viewModel: CommunityListVM? = null
        get() = field
        set(viewModel) {
            field = viewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the observer below, otherwise viewModel is still null and no
        // eventChannel observer is registered.
        viewModel = bindViewModel(this, EventCodes.eventLoad, CommunityListVM::class.java)
        binding.recyclerView.setAdapter(adapter)
        viewModel?.eventChannel?.observe(this, Observer { event: UiState? ->
            if (event is UiState.Finish) {
                finish()
            } else if (event is UiState.OpenConditionFilter) {
                openConditionFilter()
            }
        })
        // Because the subscriber is sticky, a matching message posted before this registration is
        // delivered right away.
        EventBus.getDefault().register(this)
        AccountTracker.CommunityTracker.trackPageEnd()
    }

    override fun onDestroy() {
        AccountTracker.CommunityTracker.trackPageEndDefault()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>) {
        // The publish case compares the message's data, while the delete case compares its message
        // id, and a message matching the first test never reaches the second.
        if ("PUBLISH_COMMUNITY_BLIND_DATE_SUCCESS" == msg.getData()) {
            if (viewModel != null) viewModel!!.queryMyEvvaNix()
        } else if ("DELETE_MY_COMMUNITY_BLIND_DATE_SUCCESS" == msg.getMsgId()) {
            if (viewModel != null) {
                viewModel!!.showPublishTitle()
            }
        }
    }

    /**
     * Each call installs a new layout manager and a new anonymous adapter, so the strip is rebuilt
     * rather than updated; a null bean or null array gives a count of 1, showing only the trailing
     * entry.
     */
    fun bindVipList(vipList: CommunityEvvaNixVipListBean?) {
        binding.listView.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        binding.listView.setAdapter(object : RecyclerView.Adapter<AdapterViewHolder>() {
            // One extra trailing item that opens the full recommend list
            override fun getItemCount(): Int {
                // Example: three VIP beans give 4 items, with positions 0 to 2 bound to beans and
                // position 3 to the trailing entry.
                return (vipList?.array?.size ?: 0) + 1
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
                val itemBinding: RecommendBindingBase = RecommendBindingBase.inflate(getLayoutInflater(), parent, false)
                // Keeping the binding as the root's tag lets onBindViewHolder recover it from the
                // plain AdapterViewHolder.
                itemBinding.getRoot().setTag(itemBinding)
                return AdapterViewHolder(itemBinding.getRoot())
            }

            override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
                val vm: CommunityListVM? = viewModel
                // Without a view model nothing is bound, so a recycled row keeps whatever it
                // showed before.
                if (vm != null) {
                    val bean: CommunityEvvaNixVipListBean? = vipList
                    val itemBinding: RecommendBindingBase = holder.itemView.getTag() as RecommendBindingBase
                    // The last position is tested first so it never indexes the array: with n
                    // beans, position n is the extra item.
                    if (position == itemCount - 1) {
                        itemBinding.setVh(CommunityRecommendVH(vm, null, true))
                    } else if (bean != null) {
                        val array = bean.array
                        if (array != null) {
                            itemBinding.setVh(CommunityRecommendVH(vm, array[position], false))
                        }
                    }
                    // Applies the new VH immediately, so a recycled row does not briefly show its
                    // previous item.
                    itemBinding.executePendingBindings()
                }
            }
        })
    }

    class AdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun getLayoutId(): Int {
        return LayoutIds.COMMUNITY_LIST
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CONDITION && resultCode == RESULT_OK) {
            if (viewModel != null) {
                // Missing data or a missing extra passes null to updateCondition, while an extra
                // of another type throws ClassCastException at this cast.
                viewModel!!.updateCondition(data?.getSerializableExtra("condition") as CommunityCondition?)
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CommunityListActivity::class.java)
        }

        /**
         * Exposes the private request code so openConditionFilter and onActivityResult match on
         * the same value.
         */
        val filterRequestCode: Int
            get() {
                return REQUEST_CODE_CONDITION
            }
        private const val REQUEST_CODE_OTHER = 100
        private const val REQUEST_CODE_CONDITION = 101
        private const val TAG = "CommunityListActivity"
    }

    fun openConditionFilter() {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first; the
        // current condition, possibly null, seeds the filter screen.
        lifecycleScope.launch {
            NavManager.navToForResult(
                this@CommunityListActivity,
                CommunityConditionActivity.createIntent(this@CommunityListActivity, viewModel?.condition),
                filterRequestCode
            )
        }
    }
}

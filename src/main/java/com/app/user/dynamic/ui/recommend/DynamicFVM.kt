/*
 * Builds the recommend feed's rows from runtime feature flags and exposes visibility and loading
 * state to the bound view. requestPostsList reads the flags and may fetch posts from DynamicRepo.
 * It maps what it gets to VHModel rows and sends them in one ModelListUpdate through sendUIEvent.
 * Both click listeners build a navigation intent inside a viewModelScope coroutine.
 */
package com.app.user.dynamic.ui.recommend

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base2.ContextAction
import app.base2.ModelListUpdate
import app.common.ActivityNavigator
import app.moments.track.MomentsTracker
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.app.user.CommunityEvvaNixBean
import com.app.user.dynamic.datasource.repository.DynamicRepo
import dynamic.VideoMatchVH
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch

class DynamicFVM : BaseViewModel() {

    /**
     * Created on first use, so no repository exists until a request runs with the posts flag on.
     */
    private val dynamicRepo by lazy { DynamicRepo() }

    val emptyVisibility = ObservableField(false.toVisibility())
    val evvaNixTipVisibility = ObservableField(false.toVisibility())
    /**
     * Starts true and is set true again on each refresh; only the branch with both flags on clears
     * it.
     */
    val loading = ObservableField(true)

    //更多点击事件
    val moreClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // The settings intent needs a Context, so the work goes out as a ContextAction for the
            // UI side to run.
            sendUIEvent(ContextAction { context ->
                viewModelScope.launch {
                    val intent = UserNavModuleService.getInstance().intentForSettings(context)
                    NavManager.navTo(context, intent)
                }
            })
        }
    }

    val publishClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            viewModelScope.launch {
                if (v == null) return@launch
                // The Context comes from the clicked view, so this listener needs no
                // ContextAction.
                val context = v.context ?: return@launch
                val intent = APPModuleService.getInstance().intentForSetting(context)
                NavManager.navTo(context, intent)
                //埋点
                val params = hashMapOf<String, String>("position_type" to "moments")
                ActivityNavigator.openPageWithParams(context, "CLICK_PUBLISH_MOMENTS", params)
                MomentsTracker.trackPublishClick()
            }
        }
    }

    fun requestPostsList() {
        viewModelScope.launch {
            val enableEvvaNix = RuntimeParametersUtil.isEvvaNixOpen
            // With the flag off there is no fetch, result is null and the list stays empty.
            val result = if (enableEvvaNix) dynamicRepo.getEvvaNixList(limit = 10, skip = 0) else null
            val list: ArrayList<CommunityEvvaNixBean> = ArrayList()
            if (enableEvvaNix) {
                val resultData = result?.data
                resultData?.array?.let {
                    list.addAll(it)
                }
                //列表为空时添加一条示例数据
                if (list.isEmpty()) {
                    list.add(CommunityEvvaNixBean().apply {
                        age = 38
                        job = "MF01"
                        location = "北京"
                        owner = QueryUserResponseBean().apply {
                            profile = QueryUserResponseBean.Profile().apply {
                                nick = "温柔奶盖"
                                marriage = 1
                            }
                        }
                    })
                }
            }
            // The video row needs both the one-to-one flag and its banner flag.
            val enableVideo = RuntimeParametersUtil.run {
                isOne2OneOpen && isOne2OneBannerOpen
            }
            val diffs = arrayListOf<VHModel>()
            loading.set(true)
            evvaNixTipVisibility.set(false.toVisibility())
            var haveData = true
            // For example, video on and posts off gives one VideoMatchVH row, while posts on and
            // video off gives one row per post.
            when {
                enableVideo && !enableEvvaNix -> {//只打开视频通话
                    diffs.add(VideoMatchVH(this@DynamicFVM))
                }
                !enableVideo && enableEvvaNix -> {//只打开相亲
                    // Only the row whose index equals lastIndex gets true; a one-item list has
                    // index 0 equal to lastIndex 0.
                    val lastIndex = list.lastIndex
                    list.mapIndexedTo(diffs) { index, data ->
                        EvvaNixPostsVH(this@DynamicFVM, data, index == lastIndex)
                    }
                    evvaNixTipVisibility.set(true.toVisibility())
                }
                enableVideo && enableEvvaNix -> {//都打开了
                    // The combined row takes the whole post list instead of one row per post.
                    diffs.add(Video1v1AndEvvaNixPostsVH(this@DynamicFVM, list))
                    evvaNixTipVisibility.set(false.toVisibility())
                    loading.set(false)
                }
                else -> { //都没打开
                    // No rows are added, so diffs stays empty.
                    haveData = false
                }
            }
            emptyVisibility.set(haveData.toVisibility())
            // Sent in every branch, so with both flags off the view still receives an empty list.
            sendUIEvent(ModelListUpdate(true, diffs, 0))
        }
    }
}

/*
 * Shows a finish screen for the avatar and name passed in as intent extras. onCreate binds the
 * view model before initView, and initView uses it to set the header and request the first list
 * page. List pages return through handleUiEvent as ModelListUpdate events, which either replace or
 * extend the adapter's contents. Page-exposure tracking runs on every resume and pause.
 */
package com.app.room.recommend_list

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.fragment.BaseActivity
import app.base.fragment.GlideImageEngine
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.util.ResourceUtils
import app.databinding2.EvvaNixFinishBinding
import com.app.sdk.bp.BPVideo
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R

class EvvaNixFinishActivity: BaseActivity<EvvaNixFinishBinding>() {

    companion object Launcher {
        /**
         * The extra keys "avatar" and "name" must match the keys that initView reads back.
         */
        fun createIntent(context: Context, avatar: String?, name: String?): Intent {
            val intent = Intent(context, EvvaNixFinishActivity::class.java)
            intent.putExtra("avatar",avatar)
            intent.putExtra("name",name)
            return intent
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blind_date_finish
    }

    var viewModel: EvvaNixFinishAVM?=null
    val adapter = ModelAdapter<VHModel>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceUtils.setStatusBarLightMode(this, false)
        binding.setLifecycleOwner(this)
        // This must run before initView, because initView reaches the view model only through safe
        // calls, so a null view model would silently skip the header and the data request.
        viewModel = this.bindViewModel(this, 22, EvvaNixFinishAVM::class.java)
        initView()
    }

    fun initView(){
        val avatar = intent.getStringExtra("avatar")
        val name = intent.getStringExtra("name")

        // A null avatar extra leaves the image view without a loaded image.
        avatar?.apply {
            GlideImageEngine.getInstance().loadRoundedImage(this@EvvaNixFinishActivity, this,binding.imageView)
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        viewModel?.setHeader(avatar,name)
        viewModel?.requestData(true)
    }

    override fun onPause() {
        super.onPause()
        BPVideo.CloseTripleRoomTracker.trackPageExposure()
    }

    override fun onResume() {
        super.onResume()
        BPVideo.CloseTripleRoomTracker.trackPageExposureDirect()
    }


    override fun handleUiEvent(uiEvent: ListItem) {
        when (uiEvent) {
            is ModelListUpdate -> {
                // A refresh swaps in the whole list, while any other update adds its models after
                // the ones already shown.
                if (uiEvent.isRefresh) {
                    adapter.replaceAll(uiEvent.models)
                } else {
                    adapter.appendAll(uiEvent.models)
                }
            }
        }
        // Every event still reaches the base class, including list updates.
        super.handleUiEvent(uiEvent)
    }
}

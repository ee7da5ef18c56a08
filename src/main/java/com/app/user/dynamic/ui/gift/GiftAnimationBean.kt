package com.app.user.dynamic.ui.gift

import android.widget.FrameLayout
import app.base2.BaseMarker

/**
 *  动态动画 礼物播放队列
 */
data class GiftAnimationBean(var url:String?="",var layout:FrameLayout?=null):BaseMarker{

}

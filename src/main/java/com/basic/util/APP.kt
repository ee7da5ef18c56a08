/*
 * Lists four apps, pairing each Chinese display name with its Android package name; both
 * properties are mutable.
 */
package com.basic.util

enum class APP(var cnName:String, var packageName:String) {
    /**
     * 百度地图
     */
    BAI_DU_MAP("百度地图","com.baidu.BaiduMap"),


    /**
     * 高德地图
     */
    GAO_DE_MAP("高德地图", "com.autonavi.minimap"),



    /**
     * 腾讯地图
     */
    TENCENT_MAP("腾讯地图","com.tencent.map"),



    /**
     * 微信
     */
    WX("微信","com.tencent.mm");
}

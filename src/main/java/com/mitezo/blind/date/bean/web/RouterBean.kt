/*
 * Carries a page-routing request from web content: string page names, integer room types, and a
 * nullable RouterData payload that stays null until assigned.
 */
package com.mitezo.blind.date.bean.web

class RouterBean : BaseFromWebBean() {

    companion object{
        const val PAGE_ROOM = "room"
        /**
         * Room type values, kept separate from the string page names.
         */
        const val TYPE_ROOM_THREE = 0
        const val TYPE_ROOM_TWO = 1
        const val PAGE_ONLINE_ROOM = "onlineRoom"
        const val PAGE_MY_RIGHTS = "talmetra"
        const val PAGE_RECHARGE = "recharge"//充值页面
        const val PAGE_MY = "my"//我的个人中心
        const val PAGE_INCOME = "income"//收益结算
        const val PAGE_PROFILE = "profile"
        const val PAGE_INSERT_PICTURE = "insertPicture"//上传图片
    }

    var data: RouterData? = null
}

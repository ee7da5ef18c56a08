package com.app.user

import app.base2.BaseMarker

/**
 * Same fields as CommunityEvvaNixListBean, but a separate type, so the two never compare equal.
 */
data class CommunityEvvaNixVipListBean(
    val count : Int, // 条数
    val array : List<CommunityEvvaNixBean>? //列表数据
) : BaseMarker

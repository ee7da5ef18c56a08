/*
 * Holds a count and a nullable list of CommunityEvvaNixBean entries.
 */
package com.app.user

import app.base2.BaseMarker

data class CommunityEvvaNixListBean(
    val count : Int, // 条数
    val array : List<CommunityEvvaNixBean>? //列表数据
) : BaseMarker

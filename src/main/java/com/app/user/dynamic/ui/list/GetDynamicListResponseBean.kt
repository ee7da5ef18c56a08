/*
 * Holds one page of moments in array and converts them on each read into DynamicAdapterBean rows.
 */
package com.app.user.dynamic.ui.list

import com.app.business.BaseResponseBean
import com.app.user.dynamic.DynamicAdapterBean

/**
 * One page of moments.
 */
class GetDynamicListResponseBean : BaseResponseBean() {
    var array: List<DynamicBean>? = null

    /** The same moments as the list rows read them. */
    val dynamicListAdapterBeanList: List<DynamicAdapterBean>?
        get() = array?.map {
            // Each read builds new rows. id goes to _id and created_at to create_at. A null array
            // gives null.
            DynamicAdapterBean().apply {
                _id = it.id
                owner = it.owner
                images = it.images
                create_at = it.created_at
                status = it.status
                content = it.content
                isLiked = it.isLiked
                like_count = it.like_count
                gift_count = it.gift_count
                top_gift = it.top_gift
            }
        }
}

/*
 * Image check result that may nest per-image results under need_reviews, which isBlock walks
 * recursively.
 */
package com.app.sdk

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

data class ShuMeiImageIdentifyResponseBean(
    /**
     * block:打击
     */
    @SerializedName("need_review")
    var needReview: String? = null,
    var image: String? = null,
    @SerializedName("need_reviews")
    val needReviews: List<ShuMeiImageIdentifyResponseBean>? = null
) : BaseMarker {

    // 子项有一个被打击即为打击；有子项时忽略自身结果；自身结果为空也视为打击
    fun isBlock(): Boolean {
        // For example, empty needReviews with needReview "pass" gives false, and a non-empty list
        // where no child blocks also gives false.
        val blockItem =
            needReviews?.firstOrNull { it.isBlock() } ?: return !(!needReviews.isNullOrEmpty() || (!(needReview.isNullOrEmpty()) && needReview != BLOCK))
        return true
    }

    companion object {
        const val BLOCK = "block"
    }
}

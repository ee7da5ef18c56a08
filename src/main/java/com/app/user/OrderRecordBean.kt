/*
 * Wraps a count and a nullable list of order records; the nested record type is also a BaseMarker.
 */
package com.app.user

import app.base2.BaseMarker

data class OrderRecordBean(
    val count : Int,
    val array : List<OrderRecordInfo>?
):BaseMarker{
    data class OrderRecordInfo(
        val  _id : String,
        val desc : String,
        val created_at: String,
        val coin :Int,
        val owner : String,
        val to_user : String
    ):BaseMarker
}

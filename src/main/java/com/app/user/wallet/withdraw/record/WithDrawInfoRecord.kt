/*
 * Stores a single withdrawal account record as JSON under one fixed KvStore key and reads it back,
 * giving null when nothing is saved or the stored text fails to parse.
 */
package com.app.user.wallet.withdraw.record

import app.base2.BaseMarker
import app.basic.toast.GsonProvider
import app.basic.toast.KvStore

class WithDrawInfoRecord {
    data class Info(
        val alipay: String,
        val mobile: String,
        val name: String,
        val identity: String,
    ) : BaseMarker

    fun loadRecord(): Info? {
        var info: Info? = null

        KvStore.getString(WITH_DRAW_RECORD, null)?.let {
            try {
                info = GsonProvider.gson.fromJson(it, Info::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return info
    }

    fun saveRecord(info: Info) {
        val json = GsonProvider.gson.toJson(info, Info::class.java)
        KvStore.putString(WITH_DRAW_RECORD, json)
    }

    companion object {
        /**
         * Because the key is fixed, each save overwrites the previous record.
         */
        private const val WITH_DRAW_RECORD = "WithDrawRecord"
    }
}

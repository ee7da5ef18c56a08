package com.app.im.datasource

import app.im.voiceaudit.IMApi
import com.app.im.datasource.network.VoiceAuditBody
import com.basic.network.NetworkResultHandler

class IMRepository {

    /**
     * Kotlin's default lazy is synchronized, so createApi runs at most once per repository, on
     * the first request rather than at construction.
     */
    private val apiLazy = lazy {
        IMApi.createApi()
    }

    private fun getApi() = apiLazy.value

    suspend fun queryVoiceAuditResult(url: String) =
        NetworkResultHandler.instance.request {
            getApi().checkVoiceAudit(url)
        }

    suspend fun auditVoice(url: String, toUserId: String) =
        NetworkResultHandler.instance.request(false) {
            val body = VoiceAuditBody(url, toUserId)
            getApi().submitVoiceAudit(body)
        }
}

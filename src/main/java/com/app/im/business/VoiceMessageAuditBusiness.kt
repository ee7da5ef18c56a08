/*
 * Wraps the repository's voice audit calls: both audit methods turn the message's URL into a
 * string and report whether the audit query succeeded, and submitting forwards a URL with the
 * recipient id.
 */
package com.app.im.business

import com.app.im.datasource.IMRepository
import io.rong.message.HQVoiceMessage
import io.rong.message.VoiceMessage

object VoiceMessageAuditBusiness {

    private val repository by lazy { IMRepository() }

    suspend fun auditHQVoiceMessage(message: HQVoiceMessage): Boolean {
        // A missing URL is queried as an empty string rather than skipped.
        val url = message.fileUrl?.toString() ?: ""
        return queryAuditResult(url)
    }

    suspend fun auditVoiceMessage(message: VoiceMessage): Boolean {
        val url = message.uri?.toString() ?: ""
        return queryAuditResult(url)
    }

    private suspend fun queryAuditResult(url: String): Boolean {
        val result = repository.queryVoiceAuditResult(url)
        return result.isSuccess
    }

    suspend fun submitVoiceAudit(url: String, toUserId: String) {
        repository.auditVoice(url, toUserId)
    }

}

/*
 * Carries the audio URL and target user ID that auditVoice submits for a voice audit.
 */
package com.app.im.datasource.network

import app.base2.BaseMarker

data class VoiceAuditBody(val audio_url: String, val to_user_id: String) : BaseMarker

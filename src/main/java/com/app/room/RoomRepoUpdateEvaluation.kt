/*
 * Forwards an evaluation update to the shared room API instance and returns its network result
 * unchanged.
 */
package com.app.room

import com.app.business.http.UpdateEvaluationRecordRequestBean
import com.basic.network.NetworkResult

suspend fun sendUpdateEvaluation(
    evaluationId: String, requestBean: UpdateEvaluationRecordRequestBean
): NetworkResult<Any> {
    return RoomApi.instance.updateEvaluationRecord(evaluationId, requestBean)
}

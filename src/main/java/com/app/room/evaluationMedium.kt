/*
 * Suspending RoomRepo wrapper that sends the evaluation body to RoomApi.instance.createEvaluation
 * unchanged.
 */
package com.app.room

import com.app.room.bean.EvaluationRequestBean
import com.basic.network.NetworkResult

suspend fun RoomRepo.evaluationMedium(body: EvaluationRequestBean): NetworkResult<Any> {
    return RoomApi.instance.createEvaluation(body)
}

package com.mitezo.blind.date.bean.event

import com.app.business.user.QueryUserResponseBean

/** What a "SHOW_EVALUATION_DIALOG" message carries: the room to evaluate, its owner and the owner's profile. */
data class EvaluationEventMessageBean(
    val roomId: String?,
    val roomOwnerId: String?,
    val profile: QueryUserResponseBean.Profile?
)

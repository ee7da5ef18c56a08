package com.app.business.http

import app.base2.BaseMarker

/**
 * The new rating of an evaluation record.
 */
data class UpdateEvaluationRecordRequestBean(var evaluate: Int) : BaseMarker

/*
 * Wraps the batch response list, which may be null.
 */
package com.app.user.relation.datasource.network

import app.base2.BaseMarker

data class IntimacyBatchListBean(val array: List<IntimacyBatchBean>?) : BaseMarker

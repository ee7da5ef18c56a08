/*
 * One page of intimacy records for the friends endpoint. The array may be null.
 */
package com.app.user.relation.datasource.network

import app.base2.BaseMarker

data class IntimacyFriendsJson(val array: List<IntimaciesBean>?) : BaseMarker

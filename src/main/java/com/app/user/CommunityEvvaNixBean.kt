/*
 * Models a member's community profile as nested mutable data classes: the profile, its photos and
 * a partner-preference block with an age range, every property nullable and defaulting to null.
 */
package com.app.user

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

/**
 * Fields like hometown, marriage and income hold Int codes rather than text.
 */
data class CommunityEvvaNixBean(
	var _id: String? = null,
	var owner: QueryUserResponseBean? = null,
	var visit_count: Int? = null,
	var status: Int? = null,
	var photos: List<Photo>? = null,
	var age: Int? = null,
	var location: String? = null,
	var hometown: Int? = null,
	var marriage: Int? = null,
	var height: Int? = null,
	var job: String? = null,
	var income: Int? = null,
	var house: Int? = null,
	var car: Int? = null,
	var introduction: String? = null,
	var child: Int? = null,
	var personality: Int? = null,
	var spouse: Spouse? = null
) : BaseMarker {
	data class Photo(
		var _id: String? = null,
		var url: String? = null
	) : BaseMarker
	data class Spouse(
		var age: Age? = null,
		var location: String? = null,
		var hometown: Int? = null,
		var requirement: String? = null,
		var job: String? = null,
		var income: Int? = null,
		var house: Int? = null,
		var car: Int? = null,
		var height: Int? = null,
		var cigarettes: Int? = null,
		var alcohol: Int? = null
	) : BaseMarker {
		/**
		 * Either bound may be null; min is not checked against max.
		 */
		data class Age(
			var min: Int? = null,
			var max: Int? = null
		) : BaseMarker
	}
}

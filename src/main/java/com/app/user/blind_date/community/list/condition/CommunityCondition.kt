/*
 * Holds optional filter values for a community list and compares a new set of values with a
 * previous one. Every field defaults to null, which means that filter is unset, and the class
 * implements Serializable.
 */
package com.app.user.blind_date.community.list.condition

import java.io.Serializable

data class CommunityCondition(
        var minAge: Int? = null,
        var maxAge: Int? = null,
        var location: String? = null,
        var hometown: Int? = null,
        var marriage: Int? = null,
        var height: Int? = null,
        var income: Int? = null,
        var job: String? = null,
        var child: Int? = null,
        var house: Int? = null,
        var car: Int? = null
) : Serializable {
    fun equalTo(oldCondition: CommunityCondition?): Boolean {

        // A null previous condition counts as equal only when every field here is also null, so
        // CommunityCondition().equalTo(null) is true but CommunityCondition(minAge =
        // 18).equalTo(null) is false.
        return if (oldCondition != null)
            oldCondition.minAge == this.minAge &&
                    oldCondition.maxAge == this.maxAge &&
                    oldCondition.location == this.location &&
                    oldCondition.hometown == this.hometown &&
                    oldCondition.marriage == this.marriage &&
                    oldCondition.height == this.height &&
                    oldCondition.income == this.income &&
                    oldCondition.job == this.job &&
                    oldCondition.child == this.child &&
                    oldCondition.house == this.house &&
                    oldCondition.car == this.car
        else minAge == null && maxAge == null && location == null && hometown == null && marriage == null && height == null && income == null && job == null && child == null && house == null && car == null
    }
}

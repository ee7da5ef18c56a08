package com.app.user

import com.basic.network.NetworkResult

/**
 * Every method forwards straight to UserApi.instance and returns its result as is, with no caching
 * or extra error handling.
 */
class UserRepo {

    suspend fun getFriendList(
        id: String,
        limit: Int,
        skip: Int,
    ) = UserApi.instance.getFriendList(
        id,
        limit,
        skip,
    )

    suspend fun getAppReview() =
        UserApi.instance.getAppReview()

    /**
     * 获取相亲信息
     */
    suspend fun getEvvaNix(evvaNixId: String) =
        UserApi.instance.getEvvaNix(evvaNixId)

    /**
     * 删除相亲信息
     */
    suspend fun delEvvaNix(evvaNixId: String) =
        UserApi.instance.deleteEvvaNix(evvaNixId)

    /**
     * This calls the non-VIP list; VIP entries come from getEvvaNixVipList, which takes only
     * limit, skip and sort. The nullable filters are forwarded unchanged.
     */
    suspend fun getEvvaNixList(
        ageFilter: String,
        location: String,
        hometown: Int?,
        marriage: Int?,
        height: Int?,
        income: Int?,
        job: String,
        child: Int?,
        house: Int?,
        car: Int?,
        limit: Int,
        skip: Int,
        sort: String,
    ) = UserApi.instance.getNoneVipEvvaNixList(
        ageFilter,
        location,
        hometown,
        marriage,
        height,
        income,
        job,
        child,
        house,
        car,
        limit,
        skip,
        sort,
    )

    suspend fun getEvvaNixVipList(
        limit: Int,
        skip: Int,
        sort: String,
    ) = UserApi.instance.getEvvaNixVipList(
        limit,
        skip,
        sort,
    )

    suspend fun deleteAlbumImage(userId: String, imageId: String) =
        UserApi.instance.deleteUserPhoto(userId, imageId)

    suspend fun dynamicDelete(dynamicId: String): NetworkResult<Any> =
        UserApi.instance.deleteDynamic(dynamicId)

    suspend fun getBlackUserList(
        userId: String,
        select: String?,
        limit: Int,
        skip: Int
    ): NetworkResult<BlackUserListBean> {
        // A null select is passed on as an empty string, never as null.
        return UserApi.instance.getBlackUserList(userId, select ?: "", limit, skip)
    }


}

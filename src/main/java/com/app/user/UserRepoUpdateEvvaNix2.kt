package com.app.user

import com.basic.network.NetworkResult

/**
 * The id and the body go to updateEvvaNix as separate arguments. Neither is checked here.
 */
suspend fun userRepoUpdateEvvaNix2(evvaNixId: String, body: CommunityEvvaNixBean): NetworkResult<Any> {
    return UserApi.instance.updateEvvaNix(evvaNixId, body)
}

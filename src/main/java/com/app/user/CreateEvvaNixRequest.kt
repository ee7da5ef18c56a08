package com.app.user

/**
 * The return type is inferred from createEvvaNix, so changing that return type changes what
 * callers get.
 */
suspend fun createEvvaNixRequest(body: CommunityEvvaNixBean) = UserApi.instance.createEvvaNix(body)

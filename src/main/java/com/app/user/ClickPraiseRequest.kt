package com.app.user

import com.app.user.dynamic.CreateDynamicLikesRequestBean

/*
 * 点赞
 */
suspend fun clickPraiseRequest(body: CreateDynamicLikesRequestBean) = UserApi.instance.likeDynamic(body)

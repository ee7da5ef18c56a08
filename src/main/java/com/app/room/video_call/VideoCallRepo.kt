/*
 * Routes the one-to-one user list request through NetworkResultHandler.instance.request, and
 * callers receive a NetworkResult built from VideoCallApi's shared proxy.
 */
package com.app.room.video_call

import com.app.room.GetOne2OneResponseBean
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler

class VideoCallRepo {


    suspend fun getOne2oneUserList(limit: Int, skip: Int): NetworkResult<GetOne2OneResponseBean> {
        return NetworkResultHandler.instance.request {
            VideoCallApi.getInstance().getOne2oneUserList(limit, skip)
        }
    }
}

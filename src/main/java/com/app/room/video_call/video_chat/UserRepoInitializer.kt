/*
 * Singleton factory that builds a new UserRepo on each invoke.
 */
package com.app.room.video_call.video_chat

import com.app.user.UserRepo

internal object UserRepoInitializer : () -> UserRepo {
    override fun invoke(): UserRepo {
        return UserRepo()
    }
}

/*
 * Gives Java callers the UserManager singleton through UserManagerProvider.getUserManager().
 */
@file:JvmName("UserManagerProvider")

package app.basic.event

import com.app.user.UserManager

fun getUserManager(): UserManager {
    return UserManager.instance
}

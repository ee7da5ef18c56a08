/*
 * Deletes the backpack car with the given id through UserApi.
 */
package com.app.user

import com.basic.network.NetworkResult

suspend fun userRepoRemoveCar2(id: String): NetworkResult<Any> = UserApi.instance.deleteBackpackCar(id)

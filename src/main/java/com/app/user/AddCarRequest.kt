/*
 * Adds a backpack car by id through UserApi's shared instance.
 */
package com.app.user

suspend fun addCarRequest(id:String) = UserApi.instance.addBackpackCar(id)

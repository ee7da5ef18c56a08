/*
 * Collects clickFlow into Observer2Collector; returns null without collecting if the view model or
 * flow is null.
 */
package com.app.room.two

suspend inline fun observeClickFlow(activity: RoomTwoActivity): Unit? = RoomTwoActivity.getViewModel(activity)?.clickFlow?.collect(Observer2Collector(activity))

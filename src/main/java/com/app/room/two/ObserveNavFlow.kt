/*
 * Collects navFlow into Observer3Collector; returns null without collecting when the view model or
 * flow is null.
 */
package com.app.room.two

suspend inline fun observeNavFlow(activity: RoomTwoActivity): Unit? = RoomTwoActivity.getViewModel(activity)?.navFlow?.collect(Observer3Collector(activity))

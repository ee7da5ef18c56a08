/*
 * Collects dataFlow into Observer1Collector, suspending while it collects; a null view model or
 * flow yields null.
 */
package com.app.room.two

suspend inline fun observeDataFlow(activity: RoomTwoActivity): Unit? = RoomTwoActivity.getViewModel(activity)?.dataFlow?.collect(Observer1Collector(activity))

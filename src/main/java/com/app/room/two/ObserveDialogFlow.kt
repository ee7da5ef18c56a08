/*
 * Collects dialogFlow into Observer4Collector; returns null without collecting when the view model
 * or flow is null.
 */
package com.app.room.two

suspend inline fun observeDialogFlow(activity: RoomTwoActivity): Unit? = RoomTwoActivity.getViewModel(activity)?.dialogFlow?.collect(Observer4Collector(activity))

/*
 * Callback that hands the stored value and the activity to QrCodeSaver to download and save.
 */
package com.app.room.three

import app.rongyun.QrCodeSaver

class DownloadQrCodeHandler(
    private val activity: RoomThreeActivity,
    private val value: String
) : Function0<Unit> {
    override fun invoke() {
        QrCodeSaver.downloadAndSave(activity, value)
    }
}

/*
 * Requests the WeChat contact of the room's other user in the same way as the friend flow. Failure
 * with code -1002 offers a recharge, and any other failure just returns. On success the returned
 * qrcode text is decrypted into an image URL and shown in a dialog whose button downloads and
 * saves that image. The user info is refreshed once the dialog is shown.
 */
package com.app.room.three

import app.match.dialog.WxInfoDialog
import app.qrcode.UserInfoUtils
import app.room.attribute.RoomRole
import app.rongyun.QrCodeSaver
import com.app.room.RoomDialogRepo
import com.app.room.three.core.RoomThreeDataProxy
import com.app.sdk.bp.BPVideo

suspend fun RoomThreeActivity.handlerAddRelationForWx(roomData: RoomThreeDataProxy) {
    val netResult = roomUIVM.roomRepo.addWXForGuest(
        roomId = roomData.roomId ?: "",
        from_id = UserInfoUtils.getCurrentId(),
        // A male guest targets the female user, any other role the male user
        to_id = if (roomData.role.isMaleGuest()
        ) {
            roomData.userFemale?._id ?: ""
        } else {
            roomData.userMale?._id ?: ""
        }
    )
    if (netResult.isFailure) {
        if (netResult.code == -1002) {
            RoomDialogRepo.showRechargeDialog(activity = this) {
                handlerRecharge()
            }
        }
        return
    }
    BPVideo.trackAddWechatMic()
    // A missing qrcode becomes an empty string before decryption.
    val qrcodeURL = netResult.data?.qrcode.orEmpty()
    val qrcodeImageURL = UserInfoUtils.decryptText(qrcodeURL)
    WxInfoDialog.Builder()
        .setWxImageUrl(qrcodeImageURL)
        .setWxNumber("保存二维码")
        .setListener {
            QrCodeSaver.downloadAndSave(this, qrcodeImageURL)
            it.dismiss()
        }.build().showDialog(this)
    this.roomUIVM.userRepo.refreshUserInfo()
}

/*
 * Requests camera, write-storage and read-storage permissions together. The two factories differ
 * only in the prompt texts they supply.
 */
package com.app.business.permission

class TakePhotoPermission(
    useDesc: String,
    beDisableDesc: (permissions: List<String>) -> String,
) : DefaultPermissionStrategy(
    arrayOf(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    ),
    useDesc,
    beDisableDesc,
) {
    companion object {
        /**
         * The denial lambda ignores the permission list and returns fixed text.
         */
        fun createUploadAvatar(): TakePhotoPermission {
            return TakePhotoPermission(
                useDesc = "更换头像需要允许示例开启相机和存储权限，以便获取您的照片或拍摄照片",
                beDisableDesc = {
                    "更换头像需要允许示例开启相机和存储权限，以便获取您的照片或拍摄照片。请在设置-应用-示例-权限中开启相关权限"
                }
            )
        }

        /**
         * Same three permissions as createUploadAvatar, with texts for picking or taking a photo.
         */
        fun createGetPhoto(): TakePhotoPermission {
            return TakePhotoPermission(
                useDesc = "获取照片需要允许示例开启拍照和存储权限，以便获取您的照片或拍摄照片",
                beDisableDesc = {
                    "获取照片需要允许示例开启相机和存储权限，以便获取您的照片或拍摄照片。请在设置-应用-示例-权限中开启相关权限"
                }
            )
        }
    }
}

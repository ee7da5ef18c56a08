package com.app.sdk.qiu_niu

import app.base2.BaseMarker

/** GET api/v1/others/qiniu_upload_token: the token an upload to object storage carries. */
data class GetQNUploadTokenResponseBean(val upload_token: String? = null) : BaseMarker

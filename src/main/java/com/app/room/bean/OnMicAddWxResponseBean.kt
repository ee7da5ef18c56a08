package com.app.room.bean

import com.app.business.BaseResponseBean

class OnMicAddWxResponseBean : BaseResponseBean()

package com.app.user

import app.base2.BaseMarker

/**
 * 申请微信
 */
data class ApplyWeChatRequestBean(var be_applied: String? = "", // 被申请人id
                                  ) : BaseMarker

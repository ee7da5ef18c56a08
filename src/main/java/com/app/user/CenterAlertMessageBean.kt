package com.app.user

import app.base2.BaseMarker

/**
 * 系统中央提示
 */
data class CenterAlertMessageBean(var type: Int = 0,
                                  var sender_nick_name: String?,// 发送者昵称
                                  var receiver_nick_name: String?,// 接收者昵称
                                  var sender: String?,// 发送者id
                                  var receiver: String?// 接收者id
) : BaseMarker

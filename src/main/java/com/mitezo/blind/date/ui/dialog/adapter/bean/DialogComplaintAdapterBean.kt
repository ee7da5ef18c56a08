package com.mitezo.blind.date.ui.dialog.adapter.bean

import java.io.Serializable

/**
 * 投诉弹窗的一个理由：文字和是否选中
 */
class DialogComplaintAdapterBean(var content: String?, var isChecked: Boolean) : Serializable

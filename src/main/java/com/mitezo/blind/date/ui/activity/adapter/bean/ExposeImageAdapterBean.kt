package com.mitezo.blind.date.ui.activity.adapter.bean

import app.base2.BaseMarker

/**
 * A picked report image, shown in the report screen's grid from its local path.
 */
data class ExposeImageAdapterBean(val imageUrl: String) : BaseMarker

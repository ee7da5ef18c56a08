package com.app.user.dynamic.ui.publish

import app.base2.BaseMarker

/**
 * One image of a moment being published: the address the upload gave it.
 */
class PublishDynamicImageAdapterBean(var url: String?) : BaseMarker

package com.mitezo.blind.date.bean.web

import app.base2.BaseMarker

/** Base of the messages a web page sends the app (RouterBean). */
open class BaseFromWebBean : BaseMarker

/*
 * Holds optional jump instruction, user id and redirect URL values.
 */
package com.mitezo.blind.date.rongyun.bean

import app.base2.BaseMarker

class RYExtraBean (var jumpInstruction: Int? = null,
                   var userId: String? = null,
                   var redirectUrl: String? = null): BaseMarker

/*
 * Gson maps the JSON keys password and status onto two nullable, mutable fields.
 */
package com.app.business.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class YoungSters(
    @SerializedName("password") var password: String? = null,
    @SerializedName("status") var status: Int? = null
) : Serializable

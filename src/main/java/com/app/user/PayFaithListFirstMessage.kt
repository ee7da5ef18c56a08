/*
 * Singleton function object whose every call returns one fixed text marker.
 */
package com.app.user

object PayFaithListFirstMessage : () -> Any {
    /**
     * The return type is inferred as String, which narrows the declared Any.
     */
    override fun invoke() = "getPayFaithList 之前-------1111"
}

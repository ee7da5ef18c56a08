/*
 * Singleton function object that returns a constant marker string naming
 * getNewYearActivityOptionList.
 */
package com.app.user

object PayFaithListSecondMessage : () -> Any {
    override fun invoke() = "getNewYearActivityOptionList 之前-------1111"
}

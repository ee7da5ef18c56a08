/*
 * Subclasses BaseAppInitializer and supplies no extra headers by returning an empty map.
 */
package app.basic.event

import app.base2.BaseAppInitializer

class ResultUtils : BaseAppInitializer() {

    override fun getExtraHeaders(): Map<String, String> = emptyMap()
}

/*
 * Initializer variant that supplies no extra headers, returning an empty map.
 */
package app.state

import app.base2.BaseAppInitializer

class EmptyExtras: BaseAppInitializer() {
    override fun getExtraHeaders(): Map<String, String> {
        return emptyMap()
    }
}

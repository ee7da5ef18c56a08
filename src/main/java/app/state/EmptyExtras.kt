package app.state

import app.base2.BaseAppInitializer

class EmptyExtras: BaseAppInitializer() {
    /**
     * Supplies no extra headers: an empty map, never null.
     */
    override fun extraHeaders(): Map<String, String> {
        return emptyMap()
    }
}

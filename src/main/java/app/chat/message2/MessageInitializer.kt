/*
 * Supplies the base initializer with an empty map of extra headers.
 */
package app.chat.message2

import app.base2.BaseAppInitializer

class MessageInitializer: BaseAppInitializer() {
    override fun getExtraHeaders(): Map<String, String> {
        return mapOf()
    }
}

/*
 * Holds an inner Provider class and a read-only provider property of that type.
 */
package app.ui.callback

class ProviderHolder {
    inner class Provider

    val provider: Provider
        get() {
            throw NullPointerException()
        }
}

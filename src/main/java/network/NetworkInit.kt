package network

import app.base2.BaseAppInitializer

/** The network module: adds no request headers of its own (AppConfig sets the common ones). */
class NetworkInit : BaseAppInitializer() {
    override fun getExtraHeaders(): Map<String, String> = emptyMap()
}

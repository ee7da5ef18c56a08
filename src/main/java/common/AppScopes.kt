package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App-wide coroutine scopes that live as long as the process.
 */
object AppScopes {
    private val localScopeInIO = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Work off the main thread that no screen owns; one failing job does not cancel the others. */
    @JvmStatic
    fun getLocalScopeInIO(): CoroutineScope = localScopeInIO
}

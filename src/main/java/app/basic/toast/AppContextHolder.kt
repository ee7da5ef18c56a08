/*
 * Holds the application context, set by init before any read of context (lateinit throws
 * otherwise), plus one app-wide main-thread coroutine scope.
 */
package app.basic.toast

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    lateinit var context: Context
        private set
    val glScope: CoroutineScope = MainScope()
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}

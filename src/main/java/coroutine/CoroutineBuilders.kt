package coroutine

import android.content.Context
import com.basic.util.KLog
import io.reactivex.plugins.RxJavaPlugins

/**
 * The app-wide handler of errors that background work could not hand to anyone: such an error is
 * logged under the app's package instead of ending the process.
 */
object CoroutineBuilders {

    fun setErrorHandler(context: Context) {
        val tag = context.javaClass.simpleName
        RxJavaPlugins.setErrorHandler { error -> KLog.logError(tag, "$error") }
    }
}

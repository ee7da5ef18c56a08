package autosize

import android.app.Activity
import android.app.Application
import android.os.Bundle
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Screen adaptation: every activity, unless it implements CancelAdapt, is laid out as if the screen
 * were [DEFAULT_DESIGN_WIDTH] dp wide, by scaling the density of its resources. A screen may ask for
 * another design width with [setDesignWidth].
 */
object AutoSizeHelper {
    const val DEFAULT_DESIGN_WIDTH = 375f

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity !is CancelAdapt) setDesignWidth(activity, DEFAULT_DESIGN_WIDTH)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Scales the activity's density so that the screen width is [designWidthDp] dp; text keeps the
     * user's font scale.
     */
    fun setDesignWidth(activity: Activity, designWidthDp: Float) {
        val system = activity.application.resources.displayMetrics
        val metrics = activity.resources.displayMetrics
        val fontScale = system.scaledDensity / system.density
        val density = metrics.widthPixels / designWidthDp
        metrics.density = density
        metrics.scaledDensity = density * fontScale
        metrics.densityDpi = (density * 160).toInt()
    }
}

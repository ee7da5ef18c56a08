package app.basic.toast

import android.app.Activity
import android.graphics.Color
import android.view.View
import app.window.setStatusBarDarkTheme
import app.window.setupSystemBars

/**
 * Immersive pages draw their content behind a transparent status bar with dark icons; the others
 * keep the theme's status bar.
 */
object ImmersiveHelper {
    private var themeStatusBarColor = Color.BLACK

    fun init(activity: Activity) {
        themeStatusBarColor = activity.window.statusBarColor
    }

    fun setImmersive(activity: Activity, immersive: Boolean) {
        val window = activity.window
        if (immersive) {
            window.setupSystemBars()
            window.setStatusBarDarkTheme(true)
        } else {
            window.statusBarColor = themeStatusBarColor
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).inv()
        }
    }
}

package app.window

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Lets the window draw behind a transparent status bar and navigation bar.
 */
fun Window.setupSystemBars() {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
    decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

/**
 * Dark status bar icons (for a light background) when [dark] is true, light icons otherwise.
 */
fun Window.setStatusBarDarkTheme(dark: Boolean) {
    val flags = decorView.systemUiVisibility
    decorView.systemUiVisibility = if (dark) {
        flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

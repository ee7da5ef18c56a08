/*
 * Extends PlayerListener with a callback that receives an android.view.Surface.
 */
package player

import android.view.Surface

interface SurfacePlayerListener : PlayerListener {

    fun onSurfaceReady(surface: Surface)
}

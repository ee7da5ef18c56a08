/*
 * Contract for producing the animators that run one effect on a given view.
 */
package app.animation

import android.animation.Animator
import android.view.View

interface ViewAnimation {
    fun createAnimators(view: View): Array<Animator>
}

/*
 * Builds a single linear fade-in for a view. Its alpha goes from startAlpha (0 when omitted) to
 * fully opaque over 300 ms, and the one animator comes back in a one-element array.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaFadeAnimation(private val startAlpha : Float = 0f) : ViewAnimation {
    override fun createAnimators(view: View): Array<Animator> {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).also { animator ->
            animator.duration = 300
            animator.interpolator = LinearInterpolator()
        }
        return arrayOf(alpha)
    }

    companion object
}

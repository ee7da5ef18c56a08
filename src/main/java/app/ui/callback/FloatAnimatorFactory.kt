/*
 * Declares a factory for a floating window's enter and exit animations. Each method gets the view,
 * its window layout params, the WindowManager and a SidePattern, and may return null.
 */
package app.ui.callback

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.SidePattern

interface FloatAnimatorFactory {
    /**
     * 创建进场动画
     */
    fun createEnterAnimator(
        view: View,
        param: WindowManager.LayoutParams,
        windowManager: WindowManager,
        config: SidePattern
    ): Animator?

    /**
     * 创建退场动画
     */
    fun createExitAnimator(
        view: View,
        param: WindowManager.LayoutParams,
        windowManager: WindowManager,
        config: SidePattern
    ): Animator?
}

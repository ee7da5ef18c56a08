/*
 * Detects the soft keyboard showing and hiding by watching global layout passes of a root view,
 * which it registers on at construction. Each handled pass compares the decor view's visible frame
 * bottom with a baseline taken on the first pass. The callback runs only on transitions, with the
 * visibility and the keyboard height. Passes closer than 300 ms are deferred through a posted
 * recheck. destroy must be called to unregister and drop references.
 */
package app.basic.toast

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import com.basic.util.KLog

class KeyboardListener(
	private var activity: FragmentActivity?,
	private var rootView: View?,
	private var keyboardListener: ((Boolean, Int) -> Unit)?
) :
	ViewTreeObserver.OnGlobalLayoutListener {
	private var lastGlobalLayoutTime = 0L
	private var keyboardVisible = false
	private var defaultVisibleHeight = 0
	private val visibleFrame = Rect()
	private val layoutRecheck = Runnable { onGlobalLayout() }

	init {
		KLog.logDebug("KeyboardListener", "初始化")
		rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
	}

	override fun onGlobalLayout() {
		val currTimeMillis = System.currentTimeMillis()
		// Layout passes within 300 ms of the last handled one are deferred, so the final state
		// of a burst is still checked.
		if (currTimeMillis - lastGlobalLayoutTime < 300) {
			KLog.logDebug("KeyboardListener", "重复调用 onGlobalLayout")
			rootView?.removeCallbacks(layoutRecheck)
			// Example: the last handled pass was at 1000 ms and now is 1200 ms, so the recheck
			// runs in 100 ms and replaces any pending one.
			rootView?.postDelayed(layoutRecheck, 300 - (currTimeMillis - lastGlobalLayoutTime))
			return
		}
		lastGlobalLayoutTime = currTimeMillis

		//记录初始值
		if (defaultVisibleHeight == 0) {
			// The baseline assumes the keyboard is hidden on the first handled pass; a zero result
			// is retried on the next pass.
			defaultVisibleHeight = getVisibleFrameBottom()
			KLog.logDebug("KeyboardListener", "窗口默认可见高度 : " + defaultVisibleHeight)
		}

		//键盘弹出
		if (isKeyboardVisible() && !keyboardVisible) {
			KLog.logDebug("KeyboardListener", "键盘弹出了")
			keyboardVisible = true
			keyboardListener?.invoke(true, getKeyboardHeight())
		}

		//键盘消失
		if (!isKeyboardVisible() && keyboardVisible) {
			KLog.logDebug("KeyboardListener", "键盘键盘收起了")
			keyboardVisible = false
			keyboardListener?.invoke(false, 0) // 键盘隐藏时高度为0
		}
	}

	fun destroy() {
		rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
		rootView?.removeCallbacks(layoutRecheck)
		rootView = null
		activity = null
		keyboardListener = null
		KLog.logDebug("KeyboardListener", "销毁")
	}

	fun isKeyboardVisible(): Boolean {
		return defaultVisibleHeight - getVisibleFrameBottom() > 0
	}

	fun getKeyboardHeight(): Int {
		// Example: a baseline of 2000 px and a frame bottom of 1200 px give 800.
		return defaultVisibleHeight - getVisibleFrameBottom()
	}

	fun getVisibleFrameBottom(): Int {
		activity?.window?.decorView?.getWindowVisibleDisplayFrame(visibleFrame)
		return visibleFrame.bottom
	}

	companion object {
		fun create(activity: FragmentActivity?, rootView: View, keyboardListener: ((Boolean, Int) -> Unit)?): KeyboardListener {
			return KeyboardListener(activity, rootView, keyboardListener)
		}
	}
}

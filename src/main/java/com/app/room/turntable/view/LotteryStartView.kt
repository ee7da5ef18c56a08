/*
 * Makes an image button that shrinks to 90% while pressed and returns to full size on release or
 * cancel, each over 150 ms. It consumes every non-null touch event, so clicks reach listeners only
 * through the performClick call on release.
 */
package com.app.room.turntable.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class LotteryStartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ImageView(context, attrs, defStyleAttr, defStyleRes) {

    private val pressedScale = 0.9f  // 监听到按下的缩放倍数：0.9 的意思为：如果按钮原始宽高是 100x100，则按下后变为 90x90
    private val animDuration = 150L // 动画时强

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event goes to the ImageView's own handling.
        if (event == null) return super.onTouchEvent(event)

        when (event.action) {
            // A new animate() call on the same properties replaces the running one, so a quick
            // release grows back from whatever scale the shrink reached.
            MotionEvent.ACTION_DOWN -> {
                // 按下——缩小
                animate()
                    .scaleX(pressedScale)
                    .scaleY(pressedScale)
                    .setDuration(animDuration)
                    .start()
            }

            MotionEvent.ACTION_UP -> {
                // 抬起——恢复
                animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(animDuration)
                    .start()
                // 触发点击事件（否则 onClick 不生效）
                performClick()
            }

            MotionEvent.ACTION_CANCEL -> {
                // 取消——恢复
                animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(animDuration)
                    .start()
            }
        }
        // 消费事件，保证后续事件能传到当前 View
        return true
    }
}

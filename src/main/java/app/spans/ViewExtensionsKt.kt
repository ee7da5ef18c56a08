/*
 * Adds click helpers and parent-moving helpers for views. setOnClickBlock debounces through
 * SingleClickListener, and moveTo relies on removeFromParent.
 */
package app.spans

import android.view.View
import android.view.ViewGroup

/**
 * 扩展 [View] 的函数。
 */

// 使用防连点监听器设置点击回调
fun <T : View> T.setOnClickBlock(block: T.() -> Unit) {
    // A new SingleClickListener is made on each call, so each view keeps its own one-second
    // window.
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            block.invoke(this@setOnClickBlock)
        }
    })
}

fun <T : View> T.setOnClickLambda(block: (v: T) -> Unit) {
    // There is no debouncing here, and the clicked view is cast back to the receiver's type T.
    setOnClickListener {
        block(it as T)
    }
}

/**
 * 如果视图已经有父视图，则将其从父视图中移除，并返回父视图。
 *
 * @return 父视图（如果有）
 */
fun View.removeFromParent(): ViewGroup? = this.parent.let {
    // Yields null when the view has no parent or its parent is not a ViewGroup, and in that case
    // nothing is removed.
    val parent = it as? ViewGroup
    parent?.removeView(this)

    // 返回移除的父视图
    parent
}

/**
 * 移动视图到新的父视图中（如果已有父视图，则先移除原有的父视图）。
 *
 * @param newParent 新的父视图
 */
fun View.moveTo(newParent: ViewGroup) {
    // Detaching first is required, because ViewGroup.addView throws IllegalStateException for a
    // child that still has a parent.
    this.removeFromParent()
    newParent.addView(this)
}

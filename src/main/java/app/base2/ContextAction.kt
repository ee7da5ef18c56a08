package app.base2

import android.content.Context

/**
 * 携带一个对 context 执行的操作，调用 [run] 时在传入的 context 上执行 [block]
 */
class ContextAction(val block: (Context) -> Unit) : ListItem {
    /**
     * block runs right away on the caller's thread with the given context.
     */
    fun run(context: Context) {
        this.block.invoke(context)
    }
}

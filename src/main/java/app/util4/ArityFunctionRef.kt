/*
 * A function-type reference that also reports its parameter count.
 */
package app.util4

import app.list.result.FunctionType

interface ArityFunctionRef<R> : FunctionType<R> {
    /**
     * 方法有几个参数
     */
    val arity: Int
}

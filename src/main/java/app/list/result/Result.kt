/*
 * Wraps exceptions as kotlin.Result failures; throwOnFailure rethrows a failure's exception and
 * ignores other values.
 */
package app.list.result

fun createFailure(exception: Throwable): Any = kotlin.Result.Failure(exception)
/** 失败时抛出对应异常 */
fun throwOnFailure(result: Any?) { if (result is kotlin.Result.Failure) throw result.exception  }

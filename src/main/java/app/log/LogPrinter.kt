/*
 * Defines four log levels; only error accepts a nullable message and throwable.
 */
package app.log

/**
 * 日志输出接口
 */
interface LogPrinter {
    fun debug(tag: String, msg: String)
    fun info(tag: String, msg: String)
    fun warn(tag: String, msg: String)
    fun error(tag: String, msg: String?, error: Throwable?)
}

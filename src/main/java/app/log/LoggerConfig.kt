/*
 * Holds shared mutable logging state read by Logger2 on every call.
 */
package app.log

object LoggerConfig {

    // 是否开启日志
    var enabled: Boolean = false

    // 默认使用 AndroidLogPrinter，可在运行时动态切换
    var printer: LogPrinter? = AndroidLogPrinter()
}

/*
 * Routes log calls through the shared LoggerConfig. Each method returns at once while logging is
 * disabled; otherwise it forwards to the configured printer, and nothing is printed when that
 * printer is null.
 */
package app.log

/**
 * 统一日志工具类
 *
 * 依赖：
 *  - LoggerConfig：控制是否开启
 *  - LogPrinter：具体打印方式（支持多实现）
 */
object Logger2 {

    /**
     * 打印异常日志
     */
    fun logThrowable(tag: String, error: Throwable) {
        if (!LoggerConfig.enabled) return
        // The throwable's own message, which may be null, becomes the log text.
        LoggerConfig.printer?.error(tag, error.message, error)
    }

    /**
     * 打印异常但带消息
     */
    fun e(tag: String, msg: String, error: Throwable) {
        if (!LoggerConfig.enabled) return
        LoggerConfig.printer?.error(tag, msg, error)
    }

    /**
     * 打印普通信息
     */
    fun logInfo(tag: String, msg: String) {
        if (!LoggerConfig.enabled) return
        LoggerConfig.printer?.info(tag, msg)
    }

    /**
     * 调试日志
     */
    fun logDebug(tag: String, msg: String) {
        if (!LoggerConfig.enabled) return
        LoggerConfig.printer?.debug(tag, msg)
    }

    fun logWarn(tag: String, msg: String) {
        if (!LoggerConfig.enabled) return
        LoggerConfig.printer?.warn(tag, msg)
    }

    /**
     * Error 级别日志
     */
    fun logErrorMessage(tag: String, msg: String) {
        if (!LoggerConfig.enabled) return
        // Passes a null throwable so only the message is logged at error level.
        LoggerConfig.printer?.error(tag, msg, null)
    }
}

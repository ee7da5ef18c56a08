/*
 * Pretty-prints text that parses as a JSON object or array, and falls back to returning the input
 * unchanged.
 */
package app.spans

import org.json.JSONArray
import org.json.JSONObject

/**
 * 对 JSON 字符串进行格式化输出。
 *
 * @param indentSpaces 缩进空格数，默认为 4
 * @return 格式化后的 JSON 字符串，如果原字符串不是合法的 JSON，则返回原字符串
 */
fun String.formatJson(indentSpaces: Int = 4): String {
    return try {
        // Text containing neither brace nor bracket is returned as is. Any parse exception is
        // caught below and also yields the original string.
        val formattedJson = when {
            this.contains("{") -> {
                // Each nesting level is indented by indentSpaces spaces.
                JSONObject(this).toString(indentSpaces)
            }

            this.contains("[") -> {
                JSONArray(this).toString(indentSpaces)
            }

            else -> this
        }
        formattedJson
    } catch (e: Exception) {
        this
    }
}

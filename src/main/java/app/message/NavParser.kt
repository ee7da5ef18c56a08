/*
 * Reads a jump_instruction from a JSON string and keeps a NavBean only for instructions 1, 3 and
 * 7, filling in a user id or a redirect url where needed. parse returns this, so the result is
 * read as parse(x).navBean. Each call overwrites the previous result.
 */
package app.message

import com.app.nav.NavBean
import org.json.JSONObject

/**
 * 消息导航参数解析。
 */
class NavParser {

    var navBean: NavBean? = null
        private set

    fun parse(extra: String?): NavParser {
        try {
            // A null extra goes through JSONObject(""), which throws and lands in the catch,
            // leaving navBean null just as malformed JSON does.
            val json = if (extra == null) JSONObject("") else JSONObject(extra)
            // A missing key reads as 0, which falls to the else branch.
            val jumpInstruction = json.optInt("jump_instruction", 0)
            val nav = NavBean(jumpInstruction)
            // 导航指令如果不明则设置为null 不执行导航
            when (jumpInstruction) {
                1 -> {
                    var userId: String? = null
                    val extraInfo = json.optJSONObject("extraContent")
                    if (extraInfo != null && extraInfo.has("time") && extraInfo.optJSONObject("visitor") != null) { // 带 time 和 visitor 时取 visitor 的 _id
                        userId = extraInfo.optJSONObject("visitor")?.optString("_id")
                        // If NavBean has no extra object, the user id is not stored, but navBean
                        // is still set.
                        nav.extra?.let {
                            it.userId = userId
                        }
                    } else if (extraInfo != null && extraInfo.has("userId")) { // 否则取 userId 字段
                        userId = extraInfo.optString("userId")
                        nav.extra?.let {
                            it.userId = userId
                        }
                    }
                    this.navBean = nav
                }

                3 -> {
                    this.navBean = nav
                }

                7 -> {
                    val extraInfo = json.optJSONObject("extraContent")

                    nav.extra?.let {
                        // Without extraContent the url is null. With extraContent but no
                        // redirect_url, optString gives an empty string.
                        it.redirectUrl = extraInfo?.optString("redirect_url")
                    }

                    this.navBean = nav
                }

                else -> {
                    this.navBean = null
                }
            }
            return this
        } catch (ex: Exception) {
            this.navBean = null
            return this
        }
    }
}

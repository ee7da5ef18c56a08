package identify

/**
 * The business type a text is checked for (the "type" of POST api/v1/others/shumei_verify_text).
 */
enum class ShuMeiTextType(private val value: Int, private val desc: String) {
    GroupChat(1, "群聊"),
    Nick(2, "昵称"),
    Posting(3, "发布"),
    Target(4, "私聊");

    fun code() = value

    fun label() = desc
}

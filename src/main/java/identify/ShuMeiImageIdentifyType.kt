package identify

/**
 * The business type an image is checked for (the "type" of POST api/v1/others/shumei_verify_img/v2).
 */
enum class ShuMeiImageIdentifyType(private val value: Int) {
    Image(1);

    fun code() = value
}

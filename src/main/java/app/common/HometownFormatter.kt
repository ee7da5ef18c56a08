package app.common

/**
 * The provinces a hometown or a residence can be; a hometown's code is its index in [getAreaList],
 * whose order must not change.
 */
object HometownFormatter {
    private val areas = listOf(
        "北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "上海", "江苏", "浙江", "安徽",
        "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南", "重庆", "四川", "贵州",
        "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "台湾", "香港", "澳门", "其他"
    )

    @JvmStatic
    fun getAreaList(): MutableList<String> = areas.toMutableList()

    /** The name of a hometown code; "" for an unknown code. */
    @JvmStatic
    fun format(code: Int?): String = code?.let { areas.getOrNull(it) } ?: ""

    /**
     * The province named in a place ("广东省深圳市" gives "广东"); a place naming none is returned
     * as it is.
     */
    @JvmStatic
    fun formatLocation(location: String): String = areas.firstOrNull { location.contains(it) } ?: location

    /**
     * The place the phone stands in, as registration sends it beside its latitude and longitude.
     * No location service runs here (registration sends 0.0 for both), so the place is unknown: "".
     */
    @JvmStatic
    fun getLocation(): String = ""
}

package app.common

/**
 * The choices of the profile fields, and their labels. A field's stored code is the index of its
 * choice in the list, so a list's order must not change; an unknown code reads "未选择".
 */
object ProfileFormatter {
    private const val NOT_SELECTED = "未选择"

    private val ages = (18..70).map { it.toString() }
    private val heights = (140..220).map { it.toString() }
    private val incomes = listOf("3千以下", "3千-5千", "5千-8千", "8千-1.2万", "1.2万-2万", "2万-5万", "5万以上")
    private val marriages = listOf("未婚", "离异", "丧偶")
    private val genders = listOf("男", "女")
    private val children = listOf("无孩子", "有孩子，和我同住", "有孩子，不和我同住")
    private val housing = listOf("已购房", "租房", "与父母同住")
    private val spouseHousing = listOf("不限", "已购房")
    private val cars = listOf("已购车", "未购车")
    private val spouseCars = listOf("不限", "已购车")
    private val personalities = listOf("温柔", "开朗", "内向", "稳重", "幽默", "体贴", "独立", "随和")
    private val smoking = listOf("不抽烟", "偶尔抽", "经常抽")
    private val drinking = listOf("不喝酒", "偶尔喝", "经常喝")

    @JvmStatic fun getAgeList(): MutableList<String> = ages.toMutableList()
    @JvmStatic fun getHeightList(): MutableList<String> = heights.toMutableList()
    @JvmStatic fun getIncomeList(): MutableList<String> = incomes.toMutableList()
    @JvmStatic fun getMarriageList(): MutableList<String> = marriages.toMutableList()
    @JvmStatic fun getGenderList(): MutableList<String> = genders.toMutableList()
    @JvmStatic fun getChildrenList(): MutableList<String> = children.toMutableList()
    /** The user's own housing. */
    @JvmStatic fun getHousingList(): MutableList<String> = housing.toMutableList()
    /** Housing asked of a spouse, "不限" first. */
    @JvmStatic fun getHousingAltList(): MutableList<String> = spouseHousing.toMutableList()
    /** The user's own car. */
    @JvmStatic fun getOtherList(): MutableList<String> = cars.toMutableList()
    /** Car asked of a spouse, "不限" first. */
    @JvmStatic fun getUnrestrictedList(): MutableList<String> = spouseCars.toMutableList()
    @JvmStatic fun getPersonalityList(): MutableList<String> = personalities.toMutableList()
    @JvmStatic fun getSmokingList(): MutableList<String> = smoking.toMutableList()
    @JvmStatic fun getDrinkingList(): MutableList<String> = drinking.toMutableList()

    @JvmStatic fun formatIncome(code: Int?): String = label(incomes, code)
    @JvmStatic fun formatMarriage(code: Int?): String = label(marriages, code)
    @JvmStatic fun formatChildren(code: Int?): String = label(children, code)
    @JvmStatic fun formatHouse(code: Int?): String = label(housing, code)
    @JvmStatic fun formatCar(code: Int?): String = label(cars, code)
    @JvmStatic fun formatPersonality(code: Int?): String = label(personalities, code)

    /** Gender codes are 1 for male and 2 for female. */
    @JvmStatic fun formatGender(code: Int?): String = label(genders, code?.minus(1))

    private fun label(list: List<String>, code: Int?): String = code?.let { list.getOrNull(it) } ?: NOT_SELECTED
}

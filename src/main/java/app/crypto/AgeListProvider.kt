/*
 * Turns the stored real ID number into an age and builds age choices around it. getAgeOptions
 * picks the path: with FACE verified it calls buildAgeList, which calls getAgeFromId; otherwise it
 * returns the fixed 18–60 list. A missing or unreadable ID falls back to age 35.
 */
package app.crypto

import com.app.user.UserManager
import com.app.user.beans.IdentityType
import com.basic.util.KLog
import java.util.Calendar

object AgeListProvider {
    /**
     * 根据身份证计算实际年龄，获取失败时返回35
     */
    fun getAgeFromId(): Int {
        UserManager.instance.getUserInfo()?.real?.id?.let {
            return try {
                // Characters 6 to 13 hold eight digits: the first four are the year and the last
                // four a MMdd number. A short ID or a non-digit throws, and the catch below
                // handles it.
                val substring = it.substring(6, 14)
                KLog.logDebug("PersonInfoUtilsLog", "出生时间 : $substring")
                val yearIdCard = Integer.parseInt(substring.substring(0, 4))
                val monthIdCard = Integer.parseInt(substring.substring(4, substring.length))
                KLog.logDebug("PersonInfoUtilsLog", "出生 : $yearIdCard , $monthIdCard")
                val specdate = Calendar.getInstance()
                val yearSpecdate = specdate.get(Calendar.YEAR)
                // 按 MMdd 形式比较月日
                val monthSpecdate = (specdate.get(Calendar.MONTH) + 1) * 100 + specdate.get(Calendar.DAY_OF_MONTH)
                KLog.logDebug("PersonInfoUtilsLog", "当前 : $yearSpecdate , $monthSpecdate")
                var realAge = yearSpecdate - yearIdCard
                // This subtracts a year when the birthday is not reached yet, for example birth
                // MMdd 315 against today's 310.
                if (monthSpecdate < monthIdCard) {
                    realAge--
                }
                KLog.logInfo("PersonInfoUtilsLog", "真实年龄 : $realAge")
                realAge
            } catch (e: Exception) {
                KLog.logError("PersonInfoUtilsLog", "真实年龄获取出错 : $e")
                35
            }
        }
        // Reached when the user, real info or id is null.
        return 35
    }

    /**
     * 构建真实年龄前后5岁的年龄列表（限制在18-60岁之间）
     */
    fun buildAgeList(): List<String> {
        val age = getAgeFromId()
        val ageList = mutableListOf<String>()
        // The window is age ±5, clamped to 18–60: 20 gives 18..25 and 58 gives 53..60. An age
        // above 65 or below 13 gives an empty list.
        val startAge = if (age - 5 < 18) 18 else age - 5
        val endAge = if (age + 5 > 60) 60 else age + 5
        (startAge..endAge).forEach { ageList.add(it.toString()) }
        KLog.logDebug("PersonInfoUtilsLog", "ageList : $ageList")
        return ageList
    }

    /**
     * 生成18-60岁列表
     */
    fun getDefaultAgeList(): List<String> = (18..60).map { it.toString() }

    /**
     * 获取年龄选项：已完成人脸识别返回真实年龄附近的列表，否则返回默认列表
     */
    fun getAgeOptions(): List<String> =
        if (UserManager.instance.getIdentityMap()?.get(IdentityType.FACE) == true) buildAgeList() else getDefaultAgeList()
}

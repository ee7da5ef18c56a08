/*
 * Builds Chinese-language text summaries from a community profile bean: the partner the user hopes
 * for, the user's own profile, and how long ago someone was last online. Each describe method
 * starts from an empty string and appends one fragment per non-null field, in a fixed order.
 * Fragments are joined by a full-width comma, and free text goes on a new line. Numeric codes are
 * turned into labels through ProfileFormatter, HometownFormatter and JobUtil.
 */
package app.evvanix.describe

import app.common.HometownFormatter
import app.common.ProfileFormatter
import com.app.business.util.JobUtil
import com.app.user.CommunityEvvaNixBean

object EvvaNixDescriber {

    fun describeSpouseExpectation(bean: CommunityEvvaNixBean?): String {
        var describe = ""
        bean?.spouse?.run {
            // An age range is written only when both bounds are present; otherwise the "no limit"
            // text is written. Either way this is the first fragment, so the later fragments can
            // each begin with a comma.
            if ((age?.min != null && age?.max != null)) {
                age?.min?.toInt()?.let { minIndex ->
                    age?.max?.toInt()?.let { maxIndex ->
                        val options = ProfileFormatter.getAgeList()
                        // The bounds are indexes into the age option list, not ages, and must lie
                        // within it. For example, min 2 and max 5 print options[2]-options[5].
                        describe = "${describe}年龄${options[minIndex]}-${options[maxIndex]}岁"
                    }
                }
            } else {
                describe = describe + "年龄不限"
            }
            location?.let { describe = "${describe}，现居$it" }
            hometown?.let { describe = "${describe}，老家${HometownFormatter.format(it.toInt())}" }
            job?.let { describe = "${describe}，职业${JobUtil.getJobNameById(it)}" }
            income?.let { describe = "${describe}，月收入${ProfileFormatter.formatIncome(it.toInt())}" }
            // House and car add text only for code 1; any other code adds nothing.
            house?.let {
                if (it.toInt() == 1) {
                    describe = "${describe}，有房"
                }
            }
            car?.let {
                if (it.toInt() == 1) {
                    describe = "${describe}，有车"
                }
            }
            // Here height is an index into the height option list, whereas describeSelf prints the
            // raw height value in cm.
            height?.let {
                val index = it.toInt()
                val options = ProfileFormatter.getHeightList()
                describe = "${describe}，身高${options[index]}cm"
            }
            cigarettes?.let { if (it.toInt() == 1) describe = "${describe}，不抽烟" }
            alcohol?.let { if (it.toInt() == 1) describe = "${describe}，不喝酒" }
            // The free-text requirement goes on its own line after all the coded fragments.
            requirement?.let { describe = "${describe}\n${it}" }
        }
        return describe
    }

    /**
     * Elapsed time is now minus the timestamp in milliseconds, bucketed with integer division. For
     * example, 150000 ms gives 2 minutes. A null timestamp gives an empty string, and a timestamp
     * in the future gives a negative value, which lands in the first bucket.
     */
    fun describeOnlineStatus(last_online_at: Long?): String {
        last_online_at?.let {
            val elapsed = System.currentTimeMillis() - it
            return when {
                elapsed <= 60 * 1000 -> "刚刚"
                elapsed <= 3600 * 1000 -> "${elapsed / (60 * 1000)}分钟前在线"
                elapsed <= 24 * 3600 * 1000 -> "${elapsed / (3600 * 1000)}小时前在线"
                else -> "${elapsed / (24 * 3600 * 1000)}天前在线"
            }
        }
        return ""
    }

    /**
     * The age fragment has no leading comma. If age is null, the result starts with the comma
     * separator of the next present field.
     */
    fun describeSelf(bean: CommunityEvvaNixBean?): String {
        var describe = ""
        bean?.age?.let { describe = "我今年${it}岁" }
        bean?.location?.let { describe = "${describe}，现居$it" }
        bean?.hometown?.let { describe = "${describe}，老家${HometownFormatter.format(it.toInt())}" }
        bean?.marriage?.let { describe = "${describe}，${ProfileFormatter.formatMarriage(it.toInt())}" }
        bean?.height?.let { describe = "${describe}，身高${it}cm" }
        bean?.personality?.let { describe = "${describe}，性格${ProfileFormatter.formatPersonality(it.toInt())}" }
        bean?.job?.let { describe = "${describe}，职业是${JobUtil.getJobNameById(it)}" }
        bean?.income?.let { describe = "${describe}，收入${ProfileFormatter.formatIncome(it.toInt())}" }
        bean?.house?.let { if (it.toInt() == 1) describe = "${describe}，有房" }
        bean?.car?.let { if (it.toInt() == 1) describe = "${describe}，有车" }
        bean?.introduction?.let { describe = "${describe}\n${it}" }
        return describe
    }
}

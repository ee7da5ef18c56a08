package com.basic.expand

import com.basic.util.KLog
import java.math.RoundingMode

/** 格式化数字
 * @receiver Number 数字
 * @param reservedPlace Int 保留位数
 * @param isReservedForDecimalsEqualTo0 Boolean 保留小数位数和reservedPlace相同 true 保留，false 不保留(去除无效0)
 * @param isAdd0ToEnd 是否在结尾添加0 true 不足目标位数会加0， false 不会加0，整数不会添加"."
 * @return String 数字
 */
fun Number.removeDecimals(reservedPlace: Int, isReservedForDecimalsEqualTo0: Boolean = true, isAdd0ToEnd: Boolean = false): String {
    // With reservedPlace 2, 3.14159 is cut in decimal to "3.14": digits are
    // cut, not rounded. Types other than Float and Double keep their plain toString.
    var result = if (this is Float || this is Double) cutDecimals(toString(), reservedPlace)
        else toString()
    result = if (!isReservedForDecimalsEqualTo0) {
        // Only trailing zeros after a dot and a dot left bare are dropped: "2.50" gives "2.5",
        // "3.0" gives "3", "10" stays.
        var isZeroStartStr = result.contains('.') //整数不去除末尾的0
        val buffer = StringBuffer()
        //倒序遍历，去除小数末尾的0
        result.toCharArray().apply { reverse() }.forEach {
            val isNotZeroOrDot = it != '0' && it != '.' //不等于0，不等于点
            val isReservedForDecimals = !isZeroStartStr && it == '0' //不是末尾连续出现的零
            val isDotAndEndStr = !isZeroStartStr && it == '.' //.后面有非零数字
            if (isNotZeroOrDot || isReservedForDecimals || isDotAndEndStr) {
                buffer.append(it)
            }
            if (isZeroStartStr && it != '0') isZeroStartStr = false
        }
        buffer.reverse().toString()
    } else if (!isAdd0ToEnd) result
        else result.run {
            var tempStr = this
            if (result.indexOf(".") == -1) tempStr = "$result."
            // Pads to reservedPlace decimals: "1.5" with 2 gives "1.50"; "1" gives "1.00".
            for (i in tempStr.length - tempStr.indexOf(".") .. reservedPlace) tempStr += "0"
            tempStr
        }

    return result.apply { KLog.logDebug { "$this -> $result" } }
}

private fun cutDecimals(text: String, reservedPlace: Int): String =
    text.toBigDecimalOrNull()?.setScale(reservedPlace, RoundingMode.DOWN)?.toDouble()?.toString() ?: text

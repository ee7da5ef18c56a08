/*
 * Names the kinds of wheel picker, and each kind picks the item list and title that WheelViewModel
 * supplies.
 */
package picker

sealed class WheelType {

    /**
     * 年龄
     */
    object AgeType : WheelType()

    /**
     * 老家
     */
    object HometownType : WheelType()

    object BirthYearType : WheelType()

    /**
     * 家乡
     */
    object NativeTownType : WheelType()

    /**
     * 所在城市
     */
    object CityType : WheelType()

}

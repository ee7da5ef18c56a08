/*
 * Lists every kind of wheel picker the view model can show. Each object stands for one fixed
 * option list resolved in loadOptions, while Custom carries its own title and entries. Because the
 * class is sealed, the when expressions in CommonWheelViewModel cover all cases without an else
 * branch, so a new subtype must be handled in both loadOptions and getPromptText.
 */
package picker2

// ------------------------------------- 以下是所有滚轮选择 -------------------------------------

sealed class WheelType {
    object Age : WheelType()                //年龄
    object AgeRange : WheelType()           //年龄范围
    object Hometown : WheelType()           //老家
    object HometownAlt : WheelType()        //老家，不含“其他”
    object Province : WheelType()           //所在城市
    object Residence : WheelType()          //所在城市，不含“其他”
    object Marriage : WheelType()           //婚姻状况
    object Height : WheelType()             //身高
    object Personality : WheelType()        //性格
    object Occupation : WheelType()         //职业
    object Income : WheelType()             //收入
    object Children : WheelType()           //有没有孩子
    object Housing : WheelType()            //房子状况
    object HousingAlt : WheelType()         //房子状况
    object Unrestricted : WheelType()       //车子状况
    object Other : WheelType()              //车子状况
    object Smoking : WheelType()            //抽烟
    object Drinking : WheelType()           //喝酒
    data class Custom(val title: String, val optionList: List<String>) : WheelType() //自定义标题，滚动内容
}

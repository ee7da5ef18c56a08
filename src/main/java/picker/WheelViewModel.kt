package picker

import androidx.lifecycle.MutableLiveData
import com.basic.BaseViewModel
import com.basic.util.KLog
import app.common.HometownFormatter
import app.common.ProfileFormatter

/**
 * Holds the item list, title and current selection for one wheel picker. setWheelType fills them,
 * and selectItem updates them as the wheel moves.
 */
class WheelViewModel : BaseViewModel() {

    private var wheelType: WheelType = WheelType.AgeType
    private val textLive = MutableLiveData<String>()
    var items: List<String>? = null
        private set
    var selectedIndex = 0
        private set
    var selectedText = ""
        private set

    companion object

    fun getTitle(): String {
        return when (wheelType) {
            WheelType.AgeType,
            WheelType.BirthYearType,
                -> "选择年龄"

            WheelType.HometownType -> "选择老家"
            WheelType.NativeTownType -> "选择家乡"
            WheelType.CityType -> "选择所在城市"
        }
    }

    fun getTextLiveData(): MutableLiveData<String> {
        return textLive
    }

    /**
     * Does nothing until a list is loaded. position must lie within the list, or the lookup
     * throws.
     */
    fun selectItem(position: Int) {
        items?.let { list ->
            KLog.logDebug("CommonWheel", "选中下标 : $position , 内容 : ${list[position]}")
            selectedIndex = position
            selectedText = list[position]
        }
    }

    fun setWheelType(type: WheelType) {
        this.wheelType = type
        // Both age kinds share one list and the three place kinds share another. The when needs no
        // else because WheelType is sealed.
        items = when (type) {
            WheelType.AgeType,
            WheelType.BirthYearType,
                -> ProfileFormatter.getAgeList()

            WheelType.HometownType,
            WheelType.NativeTownType,
            WheelType.CityType,
                -> HometownFormatter.getAreaList()
        }
        // Sets the text to the first item, which needs a non-empty list, while selectedIndex keeps
        // its earlier value.
        items?.let {
            selectedText = it[0]
        }
        textLive.value = getTitle()
    }
}

/*
 * Builds a title whose "(元)" suffix is styled at font size 12 through pxToDp, rebuilt from the app
 * context on every read of incomeTitle.
 */
package app.room.activeuser

import app.basic.toast.AppContextHolder
import app.spans.TextSpanStyle
import app.spans.pxToDp
import app.spans.toSpannable
import com.basic.BaseViewModel

class IncomeViewModel : BaseViewModel() {

    companion object {
        val incomeTitle: CharSequence
            get() {
                return ("收益余额" + "(元)").toSpannable(
                    TextSpanStyle(text = "(元)", fontSize = 12.pxToDp(
                        context = AppContextHolder.context
                    ))
                )
            }
    }

}

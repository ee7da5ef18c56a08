/*
 * Turns the two button clicks into ValueHolder events carrying an AwardResult, which AwardDialog
 * receives in handleUiEvent and forwards to its callback.
 */
package app.turntable.award

import android.view.View
import app.base2.ValueHolder
import app.spans.SingleClickListener
import com.basic.BaseViewModel

class AwardDialogViewModel : BaseViewModel() {

    val confirmClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            sendUIEvent(ValueHolder(AwardResult.Confirm))
        }
    }

    val cancelClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            sendUIEvent(ValueHolder(AwardResult.Cancel))
        }
    }


}

/*
 * Converts one income detail bean into display strings for a recycler row, computing all of the
 * text once at construction.
 */
package income

import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.common.DateFormatUtil
import com.app.user.wallet.income.detail.IncomeDetailBean
import com.basic.BaseViewModel
import com.basic.expand.removeDecimals
import com.basic.view.recycler_view.VHModel

class IncomeDetailItem(

    baseViewModel: BaseViewModel,

    private val bean: IncomeDetailBean

) : VHModel(baseViewModel) {



    val sourceDescription: String = bean.getDescAmountForSource()

    val amountText: String = run {

        // The raw bean amount is scaled down by 100 before it is formatted and the 元 suffix is
        // added.
        val amount = bean.amount / 100

        "${amount.removeDecimals(2, isReservedForDecimalsEqualTo0 = false)}元"

    }

    /**
     * Falls back to an empty string when the date conversion returns null.
     */
    val createdAt: String = DateFormatUtil.isoToShortDateTime(bean.created_at) ?: ""

    val statusText: String = bean.getDescStatus()



    override fun getLayoutResId(): Int = LayoutIds.incomeDetailItem

    override fun getBindingVariableId(): Int? = EventCodes.eventLoad

}

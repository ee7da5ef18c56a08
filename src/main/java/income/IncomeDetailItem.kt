package income

import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.common.DateFormatUtil
import com.app.user.wallet.income.detail.IncomeDetailBean
import com.basic.BaseViewModel
import com.basic.expand.formatNumber
import com.basic.view.recycler_view.VHModel

class IncomeDetailItem(

    baseViewModel: BaseViewModel,

    private val bean: IncomeDetailBean

) : VHModel(baseViewModel) {



    val sourceDescription: String = bean.descAmountForSource

    val amountText: String = run {

        // Amount is scaled down by 100, then formatted to two decimals with the 元 suffix.
        val amount = bean.amount / 100

        "${amount.formatNumber(2, digitsValue = false)}元"

    }

    /**
     * A timestamp that cannot be converted shows as an empty string, not null.
     */
    val createdAt: String = DateFormatUtil.isoToShortDateTime(bean.created_at) ?: ""

    val statusText: String = bean.descStatus



    override fun getLayoutResId(): Int = LayoutIds.incomeDetailItem

    override fun getBindingVariableId(): Int? = EventCodes.eventLoad

}

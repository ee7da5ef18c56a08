package app.payment

import app.base.MvpView
import com.app.user.beans.PaymentsResponseBean
import com.app.user.member.ui.member.center.RecentVisitorResponseBean

/**
 * What PaymentPresenter reports to the view attached to it.
 */
interface PaymentView : MvpView {
    fun onPaymentsLoaded(data: PaymentsResponseBean)

    fun onPaymentsFailed(code: Int, message: String)

    fun onVisitorsLoaded(data: RecentVisitorResponseBean)

    fun onVisitorsFailed(code: Int, message: String)
}

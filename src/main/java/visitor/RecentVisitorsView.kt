/*
 * Callbacks the recent-visitors model relays: loaded visitors or payments, and failures carrying
 * their code as tag, warnings for payments and errors for visitors.
 */
package visitor

import app.base.MvpView
import com.app.user.beans.PaymentsResponseBean
import com.app.user.member.ui.member.center.RecentVisitorResponseBean

/**
 * What the recent-visitors screen hears from RecentVisitorsViewModel.
 */
interface RecentVisitorsView : MvpView {
    fun onVisitorsLoaded(visitorResponseBean: RecentVisitorResponseBean)

    fun onWarning(tag: Int, message: String)

    fun onPaymentsLoaded(paymentsBean: PaymentsResponseBean?)

    fun onError(tag: Int, message: String)
}

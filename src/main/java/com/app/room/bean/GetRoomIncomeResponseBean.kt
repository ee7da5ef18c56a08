package com.app.room.bean

import com.app.business.BaseResponseBean
import com.app.business.user.QueryUserResponseBean

/**
 * One page of a room's income: who gave how many coins (in hundredths).
 */
class GetRoomIncomeResponseBean : BaseResponseBean() {
    var array: List<Income> = emptyList()

    val roomIncomeAdapterBeanList: List<RoomIncomeAdapterBean>
        get() = array.map { income ->
            RoomIncomeAdapterBean().also {
                it.profile = income.user?.profile
                it.totalCoins = income.total_coins
            }
        }

    class Income : BaseResponseBean() {
        var user: QueryUserResponseBean? = null
        var total_coins: Int = 0
    }
}

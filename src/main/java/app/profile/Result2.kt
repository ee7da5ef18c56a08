/*
 * Two-state result: an income response on success, or an optional error message.
 */
package app.profile

import com.app.room.bean.GetRoomIncomeResponseBean

// 两态结果
sealed class Result2 {
    class Success(val data: GetRoomIncomeResponseBean) : Result2()
    data class Failure(val errorMessage: String?) : Result2()
}

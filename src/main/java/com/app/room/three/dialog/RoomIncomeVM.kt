/*
 * Fetches one page of a room's income through RoomRepo and publishes the outcome on a single
 * LiveData that the income dialog observes.
 */
package com.app.room.three.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.room.RoomRepo
import com.basic.BaseViewModel
import kotlinx.coroutines.launch
import app.profile.Result2

class RoomIncomeVM : BaseViewModel() {
    private val roomRepo by lazy {
        RoomRepo()
    }

    private val incomeLiveData = MutableLiveData<Result2>()

    val incomeState: MutableLiveData<Result2>
        get() {
            return incomeLiveData
        }

    /**
     * A reply is a success only when it is not a failure and has data; otherwise its message
     * becomes a Failure. setValue works because viewModelScope runs on the main thread.
     */
    fun loadIncome(roomId: String, limit: Int, skip: Int) {
        viewModelScope.launch {
            roomRepo.getRoomIncome(roomId, limit, skip).apply {
                if (!isFailure && data != null) {
                    incomeState.setValue(Result2.Success(data))
                } else {
                    incomeState.setValue(Result2.Failure(message))
                }
            }
        }
    }
}

/*
 * Declares a module service for a turntable feature. It covers availability checks, dialog
 * creation from a gift source, view binding and suspending award loading from an id string.
 * Callers reach the single implementation through instance.
 */
package com.app.room.manager

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.room.turntable.AwardBean
import com.basic.BaseViewModel
import com.basic.ModuleService
import com.basic.dialog.BasicDialog
import gift.GiftSource
import app.module.ModuleAnnotation

@ModuleAnnotation(moduleClassName = "com.app.room.turntable.TurntableManagerImpl")
interface TurntableManager: ModuleService {

    fun isEnabled(): Boolean

    fun createDialog(activity: FragmentActivity, turntableHub: GiftSource): BasicDialog<*>?

    fun bindView(vm: BaseViewModel, view: View)

    fun isVisible(): Boolean

    suspend fun loadAwards(awardIds: String): List<AwardBean>?

    companion object {
        val instance: TurntableManager
            get() = _instance.value
        // Kotlin's lazy is synchronized by default, so the lookup runs once, on the first read of
        // instance.
        private val _instance = lazy {
            ModuleService.getInstanceByAnnotation(TurntableManager::class)
        }
    }
}

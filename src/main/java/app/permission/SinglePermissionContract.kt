/*
 * Single-permission counterpart of the multiple-permission wrapper. createIntent records the
 * request, and parseResult turns the activity result into a Boolean for the stored callback. The
 * launcher itself only gets Unit back.
 */
package app.permission

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class SinglePermissionContract: ActivityResultContract<AsyncPermission, Unit>() {
    private val contract = ActivityResultContracts.RequestPermission()
    /**
     * Holds the last launched request until clearInput; when null, dispatchResult does nothing.
     */
    var input: AsyncPermission? = null

    override fun createIntent(context: Context, input: AsyncPermission): Intent {
        this.input = input
        return contract.createIntent(context, input.permission)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        dispatchResult(resultCode, intent)
    }

    /**
     * Can also be called directly to feed a result into the stored callback.
     */
    fun dispatchResult(resultCode: Int, intent: Intent?) {
        input?.apply {
            val result = contract.parseResult(resultCode, intent)
            callback(result)
        }
    }

    fun clearInput() {
        input = null
    }
}

/*
 * Wraps the platform contract for requesting several permissions so that a launch carries its own
 * callback. createIntent stores the request, and parseResult decodes the name-to-grant map and
 * passes it to that callback. The launcher itself only gets Unit back.
 */
package app.permission

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class MultiplePermissionContract: ActivityResultContract<AsyncMultiplePermission, Unit>() {
    private val contract = ActivityResultContracts.RequestMultiplePermissions()
    /**
     * Set by createIntent and kept until clearInput; while null, results are dropped.
     */
    var input: AsyncMultiplePermission? = null

    override fun createIntent(context: Context, input: AsyncMultiplePermission): Intent {
        this.input = input
        return contract.createIntent(context, input.permissions)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        dispatchResult(resultCode, intent)
    }

    /**
     * Can be called directly to replay a result into the stored callback.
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

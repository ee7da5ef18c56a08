/*
 * Opens a navigation target from a push link, then closes itself shortly after. createIntent turns
 * a NavBean into JSON and puts it in the "info" query parameter of a pushlink URI.
 * handleReceiveEvent reads that parameter back, rebuilds the NavBean and passes it to NavHelper.
 * It runs on the first create and again on each new intent. Once onStop has set the stopped flag,
 * the next user interaction closes the screen.
 */
package com.app.nav.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.basic.toast.GsonProvider
import app.nav.NavHelper
import com.app.nav.NavBean
import com.app.sdk.im.IMManager
import com.basic.util.KLog
import com.blankj.utilcode.util.GsonUtils
import com.blind.date.pan.xin.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PushMessageActivity : AppCompatActivity() {

    /**
     * 自动退出
     */
    @JvmField
    var stopped = false
    /**
     * Each close plays the bottom push animation, whether it comes from the timer or from a user
     * interaction after a stop.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_bottom_push_in, R.anim.anim_bottom_push_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleReceiveEvent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets handleReceiveEvent read the new URI instead of the one
        // that first created the activity.
        setIntent(intent)
        handleReceiveEvent()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        if (stopped) finish()
    }

    fun handleReceiveEvent() {

        intent.data?.let {
            val dataStr = it.toString()

            KLog.logInfo(TAG, "dataStr = $dataStr")
            // URIs without "pushlink" in their text are skipped, but the timed finish below still
            // runs.
            if (dataStr.contains("pushlink")) {
                try {
                    val navJson = it.getQueryParameter("info")
                    val navBean = GsonUtils.fromJson(GsonProvider.gson, navJson, NavBean::class.java)
                    KLog.logInfo(TAG, "navBean = $navBean")
                    NavHelper().navigate(navBean, SimpleNavAction(this))

                } catch (e: Exception) {
                    KLog.logError("exception = ${e.message}")
                }
            }
        }

        /**
         * 600ms 后手动 finish
         */

      lifecycleScope.launch {
            delay(600)
            if (isActive) {
                finish()
            }

        }

    }

    companion object {
        val TAG = IMManager.TAG

        fun createIntent(context: Context, navBean: NavBean): Intent {
            val intent = Intent(context, PushMessageActivity::class.java)
            val data = Uri.Builder()
                .scheme("pushlink")
                .authority("pushlink.example")
                .appendQueryParameter(
                    "info",
                    GsonProvider.gson
                          .toJson(navBean, NavBean::class.java)
                )
                .build()
            intent.data = data

            return intent
        }
    }
}

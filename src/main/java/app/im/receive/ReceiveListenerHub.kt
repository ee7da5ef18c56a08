/*
 * Lets several app components listen for incoming IM messages through one listener registered with
 * IMCenter. register() adds that forwarding listener once. addListener and removeListener maintain
 * a concurrent queue of app listeners, which the forwarding listener calls in insertion order.
 */
package app.im.receive

import com.app.sdk.im.IMManager
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import java.util.concurrent.ConcurrentLinkedQueue

class ReceiveListenerHub {

    companion object ReceiveHubHolder {

        private val imAppKey: String = IMManager.TAG

        @JvmStatic
        val hub: ReceiveListenerHub = ReceiveListenerHub()
    }

    /**
     * Created on the first addListener; while it is null, received messages are forwarded to
     * nobody.
     */
    private var listeners: ConcurrentLinkedQueue<RongIMClient.OnReceiveMessageWrapperListener>? = null

    // Forwards each received message to all registered listeners without consuming it
    private val receiveListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            listeners?.forEach {
                it.onReceived(message, left, hasPackage, offline)
            }
            return false
        }

    }

    private var initialized: Boolean = false

    fun register(): ReceiveListenerHub {
        // Repeat calls return the same hub without adding the SDK listener twice. Added listeners
        // receive nothing until register has run.
        if (initialized) {
            return this
        }

        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener)

        initialized = true

        return this
    }

    fun removeListener(listener: RongIMClient.OnReceiveMessageWrapperListener?) {
        if (null == listener) return
        listeners?.remove(listener)
    }

    fun addListener(listener: RongIMClient.OnReceiveMessageWrapperListener?) {
        if (null == listener) return

        if (null == listeners) {
            listeners = ConcurrentLinkedQueue()
        }

        // Duplicate listeners are skipped, so each one gets a message once.
        if (listeners?.contains(listener) == true) return

        listeners?.add(listener)
    }

}

/*
 * Callback for received messages; handling intimacy changes is optional because it defaults to
 * doing nothing.
 */
package app.intimacy

import com.app.user.relation.datasource.network.IntimaciesBean
import io.rong.imlib.model.Message

interface IntimacyListener{

    fun onIntimacyChanged(intimacyBean: IntimaciesBean){}

    fun onMessageReceived(message: Message)

}

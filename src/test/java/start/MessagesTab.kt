package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base2.PrivacyAgreement
import com.app.user.UserManager
import com.app.user.beans.LoginResponseBean
import com.blind.date.pan.xin.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mitezo.blind.date.ui.activity.IMSystemNotificationActivity
import com.mitezo.blind.date.ui.activity.MainActivity
import com.mitezo.blind.date.ui.fragment.IMFragment
import com.mitezo.blind.date.ui.fragment.im.CustomConversationListFragment
import io.rong.imlib.RongHub
import io.rong.imlib.model.Conversation
import start.JobSession.waitFor

/**
 * The main screen's 消息 tab as a user reaches it from the app's start, and the screens its rows
 * open: a chat, the system notices and what a notice opens.
 */
class MessagesTab(private val start: StartHelper) {
    lateinit var list: CustomConversationListFragment
        private set

    /** This phone's user logged in on the phone (consent given), the app started, 消息 tapped. */
    fun open(phone: String): MessagesTab {
        val login = StartHelper.login(phone, 0)
        PrivacyAgreement.agree()
        UserManager.instance.onLogin(Gson().fromJson(login, LoginResponseBean::class.java))
        val main = start.launch() as MainActivity
        main.binding.llTabFour.performClick()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<IMFragment>().single()
        waitFor { tab.childFragmentManager.fragments.any { it is CustomConversationListFragment && it.isResumed } }
        list = tab.childFragmentManager.fragments.filterIsInstance<CustomConversationListFragment>().single()
        return this
    }

    /** Taps the chat with the user of this name; returns the screen that opens. */
    fun chatWith(name: String): Activity {
        val chats = list.requireView().findViewById<RecyclerView>(R.id.rc_conversation_list)!!
        waitFor { (0 until chats.childCount).any { name in texts(chats.getChildAt(it)) } }
        (0 until chats.childCount).map { chats.getChildAt(it) }.first { name in texts(it) }.performClick()
        return start.leave(start.top())
    }

    /** Taps the system notices' entry; returns the notices. */
    fun notices(): IMSystemNotificationActivity {
        waitFor { list.systemNotifyView != null }
        rowOf(list.systemNotifyView!!).performClick()
        return start.leave(start.top()) as IMSystemNotificationActivity
    }

    /** Taps the notice with this text on the notices screen; returns the screen that opens. */
    fun notice(notices: IMSystemNotificationActivity, text: String): Activity {
        val rows = notices.binding.listView
        waitFor { (0 until rows.childCount).any { text in texts(rows.getChildAt(it)) } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in texts(it) }.performClick()
        return start.leave(notices)
    }

    companion object {
        /** The server's system notice to this user: its text, and the jump (jump_instruction) a tap on it makes. */
        fun systemNotice(userId: String, text: String, jump: Int) {
            val extra = JsonObject().apply { addProperty("jump_instruction", jump) }
            val content = JsonObject().apply { addProperty("content", text); addProperty("extra", extra.toString()) }
            RongHub.sendMessage(Conversation.ConversationType.SYSTEM, "system", userId, "YH:Custom", content.toString())
        }

        /** The texts a view shows (visible ones only). */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The row of the list that holds this view. */
        fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)
    }
}

/*
 * Text entry screen for a room message. It opens with the last draft restored and the keyboard
 * shown. Sending, from the keyboard's send action or the send button, trims the text, rejects it
 * if empty and submits it to ShuMeiIdentifyUtils.identifyGroupChat. Only a passing check returns
 * the text to the caller as the "content" extra with RESULT_OK. Every exit goes through finish,
 * which writes the field's text back to the shared draft.
 */
package com.app.room.two.input

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.fragment.BaseActivity
import com.app.sdk.shumei.ShuMeiIdentifyUtils
import com.blind.date.pan.xin.R
import databinding.ActivityRoomTwoInputBinding
import app.spans.setOnClickBlock
import app.spans.showToast
import com.blankj.utilcode.util.KeyboardUtils

// 输入框页面
class RoomTwoInputActivity : BaseActivity<ActivityRoomTwoInputBinding>() {

    /**
     * Companion state outlives each activity instance: finish writes it and the next onCreate
     * reads it back into the field.
     */
    companion object {
        @JvmField
        var savedContent: String? = null

        fun start(activity: Activity) {
            val intent = Intent(activity, RoomTwoInputActivity::class.java)
            // The caller must match request code 5474 in onActivityResult to read the "content"
            // extra.
            activity.startActivityForResult(intent, 5474)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_two_input
    }


    override fun finish() {
        // Back, close and a successful send all pass through here. After a send the field was
        // cleared first, so the saved draft becomes an empty string.
        savedContent = binding.inputEdit.text.toString().trim()
        KeyboardUtils.hideSoftInput(this)
        super.finish()
        // Zero for both animation ids removes the exit transition.
        overridePendingTransition(0, 0)
    }


    private fun sendContent() {
        val content = binding.inputEdit.text.toString().trim()
        // Whitespace-only input trims to empty and is rejected here.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容")
            return
        }

        // On a failed check the screen stays open with the text intact and no result is set.
        ShuMeiIdentifyUtils.identifyGroupChat(content) { pass: Boolean ->
            if (pass) {
                binding.inputEdit.text.clear()
                val intent = Intent()
                intent.putExtra("content", content)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode(false)

        binding.inputEdit.setText(savedContent)
        binding.inputEdit.requestFocus()
        // Only IME_ACTION_SEND is consumed. Returning false leaves other editor actions to default
        // handling.
        binding.inputEdit.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendContent()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.closeView.setOnClickBlock {
            finish()
        }

        binding.sendView.setOnClickBlock {
            sendContent()
        }


        KeyboardUtils.showSoftInput(binding.inputEdit)
    }

}

// Stand-in for RongCloud IM 5.x io.rong.imkit.conversation.extension.RongExtension: the input bar of a
// conversation. Its input panel is the app's layout "rc_extension_input_panel" when it has one, else built
// here; either way the views are found by the kit's id names: input_panel_voice_toggle (switches to
// voice), edit_btn (EditText), press_to_speech_btn (hold to record), input_panel_add_btn (opens the plugin
// board) and input_panel_send_btn (Button, sends the text). There is no microphone here: holding the speech
// button "records" an empty audio file as long as it is held, sent as a voice message when let go.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.utils.ResourceLookup;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {

    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private List<IPluginModule> plugins = new ArrayList<>();
    private final LinearLayout pluginBoard;
    private View voiceToggle;
    private EditText editText;
    private View pressToSpeak;
    private View addButton;
    private View sendButton;
    private long recordStart;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int layout = ResourceLookup.layout(context, "rc_extension_input_panel");
        if (layout == 0) {
            addView(buildPanel(context));
        } else {
            View panel = LayoutInflater.from(context).inflate(layout, this, false);
            addView(panel);
            voiceToggle = ResourceLookup.find(panel, "input_panel_voice_toggle");
            editText = ResourceLookup.find(panel, "edit_btn");
            pressToSpeak = ResourceLookup.find(panel, "press_to_speech_btn");
            addButton = ResourceLookup.find(panel, "input_panel_add_btn");
            sendButton = ResourceLookup.find(panel, "input_panel_send_btn");
        }
        pluginBoard = new LinearLayout(context);
        pluginBoard.setVisibility(GONE);
        addView(pluginBoard, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wire();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void bindToConversation(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(conversationType, targetId);
        pluginBoard.removeAllViews();
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule plugin = plugins.get(i);
            int index = i;
            Button button = new Button(getContext());
            button.setText(plugin.obtainTitle(getContext()));
            button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            button.setOnClickListener(v -> plugin.onClick(fragment, this, index));
            pluginBoard.addView(button);
        }
    }

    /** The plugin's result comes back through the fragment's onActivityResult to onActivityResult here. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int position = plugins.indexOf(plugin);
        // Unlike the kit, which throws IllegalArgumentException for a request code of 256 or more,
        // this stub keeps only the low 8 bits without a check. For example, 300 reaches the plugin
        // as 44.
        fragment.startActivityForResult(intent, ((position + 1) << 8) + (requestCode & 0xff));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int position = (requestCode >> 8) - 1;
        if (position >= 0 && position < plugins.size()) {
            plugins.get(position).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    private View buildPanel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(HORIZONTAL);
        Button voice = ResourceLookup.withId(new Button(context), "input_panel_voice_toggle");
        voice.setText("语音");
        editText = ResourceLookup.withId(new EditText(context), "edit_btn");
        Button speak = ResourceLookup.withId(new Button(context), "press_to_speech_btn");
        speak.setText("按住说话");
        speak.setVisibility(GONE);
        Button add = ResourceLookup.withId(new Button(context), "input_panel_add_btn");
        add.setText("+");
        Button send = ResourceLookup.withId(new Button(context), "input_panel_send_btn");
        send.setText("发送");
        panel.addView(voice);
        panel.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        panel.addView(speak, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        panel.addView(add);
        panel.addView(send);
        voiceToggle = voice;
        pressToSpeak = speak;
        addButton = add;
        sendButton = send;
        return panel;
    }

    private void wire() {
        if (voiceToggle != null) {
            voiceToggle.setOnClickListener(this::toggleVoice);
        }
        if (addButton != null) {
            addButton.setOnClickListener(v -> pluginBoard.setVisibility(pluginBoard.getVisibility() == VISIBLE ? GONE : VISIBLE));
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(v -> sendText());
        }
        if (pressToSpeak != null) {
            pressToSpeak.setOnTouchListener((v, event) -> onSpeakTouch(event));
        }
    }

    private void toggleVoice(View toggle) {
        if (editText == null || pressToSpeak == null) {
            return;
        }
        boolean voice = pressToSpeak.getVisibility() != VISIBLE;
        pressToSpeak.setVisibility(voice ? VISIBLE : GONE);
        editText.setVisibility(voice ? GONE : VISIBLE);
        if (toggle instanceof Button) {
            ((Button) toggle).setText(voice ? "键盘" : "语音");
        }
    }

    private void sendText() {
        if (editText == null || targetId == null || editText.getText().toString().trim().isEmpty()) {
            return;
        }
        TextMessage text = TextMessage.obtain(editText.getText().toString());
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, text), null, null, null);
        editText.getText().clear();
    }

    private boolean onSpeakTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recordStart = SystemClock.uptimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP && recordStart != 0) {
            // The kit cancels a hold that is too short and stops recording at its configured
            // maximum length. This stub sends any hold, rounded to whole seconds with a floor of
            // 1: 300 ms gives 1 and 2600 ms gives 3.
            int seconds = (int) Math.max(1, Math.round((SystemClock.uptimeMillis() - recordStart) / 1000.0));
            recordStart = 0;
            sendVoice(seconds);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            recordStart = 0;
        }
        return true;
    }

    private void sendVoice(int seconds) {
        if (targetId == null) {
            return;
        }
        File file = new File(getContext().getCacheDir(), "rc_voice_" + System.currentTimeMillis() + ".aac");
        try {
            file.createNewFile();
        } catch (IOException e) {
            return;
        }
        HQVoiceMessage voice = HQVoiceMessage.obtain(Uri.fromFile(file), seconds);
        IMCenter.getInstance().sendMediaMessage(Message.obtain(targetId, conversationType, voice), null, null, null);
    }
}

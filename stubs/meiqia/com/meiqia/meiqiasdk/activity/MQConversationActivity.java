// Stand-in for Meiqia com.meiqia.meiqiasdk.activity.MQConversationActivity: the customer-service chat screen,
// showing the online client's messages from the desk, with a box and a send button; it applies the client
// info it is opened with. (Needs a manifest entry.)
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.meiqia.core.MQManager;
import com.meiqia.core.MQServiceDesk;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnClientInfoCallback;
import java.util.Map;

public class MQConversationActivity extends Activity {

    public static final String EXTRA_CLIENT_INFO = "clientInfo";

    private LinearLayout messageList;
    private final BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showMessages();
        }
    };

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(this);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                // The Meiqia SDK's chat screen sends the text to the Meiqia server, but this stub
                // only adds it to the in-process MQServiceDesk. That call throws
                // IllegalStateException if no client has gone online.
                MQServiceDesk.clientSays(text);
                input.getText().clear();
                showMessages();
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputBar.addView(send);
        root.addView(inputBar);
        setContentView(root);

        Map<String, String> info = (Map<String, String>) getIntent().getSerializableExtra(EXTRA_CLIENT_INFO);
        if (info != null) {
            MQManager.getInstance(this).updateClientInfo(info, new OnClientInfoCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
        }
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(newMessageReceiver, new IntentFilter(MQServiceDesk.ACTION_NEW_MESSAGE));
        showMessages();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newMessageReceiver);
        super.onDestroy();
    }

    private void showMessages() {
        messageList.removeAllViews();
        for (MQMessage message : MQServiceDesk.getMessages()) {
            TextView line = new TextView(this);
            boolean agent = MQMessage.TYPE_FROM_AGENT.equals(message.getFrom_type());
            line.setText((agent ? MQServiceDesk.AGENT_NAME : "我") + ": " + message.getContent());
            messageList.addView(line);
        }
    }
}

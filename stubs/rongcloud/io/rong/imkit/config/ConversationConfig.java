// Stand-in for RongCloud IM 5.x io.rong.imkit.config.ConversationConfig: the message providers of the
// conversation screen and its click listener.
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider;
import io.rong.imlib.model.MessageContent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationConfig {

    private final List<BaseMessageItemProvider<?>> providers = new CopyOnWriteArrayList<>();
    private ConversationClickListener conversationClickListener;

    /**
     * Registers only the text, image, voice and high-quality voice providers, whereas the kit also
     * registers others, such as those for files and recall notices.
     */
    ConversationConfig() {
        providers.add(new TextMessageItemProvider());
        providers.add(new ImageMessageItemProvider());
        providers.add(new VoiceMessageItemProvider());
        providers.add(new HQVoiceMessageItemProvider());
    }

    public void addMessageProvider(BaseMessageItemProvider<? extends MessageContent> provider) {
        providers.add(provider);
    }

    /** Puts provider in the place of the one of class oldProviderClass (or at the end if there is none). */
    public void replaceMessageProvider(Class<?> oldProviderClass, BaseMessageItemProvider<? extends MessageContent> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public List<BaseMessageItemProvider<?>> getMessageProviders() {
        return providers;
    }

    /** The first provider that shows this content, or null. */
    public BaseMessageItemProvider<?> getMessageProvider(MessageContent content) {
        for (BaseMessageItemProvider<?> provider : providers) {
            if (provider.isMessageViewType(content)) {
                return provider;
            }
        }
        return null;
    }

    /** The one-line summary the conversation list shows for this content. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Spannable getMessageSummary(Context context, MessageContent content) {
        BaseMessageItemProvider provider = content == null ? null : getMessageProvider(content);
        Spannable summary = provider == null ? null : provider.getSummarySpannable(context, content);
        return summary != null ? summary : new SpannableString("");
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }
}

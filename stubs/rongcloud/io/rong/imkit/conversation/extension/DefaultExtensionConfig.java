// Stand-in for RongCloud IM 5.x io.rong.imkit.conversation.extension.DefaultExtensionConfig: the plugins
// of the input bar.
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig {

    /**
     * This stub ignores both arguments and always returns only the image plugin. The kit's default
     * config also offers a file plugin.
     */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImagePlugin());
        return plugins;
    }
}

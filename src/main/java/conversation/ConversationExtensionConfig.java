/*
 * Replaces the chat input's default extension plugins with two custom ones, take-photo then
 * select-image. Both arguments only pass through to the parent, so the result is the same for
 * every conversation type and target.
 */
package conversation;

import com.mitezo.blind.date.rongyun.extensionmodule.pluginmodule.SelectImagePluginModule;
import com.mitezo.blind.date.rongyun.extensionmodule.pluginmodule.TakePhotoPluginModule;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 自定义的 ConversationExtensionConfig
 * 此类继承融云的 DefaultExtensionConfig。
 * 覆写掉 getPluginModules() 方法，得到自定义的 IPluginModule 集合。
 */
public class ConversationExtensionConfig extends DefaultExtensionConfig {
    //添加自定义的扩展按钮

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> pluginModuleList = super.getPluginModules(conversationType, targetId);
        // The parent's list is reused and emptied in place, so none of the default plugins remain
        // and the order of the two adds below is their order in the returned list.
        pluginModuleList.clear();
        pluginModuleList.add(new TakePhotoPluginModule());
        pluginModuleList.add(new SelectImagePluginModule());
        return pluginModuleList;
    }
}

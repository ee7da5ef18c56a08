// Stand-in for RongCloud IM 5.x io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig:
// how the conversation screen frames a provider's messages.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
    public boolean showContentBubble = true;
    public boolean showReadState = true;
    public boolean showProgress = true;
    public boolean showWarning = true;
    public boolean showSummaryWithName = true;
}

// Stand-in for RongCloud IM 5.x io.rong.imkit.feature.mention.RongMentionManager: the group member lookup for @mentions.
package io.rong.imkit.feature.mention;

import io.rong.imlib.model.UserInfo;
import java.util.List;

public class RongMentionManager {

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }
}

// Stand-in for RongCloud IM 5.x io.rong.imkit.userinfo.RongUserInfoManager: the user info the kit shows,
// from its cache or the app's provider; a refresh redraws the open conversation screens.
package io.rong.imkit.userinfo;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.UserInfo;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private volatile UserDataProvider.UserInfoProvider userInfoProvider;
    private volatile boolean cacheUserInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCache) {
        userInfoProvider = provider;
        cacheUserInfo = isCache;
    }

    /** The cached info, else what the provider answers now (null while it fetches; it refreshes later). */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = cache.get(userId);
        UserDataProvider.UserInfoProvider provider = userInfoProvider;
        if (info == null && provider != null) {
            info = provider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                cache.put(userId, info);
            }
        }
        return info;
    }

    /** For RongHub.reset(): the cache of the users it forgets. */
    public void forget() {
        cache.clear();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        cache.put(userInfo.getUserId(), userInfo);
        IMCenter.getInstance().notifyChanged();
    }
}

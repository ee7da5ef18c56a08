// Stand-in for RongCloud IM 5.x io.rong.imkit.config.NotificationConfig: the app's notification interceptor.
package io.rong.imkit.config;

import io.rong.imkit.notification.DefaultInterceptor;

public class NotificationConfig {

    private DefaultInterceptor interceptor;

    public DefaultInterceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(DefaultInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}

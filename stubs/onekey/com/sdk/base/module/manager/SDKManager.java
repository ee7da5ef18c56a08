// Stand-in for China Telecom's one-key login SDK (com.sdk.base.module.manager.SDKManager): has no
// carrier number to give (see authcore.AuthManager); keeps its debug switch.
package com.sdk.base.module.manager;

public class SDKManager {
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        SDKManager.debug = enabled;
    }
}

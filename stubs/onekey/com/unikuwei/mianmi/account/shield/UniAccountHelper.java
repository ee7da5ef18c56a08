// Stand-in for China Unicom's one-key login SDK (com.unikuwei.mianmi.account.shield.UniAccountHelper):
// has no carrier number to give (see authcore.AuthManager); keeps its log switch.
package com.unikuwei.mianmi.account.shield;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();
    private boolean logEnabled;

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(boolean enabled) {
        logEnabled = enabled;
    }
}

// Stand-in for China Mobile's one-key login SDK (com.cmic.sso.sdk.auth.AuthnHelper): has no carrier
// number to give (see authcore.AuthManager); keeps its debug switch.
package com.cmic.sso.sdk.auth;

public class AuthnHelper {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}

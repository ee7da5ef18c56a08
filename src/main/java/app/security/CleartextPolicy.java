/*
 * Asks the given network security policy whether plain-text traffic to a host is permitted.
 */
package app.security;

import android.security.NetworkSecurityPolicy;

public final class CleartextPolicy {

    public static boolean isCleartextAllowed(NetworkSecurityPolicy policy, String host) {
        return policy.isCleartextTrafficPermitted(host);
    }
}

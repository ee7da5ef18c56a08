// Stand-in for Meiqia com.meiqia.core.callback.OnClientInfoCallback: the answer to a client info update.
package com.meiqia.core.callback;

public interface OnClientInfoCallback {
    void onSuccess();

    void onFailure(int code, String message);
}

// Stand-in for PictureSelector v3 (com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    /** srcPath: the source as it was given; resultPath: what became of it, or null. */
    void onCallback(String srcPath, String resultPath);
}

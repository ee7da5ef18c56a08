// Stand-in for Agora RTC 3.x (io.agora.rtc.RtcEngineConfig): what RtcEngine.create is given.
package io.agora.rtc;

import android.content.Context;

public class RtcEngineConfig {
    public String mAppId;
    public Context mContext;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig;

    public static class LogConfig {
        public String filePath;
        /** In KB. */
        public int fileSize;
        public int level;
    }
}

/*
 * Receives MMKV log messages and chooses, per mmap ID, how to recover from CRC or file-length
 * errors.
 */
package app.storage.mmkv;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public interface MmkvEventListener {
    void logMessage(MMKVLogLevel level, String file, int line, String function, String message);

    MMKVRecoverStrategic getCrcRecoverStrategy(String mmapID);

    MMKVRecoverStrategic getFileLengthRecoverStrategy(String mmapID);
}

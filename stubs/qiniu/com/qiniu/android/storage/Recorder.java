// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.Recorder): keeps the state of chunked
// uploads to resume them. The stand-in uploads each file in one request, so it has nothing to keep.
package com.qiniu.android.storage;

public interface Recorder {
}

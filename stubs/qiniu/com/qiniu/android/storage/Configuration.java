// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.Configuration): the uploader's settings.
// The upload host is this machine's server (system property app.server.url), not a Qiniu zone.
package com.qiniu.android.storage;

public final class Configuration {
    /** The system property naming the server the app talks to, e.g. http://127.0.0.1:8080/. */
    public static final String SERVER_URL_PROPERTY = "app.server.url";

    public final int chunkSize;
    public final int putThreshold;
    /** Seconds. */
    public final int connectTimeout;
    /** Seconds. */
    public final int responseTimeout;
    public final Recorder recorder;

    private Configuration(Builder builder) {
        chunkSize = builder.chunkSize;
        putThreshold = builder.putThreshold;
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        recorder = builder.recorder;
    }

    /** Where files are uploaded to: <server>/upload; null when no server is set. */
    public String uploadUrl() {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (server == null || server.isEmpty()) {
            return null;
        }
        return server.replaceAll("/+$", "") + "/upload";
    }

    public static class Builder {
        private int chunkSize = 256 * 1024;
        private int putThreshold = 512 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private Recorder recorder;

        public Builder chunkSize(int size) {
            chunkSize = size;
            return this;
        }

        public Builder putThreshhold(int size) {
            putThreshold = size;
            return this;
        }

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder recorder(Recorder recorder) {
            this.recorder = recorder;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}

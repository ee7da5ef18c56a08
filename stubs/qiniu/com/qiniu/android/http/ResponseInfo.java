// Stand-in for the Qiniu upload SDK (com.qiniu.android.http.ResponseInfo): how an upload ended. A request
// id (the X-Reqid response header) marks an answer from the upload service itself.
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {
    public static final int ZeroSizeFile = -6;
    public static final int InvalidToken = -5;
    public static final int InvalidArgument = -4;
    public static final int InvalidFile = -3;
    public static final int Cancelled = -2;
    public static final int NetworkError = -1;
    public static final int TimedOut = -1001;
    public static final int UnknownHost = -1003;
    public static final int CannotConnectToHost = -1004;

    /** The HTTP status, or one of the negative codes above when no answer came. */
    public final int statusCode;
    public final String reqId;
    /** Null when the upload went through. */
    public final String error;
    public final JSONObject response;

    public ResponseInfo(int statusCode, String reqId, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.reqId = reqId;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && reqId != null;
    }

    public boolean isServerError() {
        return (statusCode >= 500 && statusCode < 600 && statusCode != 579) || statusCode == 996;
    }

    /** An HTTP answer that did not come from the upload service (no request id), e.g. from a proxy. */
    public boolean isNotQiniu() {
        return statusCode >= 200 && statusCode < 500 && reqId == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status " + statusCode + ", reqId " + reqId + ", error " + error + "}";
    }
}

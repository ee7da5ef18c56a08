/*
 * Stand-in for RxEasyHttp's ApiException (com.zhouyou:rxeasyhttp, not served): a request failure
 * with the server's or the network's error code and a message that the app may replace.
 */
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable == null ? null : throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

package com.app.business.http;

import com.google.gson.annotations.SerializedName;

/** The server's answer envelope as HttpClient reads it: code 0 is success. */
public class CustomApiResult<T> {
    private int code;
    @SerializedName(value = "message", alternate = {"error", "error_message", "msg"})
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == 0;
    }
}

package com.norvavex.job.Base;

/**
 * Every server answer: errcode "0" on success, msg for the user, and data, whose shape depends on
 * the request (presenters turn it into their own model with a Gson round trip).
 */
public class BaseModel {
    private String errcode;
    private String msg;
    private Object data;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

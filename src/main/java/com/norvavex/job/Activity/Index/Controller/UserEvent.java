package com.norvavex.job.Activity.Index.Controller;

/**
 * An RxBus event: code is one of EventCodes.
 */
public class UserEvent {
    private int code;
    private String content;

    public UserEvent(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }
}

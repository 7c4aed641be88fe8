/*
 * Immutable event that pairs an int code with an arbitrary payload object, both fixed at
 * construction.
 */
package com.evmerel.app.mzyeducationphone.download;

/**
 * RxBus 带编号的事件。
 */
public class RxEvent {
    private int code;
    private Object object;

    public RxEvent(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}

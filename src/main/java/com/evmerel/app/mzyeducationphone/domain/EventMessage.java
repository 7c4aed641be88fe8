package com.evmerel.app.mzyeducationphone.domain;

/**
 * EventBus 事件。切换账号时 data 带上选中的学生，其它事件 data 为 null。
 */
public class EventMessage<T> {
    private String msg;
    private T data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

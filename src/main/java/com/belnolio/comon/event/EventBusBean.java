package com.belnolio.comon.event;

/**
 * EventBus payload: code is one of the values in EventCode, data what goes with it.
 */
public class EventBusBean<T> {

    private final int code;
    private final T data;

    public EventBusBean(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

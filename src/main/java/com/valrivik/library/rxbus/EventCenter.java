/*
 * Event value that pairs an integer code with an optional payload of any type; there are no
 * setters, so both values are fixed when it is constructed.
 */
package com.valrivik.library.rxbus;

/**
 * <p/>
 * Eventhub类
 * 事件实体
 */
public class EventCenter<T> {
    /**
     * -1 is only the field's starting value; both constructors overwrite it.
     */
    private int eventCode = -1;
    private T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    /**
     * Event with a code only; getData then returns null.
     */
    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public int getEventCode() {
        return this.eventCode;
    }

    public T getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "EventCenter{" +
                "data=" + data +
                ", eventCode=" + eventCode +
                '}';
    }
}

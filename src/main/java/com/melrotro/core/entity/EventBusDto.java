/*
 * Mutable message object holding an integer event code, an optional payload of any type and an
 * optional position; BaseFragment receives it from EventBus and passes it to onMessageReceived.
 */
package com.melrotro.core.entity;

/**
 * <pre>
 *     @desc   : 消息发送Dto
 * </pre>
 */
public class EventBusDto<T> {
    private int eventCode;
    private T data;
    /**
     * Stays 0 unless set by the three-argument constructor or setPosition.
     */
    private int position;

    public EventBusDto(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventBusDto(int position, int eventCode, T data) {
        this.position = position;
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventBusDto(int eventCode) {
        // Delegates with null data, so getData returns null until setData is called.
        this(eventCode, null);
    }

    public T getData() {
        return data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public int getPosition() {
        return position;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "EventBusDto{" +
                "position=" + position +
                ", eventCode=" + eventCode +
                ", data=" + data +
                '}';
    }

    /**
     * Omits data, so the payload's own toString is never invoked.
     */
    public String toStringWithoutData() {
        return "EventBusDto{" +
                "position=" + position +
                ", eventCode=" + eventCode +
                '}';
    }
}

/*
 * Builds and carries the envelope for messages between a device and its peer: a type, device id,
 * message id, send time, action string, payload, and on replies a code and text. Static factories
 * create events and requests with a fresh random UUID as message id and the current time, leaving
 * code and msg null. Instance methods such as success and fail turn a received message into a
 * response that reuses its action, message id and device id, so the reply can be matched to the
 * request.
 */
package com.rallabex.epd.mqtt.entity;

import androidx.annotation.NonNull;

import java.util.UUID;

public class XTMessage<T> {
    private String msgType;

    private String devId;
    private String msgId;
    //发送时间
    private Long sendTime;
    //匹配这个字段来决定消息的内容类型
    private String action;

    private T data;

    private Integer code;
    //提示信息
    private String msg;

    /**
     * Private so that instances come only from the static factories or the response methods.
     */
    private XTMessage() {
    }

    @NonNull
    public static<T> XTMessage<T> buildEventMsg(String devId, ActionType actionType, T data) {
        return eventMsg(devId, actionType.getName(), data);
    }

    @NonNull
    public static<T> XTMessage<T> buildEventMsg(String devId, ActionType actionType) {
        return eventMsg(devId, actionType.getName(), null);
    }

    @NonNull
    public static<T> XTMessage<T> buildRequestMsg(String devId, ActionType actionType) {
        return requestMsg(devId, actionType.getName(), null);
    }

    @NonNull
    public static<T> XTMessage<T> buildRequestMsg(String devId, ActionType actionType, T data) {
        return requestMsg(devId, actionType.getName(), data);
    }

    /**
     * Event and request builders differ only in the msgType they set; both stamp
     * System.currentTimeMillis() and a new random UUID, so each call gets its own message id.
     */
    private static <T> XTMessage<T> eventMsg(String devId, String action, T data) {
        XTMessage<T> message = new XTMessage<>();
        message.setMsgType(MessageType.EVENT);
        message.setAction(action);
        message.setSendTime(System.currentTimeMillis());
        message.setMsgId(UUID.randomUUID().toString());
        message.setDevId(devId);
        message.setData(data);
        message.setCode(null);
        message.setMsg(null);
        return message;
    }

    private static <T> XTMessage<T> requestMsg(String devId, String action, T data) {
        XTMessage<T> message = new XTMessage<>();
        message.setMsgType(MessageType.REQUEST);
        message.setAction(action);
        message.setDevId(devId);
        message.setSendTime(System.currentTimeMillis());
        message.setMsgId(UUID.randomUUID().toString());
        message.setData(data);
        message.setCode(null);
        message.setMsg(null);
        return message;
    }

    /**
     * The method's own T hides the class's T, so a reply's payload type is independent of the
     * request's. The copied msgId links reply to request, while sendTime is fresh and msgType is
     * always the response value.
     */
    private <T> XTMessage<T> responseResult(T data, Integer code, String msg) {
        XTMessage<T> message = new XTMessage<>();
        message.setCode(code);
        if (data != null) {
            message.setData(data);
        } else {
            message.setData(null);
        }
        message.setAction(action);
        message.setMsgType(MessageType.RESPONSE);
        message.setSendTime(System.currentTimeMillis());
        message.setMsgId(msgId);
        message.setDevId(devId);
        message.setMsg(msg);
        message.setData(data);
        return message;
    }

    /**
     * Fixed codes: success gives 200 with msg ok, info gives 300, and fail gives 500 unless the
     * fail(int, String) overload supplies its own code, e.g. fail(404, text) yields code 404.
     */
    public <T> XTMessage<T> fail(String msg) {
        return responseResult(null, 500, msg);
    }

    public <T> XTMessage<T> info(String msg) {
        return responseResult(null, 300, msg);
    }

    public <T> XTMessage<T> success() {
        return responseResult(null, 200, "ok");
    }

    public <T> XTMessage<T> fail(T data) {
        return responseResult(data, 500, null);
    }

    public <T> XTMessage<T> success(T data) {
        return responseResult(data, 200, "ok");
    }

    public <T> XTMessage<T> fail(int code, String msg) {
        return responseResult(null, code, msg);
    }

    public <T> XTMessage<T> fail(T data, String msg) {
        return responseResult(data, 500, msg);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns this, like setMsg, so code and text can be chained; the other setters return
     * nothing.
     */
    public XTMessage<T> setCode(Integer code) {
        this.code = code;
        return this;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getMsg() {
        return msg;
    }

    public XTMessage<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        // data is rendered through its own toString, so a payload type without one prints only its
        // class name and hash.
        return "XTMessage{" +
                "msgType='" + msgType + '\'' +
                ", devId='" + devId + '\'' +
                ", msgId='" + msgId + '\'' +
                ", sendTime=" + sendTime +
                ", action='" + action + '\'' +
                ", data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}

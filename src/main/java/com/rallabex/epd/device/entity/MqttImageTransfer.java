package com.rallabex.epd.device.entity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A picture sent to the device over MQTT: where and how to show it, and its encoded bytes. Sent
 * Java-serialized, so the device reads it by this class name and serialVersionUID.
 */
@Getter
@Setter
public class MqttImageTransfer implements Serializable {
    private static final long serialVersionUID = 1L;

    private int startX;
    private int startY;
    private int width;
    private int height;
    private boolean clearDisplay;
    private float intervalTime;
    private int refreshMode;
    private String batchNo;
    private Long resourceId;
    private byte[] data;
}

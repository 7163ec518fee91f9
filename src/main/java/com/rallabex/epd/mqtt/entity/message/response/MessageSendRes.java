package com.rallabex.epd.mqtt.entity.message.response;

/**
 * Data of the device's reply to userMessageSend; the app only passes it on.
 */
public class MessageSendRes {
}

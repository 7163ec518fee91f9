/*
 * String constants that XTMessage puts in msgType for event, request and response messages.
 */
package com.rallabex.epd.mqtt.entity;

public class MessageType {
    public static final String EVENT = "event";
    public static final String REQUEST = "request";
    public static final String RESPONSE = "reponse";
}

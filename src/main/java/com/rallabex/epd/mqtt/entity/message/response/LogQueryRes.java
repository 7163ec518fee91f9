/*
 * Carries one chunk of log text together with two int counts, chunkLength and length, through
 * plain accessors that do no checking. Both counts default to 0 and chunkLog to null until set.
 */
package com.rallabex.epd.mqtt.entity.message.response;

public class LogQueryRes {
    private int chunkLength;
    private String chunkLog;
    private int length;

    public int getChunkLength() {
        return chunkLength;
    }

    public String getChunkLog() {
        return chunkLog;
    }

    public int getLength() {
        return length;
    }

    public void setChunkLength(int chunkLength) {
        this.chunkLength = chunkLength;
    }

    public void setChunkLog(String chunkLog) {
        this.chunkLog = chunkLog;
    }

    public void setLength(int length) {
        this.length = length;
    }
}

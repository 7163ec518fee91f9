/*
 * Carries a log query's date string and line count; lines defaults to 200 when its setter is never
 * called.
 */
package com.rallabex.epd.mqtt.entity.message.request;

public class LogQueryReq {
    private String date;
    private int lines = 200;

    public String getDate() {
        return date;
    }

    public int getLines() {
        return lines;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }
}

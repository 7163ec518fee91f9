/*
 * Value object with public fields linking one download's id and URL to a plan id and an optional
 * status.
 */
package com.rallabex.epd.mqtt.entity.message;

public class DownloadResult {
    public int planId;
    public long id;
    //downloadUrl
    public String url;
    public Integer status;

    public DownloadResult(int planId, long id, String url, Integer status) {
        this.planId = planId;
        this.id = id;
        this.url = url;
        this.status = status;
    }
}

/*
 * Holds the state of one file download: identity, URLs, byte counts, speed, status and progress.
 * Progress is either set directly or, when left at its -1 default, computed on read from the byte
 * counts.
 */
package com.rallabex.epd.mqtt.entity.message;

public class DownloadNotice {
    private long id;
    private String name;
    private long size;
    private String url;
    private String thumbnailUrl;
    private int soFarBytes;
    private int totalBytes;
    //下载进度
    private int progress = -1;
    private int speed;
    //下载状态
    private int status = -1;

    @Override
    public String toString() {
        // Leaves out progress and thumbnailUrl.
        return "DownloadNotice{" +
                "url='" + url + '\'' +
                ", id=" + id +
                ", soFarBytes=" + soFarBytes +
                ", totalBytes=" + totalBytes +
                ", speed=" + speed +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", size=" + size +
                '}';
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A stored progress of -1 means not set, so it is derived instead. Multiplying by 100L first
     * does the math in long, so a soFarBytes near the int limit cannot overflow. The division
     * happens before * 1.0, so the result is truncated: 512 of 2048 bytes gives 51200 / 2048 = 25,
     * and 999 of 1000 bytes gives 99. A totalBytes of 0 returns 0 instead of dividing by zero.
     */
    public int getProgress() {
        if (progress != -1) return progress;
        else if (totalBytes != 0) {
            return (int) (soFarBytes * 100L / totalBytes * 1.0);
        }
        return 0;
    }

    public long getSize() {
        return size;
    }

    public int getSoFarBytes() {
        return soFarBytes;
    }

    public int getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public String getUrl() {
        return url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSoFarBytes(int soFarBytes) {
        this.soFarBytes = soFarBytes;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTotalBytes(int totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Carries one file through a transfer: its path and byte length, set at construction, plus an
 * optional name and MD5 string, a target rectangle (startX, startY, width, height), display
 * options (clearDisplay, intervalTime, refreshMode, enableDiffer), a resource id and a batch
 * number. The class holds no logic, and each field is read and written only through its plain
 * getter and setter. It implements Serializable, so an instance can be stored or sent with Java
 * object serialization.
 */
package com.rallabex.epd.device.entity;

import java.io.Serializable;

public class FileTransfer implements Serializable {

    /**
     * Java serialization checks this value when reading a stream. Keeping it at 1L lets a stream
     * still load after compatible field additions, and the new fields take their defaults.
     */
    private static final long serialVersionUID = 1L;

    private String filename;

    private String filePath;

    private long fileLength;

    private String md5;

    private boolean enableDiffer;

    private int startX;

    private int startY;

    private int width;

    private int height;

    private boolean clearDisplay;

    private float intervalTime;

    private int refreshMode;

    private Long resourceId;

    private String batchNo;

    /**
     * Only path and length are required here. The other fields keep Java defaults until set: null
     * strings and resourceId, 0 for the numbers and false for the flags.
     */
    public FileTransfer(String filePath, long fileLength) {
        this.filePath = filePath;
        this.fileLength = fileLength;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilename() {
        return filename;
    }

    public int getHeight() {
        return height;
    }

    public float getIntervalTime() {
        return intervalTime;
    }

    public String getMd5() {
        return md5;
    }

    public int getRefreshMode() {
        return refreshMode;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getWidth() {
        return width;
    }

    public boolean isClearDisplay() {
        return clearDisplay;
    }

    public boolean isEnableDiffer() {
        return enableDiffer;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setClearDisplay(boolean clearDisplay) {
        this.clearDisplay = clearDisplay;
    }

    public void setEnableDiffer(boolean enableDiffer) {
        this.enableDiffer = enableDiffer;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIntervalTime(float intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRefreshMode(int refreshMode) {
        this.refreshMode = refreshMode;
    }

    /**
     * Takes a boxed Long, so null is accepted and getResourceId then returns null.
     */
    public void setResourceId(Long id) {
        this.resourceId = id;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Quotes each string field, so a null one prints as the word null inside the quotes.
        return "FileTransfer{" +
                "filename='" + filename + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileLength=" + fileLength +
                ", md5='" + md5 + '\'' +
                ", enableDiffer=" + enableDiffer +
                ", startX=" + startX +
                ", startY=" + startY +
                ", width=" + width +
                ", height=" + height +
                ", clearDisplay=" + clearDisplay +
                ", intervalTime=" + intervalTime +
                ", refreshMode=" + refreshMode +
                '}';
    }
}

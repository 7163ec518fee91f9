/*
 * Pairs an image chosen through the imagepicker library's ImageItem with a file path, an optional
 * rotated Bitmap and a pass flag. It also carries the same rectangle and display options that
 * FileTransfer has: startX, startY, width, height, refreshMode, intervalTime and clearDisplay.
 * There is no constructor beyond the default, so each field starts null, 0 or false until its
 * setter runs.
 */
package com.rallabex.epd.entity;

import android.graphics.Bitmap;

import com.ypx.imagepicker.bean.ImageItem;

public class ImageItemWrap {
    private String path;
    private ImageItem imageItem;
    /**
     * Holds the Bitmap by reference only. Nothing here copies or recycles it, so whoever owns it
     * decides when it is freed.
     */
    private Bitmap rotateBitmap;
    private int startX;
    private int startY;
    private int width;
    private int height;
    private int refreshMode;
    private float intervalTime;
    private boolean clearDisplay;

    /**
     * A plain flag with no logic attached here; it defaults to false.
     */
    private boolean pass;

    public int getHeight() {
        return height;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public float getIntervalTime() {
        return intervalTime;
    }

    public String getPath() {
        return path;
    }

    public int getRefreshMode() {
        return refreshMode;
    }

    public Bitmap getRotateBitmap() {
        return rotateBitmap;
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

    public boolean isPass() {
        return pass;
    }

    public void setClearDisplay(boolean clearDisplay) {
        this.clearDisplay = clearDisplay;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public void setIntervalTime(float intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRefreshMode(int refreshMode) {
        this.refreshMode = refreshMode;
    }

    public void setRotateBitmap(Bitmap rotateBitmap) {
        this.rotateBitmap = rotateBitmap;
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
}

/*
 * Describes one icon entry: label text, a drawable resource id and a Class linked to it, plus an
 * optional type, key, index and enabled flag. All of these are reached through plain accessors.
 */
package com.rallabex.epd.entity;

public class IconInfo {
    private int index;
    private int itemType;
    private String text;
    private String key;
    private int drawableId;
    /**
     * A raw Class type, so any class object can be stored without a generic bound.
     */
    private Class clz;

    private boolean enable;

    /**
     * Leaves enable false and index 0.
     */
    public IconInfo(int itemType, String text, String key, int drawableId, Class clz) {
        this.itemType = itemType;
        this.text = text;
        this.key = key;
        this.drawableId = drawableId;
        this.clz = clz;
    }

    /**
     * Leaves itemType and index at 0 and key null, so getKey returns null for icons built this
     * way.
     */
    public IconInfo(String text, int drawableId, Class clz, boolean enable) {
        this.text = text;
        this.drawableId = drawableId;
        this.clz = clz;
        this.enable = enable;
    }

    public Class getClz() {
        return clz;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getIndex() {
        return index;
    }

    public int getItemType() {
        return itemType;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setClz(Class clz) {
        this.clz = clz;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Carries resource-selection settings for one device model (ratio, how many resources to pick,
 * whether splicing is allowed and the last chosen image ids) between Android components as a
 * Parcelable. writeToParcel writes five fields in a fixed order. The Parcel constructor and
 * readFromParcel read them back in that same order, so all three must change together.
 */
package com.rallabex.epd.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ResourceSelect implements Parcelable{
    //型id
    private Long devModelId;
    //需要选择的资源比例
    private String ratio;
    //需要选择的资源个数,
    private int minNum = 1;
    //是否支持拼接
    private boolean splicing;
    // 最后选择的图片id
    private List<Long> lastImageList;

    public ResourceSelect(){
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, and replaces lastImageList with a
     * new ArrayList that readList then fills.
     */
    public ResourceSelect(Parcel in) {
        devModelId = (Long) in.readValue(Long.class.getClassLoader());
        ratio = in.readString();
        minNum = in.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        splicing = in.readByte() != 0;
        lastImageList = new ArrayList<Long>();
        in.readList(lastImageList, Long.class.getClassLoader());
    }

    public static final Creator<ResourceSelect> CREATOR = new Creator<ResourceSelect>() {
        @Override
        public ResourceSelect createFromParcel(Parcel in) {
            return new ResourceSelect(in);
        }

        @Override
        public ResourceSelect[] newArray(int size) {
            return new ResourceSelect[size];
        }
    };

    public Long getDevModelId() {
        return devModelId;
    }

    public List<Long> getLastImageList() {
        return lastImageList;
    }

    public int getMinNum() {
        return minNum;
    }

    public String getRatio() {
        return ratio;
    }

    public boolean isSplicing() {
        return splicing;
    }

    /**
     * Same reading sequence as the Parcel constructor, used to refill an existing object; it
     * overwrites every field, including the default minNum of 1.
     */
    public void readFromParcel(Parcel in) {
        devModelId = (Long) in.readValue(Long.class.getClassLoader());
        ratio = in.readString();
        minNum = in.readInt();
        splicing = in.readByte() != 0;
        lastImageList = new ArrayList<Long>();
        in.readList(lastImageList, Long.class.getClassLoader());
    }

    public void setDevModelId(Long devModelId) {
        this.devModelId = devModelId;
    }

    public void setLastImageList(List<Long> lastImageList) {
        this.lastImageList = lastImageList;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setSplicing(boolean splicing) {
        this.splicing = splicing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long so that a null model id can be written and read back as
        // null.
        dest.writeValue(devModelId);
        dest.writeString(ratio);
        dest.writeInt(minNum);
        dest.writeByte((byte) (splicing ? 1 : 0));
        dest.writeList(lastImageList);
    }
}

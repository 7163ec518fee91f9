/*
 * Holds the content of a publish record: a type, an interval time, a name and the list of
 * ResourceInfo items, and carries them between Android components as a Parcelable. The write order
 * of type, intervalTime, data and name is matched by both the Parcel constructor and
 * readFromParcel, so all three must change together.
 */
package com.rallabex.epd.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceNewestPublishRecordContent implements Parcelable {
    private String type;
    /**
     * Primitive int, so it reads 0 until set and is written with writeInt.
     */
    private int intervalTime;
    private List<ResourceInfo> data;
    private String name;

    public List<ResourceInfo> getData() {
        return data;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setData(List<ResourceInfo> data) {
        this.data = data;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.intervalTime);
        // writeTypedList writes a count and then each ResourceInfo through its own writeToParcel;
        // a null list is written as a count of -1.
        dest.writeTypedList(this.data);
        dest.writeString(this.name);
    }

    public DeviceNewestPublishRecordContent() {
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readString();
        this.intervalTime = source.readInt();
        // Rebuilds the list with ResourceInfo.CREATOR; a count of -1 yields null, so a null list
        // comes back as null rather than empty.
        this.data = source.createTypedArrayList(ResourceInfo.CREATOR);
        this.name = source.readString();
    }

    public DeviceNewestPublishRecordContent(Parcel in) {
        this.type = in.readString();
        this.intervalTime = in.readInt();
        this.data = in.createTypedArrayList(ResourceInfo.CREATOR);
        this.name = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild objects of this type from a parcel.
     */
    public static final Parcelable.Creator<DeviceNewestPublishRecordContent> CREATOR = new Parcelable.Creator<DeviceNewestPublishRecordContent>() {
        @Override
        public DeviceNewestPublishRecordContent createFromParcel(Parcel source) {
            return new DeviceNewestPublishRecordContent(source);
        }

        @Override
        public DeviceNewestPublishRecordContent[] newArray(int size) {
            return new DeviceNewestPublishRecordContent[size];
        }
    };
}

// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// one picture on the device storage.
package com.ypx.imagepicker.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable, Parcelable {
    public long id;
    public String path;
    public String mimeType;
    public long time;
    public int width;
    public int height;

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return path == null ? null : Uri.fromFile(new File(path));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeLong(time);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            ImageItem item = new ImageItem();
            item.id = in.readLong();
            item.path = in.readString();
            item.mimeType = in.readString();
            item.time = in.readLong();
            item.width = in.readInt();
            item.height = in.readInt();
            return item;
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}

// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// one picture on the device storage.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {
    public long id;
    public String path;
    public String mimeType;
    public long time;

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return path == null ? null : Uri.fromFile(new File(path));
    }
}

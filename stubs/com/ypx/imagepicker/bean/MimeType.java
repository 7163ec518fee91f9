// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// the kinds of media the picker lists, by file extension.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"), PNG("image/png", "png"), GIF("image/gif", "gif"), BMP("image/bmp", "bmp"),
    WEBP("image/webp", "webp"), MP4("video/mp4", "mp4"), AVI("video/avi", "avi");

    public final String mimeTypeName;
    public final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    public static Set<MimeType> getImageTypes() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> getVideoTypes() {
        return EnumSet.of(MP4, AVI);
    }
}

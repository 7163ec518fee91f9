// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// what may be picked and how many.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

public class BaseSelectConfig implements Serializable {
    public int maxCount = 9;
    public int columnCount = 4;
    public int selectMode = 1;
    public Set<MimeType> mimeTypes = MimeType.getImageTypes();
    public boolean original, preview = true, previewVideo, showCamera, videoSinglePick, singlePickAutoComplete, singlePickImageOrVideoType;
    public long maxVideoDuration, minVideoDuration;
    /** Already picked: shown picked at start. */
    public ArrayList<ImageItem> lastImageList = new ArrayList<>();
    /** Shown but not pickable. */
    public ArrayList<ImageItem> shieldList = new ArrayList<>();

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }
}

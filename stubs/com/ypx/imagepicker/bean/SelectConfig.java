// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// the select config of the crop picker.
package com.ypx.imagepicker.bean;

import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;

import java.util.Set;

public class SelectConfig extends BaseSelectConfig {
    public boolean multiple, supportImage = true, supportVideo;

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public void setSupportImage(boolean supportImage) {
        this.supportImage = supportImage;
    }

    public void setSupportVideo(boolean supportVideo) {
        this.supportVideo = supportVideo;
    }

    public Set<MimeType> getSelectedTypes() {
        return mimeTypes;
    }
}

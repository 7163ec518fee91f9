// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// takes a new picture or video from the picker (there is no camera here).
package com.ypx.imagepicker.data;

public interface ICameraExecutor {
    void takeVideo();
}

// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// what a progress dialog waits for.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    loadMediaItem, crop
}

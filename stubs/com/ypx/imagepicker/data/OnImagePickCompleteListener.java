// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// receives the picked pictures.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}

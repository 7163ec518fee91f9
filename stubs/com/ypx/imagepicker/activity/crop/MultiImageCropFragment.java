// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// the crop picker's fragment. Cropping is not offered here: the fragment shows nothing and only
// keeps its listener.
package com.ypx.imagepicker.activity.crop;

import androidx.fragment.app.Fragment;

import com.ypx.imagepicker.data.OnImagePickCompleteListener;

public class MultiImageCropFragment extends Fragment {
    public OnImagePickCompleteListener onImagePickCompleteListener;

    public void setOnImagePickCompleteListener(OnImagePickCompleteListener listener) {
        this.onImagePickCompleteListener = listener;
    }
}

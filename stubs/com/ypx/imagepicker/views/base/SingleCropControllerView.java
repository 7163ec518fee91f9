// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// the controls over a picture being previewed or cropped (the picker here has none).
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class SingleCropControllerView extends FrameLayout {
    public SingleCropControllerView(Context context) {
        super(context);
    }
}

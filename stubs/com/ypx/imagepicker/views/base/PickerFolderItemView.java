// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// the row of a picture folder.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class PickerFolderItemView extends LinearLayout {
    public PickerFolderItemView(Context context) {
        super(context);
    }

    public abstract void displayCoverView(String name, int count);
}

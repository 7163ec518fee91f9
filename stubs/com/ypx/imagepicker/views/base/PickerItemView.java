// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// the cell of one picture in the picker grid.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public abstract class PickerItemView extends FrameLayout {
    public PickerItemView(Context context) {
        super(context);
    }

    public abstract void initItem(ImageItem item, IPickerPresenter presenter, int size, boolean selected, boolean enabled);
}

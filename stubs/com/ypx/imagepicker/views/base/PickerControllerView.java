// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// a bar of the picker screen: its title and the view that completes the pick.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;

import java.util.ArrayList;

public abstract class PickerControllerView extends LinearLayout {
    public PickerControllerView(Context context) {
        super(context);
    }

    public abstract void setTitle(String title);

    public abstract View getCanClickToCompleteView();

    public abstract View getCanClickToCancelView();

    public abstract void refreshCompleteViewState(ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig);
}

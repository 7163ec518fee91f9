// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// a folder row: an indicator mark, the folder name and its picture count.
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ypx.imagepicker.views.base.PickerFolderItemView;

public class WXFolderItemView extends PickerFolderItemView {
    final View indicator;
    final TextView name;

    public WXFolderItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(20, 20, 20, 20);
        indicator = new View(context);
        name = new TextView(context);
        addView(indicator, new LayoutParams(12, 40));
        addView(name);
        name.setPadding(20, 0, 0, 0);
    }

    public void setIndicatorColor(int color) {
        indicator.setBackgroundColor(color);
    }

    @Override
    public void displayCoverView(String folderName, int count) {
        name.setText(folderName + " (" + count + ")");
    }
}

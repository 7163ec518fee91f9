// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// a square picture cell with a check mark; a cell that cannot be picked is dimmed.
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.base.PickerItemView;

public class WXItemView extends PickerItemView {
    final ImageView image;
    final TextView check;

    public WXItemView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        check = new TextView(context);
        check.setTextColor(Color.WHITE);
        check.setPadding(10, 5, 10, 5);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(check, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    public void initItem(ImageItem item, IPickerPresenter presenter, int size, boolean selected, boolean enabled) {
        presenter.displayImage(image, item, size, true);
        check.setText(selected ? "\u25CF" : "\u25CB");
        setAlpha(enabled ? 1f : 0.4f);
    }
}

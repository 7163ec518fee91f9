// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// the title bar: close, title, and "done (picked/max)".
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.ArrayList;

/**
 * Lays out a close mark, a title that stretches to fill the row and a button, which shows the
 * system OK text with picked/max counts and stays disabled while nothing is picked.
 */
public class WXTitleBar extends PickerControllerView {
    final TextView back, title;
    final Button complete;

    public WXTitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        back = new TextView(context);
        back.setText("\u2715");
        back.setPadding(30, 20, 30, 20);
        title = new TextView(context);
        complete = new Button(context);
        addView(back);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(complete);
    }

    @Override
    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public View getCanClickToCompleteView() {
        return complete;
    }

    @Override
    public View getCanClickToCancelView() {
        return back;
    }

    @Override
    public void refreshCompleteViewState(ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig) {
        complete.setText(getContext().getString(android.R.string.ok) + " (" + selectedList.size() + "/" + selectConfig.maxCount + ")");
        complete.setEnabled(!selectedList.isEmpty());
    }
}

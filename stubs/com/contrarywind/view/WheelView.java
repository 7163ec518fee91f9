// Stand-in for Android-PickerView (com.contrarywind.view.WheelView), not served by Maven Central:
// one wheel of values (here on Android's NumberPicker).
package com.contrarywind.view;

import android.content.Context;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public enum ACTION { CLICK, FLING, DAGGLE }

    OnValueChangeListener listener;

    public WheelView(Context context) {
        super(context);
    }

    @Override
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener);
        this.listener = listener;
    }

    /** A scroll comes to rest on a whole item: the wheel is redrawn there. */
    public void smoothScroll(ACTION action) {
        invalidate();
    }

    /** Reports the item in the middle of the wheel. */
    public void onItemSelected() {
        if (listener != null) {
            listener.onValueChange(this, getValue(), getValue());
        }
    }
}

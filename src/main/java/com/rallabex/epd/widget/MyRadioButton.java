/*
 * Radio button whose left compound drawable is replaced, in both constructors, by a fixed app icon
 * sized from a dimension resource.
 */
package com.rallabex.epd.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.rallabex.epd.R;

public class MyRadioButton extends RadioButton {
    public MyRadioButton(Context context) {
        super(context);
        initIcon(context);
    }

    public final void initIcon(Context context) {
        int size = getResources().getDimensionPixelSize(R.dimen.lit_radio_drawable_size);
        Drawable drawable = getResources().getDrawable(R.drawable.lit_radio_button);
        // setCompoundDrawables draws with the bounds as set, so the icon is first given a size by
        // size square or it would not show at that size.
        drawable.setBounds(0, 0, size, size);
        setCompoundDrawables(drawable, null, null, null);
    }


    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcon(context);
    }
}

// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView): a popup shown in the middle of the
// screen with a white rounded background.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(15 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}

/*
 * Swipe-to-refresh layout whose progress spinner uses a single app color, which both constructors
 * set through initColors.
 */
package com.rallabex.epd.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallabex.epd.R;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(@NonNull Context context) {
        super(context);
        initColors();
    }

    public final void initColors() {
        // With only one color passed, the spinner stays in that color the whole time it refreshes.
        setColorSchemeColors(getResources().getColor(R.color.lit_refresh_scheme));
    }


    public MySwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }
}

package com.rallabex.epd.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** Touches a view as a user does: only a view that is shown, then the main looper runs what it posted. */
public final class Touch {
    private Touch() {
    }

    public static void tap(View view) {
        assertTrue("not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void longTap(View view) {
        assertTrue("not shown", view.isShown());
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Shows a SingleChoicePopupView through XPopup on a started Activity, taps its second row, and
 * checks two things. The listener must receive that row's item, and the popup must then be closed.
 * The main looper is idled after showing and after the click, so queued popup work runs before
 * each assertion.
 */
package com.rallabex.epd.widget.popupview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.rallabex.epd.entity.SingleChoiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.lxj.xpopup.XPopup;

@RunWith(RobolectricTestRunner.class)
public class SingleChoicePopupViewTest {

    /** Tapping a row reports that choice and closes the popup. */
    @Test
    public void tapReportsChoiceAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SingleChoiceInfo> choices = new ArrayList<>(Arrays.asList(
                new SingleChoiceInfo("Floyd", 1), new SingleChoiceInfo("Atkinson", 2)));
        final List<SingleChoiceInfo> picked = new ArrayList<>();
        // asCustom returns the base popup type, so the result is cast back to reach recyclerView.
        SingleChoicePopupView popup = (SingleChoicePopupView) new XPopup.Builder(activity)
                .asCustom(new SingleChoicePopupView(activity, choices, 0).setListener(picked::add));
        popup.show();
        // Runs the queued main-thread work so the popup is showing before isShow is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShow());

        // Child 1 is the second row, the choice with value 2. This works because both rows were
        // laid out when the popup showed.
        popup.recyclerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, picked.get(0).getValue());
        // The reported item must carry index 1, the position of the tapped row.
        assertEquals(1, picked.get(0).getIndex());
        assertFalse(popup.isShow());
    }
}

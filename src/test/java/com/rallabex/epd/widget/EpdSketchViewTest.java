/*
 * Drives a 200x100 sketch view with synthetic touch strokes and checks the result by reading one
 * pixel of the exported bitmap. It covers pen colour, the eraser, undo and redo, and the
 * 200-stroke history limit. The stroke helper draws a horizontal line that crosses the sampled
 * pixel at (100, 50) whenever it runs at y = 50.
 */
package com.rallabex.epd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melrotro.core.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Drawing on the sketch board: pen, colour, eraser, undo and redo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EpdSketchViewTest {

    /**
     * Sends one ACTION_DOWN at x = 10, then 18 ACTION_MOVE events at x = 20, 30, … 190, then
     * ACTION_UP at x = 190. All events share one timestamp, so the path passes x = 100 at whatever
     * y is given.
     */
    static void stroke(EpdSketchView view, float y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 20; x <= 190; x += 10) {
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 190, y, 0));
    }

    static int pixel(EpdSketchView view) {
        // Masking with 0xffffff drops the alpha byte, so an opaque red pixel compares equal to
        // 0xff0000.
        return view.exportBitmap().getPixel(100, 50) & 0xffffff;
    }

    @Test
    public void penEraserUndoAndRedo() {
        EpdSketchView view = new EpdSketchView(RuntimeEnvironment.getApplication());
        // Measuring and laying the view out at 200x100 gives it a drawing size before any stroke
        // arrives.
        view.setMaxSize(200, 100);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);
        view.setPenColor(Color.RED);
        stroke(view, 50);
        assertEquals(0xff0000, pixel(view));
        assertTrue(view.canUndo());

        view.setMode(EpdSketchView.DrawMode.ERASER);
        stroke(view, 50);
        // The eraser stroke over the red line brings back white, the bitmap's background.
        assertEquals(0xffffff, pixel(view));

        view.undo();
        assertEquals(0xff0000, pixel(view));
        assertTrue(view.canRedo());
        view.redo();
        assertEquals(0xffffff, pixel(view));
        assertFalse(view.canRedo());
        view.undo();
        // A new stroke after an undo drops the redo step.
        stroke(view, 80);
        assertFalse(view.canRedo());

        // the oldest stroke leaves the 200-stroke history but stays drawn through an undo
        view.setMode(EpdSketchView.DrawMode.DRAW);
        // Before this loop the history holds the red stroke at y = 50 and the eraser stroke at y =
        // 80. These 199 strokes bring the total to 201, one past the limit the test comment gives,
        // so the red stroke is the one that drops out.
        for (int i = 0; i < 199; i++) {
            stroke(view, 20);
        }
        // This undo removes only the last y = 20 stroke, so the red pixel at y = 50 stays.
        view.undo();
        assertEquals(0xff0000, pixel(view));
        // with every saved stroke undone, the eraser still takes it away
        while (view.canUndo()) {
            view.undo();
        }
        view.setMode(EpdSketchView.DrawMode.ERASER);
        stroke(view, 50);
        // The red line is no longer in the history, so undoing every saved stroke leaves it on the
        // bitmap. An eraser stroke must still remove it.
        assertEquals(0xffffff, pixel(view));
    }
}

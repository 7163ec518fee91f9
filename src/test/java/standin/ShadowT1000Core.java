/*
 * Robolectric shadow for T1000Core: colorMapAndDither copies every pixel of the bitmap, row by
 * row, into one int array and returns EinkDither's output for the screen type's palette.
 */
package standin;

import android.graphics.Bitmap;

import com.rallabex.device.t1000.T1000Core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Runs T1000Core's native colour mapping in Java (EinkDither); its library can't be loaded here. */
@Implements(T1000Core.class)
public class ShadowT1000Core {
    /**
     * The empty body means loading T1000Core runs none of its static setup.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int[] colorMapAndDither(int screenType, Object sourceBitmap) {
        Bitmap bitmap = (Bitmap) sourceBitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return EinkDither.dither(pixels, w, h, EinkDither.palette(screenType));
    }
}

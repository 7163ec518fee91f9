/*
 * Runs T1000Core.convertBitmap for several screen types on test bitmaps and checks that each
 * output only uses colours allowed for that type. Palette types are compared with EinkDither's
 * palette sets; grey and per-channel types are checked by their level steps. A flat mid grey must
 * come out as a mix, proving that error diffusion takes place rather than rounding to the nearest
 * colour.
 */
package com.rallabex.device.t1000;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.entity.ScreenType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import standin.EinkDither;

/** Pictures are mapped to the screen type's palette, with the error diffused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DitherTest {

    /**
     * Builds an opaque 32x16 gradient: red rises with the column (v = column * 255 / 31, so column
     * 31 gives 255), green falls by the same amount, and blue stays at 128.
     */
    static Bitmap gradient() {
        int w = 32, h = 16;
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int v = (i % w) * 255 / (w - 1);
            px[i] = 0xff000000 | v << 16 | (255 - v) << 8 | 128;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Collects the distinct RGB values of a bitmap, with alpha masked off so they compare with the
     * palette entries.
     */
    static Set<Integer> colours(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        Set<Integer> set = new HashSet<>();
        for (int p : px) {
            set.add(p & 0xffffff);
        }
        return set;
    }

    static Set<Integer> set(int[] palette) {
        Set<Integer> set = new HashSet<>();
        for (int p : palette) {
            set.add(p);
        }
        return set;
    }

    @Test
    public void eachScreenTypeGetsItsPalette() {
        // E6 through T1000Core, E6V3 through the Spectra 6 library, EG in 7 colours, EC in greys,
        // EK (mirrored) in 16 levels per channel
        Set<Integer> e6 = colours(T1000Core.convertBitmap(ScreenType.SCREEN_25_3_E6.type, gradient()));
        assertTrue(set(EinkDither.SPECTRA6).containsAll(e6));
        // More than two distinct colours shows the gradient spreads across the palette.
        assertTrue(e6.size() > 2);
        assertTrue(set(EinkDither.SPECTRA6).containsAll(colours(T1000Core.convertBitmap(ScreenType.SCREEN_25_3_E6V3.type, gradient()))));
        assertTrue(set(EinkDither.GALLERY7).containsAll(colours(T1000Core.convertBitmap(ScreenType.SCREEN_28.type, gradient()))));
        for (int c : colours(T1000Core.convertBitmap(ScreenType.SCREEN_13_3_MONOCHROME.type, gradient()))) {
            // Red must equal blue and be a multiple of 17, giving sixteen grey levels 0, 17, ...,
            // 255.
            assertTrue((c >> 16) == (c & 0xff) && (c & 0xff) % 17 == 0);
        }
        for (int c : colours(T1000Core.convertBitmap(ScreenType.SCREEN_13_3_KALEIDOSCOPE.type, gradient()))) {
            // Each channel separately must be one of the sixteen steps of 17.
            assertTrue((c >> 16) % 17 == 0 && (c >> 8 & 0xff) % 17 == 0 && (c & 0xff) % 17 == 0);
        }
    }

    @Test
    public void midGreyIsDitheredNotRounded() {
        int[] px = new int[16 * 16];
        java.util.Arrays.fill(px, 0xff808080);
        Bitmap grey = Bitmap.createBitmap(px, 16, 16, Bitmap.Config.ARGB_8888);
        Set<Integer> out = colours(T1000Core.convertBitmap(ScreenType.SCREEN_25_3_E6.type, grey));
        // Uniform 0x808080 must produce both black and white pixels; plain rounding would make
        // every pixel the same colour.
        assertTrue(out.contains(0x000000) && out.contains(0xffffff));
    }
}
